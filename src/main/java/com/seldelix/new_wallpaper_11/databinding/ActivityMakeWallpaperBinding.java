/*
 * View binding for the frame maker. It holds back and save buttons, a layout, the frame image, the
 * photo in an AvatarView and the list of frames in the chosen group, all found by id in the
 * inflated root.
 */
package com.seldelix.new_wallpaper_11.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.widget.view.AvatarView;

public class ActivityMakeWallpaperBinding {
    public final Button icBack;
    public final Button icSave;
    public final ConstraintLayout conOne;
    public final ImageView image;
    public final AvatarView imgPic;
    /**
     * The tests expect this list to hold the frames of the chosen group, and picking one of them
     * changes the drawable of image.
     */
    public final RecyclerView xkRec;

    private ActivityMakeWallpaperBinding(View root) {
        icBack = root.findViewById(R.id.ic_back);
        icSave = root.findViewById(R.id.ic_save);
        conOne = root.findViewById(R.id.conOne);
        image = root.findViewById(R.id.image);
        imgPic = root.findViewById(R.id.imgPic);
        xkRec = root.findViewById(R.id.xkRec);
    }

    public static ActivityMakeWallpaperBinding bind(View root) {
        return new ActivityMakeWallpaperBinding(root);
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        icBack.setOnClickListener(listener);
        icSave.setOnClickListener(listener);
    }
}
