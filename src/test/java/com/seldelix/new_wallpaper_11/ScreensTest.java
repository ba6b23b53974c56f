package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.entitys.*;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperOneFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.header.HeaderMoreActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.wallpaper.WallpaperMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;

/** J3 wallpaper tabs, J4 wallpaper lists, J5 couple avatars, J6 emojis and backgrounds, J7 image view. */
public class ScreensTest extends AppTest {

    @Test
    public void wallpaperTabsShowTheirCategoryAndMarkTheSelectedTab() {
        MainActivity main = syncedMain();
        WallpaperOneFragment one = (WallpaperOneFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        TabLayout tabs = one.requireView().findViewById(R.id.tabLayout);
        String[] categories = {"萌宠", "风景", "动漫", "唯美"};
        for (int selected : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(selected).select();
            for (int i = 0; i < 4; i++) {
                TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv);
                assertEquals(categories[i], tv.getText().toString());
                assertEquals(i == selected ? Color.BLACK : 0xffbcbcbc, tv.getCurrentTextColor());
                assertEquals(i == selected, tabs.getTabAt(i).getCustomView().findViewById(R.id.img1).getVisibility() == View.VISIBLE);
            }
            for (Serializable item : openEach(main, (RecyclerView) page(main, one, selected), 2, 1)) {
                assertTrue(((WallpaperEntity) item).getType().contains(categories[selected]));
            }
        }
    }

    @Test
    public void listButtonsOpenTheWallpapersOfTheirType() {
        MainActivity main = syncedMain();
        int[] buttons = {R.id.ic_zuixin, R.id.ic_remen, R.id.ic_meiri};
        String[] types = {"最新推荐", "热门榜单", "每日推荐"};
        for (int i = 0; i < 3; i++) {
            page(main, null, 0).findViewById(buttons[i]).performClick();
            WallpaperMoreActivity more = next(main, WallpaperMoreActivity.class);
            assertEquals(types[i], ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
            for (Serializable item : openEach(more, more.findViewById(R.id.dataRec), i == 0 ? 3 : 2, 1)) {
                assertTrue(((WallpaperEntity) item).getType().contains(types[i]));
            }
            more.findViewById(R.id.iv_title_back).performClick();
            assertTrue(more.isFinishing());
        }
    }

    @Test
    public void secondPageShowsEmojisBackgroundsAndCoupleAvatars() {
        MainActivity main = syncedMain();
        View page = page(main, null, 1);
        assertTrue(((EmojiEntity) openEach(main, page.findViewById(R.id.emojiRec), 3, 3).get(2)).getUrl().endsWith("e3.png"));
        assertTrue(((BackgroundEntity) openEach(main, page.findViewById(R.id.bgRec), 3, 4).get(2)).getImgUrl().endsWith("b3.png"));

        page.findViewById(R.id.ic_header).performClick();
        HeaderMoreActivity header = next(main, HeaderMoreActivity.class);
        assertEquals("情侣头像", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        for (Serializable item : openEach(header, header.findViewById(R.id.dataRec), 2, 2)) {
            assertTrue(((HeaderEntity) item).getType().contains("情侣"));
        }
        header.findViewById(R.id.iv_title_back).performClick();
        assertTrue(header.isFinishing());
    }

    @Test
    public void imageShowLoadsThePictureOfEachEntityTypeOrTheErrorImage() {
        WallpaperEntity wallpaper = new WallpaperEntity();
        HeaderEntity header = new HeaderEntity();
        EmojiEntity emoji = new EmojiEntity();
        BackgroundEntity background = new BackgroundEntity();
        wallpaper.imgUrl = server.url() + "/img/w1.png";
        header.imgUrl = server.url() + "/img/h1.png";
        emoji.url = server.url() + "/img/e1.png";
        background.imgUrl = server.url() + "/missing";
        Serializable[] entities = {wallpaper, header, emoji, background};
        for (int type = 1; type <= 4; type++) {
            Intent intent = new Intent().putExtra("data", entities[type - 1]).putExtra("type", type);
            ImageShowActivity show = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
            ImageView image = show.findViewById(R.id.image);
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
            int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10);
            assertEquals(type == 4, pixel == Color.rgb(158, 158, 158));
            show.findViewById(R.id.ic_back).performClick();
            assertTrue(show.isFinishing());
        }
    }
}
