package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jylx.rllbz.R;

public class ActivityWallpaperMoreBinding {
    public final IncludeTitleBarBinding include2;
    public final RecyclerView dataRec;

    private ActivityWallpaperMoreBinding(View root) {
        include2 = IncludeTitleBarBinding.bind(root.findViewById(R.id.include2));
        dataRec = root.findViewById(R.id.dataRec);
    }

    public static ActivityWallpaperMoreBinding bind(View root) {
        return new ActivityWallpaperMoreBinding(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        include2.ivTitleBack.setOnClickListener(listener);
    }
}
