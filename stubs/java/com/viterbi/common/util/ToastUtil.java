package com.viterbi.common.util;

import android.content.Context;
import android.widget.Toast;

/** Maker's base library stand-in: a short toast. */
public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
