/*
 * View binding holding just one grid. Both the wallpaper list fragment and the frame list fragment
 * use it.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jylx.rllbz.R;

public class FraWallpaperListBinding {
    public final RecyclerView dataRec;

    private FraWallpaperListBinding(View root) {
        dataRec = root.findViewById(R.id.dataRec);
    }

    public static FraWallpaperListBinding bind(View root) {
        return new FraWallpaperListBinding(root);
    }
}
