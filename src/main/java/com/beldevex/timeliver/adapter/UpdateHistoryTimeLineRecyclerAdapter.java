/*
 * Shows release history as a vertical timeline, one row per version with its number, notes and
 * date; the rows are not clickable. refresh swaps in the whole list. The line style of each row
 * depends on its place among all the rows.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.AppVersionEntity;
import com.beldevex.timeliver.databinding.ItemUpdateHistoryBinding;
import com.beldevex.timeliver.utils.DateUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新历史时间线
 */
public class UpdateHistoryTimeLineRecyclerAdapter extends RecyclerView.Adapter<UpdateHistoryTimeLineRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last list given to refresh.
     */
    private final List<AppVersionEntity> items = new ArrayList<>();

    /**
     * Null data empties the timeline.
     */
    public void refresh(List<AppVersionEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUpdateHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppVersionEntity item = items.get(position);
        // The position and total count are passed so that the line style follows the row's place
        // in the list. It is recomputed on every bind because a refresh can change which row comes
        // last.
        holder.binding.timeline.initLine(TimelineView.getTimeLineViewType(position, getItemCount()));
        // Underscores in the stored version become dots, with a V in front; for example, 2_1_0 is
        // shown as V2.1.0.
        holder.binding.versionText.setText("V" + item.getUpdateVersion().replaceAll("_", "."));
        holder.binding.updateContent.setText(item.getUpdateContent());
        // A null update time leaves the date blank.
        holder.binding.textTimelineDate.setText(item.getUpdateTime() == null ? "" : DateUtil.formatMillis(item.getUpdateTime(), DateUtil.slashDatePattern));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemUpdateHistoryBinding binding;

        ViewHolder(ItemUpdateHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
