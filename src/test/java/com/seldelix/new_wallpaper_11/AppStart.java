package com.seldelix.new_wallpaper_11;

import static com.seldelix.new_wallpaper_11.AppTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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
        System.out.println("Consent dialog shown; agreeing");
        click("同意");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        System.out.println("Synced [wallpapers, backgrounds, headers, emojis]: " + counts());
        controller.pause().resume();
        TabLayout pages = main.findViewById(R.id.bottomTabLayout);
        Fragment one = main.getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        System.out.println("Page 1: " + pages.getTabAt(0).getText());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            System.out.println("  tab " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText() + ": " + count(page(main, one, i)) + " wallpapers");
        }
        System.out.println("Page 2: " + pages.getTabAt(1).getText() + ": " + count(page(main, null, 1).findViewById(R.id.emojiRec)) + " emojis, "
                + count(page(main, null, 1).findViewById(R.id.bgRec)) + " backgrounds, button " + text(main, R.id.ic_header));
        System.out.println("Page 3: " + pages.getTabAt(2).getText() + ": " + count(page(main, null, 2)) + " frames");
    }
}
