package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Replacement of the maker's base library: the holder of one list item. */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }
}
