// Stand-in for the maker's base library (com.dreamlin): a RecyclerView adapter inflating one item layout and handing
// each item to a bind callback.
package com.dreamlin.base.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>> {

    private final int layoutId;
    private List<T> data = new ArrayList<>();
    private Function2<? super BaseViewHolder<T>, ? super T, Unit> onBind;
    private Function3<? super Integer, ? super View, ? super T, Unit> onItemClick;

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Shows [list]; the adapter keeps the list itself, so later changes show after notifyDataSetChanged(). */
    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnBind(Function2<? super BaseViewHolder<T>, ? super T, Unit> onBind) {
        this.onBind = onBind;
    }

    public void setOnItemClick(Function3<? super Integer, ? super View, ? super T, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClick != null && position != RecyclerView.NO_POSITION && position < data.size()) {
                onItemClick.invoke(position, v, data.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        if (onBind != null) {
            onBind.invoke(holder, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /** The item view's child with [id] (null when there is none). */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                }
            }
            return (V) view;
        }

        public BaseViewHolder<T> setText(int id, CharSequence text) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }
    }
}
