/*
 * View binding for a titled list screen: a title bar taken from an included layout, plus a results
 * grid.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jylx.rllbz.R;

public class ActivityWallpaperMoreBinding {
    public final TitleBar include2;
    public final RecyclerView dataRec;

    private ActivityWallpaperMoreBinding(View root) {
        // The title bar's ids are looked up inside the included view, not across the whole root.
        include2 = new TitleBar(root.findViewById(R.id.include2));
        dataRec = root.findViewById(R.id.dataRec);
    }

    public static ActivityWallpaperMoreBinding bind(View root) {
        return new ActivityWallpaperMoreBinding(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Only the back control gets the listener.
        include2.ivTitleBack.setOnClickListener(listener);
    }

    /** The included title bar. */
    public static class TitleBar {
        public final TextView ivTitleBack;
        public final TextView tvTitle;

        /**
         * root must be the included title bar view; an id not found there leaves its field null.
         */
        TitleBar(View root) {
            ivTitleBack = root.findViewById(R.id.iv_title_back);
            tvTitle = root.findViewById(R.id.tv_title);
        }

        public void setTitleStr(String titleStr) {
            tvTitle.setText(titleStr);
        }
    }
}
