package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ImageUtils;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperThreeFragment;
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

    private static File saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy");
    }

    private MakeWallpaperActivity openMaker(int frame, int check, int index, int groupSize) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        RecyclerView frames = fragment(main.getSupportFragmentManager(), WallpaperThreeFragment.class).requireView().findViewById(R.id.dataRec);
        assertEquals(12, frames.getAdapter().getItemCount());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        assertTrue(ImageUtils.save(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.PNG));

        clickItem(frames, frame - 1);
        Intent picker = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        clickItem(frames, frame - 1);
        picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        MakeWallpaperActivity maker = next(main, MakeWallpaperActivity.class);
        assertEquals(photo.getAbsolutePath(), maker.getIntent().getStringExtra("path"));
        assertEquals(check, maker.getIntent().getIntExtra("check", 0));
        assertEquals(index, maker.getIntent().getIntExtra("index", -1));
        assertEquals(groupSize, ((RecyclerView) maker.findViewById(R.id.xkRec)).getAdapter().getItemCount());
        ImageView imgPic = maker.findViewById(R.id.imgPic);
        ImageView image = maker.findViewById(R.id.image);
        waitFor(() -> imgPic.getDrawable() != null && image.getDrawable() != null);
        return maker;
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
    public void saveWithPermissionWritesTheJpegAndReturnsItsPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MakeWallpaperActivity maker = openMaker(1, 1, 0, 5);
        maker.findViewById(R.id.ic_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(maker).getResultCode());
        File saved = new File(shadowOf(maker).getResultIntent().getStringExtra("image"));
        assertEquals(saved(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertTrue(maker.isFinishing());
    }

    @Test
    public void deniedPermissionOrCancelWritesNothingAndStays() {
        MakeWallpaperActivity maker = openMaker(1, 1, 0, 5);
        maker.findViewById(R.id.ic_save).performClick();
        int requestCode = shadowOf(maker).getLastRequestedPermission().requestCode;
        maker.onRequestPermissionsResult(requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        maker.findViewById(R.id.ic_save).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(maker.isFinishing());
        assertFalse(saved().exists() && saved().list().length > 0);
    }
}
