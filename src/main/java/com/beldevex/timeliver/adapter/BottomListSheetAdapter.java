/*
 * Shows a list of strings as bottom-sheet menu rows and reports the tapped row's index to the
 * listener. The adapter keeps its own list. refresh() replaces that list's contents and redraws
 * every row.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.databinding.ItemBottomSheetListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的文字菜单列表
 */
public class BottomListSheetAdapter extends RecyclerView.Adapter<BottomListSheetAdapter.ViewHolder> {

    /**
     * The list is owned by the adapter, so later changes to the caller's list are not seen until
     * the next refresh().
     */
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<String> data) {
        items.clear();
        // A null argument leaves the menu empty instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBottomSheetListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.opeText.setText(items.get(position));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after rows move. NO_POSITION means the row is being removed or laid
            // out, so the tap is dropped.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBottomSheetListBinding binding;

        ViewHolder(ItemBottomSheetListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
