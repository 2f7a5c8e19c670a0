// Stand-in for SmartRefreshLayout 1.x's SmartRecyclerAdapter (not served): a RecyclerView adapter over one item layout and a list.
package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter that inflates one layout for every item and passes each item, with its
 * position, to the subclass's abstract bind method; refresh replaces the list and loadMore appends
 * to it.
 */
public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int layoutId;
    private final List<T> list = new ArrayList<>();

    public SmartRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public SmartRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(layoutId);
        if (collection != null) {
            list.addAll(collection);
        }
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getListData() {
        return list;
    }

    /** Replaces the items. */
    public void refresh(Collection<T> collection) {
        list.clear();
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void loadMore(Collection<T> collection) {
        int start = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void clear() {
        refresh(null);
    }
}
