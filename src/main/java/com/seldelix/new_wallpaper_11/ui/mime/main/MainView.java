/*
 * Main screen view contract, adding nothing beyond the base view methods.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {
}
