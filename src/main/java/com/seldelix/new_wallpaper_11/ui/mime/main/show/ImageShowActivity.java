/*
 * Full-screen view of one stored picture. It reads the entity and its type code from the intent,
 * uses the cast for that code to get the URL, and loads it with Glide into the single image view.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.show;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.databinding.ActivityImageShowBinding;
import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/** The picture of the entity in "data"; "type": 1 wallpaper, 2 header, 3 emoji, 4 background. */
public class ImageShowActivity extends BaseActivity<ActivityImageShowBinding, BasePresenter> {

    @Override
    public void initView() {
        Object data = getIntent().getSerializableExtra("data");
        // A missing code falls back to 1, the wallpaper cast.
        int type = getIntent().getIntExtra("type", 1);
        // A code that does not match the entity's class throws ClassCastException. Code 1 also
        // accepts a HeaderEntity, because it extends WallpaperEntity.
        String url = type == 2 ? ((HeaderEntity) data).getImgUrl() : type == 3 ? ((EmojiEntity) data).getUrl()
                : type == 4 ? ((BackgroundEntity) data).getImgUrl() : ((WallpaperEntity) data).getImgUrl();
        // ALL caches both the downloaded source and the resized result on disk.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout the binding is built from.
        setDataBindingLayout(R.layout.activity_image_show);
    }
}
