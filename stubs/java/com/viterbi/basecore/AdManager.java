package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** Plain stand-in for the maker's ad SDK: no ads; init and splash finish at once. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onInitFinished();
    }

    public interface SplashCallback {
        void onSplashFinished();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channelType, InitCallback callback) {
        callback.onInitFinished();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinished();
    }

    public boolean isTouchBlocked() {
        return false;
    }
}
