/*
 * Shows a list of drawable resource ids: convert hands each id to Glide, which loads it into the
 * row's makeImg view and falls back to an error drawable when loading fails.
 */
package com.seldelix.new_wallpaper_11.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jylx.rllbz.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MakeAdapter extends BaseRecylerAdapter<Integer> {
    /**
     * Kept so that convert can pass it to Glide.with for each row.
     */
    private Context context;
    public MakeAdapter(Context context, List<Integer> data, int itemResId) {
        super(context, data, itemResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Integer item = mDatas.get(position);

        // Glide's load(Integer) treats the value as a resource id, not as a number to display, so
        // every entry must be a valid drawable or raw resource.
        Glide.with(context).load(item)
                .error(R.drawable.ic_base_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.makeImg));

    }
}
