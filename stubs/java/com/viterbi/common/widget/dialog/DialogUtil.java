package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Maker's base library stand-in: a confirm dialog with cancel and OK. */
public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String msg, ConfirmDialog.OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .setPositiveButton("确定", (dialog, which) -> listener.confirm())
                .show();
    }
}
