/*
 * Shows picked images in a grid, plus a trailing add cell while fewer than maxCount are picked,
 * and sends add, delete and preview taps to one listener. The adapter never changes its own list
 * on those taps. The list changes only through setImageList, so an add or delete shows only after
 * new paths are passed in. Whether a cell is an image or the add cell depends only on its position
 * compared with the image count.
 */
package com.beldevex.timeliver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevex.timeliver.databinding.ItemGalleryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格：已选图片（可删除、可预览），未满时最后一格为添加
 */
public class SelectPlotAdapter extends RecyclerView.Adapter<SelectPlotAdapter.ViewHolder> {

    private final Context context;
    /**
     * Upper bound on picked images; once the count reaches it, the add cell disappears.
     */
    private final int maxCount;
    /**
     * Copy of the paths last given to setImageList; this same list is passed to the listener on
     * preview.
     */
    private final List<String> images = new ArrayList<>();
    private CallbackListener listener;

    public SelectPlotAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setImageList(List<String> paths) {
        images.clear();
        if (paths != null) {
            images.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new ViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cell just past the last image is the add cell, and it exists only when getItemCount
        // added one. Example: maxCount 9 with 3 images gives positions 0 to 2 as images and 3 as
        // add.
        if (position == images.size()) {
            holder.binding.imShowGallery.setImageResource(android.R.drawable.ic_menu_add);
            // Hides the delete badge, which a recycled image cell may have left visible.
            holder.binding.ivDel.setVisibility(View.GONE);
            holder.binding.imShowGallery.setOnClickListener(v -> listener.add());
        } else {
            Glide.with(context).load(images.get(position)).centerCrop().into(holder.binding.imShowGallery);
            holder.binding.ivDel.setVisibility(View.VISIBLE);
            holder.binding.ivDel.setImageResource(android.R.drawable.ic_menu_delete);
            // The preview gets the position read at tap time and the adapter's own list, not a
            // copy.
            holder.binding.imShowGallery.setOnClickListener(v -> listener.item(holder.getAdapterPosition(), images));
            holder.binding.ivDel.setOnClickListener(v -> listener.delete(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one extra cell for adding while below the cap. Example: maxCount 9 with 8 images
        // gives 9 cells. With 9 images there are also 9 cells, and none of them is the add cell.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGalleryBinding binding;

        ViewHolder(ItemGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CallbackListener {

        void add();

        void delete(int position);

        void item(int position, List<String> imgs);
    }
}
