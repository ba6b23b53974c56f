package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Maker's base library stand-in: the holder of one list item. */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {
    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }
}
