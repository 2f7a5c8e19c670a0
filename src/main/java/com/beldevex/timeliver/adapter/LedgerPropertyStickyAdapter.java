/*
 * Shows assets as one flat list that mixes title rows with asset rows. getItemViewType picks the
 * row type from each item's title flag, and getViewHolder builds the matching holder. bindData
 * then tells the two apart by holder class. Title rows show an asset category name and total.
 * Asset rows show an icon, a name with an optional card number, an amount and an optional remark.
 * Taps on asset rows go through the base adapter's item click. Long presses are wired per row
 * during binding.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.bean.LedgerPropertyBean;
import com.beldevex.timeliver.bean.LedgerPropertyStickyItem;
import com.beldevex.timeliver.bean.LedgerPropertyStickyTitle;
import com.beldevex.timeliver.databinding.ItemStickyPropertyInfoBinding;
import com.beldevex.timeliver.databinding.ItemStickyPropertyTitleBinding;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.FormatUtil;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;

/**
 * 资产吸顶列表：标题行（类型 1，StickyItemDecoration 的吸顶类型）与资产行
 */
public class LedgerPropertyStickyAdapter extends XRecyclerAdapter<LedgerPropertyStickyItem, RecyclerView.ViewHolder> {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_INFO = 2;

    /**
     * Read by the long-press handlers, which bindData attaches to every asset row.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        // Besides storing the listener, this registers a base-adapter click that drops taps on
        // title rows. Only asset rows reach onClick, with their property bean.
        super.setOnItemClickListener((itemView, item, position) -> {
            if (!item.getTitleFlag()) {
                clickListener.onClick(item.getPropertyBean());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The type value 1 marks title rows and 2 marks asset rows.
        return getItem(position).getTitleFlag() ? TYPE_TITLE : TYPE_INFO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(ItemStickyPropertyTitleBinding.inflate(inflater, parent, false));
        }
        return new InfoHolder(ItemStickyPropertyInfoBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void bindData(@NonNull RecyclerView.ViewHolder holder, int position, LedgerPropertyStickyItem item) {
        // getViewHolder chose the holder from this item's view type, so a TitleHolder means the
        // item is a title and carries a sticky title.
        if (holder instanceof TitleHolder) {
            LedgerPropertyStickyTitle title = item.getStickyTitle();
            ItemStickyPropertyTitleBinding binding = ((TitleHolder) holder).binding;
            // The property type is used as an index into propertyNames.
            binding.propertyTypeTitle.setText(DataProvider.propertyNames[title.getPropertyType()]);
            binding.propertyNumTitle.setText(FormatUtil.formatDefault(title.getPropertyNum()));
            return;
        }
        LedgerPropertyBean bean = item.getPropertyBean();
        ItemStickyPropertyInfoBinding binding = ((InfoHolder) holder).binding;
        // The icon index is used as an index into propertyIcons, so it must be within that table.
        binding.propertyIcon.setImageResource(DataProvider.propertyIcons[bean.getIconIndex()]);
        String cardNum = bean.getCardNum();
        // A null or empty card number is left out. Otherwise it is added in parentheses, so a name
        // "Savings" with card number "1234" shows "Savings(1234)".
        if (cardNum != null && !cardNum.equals("")) {
            binding.propertyName.setText(bean.getPropertyName().concat("(").concat(cardNum).concat(")"));
        } else {
            binding.propertyName.setText(bean.getPropertyName());
        }
        binding.propertyNum.setText(FormatUtil.formatDefault(bean.getPropertyNum()));
        String remark = bean.getRemark();
        binding.propertyRemark.setText(remark);
        // The remark line collapses when the remark is null or empty, so rows without one are
        // shorter.
        binding.propertyRemark.setVisibility(remark != null && !remark.equals("") ? View.VISIBLE : View.GONE);
        // The long-press handler is set again on every bind, so a recycled holder always reports
        // its current bean. Returning true consumes the press.
        holder.itemView.setOnLongClickListener(v -> {
            if (clickListener != null) {
                clickListener.onLongClick(bean);
            }
            return true;
        });
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final ItemStickyPropertyTitleBinding binding;

        TitleHolder(ItemStickyPropertyTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final ItemStickyPropertyInfoBinding binding;

        InfoHolder(ItemStickyPropertyInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {

        void onClick(LedgerPropertyBean bean);

        void onLongClick(LedgerPropertyBean bean);
    }
}
