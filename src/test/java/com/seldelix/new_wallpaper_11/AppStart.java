package com.seldelix.new_wallpaper_11;

import static com.seldelix.new_wallpaper_11.AppTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

    private static int count(View list) {
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() > 0);
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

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
        for (int i = 0; i < pages.getTabCount(); i++) {
            System.out.println("Page " + (i + 1) + ": " + pages.getTabAt(i).getText());
        }
        Fragment one = main.getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            System.out.println("  wallpaper tab " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText()
                    + ": " + count(page(main, one, i)) + " wallpapers");
        }
        System.out.println("  frames: " + count(page(main, null, 2)));
        View second = page(main, null, 1);
        System.out.println("  emojis: " + count(second.findViewById(R.id.emojiRec)) + ", backgrounds: " + count(second.findViewById(R.id.bgRec)));
    }
}
