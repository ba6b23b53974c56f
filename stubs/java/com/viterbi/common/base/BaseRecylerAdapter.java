package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's list adapter: its own copy of the data, one item layout filled by convert(). */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected final List<T> mDatas = new ArrayList<>();
    private final int itemResId;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int posi, Object item);
    }

    public BaseRecylerAdapter(Context context, List<T> data, int itemResId) {
        this.itemResId = itemResId;
        if (data != null) {
            mDatas.addAll(data);
        }
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    public void addAllAndClear(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), mDatas.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
