/*
 * Lists the purchasable price options and leads to checkout. initViews posts the token to the
 * price endpoint and, on success, shows the returned list in a three-column grid; an error shows a
 * toast and leaves the grid empty. Tapping an option opens PaymentOrderFragment with its id,
 * detail and present price as string arguments. The title bar action opens the privilege page by
 * its registered name, and the protocol view opens a URL in AgentWebActivity.
 */
package com.beldevex.timeliver.fragment.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.TradingPriceRecyclerAdapter;
import com.beldevex.timeliver.bean.TradingPrice;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.databinding.FragmentPaymentPriceBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * 支付规格列表
 */
@Page(name = "payment_price_fragment")
public class PaymentPriceFragment extends BaseFragment<FragmentPaymentPriceBinding> {

    /**
     * Pops the page only when Utils.isClickAllowed() passes.
     */
    private void onBackClicked(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        popToBack();
    }

    /**
     * Builds a new adapter and a three-column grid on every call, then fills it with the given
     * list.
     */
    private void showPriceList(List<TradingPrice> prices) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(glm);
        TradingPriceRecyclerAdapter adapter = new TradingPriceRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TradingPriceRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(TradingPrice price) {
                if (Utils.isClickAllowed() == false) {
                    return;
                }
                // These keys must match the ones PaymentOrderFragment.initViews reads.
                PageOption.to(PaymentOrderFragment.class)
                        .putString("price_id", price.getId())
                        .putString("price_detail", price.getPriceDetail())
                        .putString("present_price", price.getPresentPrice())
                        .D(true)
                        .open(PaymentPriceFragment.this);
            }
        });
        // The list is passed to the adapter as the server returned it.
        adapter.refresh(prices);
    }

    /**
     * The protocol address comes from the vip_protocol_url string resource.
     */
    private void openVipProtocol(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        AgentWebActivity.openUrl(getContext(), getString(R.string.vip_protocol_url));
    }

    @Override
    @NonNull
    protected FragmentPaymentPriceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPaymentPriceBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.setLeftClickListener(this::onBackClicked)
                .setTitle("开通VIP").t(true)
                .addAction(new TitleBar.ImageAction(R.drawable.ic_icon_about) {
                    @Override
                    public void performAction(View view) {
                        // Opens the page by the name "payment_privilege_fragment", which must
                        // equal the @Page name on PaymentPrivilegeFragment.
                        if (Utils.isClickAllowed()) {
                            ((XPageActivity) getActivity()).openPage("payment_privilege_fragment", null, CoreAnim.slide, true, true);
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        binding.vipProtocolView.setOnClickListener(this::openVipProtocol);
    }

    @Override
    protected void initViews() {
        // Only the token is sent; the response is parsed as a list of TradingPrice.
        PostRequest request = XHttp.post(AppConstants.TRADING_PRICE_URL)
                .D(SettingUtils.getToken());
        request.execute(new SimpleCallBack<List<TradingPrice>>() {

            @Override
            public void onSuccess(List<TradingPrice> response) throws Throwable {
                showPriceList(response);
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.error("发生意外,请退出重试");
            }
        });
    }
}
