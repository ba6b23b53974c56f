/*
 * View binding for the main screen: the pager of three pages and the bottom tab row that
 * MainActivity links to it with a TabLayoutMediator.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;

public class ActivityMainBinding {
    public final ViewPager2 viewPager;
    public final TabLayout bottomTabLayout;

    private ActivityMainBinding(View root) {
        viewPager = root.findViewById(R.id.viewPager);
        bottomTabLayout = root.findViewById(R.id.bottomTabLayout);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
