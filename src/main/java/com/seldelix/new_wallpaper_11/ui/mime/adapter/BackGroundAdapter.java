/*
 * Shows background entries in a recycler list: for each row the base adapter asks convert to fill
 * in, it loads that entry's image address into the row's wallImg view through Glide. If the load
 * fails, the row shows an error drawable instead.
 */
package com.seldelix.new_wallpaper_11.ui.mime.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class BackGroundAdapter extends BaseRecylerAdapter<BackgroundEntity> {
    /**
     * Kept so that convert can pass it to Glide.with, which scopes each image request to this
     * context.
     */
    private Context context;
    public BackGroundAdapter(Context context, List<BackgroundEntity> data, int itemResId) {
        super(context, data, itemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Log.d("----------", "convert: "+position);
        // The position must lie inside mDatas, or get throws, so the base adapter's item count has
        // to match this list.
        BackgroundEntity item = mDatas.get(position);

        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk, so
        // scrolling back to a row reuses them.
        Glide.with(context).load(item.getImgUrl())
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.wallImg));

    }
}
