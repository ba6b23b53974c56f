package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the maker's list adapter: one item layout, convert() fills it, taps go to the
 * OnItemClickListener. It keeps its own copy of the data.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected final List<T> mDatas = new ArrayList<>();
    private final Context context;
    private final int itemResId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int posi, Object item);
    }

    public BaseRecylerAdapter(Context context, List<T> data, int itemResId) {
        this.context = context;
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

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(itemResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int posi = holder.getAdapterPosition();
            if (onItemClickListener != null && posi != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, posi, mDatas.get(posi));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
