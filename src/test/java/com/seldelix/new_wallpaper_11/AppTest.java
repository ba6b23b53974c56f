package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jylx.rllbz.R;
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

/** Each test gets the API replacement and a fresh database, and taps through the screens. */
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
    }

    static DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, its clock and the other threads until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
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

    static MainActivity syncedMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> db().getWallpaperDao().count() == 8 && db().getBackgroundDao().count() == 3
                && db().getHeaderDao().count() == 4 && db().getEmojiDao().count() == 3);
        return main;
    }

    /** The view of page i of the main screen (or of the tabbed fragment host), once it is there. */
    static View page(FragmentActivity main, Fragment host, int i) {
        if (host == null) {
            ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(i, false);
        }
        waitFor(() -> (host == null ? main.getSupportFragmentManager() : host.getChildFragmentManager()).findFragmentByTag("f" + i) != null);
        return (host == null ? main.getSupportFragmentManager() : host.getChildFragmentManager()).findFragmentByTag("f" + i).requireView();
    }

    /** Opens the next started activity of that type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 9000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps each item of the list and collects the entities it opens ImageShowActivity with, checking "type". */
    static List<Serializable> openEach(Activity host, RecyclerView list, int count, int type) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        List<Serializable> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            clickItem(list, i);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertTrue(intent.getComponent().getClassName().endsWith("ImageShowActivity"));
            assertEquals(type, intent.getIntExtra("type", 0));
            items.add(intent.getSerializableExtra("data"));
        }
        return items;
    }

    static View find(View root, String text) {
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
