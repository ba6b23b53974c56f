/*
 * Shows four wallpaper category pages in a ViewPager2 under a TabLayout with custom tab views, and
 * opens WallpaperMoreActivity from three header buttons. initView calls initTabs. initTabs sets up
 * the adapter and tab listener once, then rebuilds the title list and the matching list of
 * WallpaperListFragment pages and passes both to setData. setData adds the pages to the adapter
 * and attaches a fresh TabLayoutMediator that reads mTitle by position, so the two lists must keep
 * the same length and order. Button clicks from the layout binding reach onClickCallback, which
 * sends a type string in a Bundle to the next screen.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.fra;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.databinding.FraOneWallpaperBinding;
import com.seldelix.new_wallpaper_11.ui.mime.main.wallpaper.WallpaperMoreActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class WallpaperOneFragment extends BaseFragment<FraOneWallpaperBinding, BasePresenter> {

     /**
      * Index-aligned with mFragmentList; onConfigureTab reads it by tab position, so a shorter
      * list would make get(position) throw.
      */
     List<String> mTitle;     //存放标题的list
     List<Fragment> mFragmentList;    //存放Fragment的list

    /**
     * Created lazily in initTabs; its null check keeps the tab listener and setAdapter from being
     * applied twice if initTabs runs again.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so setData can detach the previous mediator before a new one is attached to the same
     * TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With exactly four pages, a limit of 4 keeps every page alive next to the current one
            // instead of recreating it.
            binding.viewPager.setOffscreenPageLimit(4);
            // Swiping is off, so pages change only when a tab is selected.
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Expects each tab to have a custom view containing R.id.tv and R.id.img1,
                    // which onConfigureTab supplies by inflating item_tab_list.
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tv);
                    ImageView imageView = customView.findViewById(R.id.img1);
                    textView.setTextColor(Color.BLACK);
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextSize(14);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.tv);
                    ImageView imageView = customView.findViewById(R.id.img1);
                    textView.setTextColor(0xffbcbcbc);
                    // INVISIBLE rather than GONE keeps the image's space, so the label does not
                    // shift between the selected and unselected states.
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setTextSize(14);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Cleared before the lists are rebuilt, so a repeat call refills the adapter instead of
        // stacking onto the earlier pages.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList();
        mFragmentList = new ArrayList();


        mTitle.add("萌宠");
        mTitle.add("风景");
        mTitle.add("动漫");
        mTitle.add("唯美");


        // Each page gets the same string as the title at its index; for example, position 1 is
        // labelled 风景 and loads the 风景 list.
        mFragmentList.add(WallpaperListFragment.newInstance("萌宠"));
        mFragmentList.add(WallpaperListFragment.newInstance("风景"));
        mFragmentList.add(WallpaperListFragment.newInstance("动漫"));
        mFragmentList.add(WallpaperListFragment.newInstance("唯美"));

        setData();
    }


    public static WallpaperOneFragment newInstance() {
        return new WallpaperOneFragment();
    }


    private void setData() {

        for(Fragment fragment : mFragmentList){
            v2Adapter.addFragment(fragment);
        }

        // Only one mediator should drive the TabLayout, so the old one is detached before it is
        // replaced.
        if(mMediator != null ){
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String title = mTitle.get(position);
                        // Each tab inflates its own view with no parent, because the view is
                        // handed to the tab rather than added to a container here.
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tab_list, null, false);
                        TextView tv = inflate.findViewById(R.id.tv);
                        tv.setText(title);
                        tab.setCustomView(inflate);
                    }
                });
        // attach() builds one tab per adapter position and calls onConfigureTab for each, so the
        // fragments must already be added above.
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }



    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        initTabs();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_one_wallpaper;
    }


    @Override
    public void onClickCallback(View v) {
        Bundle bundle = new Bundle();
        // All three buttons open the same activity and differ only in the type string; any other
        // view id does nothing.
        switch (v.getId()) {
            case R.id.ic_zuixin:
                bundle.putString("type","最新推荐");
                skipAct(WallpaperMoreActivity.class, bundle);

                break;
            case R.id.ic_remen:
                bundle.putString("type","热门榜单");
                skipAct(WallpaperMoreActivity.class, bundle);
                break;
            case R.id.ic_meiri:
                bundle.putString("type","每日推荐");
                skipAct(WallpaperMoreActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
