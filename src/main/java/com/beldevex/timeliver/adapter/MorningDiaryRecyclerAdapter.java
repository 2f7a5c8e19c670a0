/*
 * Lists morning diary entries as title and content rows and reports taps and long presses on an
 * entry to one listener. refresh replaces the list wholesale. The click handlers look the entry up
 * by its current adapter position when the tap happens.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.MorningDiaryBean;
import com.beldevex.timeliver.databinding.ItemMorningDiaryListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 晨间日记列表（标题 + 内容）
 */
public class MorningDiaryRecyclerAdapter extends RecyclerView.Adapter<MorningDiaryRecyclerAdapter.ViewHolder> {

    /**
     * Backing list, filled only by copying in refresh; getListData hands out this same object.
     */
    private final List<MorningDiaryBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(MorningDiaryBean diary);

        void onLongClick(MorningDiaryBean diary);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null input leaves the list empty.
     */
    public void refresh(List<MorningDiaryBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Edits made through it reach the screen only after a
     * notify call on this adapter.
     */
    public List<MorningDiaryBean> getListData() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMorningDiaryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MorningDiaryBean item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.content.setText(item.getContent());
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time because rows can shift after binding. NO_POSITION
            // means the row is being removed or the data was just reset, so the tap is dropped.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onClick(items.get(index));
            }
        });
        holder.binding.getRoot().setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onLongClick(items.get(index));
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMorningDiaryListBinding binding;

        ViewHolder(ItemMorningDiaryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
