package com.viterbi.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Replacement of the maker's base library: answers at once when all permissions are granted, else
 * shows the request message, asks Android and answers with its result (BaseActivity passes it on).
 */
public class PermissionUtil {
    private static final int REQUEST_CODE = 1001;
    private static OnPermissionListener pendingListener;
    private static String pendingDeniedPrompt;

    public interface OnPermissionListener {
        void onResult(boolean isAllGranted);
    }

    public static void requestPermissions(Activity activity, boolean showRequest, boolean showDenied, String title, String requestMsg,
                                          boolean toSettings, String deniedMsg, OnPermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onResult(true);
            return;
        }
        pendingListener = listener;
        pendingDeniedPrompt = showDenied ? deniedMsg : null;
        if (showRequest) {
            ToastUtil.show(activity, requestMsg);
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted && pendingDeniedPrompt != null) {
            ToastUtil.show(activity, pendingDeniedPrompt);
        }
        OnPermissionListener listener = pendingListener;
        pendingListener = null;
        listener.onResult(granted);
    }
}
