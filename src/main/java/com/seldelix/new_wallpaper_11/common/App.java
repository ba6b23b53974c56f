package com.seldelix.new_wallpaper_11.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "本应用在您制作壁纸时读取您选择的照片,并在您保存时写入相册,不会上传您的照片。";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
