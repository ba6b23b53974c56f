/*
 * View contract that the launcher presenter uses, through toMain, to leave startup.
 */
package com.seldelix.new_wallpaper_11.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    /**
     * 跳转目标函数
     */
    void toMain();

}
