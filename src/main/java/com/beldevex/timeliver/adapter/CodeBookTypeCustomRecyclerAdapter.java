/*
 * Lists custom password types as rows showing an icon and a name. Only the right-hand view of each
 * row reports a tap, which it passes to the listener as a delete request. refresh() replaces the
 * adapter's own list and redraws all rows.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.databinding.ItemCodeBookTypeCustomListBinding;
import com.beldevex.timeliver.global.DataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义密码类型列表（右侧删除）
 */
public class CodeBookTypeCustomRecyclerAdapter extends RecyclerView.Adapter<CodeBookTypeCustomRecyclerAdapter.ViewHolder> {

    /**
     * The adapter holds its own list, so a deletion needs a fresh refresh() with the remaining
     * types to disappear from view.
     */
    private final List<CodeBookType> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onDeleteClick(CodeBookType codeBookType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<CodeBookType> data) {
        items.clear();
        // Passing null clears every row.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCodeBookTypeCustomListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodeBookType type = items.get(position);
        // Icons always come from the custom table, so typeCode has to be a valid index there.
        holder.binding.typeImg.setImageResource(DataProvider.customCodeBookIcons[type.getTypeCode()]);
        holder.binding.typeName.setText(type.getTypeName());
        // Only contentRight gets a listener; taps elsewhere on the row do nothing in this adapter.
        holder.binding.contentRight.setOnClickListener(v -> {
            // A null listener makes the delete tap do nothing.
            if (listener != null) {
                listener.onDeleteClick(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCodeBookTypeCustomListBinding binding;

        ViewHolder(ItemCodeBookTypeCustomListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
