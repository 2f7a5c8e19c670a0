/*
 * Shows one price option passed in by arguments and starts a WeChat payment for it. initViews
 * fills the name and price from "price_detail" and "present_price" and keeps "price_id". The pay
 * button posts uid, pid and clientType 0 to the server, which returns order details plus partner
 * id and secret. The returned amount is multiplied by 100, and the original amount string, the
 * trade number and the price id are saved in settings before WechatPayTools places the unified
 * order. A non-cancelable spinner covers the request and is hidden on success or error.
 */
package com.beldevex.timeliver.fragment.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.bean.paylib.wechat.WechatModel;
import com.beldevex.timeliver.bean.paylib.wechat.WechatPayTools;
import com.beldevex.timeliver.bean.paylib.wechat.WechatResultModel;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentPaymentOrderBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.math.BigDecimal;

/**
 * 支付详情页面
 */
@Page(name = "支付详情")
public class PaymentOrderFragment extends BaseFragment<FragmentPaymentOrderBinding> {

    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private ProgressDialog progressDialog;

    /**
     * From the "price_id" argument; sent as "pid" and saved to settings once the server answers.
     */
    private String priceId;

    /**
     * Posts only when the WeChat option is checked; otherwise only a warning toast is shown.
     */
    private void submitWechatPay(View v) {

        if (Utils.isClickAllowed() == false) {
            return;
        }
        if (binding.wechatPayScb.isChecked()) {
            showProgress("正在请求微信支付~");
            HttpParams params = new HttpParams();
            params.put("uid", SettingUtils.getUserId());
            params.put("pid", priceId);
            params.put("clientType", 0);
            PostRequest request = XHttp.post(AppConstants.WECHAT_PAY_URL)
                    .D(SettingUtils.getToken())
                    .params(params);
            request.G(true);
            request.execute(new SimpleCallBack<WechatResultModel>() {
                @Override
                public void onSuccess(WechatResultModel response) throws Throwable {
                    hideProgress();
                    // 安卓客户端发起的统一下单支付
                    String money = response.getWcMode().getMoney();
                    // BigDecimal keeps the decimal string exact; a non-numeric money string throws
                    // here.
                    BigDecimal payMoney = new BigDecimal(money);
                    BigDecimal other = new BigDecimal("100");
                    // Amount times 100 as an integer string: "12.50" gives 1250, while "9.999"
                    // gives 999.9, which intValue truncates to 999.
                    payMoney = payMoney.multiply(other);
                    // Settings receive the original string, not the multiplied value.
                    SettingUtils.setPayMoney(money);
                    String out_trade_no = response.getWcMode().getOut_trade_no();
                    SettingUtils.setOutTradeNo(out_trade_no);
                    SettingUtils.setPriceId(priceId);
                    WechatModel wechatModel = new WechatModel(
                            out_trade_no,//订单号
                            String.valueOf(payMoney.intValue()),//钱数
                            response.getWcMode().getName(),//商品名
                            response.getWcMode().getDetail(),//商品描述
                            response.getWcMode().getNotify_url()//回调
                    );
                        // Partner id and secret come from the server response, alongside the order
                        // model built above.
                        WechatPayTools.wechatPayUnifyOrder(getContext(),
                            "YOUR_WECHAT_APP_ID", response.getParnerId(),
                            response.getParnerApiSecret(), wechatModel, (errCode, errStr) -> {
                            });

                }

                @Override
                public void onError(ApiException e) {
                    // The spinner is non-cancelable, so it has to be hidden on this path as well.
                    hideProgress();
                    XToastUtils.error("服务器异常，微信支付失败");
                }
            });

        } else {
            XToastUtils.warning("请选择支付方式");
        }

    }


    private void onBackClicked(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        popToBack();
    }

    private void selectWechatPay(View v) {
        if (Utils.isClickAllowed() == false) {
            return;
        }
        binding.wechatPayScb.setChecked(true);
    }


    /**
     * Each call updates the message; setCancelable(false) keeps back presses from closing it while
     * a request runs.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    @NonNull
    protected FragmentPaymentOrderBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPaymentOrderBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.setLeftClickListener(this::onBackClicked)
                .setTitle("支付详情").t(true);
        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        // Tapping the WeChat row only checks its box; payment starts from payBtn.
        binding.payForWechat.setOnClickListener(this::selectWechatPay);

        binding.payBtn.setOnClickListener(this::submitWechatPay);
    }

    @Override
    protected void initViews() {

        // Without arguments priceId stays null and the labels keep their layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.priceId = bundle.getString("price_id");
            String priceDetail = bundle.getString("price_detail");
            String presentPrice = bundle.getString("present_price");
            binding.vipName.setText(priceDetail);
            binding.vipPrice.setText(presentPrice);
        }

        // WeChat is preselected, so the pay button proceeds unless the box is unchecked.
        binding.wechatPayScb.setChecked(true);
    }
}
