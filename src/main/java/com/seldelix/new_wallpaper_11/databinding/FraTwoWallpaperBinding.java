/*
 * View binding for the second main page: a button leading to the header list, plus the emoji and
 * background grids.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.jylx.rllbz.R;

public class FraTwoWallpaperBinding {
    public final Button icHeader;
    public final RecyclerView emojiRec;
    public final RecyclerView bgRec;

    private FraTwoWallpaperBinding(View root) {
        icHeader = root.findViewById(R.id.ic_header);
        emojiRec = root.findViewById(R.id.emojiRec);
        bgRec = root.findViewById(R.id.bgRec);
    }

    public static FraTwoWallpaperBinding bind(View root) {
        return new FraTwoWallpaperBinding(root);
    }

    /**
     * Only the header button gets the listener; the two grids handle taps through their adapters.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        icHeader.setOnClickListener(listener);
    }
}
