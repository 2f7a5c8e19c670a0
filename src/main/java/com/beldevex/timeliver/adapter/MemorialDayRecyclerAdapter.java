/*
 * Shows memorial days as rows of title, date, countdown text and remark, and hands the row's entry
 * to a listener on a long press. refresh replaces the whole backing list and redraws it. Each bind
 * decides whether an entry counts as lunar, and that one choice switches the shown date, the
 * countdown mode and the question-mark icon together.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.MemorialDay;
import com.beldevex.timeliver.databinding.ItemMemorialDayListBinding;
import com.beldevex.timeliver.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 纪念日列表：日期与距下一次纪念日的天数
 */
public class MemorialDayRecyclerAdapter extends RecyclerView.Adapter<MemorialDayRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last list given to refresh; the caller's list is not kept.
     */
    private final List<MemorialDay> items = new ArrayList<>();
    /**
     * Optional; with none set, long presses are still consumed but do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onLongClick(MemorialDay md);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter rather than failing.
     */
    public void refresh(List<MemorialDay> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMemorialDayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemorialDay md = items.get(position);
        // An entry counts as lunar only when the flag is exactly 1 and a non-empty lunar date
        // exists. A flag of 1 with an empty lunar date falls back to the solar date and hides the
        // icon.
        boolean lunar = md.getLunarFlag() != null && md.getLunarFlag() == 1
                && md.getLunarDate() != null && !md.getLunarDate().isEmpty();
        holder.binding.themeTitle.setText(md.getThemeTitle());
        holder.binding.themeDate.setText(lunar ? DateUtil.toChineseDate(md.getLunarDate(), "/") : md.getSolarDate());
        // 农历纪念日算不出天数, 显示问号
        holder.binding.themeRemain.setText(DateUtil.getCountdownText(md.getSolarDate(), lunar ? 1 : 0));
        // Visibility is set both ways on every bind, so a recycled row from a lunar entry does not
        // keep its icon.
        holder.binding.icIconQuestion.setVisibility(lunar ? View.VISIBLE : View.GONE);
        holder.binding.themeRemark.setText(md.getThemeRemark());
        // The listener gets the entry captured at bind time. Returning true stops the press from
        // also counting as a click.
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(md);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMemorialDayListBinding binding;

        ViewHolder(ItemMemorialDayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
