/*
 * Lists password-book entries with a type icon, type name and account. It forwards taps and long
 * presses to an optional listener. refresh() copies the given entries into the adapter's own list
 * and redraws all rows. The icon comes from one of two DataProvider tables, chosen by the entry's
 * custom flag.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.CodeBook;
import com.beldevex.timeliver.databinding.ItemCodeBookListBinding;
import com.beldevex.timeliver.global.DataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码本列表
 */
public class CodeBookRecyclerAdapter extends RecyclerView.Adapter<CodeBookRecyclerAdapter.ViewHolder> {

    /**
     * The list is owned by the adapter, so edits to the caller's list need another refresh().
     */
    private final List<CodeBook> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(CodeBook book);

        void onLongClick(CodeBook book);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refresh(List<CodeBook> data) {
        items.clear();
        // A null argument just clears the list.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCodeBookListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CodeBook book = items.get(position);
        // Only a custom flag of exactly 1 uses the custom icon table; null or any other value uses
        // the built-in table. Either way, typeCode is used as an array index, so it must lie
        // inside the chosen table. For example, a custom entry with typeCode 2 shows
        // customCodeBookIcons[2].
        if (book.getCustomFlag() != null && book.getCustomFlag() == 1) {
            holder.binding.typeImg.setImageResource(DataProvider.customCodeBookIcons[book.getTypeCode()]);
        } else {
            holder.binding.typeImg.setImageResource(DataProvider.codeBookTypeIcons[book.getTypeCode()]);
        }
        holder.binding.typeName.setText(book.getTypeName());
        holder.binding.account.setText(book.getAccount());
        // The listener is checked at click time, so it may be set after binding.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(book);
            }
        });
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(book);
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
        final ItemCodeBookListBinding binding;

        ViewHolder(ItemCodeBookListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
