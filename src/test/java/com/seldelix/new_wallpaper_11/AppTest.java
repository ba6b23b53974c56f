package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Runs the API replacement for each test, on a fresh database, and taps through screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty("vtb.api.host", server.url());
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("vtb.api.host");
    }

    protected static DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper, its clock and the background threads run until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the main screen and waits until the first sync has filled all four tables. */
    protected MainActivity syncedMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> db().getWallpaperDao().count() == 8 && db().getBackgroundDao().count() == 3
                && db().getHeaderDao().count() == 4 && db().getEmojiDao().count() == 3);
        return main;
    }

    /** The first fragment of that type the manager holds, once it is there. */
    protected static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        List<F> found = new ArrayList<>();
        waitFor(() -> {
            manager.getFragments().stream().filter(type::isInstance).forEach(fragment -> found.add(type.cast(fragment)));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The next activity started from this one (skipping others), opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started " + type.getSimpleName(), intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps each item of the list and collects what it opens ImageShowActivity with, checking its "type". */
    protected static List<Serializable> openEach(Activity host, RecyclerView list, int count, int type) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        List<Serializable> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            clickItem(list, i);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals("com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity", intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", 0));
            items.add(intent.getSerializableExtra("data"));
        }
        return items;
    }

    /** The first view under root that shows exactly the given text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
