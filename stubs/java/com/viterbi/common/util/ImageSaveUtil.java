package com.viterbi.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/** Maker's base library stand-in: saves a JPEG under Pictures/folder and returns its path, or "". */
public class ImageSaveUtil {
    public static String saveBitmap(Context context, Bitmap bitmap, String folder, String name, boolean notify) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/" + name);
        if (!ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return "";
        }
        if (notify) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return file.getAbsolutePath();
    }
}
