/*
 * Lists password types, built-in and custom, each with an icon and a name, and reports the tapped
 * type. refresh() clears the list and then reuses loadMore(), so one list can be built in two
 * steps. For example, refresh(builtIn) followed by loadMore(custom) puts the custom types after
 * the built-in ones.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.databinding.ItemCodeBookTypeListBinding;
import com.beldevex.timeliver.global.DataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码类型选择（内置分类在前，自定义分类在后）
 */
public class CodeBookTypeRecyclerAdapter extends RecyclerView.Adapter<CodeBookTypeRecyclerAdapter.ViewHolder> {

    /**
     * The adapter owns this list; refresh() and loadMore() are the only ways its contents change.
     */
    private final List<CodeBookType> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(CodeBookType type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<CodeBookType> data) {
        // The list is cleared before loadMore() appends, so refresh(null) ends with an empty list.
        items.clear();
        loadMore(data);
    }

    /**
     * 追加到列表末尾
     */
    public void loadMore(List<CodeBookType> data) {
        if (data != null) {
            items.addAll(data);
        }
        // Rows are not inserted one by one; the whole list is redrawn even when only new items
        // were added.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCodeBookTypeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodeBookType type = items.get(position);
        // A custom flag of exactly 1 picks the custom table; null or any other value picks the
        // built-in one. In both cases typeCode is the array index.
        if (type.getCustomFlag() != null && type.getCustomFlag() == 1) {
            holder.binding.codeBookTypeImg.setImageResource(DataProvider.customCodeBookIcons[type.getTypeCode()]);
        } else {
            holder.binding.codeBookTypeImg.setImageResource(DataProvider.codeBookTypeIcons[type.getTypeCode()]);
        }
        holder.binding.codeBookTypeName.setText(type.getTypeName());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(type);
            }
        });
    }

    /**
     * The count covers both the refreshed and the appended items.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCodeBookTypeListBinding binding;

        ViewHolder(ItemCodeBookTypeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
