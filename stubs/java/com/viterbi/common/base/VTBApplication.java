package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;

/** Stand-in for the maker's base application: the app instance and the answers to the consent dialog. */
public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void onPrivacyAgreed() {
    }

    public void onPrivacyRefused() {
        ActivityUtils.finishAllActivities();
    }
}
