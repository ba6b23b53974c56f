/*
 * View binding for the picture screen, holding its single image view, found by id in the inflated
 * root.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.ImageView;
import com.jylx.rllbz.R;

public class ActivityImageShowBinding {
    public final ImageView image;

    private ActivityImageShowBinding(View root) {
        image = root.findViewById(R.id.image);
    }

    public static ActivityImageShowBinding bind(View root) {
        return new ActivityImageShowBinding(root);
    }
}
