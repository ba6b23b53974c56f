package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;

import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J2: MainActivity's catalog sync from the API into the four tables. */
public class CatalogSyncTest extends AppTest {

    private static void settle() {
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 20);
    }

    @Test
    public void firstOpenFillsTheTablesAndLaterOpensAddNothing() {
        syncedMain();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(8, db().getWallpaperDao().count());
        assertEquals(3, db().getBackgroundDao().count());
        assertEquals(4, db().getHeaderDao().count());
        assertEquals(3, db().getEmojiDao().count());
    }

    @Test
    public void unknownDataIdShowsTheServersMessageAndStoresNothing() {
        server.catalogs.remove("NANSTKTU1034109911979798528");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "数据不存在:NANSTKTU1034109911979798528".equals(ShadowToast.getTextOfLatestToast())
                && db().getHeaderDao().count() == 4 && db().getWallpaperDao().count() == 8);
        settle();
        assertEquals(0, db().getEmojiDao().count());
    }

    @Test
    public void unreachableServerLeavesTheTablesAsTheyWere() {
        System.setProperty("vtb.api.host", "http://127.0.0.1:1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        settle();
        assertEquals(0, db().getWallpaperDao().count() + db().getBackgroundDao().count()
                + db().getHeaderDao().count() + db().getEmojiDao().count());
    }
}
