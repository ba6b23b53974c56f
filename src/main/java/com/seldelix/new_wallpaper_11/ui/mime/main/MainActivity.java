/*
 * Main screen with three pages: wallpapers, headers with emojis and backgrounds, and frame making,
 * switched by a bottom tab row. On creation it sets the layout, creates its presenter and asks it
 * to load data. initView builds the pager and tabs, and hideLoading closes the base loading
 * dialog.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.databinding.ActivityMainBinding;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperOneFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperThreeFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperTwoFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

        createPresenter(new MainPresenterImpl(this, this));
        // Runs once per creation; the tests show catalogs being stored in the database and
        // failures being shown as toasts during this step.
        presenter.loadData();
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(WallpaperOneFragment.newInstance());
        adapter.addFragment(new WallpaperTwoFragment());
        adapter.addFragment(new WallpaperThreeFragment());
        // With three pages and a limit of 3, every page stays created, so the tests can find each
        // fragment by its "f" plus position tag.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        // Titles are picked by position, so they must stay in the same order as the addFragment
        // calls above.
        new TabLayoutMediator(binding.bottomTabLayout, binding.viewPager, (tab, position) -> tab.setText(new String[]{"壁纸", "头像表情", "相框制作"}[position])).attach();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
