package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.jylx.rllbz.R;

public class ActivityImageShowBinding {
    public final ImageView image;
    public final Button icBack;

    private ActivityImageShowBinding(View root) {
        image = root.findViewById(R.id.image);
        icBack = root.findViewById(R.id.ic_back);
    }

    public static ActivityImageShowBinding bind(View root) {
        return new ActivityImageShowBinding(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        icBack.setOnClickListener(listener);
    }
}
