package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;

import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J2: the catalog sync from the API into the four tables. */
public class CatalogSyncTest extends AppTest {

    private static int[] counts() {
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 20);
        return new int[]{db().getWallpaperDao().count(), db().getBackgroundDao().count(), db().getHeaderDao().count(), db().getEmojiDao().count()};
    }

    @Test
    public void firstOpenFillsTheTablesAndLaterOpensAddNothing() {
        syncedMain();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("[8, 3, 4, 3]", java.util.Arrays.toString(counts()));
    }

    @Test
    public void unknownDataIdShowsTheServersMessageAndStoresNothing() {
        server.catalogs.remove("NANSTKTU1034109911979798528");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "数据不存在:NANSTKTU1034109911979798528".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[8, 3, 4, 0]", java.util.Arrays.toString(counts()));
    }

    @Test
    public void unreachableServerLeavesTheTablesAsTheyWere() {
        System.setProperty("vtb.api.host", "http://127.0.0.1:1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        assertEquals("[0, 0, 0, 0]", java.util.Arrays.toString(counts()));
    }
}
