package com.seldelix.new_wallpaper_11.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The photo inside a frame, drawn round for shape 1 and square otherwise. */
public class AvatarView extends AppCompatImageView {
    private int shape;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView getIvAvatar() {
        return this;
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == 1) {
            Path path = new Path();
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
