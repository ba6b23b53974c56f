package com.seldelix.new_wallpaper_11;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperOneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the start run (README). Starts the app from its launcher against the API replacement,
 * agrees to the consent dialog, follows it to the main screen and prints what that shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        LauncherActivity launcher = LauncherTest.launch();
        System.out.println("Consent dialog shown: " + ShadowDialog.getLatestDialog().isShowing() + "; agreeing");
        LauncherTest.click(ShadowDialog.getLatestDialog(), "同意");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        waitFor(() -> db().getWallpaperDao().count() > 0 && db().getBackgroundDao().count() > 0
                && db().getHeaderDao().count() > 0 && db().getEmojiDao().count() > 0);
        controller.pause().resume();

        TabLayout pages = main.findViewById(R.id.bottomTabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getTabCount(); i++) {
            System.out.println("Page " + (i + 1) + ": " + pages.getTabAt(i).getText());
        }
        WallpaperOneFragment one = fragment(main.getSupportFragmentManager(), WallpaperOneFragment.class);
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            Fragment page = one.getChildFragmentManager().findFragmentByTag("f" + i);
            waitFor(() -> page.getView() != null && ((RecyclerView) page.requireView()).getAdapter().getItemCount() > 0);
            System.out.println("  wallpaper tab " + ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText()
                    + ": " + ((RecyclerView) page.requireView()).getAdapter().getItemCount() + " wallpapers");
        }
        pager.setCurrentItem(2, false);
        RecyclerView frames = main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.dataRec);
        waitFor(() -> frames.getAdapter().getItemCount() > 0);
        pager.setCurrentItem(1, false);
        View second = main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView emojis = second.findViewById(R.id.emojiRec);
        RecyclerView backgrounds = second.findViewById(R.id.bgRec);
        waitFor(() -> emojis.getAdapter().getItemCount() > 0 && backgrounds.getAdapter().getItemCount() > 0);
        System.out.println("  emojis: " + emojis.getAdapter().getItemCount() + ", backgrounds: "
                + backgrounds.getAdapter().getItemCount() + ", frames: " + frames.getAdapter().getItemCount());
    }
}
