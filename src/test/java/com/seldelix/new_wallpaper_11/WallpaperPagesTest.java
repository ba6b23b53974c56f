package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperOneFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.wallpaper.WallpaperMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;

/** J3 the wallpaper tabs, J4 the wallpaper lists, J7 the image view. */
public class WallpaperPagesTest extends AppTest {
    private static final String[] CATEGORIES = {"萌宠", "风景", "动漫", "唯美"};

    @Test
    public void eachCategoryTabShowsItsWallpapersAndMarksTheSelectedTab() {
        MainActivity main = syncedMain();
        WallpaperOneFragment one = fragment(main.getSupportFragmentManager(), WallpaperOneFragment.class);
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        for (int selected : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(selected).select();
            for (int i = 0; i < CATEGORIES.length; i++) {
                View tab = tabs.getTabAt(i).getCustomView();
                TextView tv = tab.findViewById(R.id.tv);
                assertEquals(CATEGORIES[i], tv.getText().toString());
                assertEquals(i == selected ? Color.BLACK : 0xffbcbcbc, tv.getCurrentTextColor());
                assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, tab.findViewById(R.id.img1).getVisibility());
            }
            Fragment page = one.getChildFragmentManager().findFragmentByTag("f" + selected);
            for (Serializable item : openEach(main, (RecyclerView) page.requireView(), 2, 1)) {
                assertTrue(((WallpaperEntity) item).getType().contains(CATEGORIES[selected]));
            }
        }
    }

    @Test
    public void listButtonsOpenTheWallpapersOfTheirType() {
        MainActivity main = syncedMain();
        View page = fragment(main.getSupportFragmentManager(), WallpaperOneFragment.class).requireView();
        int[] buttons = {R.id.ic_zuixin, R.id.ic_remen, R.id.ic_meiri};
        String[] types = {"最新推荐", "热门榜单", "每日推荐"};
        int[] counts = {3, 2, 2};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            WallpaperMoreActivity more = next(main, WallpaperMoreActivity.class);
            assertEquals(types[i], ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
            for (Serializable item : openEach(more, more.findViewById(R.id.dataRec), counts[i], 1)) {
                assertTrue(((WallpaperEntity) item).getType().contains(types[i]));
            }
            more.findViewById(R.id.iv_title_back).performClick();
            assertTrue(more.isFinishing());
        }
    }

    @Test
    public void imageShowLoadsThePictureOfEachEntityType() {
        Serializable[] entities = {new WallpaperEntity(), new HeaderEntity(), new EmojiEntity(), new BackgroundEntity()};
        ((WallpaperEntity) entities[0]).imgUrl = server.url() + "/img/w1.png";
        ((HeaderEntity) entities[1]).imgUrl = server.url() + "/img/h1.png";
        ((EmojiEntity) entities[2]).url = server.url() + "/img/e1.png";
        ((BackgroundEntity) entities[3]).imgUrl = server.url() + "/missing";
        int grey = Color.rgb(158, 158, 158);
        for (int type = 1; type <= 4; type++) {
            Intent intent = new Intent().putExtra("data", entities[type - 1]).putExtra("type", type);
            ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
            ImageView image = show.findViewById(R.id.image);
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
            int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
            assertEquals(type == 4, pixel == grey);
            show.findViewById(R.id.ic_back).performClick();
            assertTrue(show.isFinishing());
        }
    }
}
