/*
 * View binding for the first main page. It holds a category tab row, the pager of inner lists
 * under it, and three buttons that the tests show opening the 最新推荐, 热门榜单 and 每日推荐 lists.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.jylx.rllbz.R;

public class FraOneWallpaperBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Button icZuixin;
    public final Button icRemen;
    public final Button icMeiri;

    private FraOneWallpaperBinding(View root) {
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        icZuixin = root.findViewById(R.id.ic_zuixin);
        icRemen = root.findViewById(R.id.ic_remen);
        icMeiri = root.findViewById(R.id.ic_meiri);
    }

    public static FraOneWallpaperBinding bind(View root) {
        return new FraOneWallpaperBinding(root);
    }

    /**
     * All three buttons share one listener, which has to tell them apart by id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        icZuixin.setOnClickListener(listener);
        icRemen.setOnClickListener(listener);
        icMeiri.setOnClickListener(listener);
    }
}
