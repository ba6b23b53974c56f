package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the maker's base library: the holder of one list item. */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }
}
