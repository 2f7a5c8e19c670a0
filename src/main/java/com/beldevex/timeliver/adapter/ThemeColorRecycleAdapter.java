/*
 * Lists theme colors as a swatch with a name and passes the tapped theme entry to one listener.
 * refresh replaces the whole list. Taps look up the entry by the row's adapter position when the
 * tap happens.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.ThemeBean;
import com.beldevex.timeliver.databinding.ItemThemeColorListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题颜色列表
 */
public class ThemeColorRecycleAdapter extends RecyclerView.Adapter<ThemeColorRecycleAdapter.ViewHolder> {

    /**
     * Copy of the last refreshed list.
     */
    private final List<ThemeBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(ThemeBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter.
     */
    public void refresh(List<ThemeBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemThemeColorListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThemeBean item = items.get(position);
        // getThemeBac is applied as a color value, not a resource id, because setBackgroundColor
        // takes a color.
        holder.binding.themeBackground.setBackgroundColor(item.getThemeBac());
        holder.binding.themeName.setText(item.getThemeName());
        holder.binding.getRoot().setOnClickListener(v -> {
            // NO_POSITION, seen while the row is being removed, drops the tap.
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
        final ItemThemeColorListBinding binding;

        ViewHolder(ItemThemeColorListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
