/*
 * Lists voice recordings with title, recording time, duration and a state icon, and passes taps
 * and long presses to one listener. On a tap the listener also gets the row's icon view and its
 * position, so it can swap the icon in place without a full refresh. The handlers read the adapter
 * position at tap time.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.RecordEntity;
import com.beldevex.timeliver.databinding.ItemRecordListBinding;
import com.beldevex.timeliver.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音列表：标题、录音时间、时长，上锁的录音显示锁标记
 */
public class RecordRecyclerAdapter extends RecyclerView.Adapter<RecordRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last refreshed list.
     */
    private final List<RecordEntity> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(RecordEntity record, ImageView lockBtn, int position);

        void onLongClick(RecordEntity record);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter.
     */
    public void refresh(List<RecordEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRecordListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordEntity item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // A null recording time leaves the text blank instead of being formatted.
        holder.binding.recordTime.setText(item.getRecordTime() == null ? "" : DateUtil.formatMillis(item.getRecordTime(), "yyyy-MM-dd HH:mm"));
        // A missing length is shown as zero seconds.
        holder.binding.length.setText(DateUtil.formatSeconds(item.getLength() == null ? 0 : item.getLength()));
        // Only a flag of exactly 1 counts as locked; null or any other value shows the voice icon.
        boolean locked = item.getLockFlag() != null && item.getLockFlag() == 1;
        // One image view shows either state, so the icon is reset on every bind and a recycled row
        // never keeps the other state's image.
        holder.binding.stateImg.setImageResource(locked ? R.drawable.ic_icon_lock_full : R.drawable.ic_icon_voice);
        holder.binding.getRoot().setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                // Passes the icon view bound to this holder. It shows this recording only while
                // the holder is not recycled for another row.
                listener.onClick(items.get(index), holder.binding.stateImg, index);
            }
        });
        holder.binding.getRoot().setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onLongClick(items.get(index));
            }
            // Consumes the long press so no tap follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRecordListBinding binding;

        ViewHolder(ItemRecordListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
