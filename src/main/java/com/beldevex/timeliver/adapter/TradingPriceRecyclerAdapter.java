/*
 * Lists membership prices with name, tip label, present price, original price and unit symbol, and
 * passes the tapped price to one listener. refresh replaces the rows. The tap handler reads the
 * adapter position when the tap happens.
 */
package com.beldevex.timeliver.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.TradingPrice;
import com.beldevex.timeliver.databinding.ItemPriceListBinding;
import com.xuexiang.xui.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员价格列表：名称、标签、现价、原价
 */
public class TradingPriceRecyclerAdapter extends RecyclerView.Adapter<TradingPriceRecyclerAdapter.ViewHolder> {

    /**
     * Copy of the last refreshed list.
     */
    private final List<TradingPrice> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(TradingPrice price);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list clears the rows.
     */
    public void refresh(List<TradingPrice> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPriceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradingPrice price = items.get(position);
        holder.binding.priceName.setText(price.getPriceName());
        holder.binding.priceLabel.setLabelText(price.getPriceTip());
        // Tip type 0 picks one color resource for the label, and null or any other value picks the
        // other. So every row gets a label background set on bind.
        holder.binding.priceLabel.setLabelBackgroundColor(ResUtils.c(price.getTipType() != null && price.getTipType() == 0
                ? R.color.tab_check_color : R.color.color_vip_name_text));
        // Prices and the symbol are set as given, so any formatting has to happen before they
        // reach this adapter.
        holder.binding.presentPrice.setText(price.getPresentPrice());
        holder.binding.originalPrice.setText(price.getOriginalPrice());
        holder.binding.unitSymbol.setText(price.getUnitSymbol());
        holder.binding.getRoot().setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Taps on a row whose position is NO_POSITION are ignored.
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
        final ItemPriceListBinding binding;

        ViewHolder(ItemPriceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
