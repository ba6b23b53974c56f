/*
 * Presenter contract for the launch screen, told once the privacy terms are accepted.
 */
package com.seldelix.new_wallpaper_11.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void onPermissionGranted();

}
