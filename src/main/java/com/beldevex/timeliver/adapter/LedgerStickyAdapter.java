/*
 * Shows ledger entries as one flat list, with date title rows followed by their bill rows.
 * getItemViewType reads each item's title flag, and getViewHolder inflates the matching layout.
 * bindData fills the rows, telling them apart by holder class. Title rows show the day, weekday
 * and that day's income and spending. Bill rows show an icon, type name, date and a signed amount.
 * Taps on bill rows reach the listener through the base adapter, and long presses are wired on
 * each bind.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerStickyItem;
import com.beldevex.timeliver.bean.LedgerStickyTitle;
import com.beldevex.timeliver.databinding.ItemLedgerExistingBinding;
import com.beldevex.timeliver.databinding.ItemLedgerExpandableListTitleBinding;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.FormatUtil;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;

/**
 * 手账吸顶列表：日期标题行（类型 1，StickyItemDecoration 的吸顶类型）与账单行
 */
public class LedgerStickyAdapter extends XRecyclerAdapter<LedgerStickyItem, RecyclerView.ViewHolder> {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_INFO = 2;

    /**
     * Used by the long-press handlers that bindData attaches to every bill row.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        // This registers a base-adapter item click that ignores title rows. Only bill rows reach
        // onClick, with their ledger bean.
        super.setOnItemClickListener((itemView, item, position) -> {
            if (!item.getTitleFlag()) {
                clickListener.onClick(item.getLedgerBean());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows get type 1 and bill rows get type 2; getViewHolder relies on this to choose a
        // layout.
        return getItem(position).getTitleFlag() ? TYPE_TITLE : TYPE_INFO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(ItemLedgerExpandableListTitleBinding.inflate(inflater, parent, false));
        }
        return new InfoHolder(ItemLedgerExistingBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void bindData(@NonNull RecyclerView.ViewHolder holder, int position, LedgerStickyItem item) {
        // The holder class mirrors the view type, so a TitleHolder's item carries a ledger sticky
        // title.
        if (holder instanceof TitleHolder) {
            LedgerStickyTitle title = item.getLedgerStickyTitle();
            ItemLedgerExpandableListTitleBinding binding = ((TitleHolder) holder).binding;
            binding.titleMonth.setText(title.getMonthDay());
            binding.titleWeek.setText(title.getWeek());
            // The income and spending markers hide when the total is exactly 0. The amount text is
            // still set, so a recycled title row never shows a stale number.
            binding.titleIncomeFlag.setVisibility(title.getIncome() == 0 ? View.GONE : View.VISIBLE);
            binding.titleIncome.setText(FormatUtil.formatDefault(title.getIncome()));
            binding.titleSpendingFlag.setVisibility(title.getSpending() == 0 ? View.GONE : View.VISIBLE);
            binding.titleSpending.setText(FormatUtil.formatDefault(title.getSpending()));
            return;
        }
        LedgerBean bean = item.getLedgerBean();
        ItemLedgerExistingBinding binding = ((InfoHolder) holder).binding;
        // A custom flag of 0 takes the icon from the built-in table, indexed by ledger flag and
        // then ledger type. For example, flag 1 and type 2 use ledgerTypeIcons[1][2]. Other values
        // index customIconIds by ledger type.
        if (bean.getCustomFlag() == 0) {
            binding.icLedgerImg.setImageResource(DataProvider.ledgerTypeIcons[bean.getLedgerFlag()][bean.getLedgerType()]);
        } else {
            binding.icLedgerImg.setImageResource(DataProvider.customIconIds[bean.getLedgerType()]);
        }
        binding.ledgerTypeName.setText(bean.getTypeName());
        // Year, month and day are joined with the 年, 月 and 日 markers, with no zero padding.
        binding.ledgerTime.setText(bean.getLedgerYear() + "年" + bean.getLedgerMonth() + "月" + bean.getLedgerDay() + "日");
        String money = FormatUtil.formatDefault(bean.getLedgerNum());
        // A ledger flag of 0 marks spending and gets a leading minus, so a formatted 12.50 shows
        // as -12.50. Any other flag shows the amount unsigned.
        binding.stickyMoney.setText(bean.getLedgerFlag() == 0 ? "-".concat(money) : money);
        // Set again on every bind so a recycled row reports its current bean. Returning true keeps
        // a plain click from following.
        holder.itemView.setOnLongClickListener(v -> {
            if (clickListener != null) {
                clickListener.onLongClick(bean);
            }
            return true;
        });
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final ItemLedgerExpandableListTitleBinding binding;

        TitleHolder(ItemLedgerExpandableListTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final ItemLedgerExistingBinding binding;

        InfoHolder(ItemLedgerExistingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {

        void onClick(LedgerBean ledgerBean);

        void onLongClick(LedgerBean ledgerBean);
    }
}
