/*
 * Robolectric tests that drive the app screen by screen against a local ApiServer. They cover
 * consent at launch, catalog syncing into the database, browsing and opening stored pictures, and
 * the frame maker's picking and saving. Each test starts a fresh server and clears the database
 * singleton. The static helpers wait in bounded loops for background work, open the next started
 * activity, and click list items after forcing a layout. AppStart reuses these helpers.
 */
package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ImageUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.header.HeaderMoreActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.make.MakeWallpaperActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.wallpaper.WallpaperMoreActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The jobs through the screens, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * A new server per test, whose catalogs a test may edit.
     */
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        // Set before any activity is built, so the app uses this server.
        System.setProperty("vtb.api.host", server.url());
        // Clearing the singleton makes the next getInstance build a database for this test's
        // application instead of reusing the previous test's.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper and the other threads until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        // 200 rounds, each of 50 ms of looper time plus 50 ms of real sleep, bound the wait at
        // about 10 s. The real sleep lets io threads and the server make progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(50_000_000);
        }
        // Fails the test if the condition never held.
        assertTrue(condition.getAsBoolean());
    }

    static String counts() {
        // The one-element array is the mutable counter the lambda needs. The condition first turns
        // true on round 21, so this always idles 20 rounds before the counts are read.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 20);
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Order: wallpapers, backgrounds, headers, emojis, for example "[8, 3, 4, 3]".
        return Arrays.toString(new int[]{db.getWallpaperDao().count(), db.getBackgroundDao().count(), db.getHeaderDao().count(), db.getEmojiDao().count()});
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Page i of a ViewPager2 whose fragments the manager holds. */
    static View page(FragmentManager manager, int i) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which equals the
        // position here. A page exists only once it is created, hence the wait.
        waitFor(() -> manager.findFragmentByTag("f" + i) != null);
        return manager.findFragmentByTag("f" + i).requireView();
    }

    static View mainPage(MainActivity main, int i) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(i, false);
        return page(main.getSupportFragmentManager(), i);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue and fails unless it targets the expected
        // class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void clickItem(View list, int position) {
        // A fixed 1080 by 9000 layout gives the RecyclerView room to bind each item the tests
        // click, so findViewHolderForAdapterPosition finds a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int count(View list) {
        // Waits for at least one item, so an empty list fails after the timeout instead of
        // returning 0.
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() > 0);
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Each item opens ImageShowActivity with "type", an entity holding text, and its picture. */
    static void openEach(Activity host, View list, int count, int type, String text) {
        // count waits for the list to fill before the exact size is compared.
        assertEquals(count, count(list));
        for (int i = 0; i < count; i++) {
            clickItem(list, i);
            // Peeking leaves the intent queued, so next below can still take it.
            assertEquals(type, shadowOf(host).peekNextStartedActivity().getIntExtra("type", 0));
            // Gson turns the entity into JSON, so the expected text is searched across all its
            // fields.
            assertTrue(new Gson().toJson(shadowOf(host).peekNextStartedActivity().getSerializableExtra("data")).contains(text));
            ImageShowActivity show = next(host, ImageShowActivity.class);
            // Waits until Glide has decoded the picture into a bitmap drawable.
            waitFor(() -> ((ImageView) show.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        }
    }

    static String text(View view) {
        // Follows first children down to a TextView, so a tab's custom view yields its first text.
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(0));
    }

    static LauncherActivity launch() {
        // A launcher intent, like the one the home screen sends.
        return Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Taps a button of the consent dialog: 1 privacy policy, 2 user agreement, 3 refuse, 4 agree. */
    static void click(int button) {
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
    }

    /**
     * Refusing finishes the launcher and starts nothing. On the next launch the dialog shows
     * again, the two document buttons open the privacy policy and user agreement, and agree opens
     * main. After that, a launch goes straight to main without a new dialog.
     */
    @Test
    public void firstStartAsksConsentUntilAgreedThenOpensMain() {
        LauncherActivity launcher = launch();
        Dialog refused = ShadowDialog.getLatestDialog();
        click(3);
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A different dialog shows that the refusal was not stored as consent.
        assertNotSame(refused, dialog);
        String[] documents = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            click(i + 1);
            String text = text(next(launcher, UserPrivacyOrAgreementActivity.class).findViewById(android.R.id.content));
            assertTrue(text, text.contains("热啦啦壁纸" + documents[i]) && text.contains("示例企业"));
        }
        click(4);
        next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        next(launch(), MainActivity.class);
        // The latest dialog is still the one that was agreed to, so no new dialog appeared.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * With the emoji catalog removed, the other three catalogs are still stored and a toast names
     * the missing one. An unreachable host gives a network-failure toast. A later run with the
     * server back leaves the counts unchanged.
     */
    @Test
    public void syncStoresEachCatalogOnceAndReportsFailures() {
        String emojis = "NANSTKTU1034109911979798528";
        // This catalog stays missing from the server for the rest of the test.
        server.catalogs.remove(emojis);
        main();
        waitFor(() -> ("数据不存在:" + emojis).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[8, 3, 4, 0]", counts());
        // Port 1 on the loopback address refuses connections.
        System.setProperty("vtb.api.host", "http://127.0.0.1:1");
        main();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
        System.setProperty("vtb.api.host", server.url());
        main();
        // Same counts as before, so no catalog was inserted twice; emojis stay at 0 because the
        // catalog is still removed.
        assertEquals("[8, 3, 4, 0]", counts());
    }

    /**
     * Checks the four category tabs, the three recommendation lists, the emoji and background
     * grids and the header list, opening every item in each.
     */
    @Test
    public void mainPagesShowTheStoredPicturesAndOpenEach() {
        MainActivity main = main();
        assertEquals("[8, 3, 4, 3]", counts());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        String[] categories = {"萌宠", "风景", "动漫", "唯美"};
        for (int selected : new int[]{1, 2, 3, 0}) {
            tabs.getTabAt(selected).select();
            for (int i = 0; i < 4; i++) {
                View tab = tabs.getTabAt(i).getCustomView();
                // Expected string per tab: the name, the text color and the visibility of img1.
                // The selected tab is black, since Color.BLACK concatenates as -16777216, with
                // visibility 0, VISIBLE. The others are grey with 4, INVISIBLE.
                assertEquals(categories[i] + (i == selected ? Color.BLACK + "0" : 0xffbcbcbc + "4"),
                        text(tab) + ((TextView) tab.findViewById(R.id.tv)).getCurrentTextColor() + tab.findViewById(R.id.img1).getVisibility());
            }
            // The inner pages live in the first main page's child manager. Each category holds 2
            // wallpapers, and each is opened with code 1.
            openEach(main, page(main.getSupportFragmentManager().findFragmentByTag("f0").getChildFragmentManager(), selected), 2, 1, categories[selected]);
        }
        int[] buttons = {R.id.ic_zuixin, R.id.ic_remen, R.id.ic_meiri};
        String[] types = {"最新推荐", "热门榜单", "每日推荐"};
        for (int i = 0; i < 3; i++) {
            mainPage(main, 0).findViewById(buttons[i]).performClick();
            WallpaperMoreActivity more = next(main, WallpaperMoreActivity.class);
            assertEquals(types[i], text(more.findViewById(R.id.tv_title)));
            // The first list holds 3 wallpapers and the others 2, each matched by the type
            // substring.
            openEach(more, more.findViewById(R.id.dataRec), i == 0 ? 3 : 2, 1, types[i]);
            more.findViewById(R.id.iv_title_back).performClick();
            assertTrue(more.isFinishing());
        }
        View page = mainPage(main, 1);
        // Emoji URLs contain /img/e and background URLs /img/b; they are opened with codes 3 and
        // 4.
        openEach(main, page.findViewById(R.id.emojiRec), 3, 3, "/img/e");
        openEach(main, page.findViewById(R.id.bgRec), 3, 4, "/img/b");
        page.findViewById(R.id.ic_header).performClick();
        HeaderMoreActivity header = next(main, HeaderMoreActivity.class);
        assertEquals("情侣头像", text(header.findViewById(R.id.tv_title)));
        // Headers are opened with code 2.
        openEach(header, header.findViewById(R.id.dataRec), 2, 2, "情侣");
        header.findViewById(R.id.iv_title_back).performClick();
        assertTrue(header.isFinishing());
    }

    /**
     * frame is 1-based, so position frame - 1 is clicked. extras is the expected " check index"
     * suffix, and groupSize is the number of frames the maker lists; for example, frame 7 gives "
     * 2 1" and 4.
     */
    private static MakeWallpaperActivity openMaker(int frame, String extras, int groupSize) {
        MainActivity main = main();
        View frames = mainPage(main, 2);
        assertEquals(12, count(frames));
        // A blank 40 by 40 PNG in the cache directory is the photo the picker returns.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageUtils.save(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.PNG);
        // The cancelled result goes first. The assertNull at the top of the second round shows it
        // started nothing.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            assertNull(shadowOf(main).getNextStartedActivity());
            clickItem(frames, frame - 1);
            Intent picker = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            // The file URI comes back as the picked content.
            shadowOf(main).receiveResult(picker, result, new Intent().setData(Uri.fromFile(photo)));
        }
        MakeWallpaperActivity maker = next(main, MakeWallpaperActivity.class);
        Bundle bundle = maker.getIntent().getExtras();
        assertEquals(photo.getPath() + extras, bundle.getString("path") + " " + bundle.getInt("check") + " " + bundle.getInt("index"));
        assertEquals(groupSize, count(maker.findViewById(R.id.xkRec)));
        // Both the photo and the frame must be drawn before the maker is returned.
        waitFor(() -> ((ImageView) maker.findViewById(R.id.imgPic)).getDrawable() != null && ((ImageView) maker.findViewById(R.id.image)).getDrawable() != null);
        return maker;
    }

    @Test
    public void framesOpenTheMakerWhichSwapsFramesAndSavesWithPermission() {
        // Frame 11 is position 10: group 3, index 1, with three frames listed.
        openMaker(11, " 3 1", 3);
        ImageView image = openMaker(7, " 2 1", 4).findViewById(R.id.image);
        Drawable before = image.getDrawable();
        // Two parents up from the frame image is a layout that holds xkRec; picking position 3
        // must swap the frame drawable.
        clickItem(((View) image.getParent().getParent()).findViewById(R.id.xkRec), 3);
        waitFor(() -> image.getDrawable() != null && image.getDrawable() != before);

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
        // Frame 1 is position 0: group 1, index 0, with five frames listed.
        MakeWallpaperActivity maker = openMaker(1, " 1 0", 5);
        maker.findViewById(R.id.ic_save).performClick();
        // Both permissions denied (-1), and no confirmation dialog appears.
        maker.onRequestPermissionsResult(shadowOf(maker).getLastRequestedPermission().requestCode, storage, new int[]{-1, -1});
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Negative goes first. The check at the top of the next round shows that cancelling
        // neither saved a file nor finished the screen; positive then saves.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(maker.isFinishing() || folder.exists());
            maker.findViewById(R.id.ic_save).performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Runs posted work so that the save completes before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        // The result intent carries the saved file's path under "image".
        File saved = new File(shadowOf(maker).getResultIntent().getStringExtra("image"));
        // The picture is saved as a non-empty .jpg in the dearxy directory of the public Pictures
        // folder.
        assertTrue(folder.equals(saved.getParentFile()) && saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertTrue(maker.isFinishing());
    }
}
