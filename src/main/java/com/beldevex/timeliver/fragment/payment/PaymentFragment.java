/*
 * Lists the purchasable plans and opens the order page for the one tapped. initData triggers
 * loadPrices, which fetches the plan list with the saved token. On success it fills priceList and
 * builds the adapter and item listener over that same list. Tapping an item opens OrderFragment
 * with the plan's id, detail and present price when the user role is 0, and otherwise shows a
 * toast. The title bar also links to the privilege page, and two protocol views open the
 * membership agreement URL in a web page.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.bean.TradingPrice;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.view.HorizontalListView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.label.LabelImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Page(name = "payment_fragment")
public class PaymentFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.price_list_view)
    HorizontalListView listView;
    /**
     * Shared by the adapter and openOrderPage, so an item position indexes the plan it displays.
     */
    private List<TradingPrice> priceList = new ArrayList<>();
    private CommonAdapter<TradingPrice> priceAdapter;

    private void initPriceList() {
        // Called after each successful load, which creates a fresh adapter and item listener every
        // time.
        priceAdapter = new CommonAdapter<TradingPrice>(getContext(), R.layout.item_price_list, priceList) {
            @Override
            protected void convert(ViewHolder viewHolder, TradingPrice tradingPrice, int position) {
                View convertView = viewHolder.getConvertView();
                LabelImageView priceLabel = convertView.findViewById(R.id.price_label);
                TextView priceName = convertView.findViewById(R.id.price_name);
                TextView unitSymbol = convertView.findViewById(R.id.unit_symbol);
                TextView presentPrice = convertView.findViewById(R.id.present_price);
                TextView originalPrice = convertView.findViewById(R.id.original_price);
                priceName.setText(tradingPrice.getPriceName());
                priceName.setTag(tradingPrice.getId());
                priceLabel.setLabelText(tradingPrice.getPriceTip());
                // Tip type 0 gives the label a tab_check_color background; any other value, such
                // as 1, gives it color_vip_name_text.
                if (tradingPrice.getTipType() == 0)
                    priceLabel.setLabelBackgroundColor(ResUtils.c(R.color.tab_check_color));
                else
                    priceLabel.setLabelBackgroundColor(ResUtils.c(R.color.color_vip_name_text));
                presentPrice.setText(tradingPrice.getPresentPrice());
                originalPrice.setText(tradingPrice.getOriginalPrice());
                unitSymbol.setText(tradingPrice.getUnitSymbol());
            }
        };
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isClickAllowed()) return;
                // Only role 0 reaches the order page; any other role value gets a toast instead.
                if (SettingUtils.getUserRole() == 0) {
                    openOrderPage(position);
                } else {
                    XToastUtils.toast("您已经是会员了!");
                }
            }
        });
        listView.setAdapter(priceAdapter);
    }

    private void loadPrices() {
        // Cleared before the request so a reload does not append to old entries; the list stays
        // empty if the request fails.
        priceList.clear();
        XHttp.L(AppConstants.PRICE_LIST_URL)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<TradingPrice>>() {
                    @Override
                    public void onSuccess(List<TradingPrice> response) throws Throwable {
                        priceList.addAll(response);
                        // The adapter is set only here, so until a load succeeds the list view has
                        // no adapter and shows nothing.
                        initPriceList();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("发生意外,请退出重试");
                    }
                });
    }

    private void openOrderPage(int position) {
        // position comes straight from the list view and indexes priceList directly.
        TradingPrice price = priceList.get(position);
        // These argument keys must match those OrderFragment.initData reads.
        PageOption.I(OrderFragment.class)
                .x("price_id", price.getId())
                .x("price_detail", price.getPriceDetail())
                .x("present_price", price.getPresentPrice())
                .D(true)
                .k(this);
    }

    @Override
    protected void initData() {
        loadPrices();
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.S("开通VIP");
        titleBar.A(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        }).a(new TitleBar.ImageAction(R.drawable.ic_icon_about) {
            @Override
            public void performAction(View view) {
                ((XPageActivity) getActivity()).R("privilege_fragment", null, CoreAnim.slide,
                        true, true);
            }
        });
        return titleBar;
    }

    /**
     * Both protocol views share this handler and open the same URL, taken from a string resource.
     */
    @OnClick({R.id.vip_protocol_app, R.id.vip_protocol_view})
    void viewOnClick(View view) {
        // 查看会员协议
        if (Utils.isClickAllowed())
            AgentWebActivity.openUrl(getContext(),
                    ResUtils.n(R.string.vip_protocol_url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }
}
