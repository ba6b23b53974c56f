/*
 * Image view that switches between a fully rounded and a square outline; it exposes itself and a
 * bitmap setter to callers.
 */
package com.seldelix.new_wallpaper_11.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The photo inside a frame, round for shape 1 and square otherwise. */
public class AvatarView extends ShapeableImageView {

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this same view.
     */
    public AvatarView getIvAvatar() {
        return this;
    }

    public void setShape(int shape) {
        // PILL rounds each corner by half the shorter side, so a square view becomes a circle; any
        // shape other than 1 gives sharp corners.
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(shape == 1 ? ShapeAppearanceModel.PILL : new AbsoluteCornerSize(0)).build());
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
