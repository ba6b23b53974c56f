/*
 * Starts the app under Robolectric against a local ApiServer, agrees to the consent dialog, then
 * prints how many rows each catalog stored and how many items each main page shows. It reuses the
 * AppTest helpers, so every count waits for a non-empty list and fails after about ten seconds if
 * one stays empty.
 */
package com.seldelix.new_wallpaper_11;

import static com.seldelix.new_wallpaper_11.AppTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** Not a test: the start (README). Starts the app as the launcher would, agrees, and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port. The property is set before any activity
        // starts, so the app uses this host.
        System.setProperty("vtb.api.host", new ApiServer(0).url());
        LauncherActivity launcher = launch();
        // Button 4 is agree. The launcher then starts MainActivity, which is built from that
        // started intent.
        click(4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // counts idles about twenty rounds before reading the tables, giving the sync time to
        // finish.
        System.out.println("Agreed; synced [wallpapers, backgrounds, headers, emojis]: " + counts());
        TabLayout pages = main.findViewById(R.id.bottomTabLayout);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting tabs 1, 2 and 3, then 0, creates every inner page and leaves the first tab
        // selected. "f0" is the tag ViewPager2 gives the first main page.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(i).select();
            System.out.println(pages.getTabAt(0).getText() + ", tab " + text(tabs.getTabAt(i).getCustomView()) + ": "
                    + count(page(main.getSupportFragmentManager().findFragmentByTag("f0").getChildFragmentManager(), i)) + " wallpapers");
        }
        // mainPage switches the pager so that page 1 is created before its views are read.
        View second = mainPage(main, 1);
        System.out.println(pages.getTabAt(1).getText() + ": " + text(second.findViewById(R.id.ic_header)) + ", "
                + count(second.findViewById(R.id.emojiRec)) + " emojis, " + count(second.findViewById(R.id.bgRec)) + " backgrounds");
        System.out.println(pages.getTabAt(2).getText() + ": " + count(mainPage(main, 2)) + " frames");
    }
}
