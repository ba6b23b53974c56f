package com.seldelix.new_wallpaper_11.utils;

import android.content.Context;

import com.jylx.rllbz.R;

public class VTBStringUtils {
    /** The text shown when storage permission is refused for good. */
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限已被拒绝,请在系统设置中为" + context.getString(R.string.app_name) + "开启存储权限后再保存";
    }
}
