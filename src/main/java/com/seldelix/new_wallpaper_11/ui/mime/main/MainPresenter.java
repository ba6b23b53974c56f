/*
 * Presenter contract for the main screen; loadData starts fetching the catalog content.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadData();

}
