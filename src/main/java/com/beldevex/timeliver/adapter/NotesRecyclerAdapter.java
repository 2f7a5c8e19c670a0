/*
 * Lists notes with title, category, last time and a lock marker, and reports taps and long presses
 * to one listener. refresh swaps in a full copy of the data. The click handlers read the row's
 * current adapter position, so they act on the entry shown at tap time.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.NotesEntity;
import com.beldevex.timeliver.databinding.ItemNotesListBinding;
import com.beldevex.timeliver.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记列表：标题、分类、修改时间，上锁的笔记显示锁标记
 */
public class NotesRecyclerAdapter extends RecyclerView.Adapter<NotesRecyclerAdapter.ViewHolder> {

    /**
     * Owned copy of the last refreshed list.
     */
    private final List<NotesEntity> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(NotesEntity notesEntity);

        void onLongClick(NotesEntity notesEntity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null data leaves the list empty.
     */
    public void refresh(List<NotesEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNotesListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotesEntity item = items.get(position);
        holder.binding.notesTitle.setText(item.getTitle());
        holder.binding.notesType.setText(item.getNotesType());
        // The update time is preferred; a note never updated shows its create time. With both null
        // the time text is blank.
        Long time = item.getUpdateTime() != null ? item.getUpdateTime() : item.getCreateTime();
        holder.binding.notesTime.setText(time == null ? "" : DateUtil.formatMillis(time, "yyyy-MM-dd HH:mm"));
        // Any non-zero flag counts as locked, so values other than 1 also show the marker.
        boolean locked = item.getLockFlag() != null && item.getLockFlag() != 0;
        // The icon is set on every bind and only its visibility follows the lock state, so a
        // recycled row never keeps a stale image.
        holder.binding.notesLockFlag.setImageResource(R.drawable.ic_icon_lock_full);
        holder.binding.notesLockFlag.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(v -> {
            // NO_POSITION means the row is leaving the list, and such taps are ignored.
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
            // Consumes the long press so no click fires after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNotesListBinding binding;

        ViewHolder(ItemNotesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
