package com.viterbi.common.utils;

import android.content.Context;

/** Maker's base library stand-in: keeps whether the user agreed to the privacy policy. */
public class PrivacyUtils {
    private static final String KEY = "privacy_agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
