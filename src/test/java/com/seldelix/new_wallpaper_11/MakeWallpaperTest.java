package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.make.MakeWallpaperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J8: a frame of the third page, a picked photo, the frame maker and its save (with real bitmaps). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeWallpaperTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Taps the frame, cancels the picker once, then picks a photo; checks the extras and the maker's icons. */
    private static MakeWallpaperActivity openMaker(int frame, int check, int index, int groupSize) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView frames = (RecyclerView) page(main, null, 2);
        assertEquals(12, frames.getAdapter().getItemCount());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageUtils.save(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.PNG);
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            assertNull(shadowOf(main).getNextStartedActivity());
            clickItem(frames, frame - 1);
            Intent picker = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(main).receiveResult(picker, result, new Intent().setData(Uri.fromFile(photo)));
        }
        MakeWallpaperActivity maker = next(main, MakeWallpaperActivity.class);
        assertEquals(photo.getPath(), maker.getIntent().getStringExtra("path"));
        assertEquals(check, maker.getIntent().getIntExtra("check", 0));
        assertEquals(index, maker.getIntent().getIntExtra("index", -1));
        assertEquals(groupSize, ((RecyclerView) maker.findViewById(R.id.xkRec)).getAdapter().getItemCount());
        waitFor(() -> ((ImageView) maker.findViewById(R.id.imgPic)).getDrawable() != null
                && ((ImageView) maker.findViewById(R.id.image)).getDrawable() != null);
        return maker;
    }

    private static File[] saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void framesOpenTheMakerWithTheirGroupAndIconsSwapTheFrame() {
        openMaker(1, 1, 0, 5);
        openMaker(11, 3, 1, 3);
        MakeWallpaperActivity maker = openMaker(7, 2, 1, 4);
        ImageView image = maker.findViewById(R.id.image);
        Drawable before = image.getDrawable();
        clickItem(maker.findViewById(R.id.xkRec), 3);
        waitFor(() -> image.getDrawable() != null && image.getDrawable() != before);
    }

    @Test
    public void saveAsksPermissionAndConfirmationThenWritesTheJpeg() {
        MakeWallpaperActivity maker = openMaker(1, 1, 0, 5);
        maker.findViewById(R.id.ic_save).performClick();
        maker.onRequestPermissionsResult(shadowOf(maker).getLastRequestedPermission().requestCode, STORAGE, new int[]{-1, -1});
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(maker.isFinishing());
            assertEquals(0, saved().length);
            maker.findViewById(R.id.ic_save).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        assertEquals(saved()[0].getPath(), shadowOf(maker).getResultIntent().getStringExtra("image"));
        assertTrue(saved()[0].getName().endsWith(".jpg") && saved()[0].length() > 0);
        assertTrue(maker.isFinishing());
    }
}
