/*
 * Shows the plan chosen on the price page and starts a payment for it. initData fills the name and
 * price labels from the fragment arguments and keeps priceId for later. The pay button then posts
 * the user id, that priceId and a client type to the order endpoint, along with the saved token.
 * On success, the reply's amount, trade number and priceId are stored in SettingUtils, and a
 * WechatModel built from the reply is handed to WechatPayTools; on failure an error toast appears.
 * A non-cancelable progress dialog covers the request and is dismissed on both outcomes.
 */
package com.beldevex.timeliver.fragment.payment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.paylib.wechat.WechatModel;
import com.beldevex.timeliver.bean.paylib.wechat.WechatPayTools;
import com.beldevex.timeliver.bean.paylib.wechat.WechatResultModel;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import java.math.BigDecimal;

@Page(name = "order_fragment")
public class OrderFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.wechat_pay_scb)
    SmoothCheckBox wechatPayScb;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.vip_price)
    TextView vipPrice;
    /**
     * Plan id read from the arguments in initData and sent as pid; it stays null when the fragment
     * is opened without arguments.
     */
    private String priceId;

    /**
     * Created on the first showProgressDialog call and reused afterwards, so at most one dialog
     * exists per fragment.
     */
    private ProgressDialog progressDialog;

    public void dismissProgressDialog() {
        // Does nothing when no dialog has been created yet, so both request callbacks can call it
        // unconditionally.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        // The keys match those put by PaymentFragment.openOrderPage; with no bundle the labels
        // keep their layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            priceId = bundle.getString("price_id");
            String priceDetail = bundle.getString("price_detail");
            String presentPrice = bundle.getString("present_price");
            vipName.setText(priceDetail);
            vipPrice.setText(presentPrice);
        }
        // Preselects the only payment option so payBtn goes straight to the request.
        wechatPayScb.setChecked(true);
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Only the message changes between calls; setCancelable(false) stops back presses from
        // closing the spinner mid-request, leaving dismissProgressDialog as the way to close it.
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.S("支付详情");
        titleBar.A(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }

    @OnClick({R.id.pay_btn})
    void payBtn() {
        // The else branch runs only while the checkbox is unchecked, which wechat_pay_scb never
        // does itself.
        if (wechatPayScb.isChecked()) {
            // 微信支付
            showProgressDialog("正在请求微信支付~");
            HttpParams params = new HttpParams();
            params.put("uid", SettingUtils.getUserId());
            params.put("pid", priceId);
            params.put("clientType", 0);
            XHttp.L(AppConstants.WECHAT_PAY_ORDER_URL)
                    .D(SettingUtils.getToken())
                    .K(params)
                    .G(true)
                    .u(new SimpleCallBack<WechatResultModel>() {
                        @Override
                        public void onSuccess(WechatResultModel wechatResultModel) throws Throwable {
                            // Dismissed first so the spinner closes even if reading the reply
                            // below throws.
                            dismissProgressDialog();

                            String money = wechatResultModel.getWcMode().getMoney();
                            // The amount string is scaled by 100 and then truncated by intValue,
                            // e.g. "19.90" becomes 1990.00 and is passed on as "1990"; a null or
                            // non-numeric amount throws here, before anything is stored.
                            BigDecimal value = new BigDecimal(money).multiply(new BigDecimal("100"));
                            // Stores the unscaled amount string, not the scaled value.
                            SettingUtils.setPayMoney(money);

                            String out_trade_no = wechatResultModel.getWcMode().getOut_trade_no();
                            SettingUtils.setOutTradeNo(out_trade_no);
                            SettingUtils.setPriceId(priceId);

                            WechatModel wechatModel = new WechatModel(out_trade_no,
                                    String.valueOf(value.intValue()),
                                    wechatResultModel.getWcMode().getName(),
                                    wechatResultModel.getWcMode().getDetail(),
                                    wechatResultModel.getWcMode().getNotify_url());
                            // The result listener only logs the code and message; nothing here
                            // updates the UI or the stored order afterwards.
                            WechatPayTools.wechatPayUnifyOrder(getContext(), "YOUR_WECHAT_APP_ID",
                                    wechatResultModel.getParnerId(), wechatResultModel.getParnerApiSecret(),
                                    wechatModel, (code, msg) -> Logger.e("code: " + code + " : msg:" + msg));
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissProgressDialog();
                            XToastUtils.error("服务器异常，微信支付失败");
                        }
                    });
        } else {
            XToastUtils.toast("请选择支付方式");
        }
    }

    @OnClick({R.id.wechat_pay_scb})
    void wechat_pay_scb() {
        wechatPayScb.setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
