package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperTwoFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.header.HeaderMoreActivity;

import org.junit.Test;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/** J5 the couple avatars, J6 the emoji and background grids, on the main screen's second page. */
public class HeaderEmojiTest extends AppTest {

    private View secondPage(MainActivity main) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        return fragment(main.getSupportFragmentManager(), WallpaperTwoFragment.class).requireView();
    }

    @Test
    public void emojiAndBackgroundGridsShowTheStoredPictures() {
        MainActivity main = syncedMain();
        View page = secondPage(main);
        Set<String> urls = new HashSet<>();
        for (Serializable item : openEach(main, page.findViewById(R.id.emojiRec), 3, 3)) {
            urls.add(((EmojiEntity) item).getUrl());
        }
        for (Serializable item : openEach(main, page.findViewById(R.id.bgRec), 3, 4)) {
            urls.add(((BackgroundEntity) item).getImgUrl());
        }
        for (String name : new String[]{"e1", "e2", "e3", "b1", "b2", "b3"}) {
            assertTrue(urls.contains(server.url() + "/img/" + name + ".png"));
        }
    }

    @Test
    public void coupleAvatarsHoldOnlyCoupleHeaders() {
        MainActivity main = syncedMain();
        secondPage(main).findViewById(R.id.ic_header).performClick();
        HeaderMoreActivity header = next(main, HeaderMoreActivity.class);
        assertEquals("情侣头像", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        for (Serializable item : openEach(header, header.findViewById(R.id.dataRec), 2, 2)) {
            assertTrue(((HeaderEntity) item).getType().contains("情侣"));
        }
        header.findViewById(R.id.iv_title_back).performClick();
        assertTrue(header.isFinishing());
    }
}
