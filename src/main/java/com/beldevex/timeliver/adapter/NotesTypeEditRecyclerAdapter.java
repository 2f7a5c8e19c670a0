/*
 * Lists note categories with edit and delete controls and routes taps on the name, edit and delete
 * views to three listener callbacks. Each handler resolves its entry through itemOf at tap time. A
 * missing listener or a row that is being removed turns the tap into a no-op. The controls are
 * shown only for entries that carry an id.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.NotesType;
import com.beldevex.timeliver.databinding.ItemNotesTypeEditListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记分类管理列表：点击选中分类；自建分类（有 id）可编辑、删除，系统分类（全部、默认）不可
 */
public class NotesTypeEditRecyclerAdapter extends RecyclerView.Adapter<NotesTypeEditRecyclerAdapter.ViewHolder> {

    /**
     * Owned copy of the last list passed to refresh.
     */
    private final List<NotesType> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(NotesType notesType);

        void onEditClick(NotesType notesType);

        void onDeleteClick(NotesType notesType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null data empties the list.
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
        return new ViewHolder(ItemNotesTypeEditListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotesType item = items.get(position);
        holder.binding.notesTypeText.setText(item.getTypeName());
        // Entries with a null id get no edit or delete controls, so onEditClick and onDeleteClick
        // can never fire for them from this list.
        holder.binding.operateLayout.setVisibility(item.getId() == null ? View.GONE : View.VISIBLE);
        // Only the name text is clickable for selection, not the whole row.
        holder.binding.notesTypeText.setOnClickListener(v -> {
            NotesType type = itemOf(holder);
            if (type != null) {
                listener.onClick(type);
            }
        });
        holder.binding.noteTypeEdit.setOnClickListener(v -> {
            NotesType type = itemOf(holder);
            if (type != null) {
                listener.onEditClick(type);
            }
        });
        holder.binding.noteTypeDelete.setOnClickListener(v -> {
            NotesType type = itemOf(holder);
            if (type != null) {
                listener.onDeleteClick(type);
            }
        });
    }

    /**
     * Returns null when no listener is set or when the row has no adapter position, and every
     * handler checks for null. So the listener is called only when both hold. Example: a tap
     * arriving after refresh cleared the data gets NO_POSITION and yields null.
     */
    private NotesType itemOf(ViewHolder holder) {
        int index = holder.getAdapterPosition();
        return listener == null || index == RecyclerView.NO_POSITION ? null : items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNotesTypeEditListBinding binding;

        ViewHolder(ItemNotesTypeEditListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
