/*
 * Shows custom password-type choices as icon-only cells. Tapping a cell hands its CodeBookType to
 * the listener. refresh() replaces the adapter's own list and redraws it. Every icon comes from
 * the custom icon table; no custom flag is checked here.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.databinding.ItemCodeBookTypeEditListBinding;
import com.beldevex.timeliver.global.DataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义密码类型的图标选择
 */
public class CodeBookTypeCustomEditRecyclerAdapter extends RecyclerView.Adapter<CodeBookTypeCustomEditRecyclerAdapter.ViewHolder> {

    /**
     * The adapter keeps its own copy of the references, so changing the caller's list has no
     * effect without refresh().
     */
    private final List<CodeBookType> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(CodeBookType codeBookType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<CodeBookType> data) {
        items.clear();
        // A null argument empties the grid.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCodeBookTypeEditListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodeBookType type = items.get(position);
        // The custom table is used for every item, so each typeCode must be a valid index into
        // customCodeBookIcons. For example, typeCode 0 shows its first icon.
        holder.binding.codeBookTypeImg.setImageResource(DataProvider.customCodeBookIcons[type.getTypeCode()]);
        holder.binding.getRoot().setOnClickListener(v -> {
            // A null listener makes the tap do nothing instead of failing.
            if (listener != null) {
                listener.onClick(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCodeBookTypeEditListBinding binding;

        ViewHolder(ItemCodeBookTypeEditListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
