package com.viterbi.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/** Maker's base library stand-in: asks Android for what is missing and answers with its result. */
public class PermissionUtil {
    private static OnPermissionListener pending;
    private static String deniedPrompt;

    public interface OnPermissionListener {
        void onResult(boolean isAllGranted);
    }

    public static void requestPermissions(Activity activity, boolean showRequest, boolean showDenied, String title, String requestMsg,
                                          boolean toSettings, String deniedMsg, OnPermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending = listener;
                deniedPrompt = deniedMsg;
                ToastUtil.show(activity, requestMsg);
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
        listener.onResult(true);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == 1 && pending != null) {
            if (!granted) {
                ToastUtil.show(activity, deniedPrompt);
            }
            pending.onResult(granted);
            pending = null;
        }
    }
}
