package com.seldelix.new_wallpaper_11;

import static com.seldelix.new_wallpaper_11.AppTest.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Not a test: the start (README). Starts the app as the launcher would, agrees, and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("vtb.api.host", new ApiServer(0).url());
        LauncherActivity launcher = launch();
        click("同意");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        System.out.println("Agreed to the consent dialog; synced [wallpapers, backgrounds, headers, emojis]: " + counts());
        controller.pause().resume();
        TabLayout pages = main.findViewById(R.id.bottomTabLayout);
        Fragment one = main.getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            System.out.println(pages.getTabAt(0).getText() + ", tab " + text(tabs.getTabAt(i).getCustomView()) + ": " + count(page(main, one, i)) + " wallpapers");
        }
        System.out.println(pages.getTabAt(1).getText() + ": " + text(main.findViewById(R.id.ic_header)) + ", " + count(page(main, null, 1).findViewById(R.id.emojiRec))
                + " emojis, " + count(main.findViewById(R.id.bgRec)) + " backgrounds");
        System.out.println(pages.getTabAt(2).getText() + ": " + count(page(main, null, 2)) + " frames");
    }
}
