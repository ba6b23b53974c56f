/*
 * View binding for the launch screen, holding a masker view and a frame container, both found by
 * id in the inflated root.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.jylx.rllbz.R;

public class ActivityLauncherBinding {
    public final View masker;
    public final FrameLayout container;

    private ActivityLauncherBinding(View root) {
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }

    public static ActivityLauncherBinding bind(View root) {
        return new ActivityLauncherBinding(root);
    }
}
