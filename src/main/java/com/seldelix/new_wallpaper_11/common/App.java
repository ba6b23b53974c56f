/*
 * Application class that carries the channel and privacy text and sets up the utility library when
 * the process starts.
 */
package com.seldelix.new_wallpaper_11.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "制作壁纸时读取您选择的照片,保存时写入相册。";

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the utility library the application context that helpers such as UriUtils work
        // from.
        Utils.init(this);
    }
}
