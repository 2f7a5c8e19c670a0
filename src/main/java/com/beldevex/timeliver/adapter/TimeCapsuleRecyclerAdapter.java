/*
 * Lists time capsule letters with their target date and an opened or unopened label, and reports
 * taps and long presses to one listener. The handlers capture the entry and its opened state when
 * the row is bound, not by adapter position. So they report what the row showed at bind time.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.TimeCapsuleEntity;
import com.beldevex.timeliver.databinding.ItemTimeCapsuleListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间胶囊书信列表：到期的书信可开启
 */
public class TimeCapsuleRecyclerAdapter extends RecyclerView.Adapter<TimeCapsuleRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last list given to refresh.
     */
    private final List<TimeCapsuleEntity> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(TimeCapsuleEntity item, boolean isOpened);

        void onLongClick(TimeCapsuleEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null data leaves the list empty.
     */
    public void refresh(List<TimeCapsuleEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTimeCapsuleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeCapsuleEntity item = items.get(position);
        // A letter counts as opened only when the flag is exactly 1; null or any other value reads
        // as unopened.
        boolean opened = item.getOpenFlag() != null && item.getOpenFlag() == 1;
        holder.binding.toDateText.setText(item.getToDate());
        // The label and the flag passed on tap come from the same boolean, so they always agree.
        holder.binding.openFlagText.setText(opened ? "已开启" : "未开启");
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item, opened);
            }
        });
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(item);
            }
            // Consumes the long press so no tap fires after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTimeCapsuleListBinding binding;

        ViewHolder(ItemTimeCapsuleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
