/*
 * Fills a recycler list with wallpaper thumbnails: for each row the base adapter asks convert to
 * fill in, it loads the entry's image address into wallImg through Glide at a fixed reduced size,
 * caching the results on disk. Each call logs its position under TAG.
 */
package com.seldelix.new_wallpaper_11.ui.mime.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WallPaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private static final String TAG = "WallPaperAdapter";
    /**
     * Kept so that convert can pass it to Glide.with for each row.
     */
    private Context context;
    public WallPaperAdapter(Context context, List<WallpaperEntity> data, int itemResId) {
        super(context, data, itemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Log.d(TAG, "convert: "+position);
        // The position must lie inside mDatas, or get throws.
        WallpaperEntity item = mDatas.get(position);

        // override(300,300) makes Glide decode at 300 by 300 pixels whatever the view's measured
        // size, which keeps list memory small. No error drawable is set, unlike the other
        // adapters.
        Glide.with(context).load(item.getImgUrl())
                .apply(new RequestOptions().override(300,300))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.wallImg));

    }
}
