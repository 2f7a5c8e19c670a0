/*
 * Lists choices as rows of icon plus text and reports a tap as the chosen icon's resource id
 * together with the row's position. refresh replaces the rows. A row's position, and with it the
 * value passed to the listener, follows the order of the list last given. The tap handler reads
 * the position at tap time.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.SimpleImageTextBean;
import com.beldevex.timeliver.databinding.ItemSimpleImageTextListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片+文字列表（心情、天气选择）
 */
public class SimpleImageTextRecyclerAdapter extends RecyclerView.Adapter<SimpleImageTextRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last list passed to refresh.
     */
    private final List<SimpleImageTextBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * @param id    图片资源id
         * @param value 选中项的序号
         */
        void onClick(Integer id, Integer value);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null data leaves no rows.
     */
    public void refresh(List<SimpleImageTextBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSimpleImageTextListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SimpleImageTextBean item = items.get(position);
        // getImageRes is used as a drawable resource id here, and the same number is sent as the
        // id on tap.
        holder.binding.itemImage.setImageResource(item.getImageRes());
        holder.binding.itemText.setText(item.getText());
        holder.binding.getRoot().setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                // The value is the list index at tap time; for example, tapping the third row
                // sends 2. Taps at NO_POSITION are skipped by the check above.
                listener.onClick(items.get(index).getImageRes(), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSimpleImageTextListBinding binding;

        ViewHolder(ItemSimpleImageTextListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
