/*
 * Shows note categories as a list of names and reports the tapped category to one listener.
 * refresh replaces the list. The tap handler looks the entry up by its adapter position at tap
 * time, not the position it was bound with.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.databinding.ItemNotesTypeListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记分类选择列表
 */
public class NotesTypeRecyclerAdapter extends RecyclerView.Adapter<NotesTypeRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last refreshed list; the caller's list is not held.
     */
    private final List<NotesType> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(NotesType notesType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null clears the list.
     */
    public void refresh(List<NotesType> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNotesTypeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.notesTypeText.setText(items.get(position).getTypeName());
        holder.binding.getRoot().setOnClickListener(v -> {
            // NO_POSITION means the row is on its way out, so the tap is dropped rather than
            // indexing the list with -1.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onClick(items.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNotesTypeListBinding binding;

        ViewHolder(ItemNotesTypeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
