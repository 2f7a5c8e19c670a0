/*
 * Lets the user add a property entry by picking it from one of four button groups and sending it
 * to the server. initViews reads the "more_type" argument, shows one group and sets propertyFlag.
 * The click handlers then open one of two dialog builders, passing a title, an optional fixed
 * name, a type code and an icon index. Each dialog checks its fields and posts them with the
 * stored token to AppConstants.PROPERTY_ADD. On success it broadcasts "ledger_property_add" over
 * EventBus and closes. propertyFlag is the only state shared between these calls, so initViews
 * must run before any dialog is confirmed.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the layout from getLayoutId. Its four groups are bound below, and initViews makes only one
 * of them visible at a time.
 */
@Page(name = "添加更多")
public class PropertyAddMoreFragment extends BaseFragment{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.more_debit_card)
    LinearLayout moreDebitCard;
    @BindView(R.id.more_credit_card)
    LinearLayout moreCreditCard;
    @BindView(R.id.more_virtual_account)
    LinearLayout moreVirtualAccount;
    @BindView(R.id.more_investment_account)
    LinearLayout moreInvestmentAccount;
    /**
     * Sent as propertyFlag with every add request. initViews sets it to 0 for more_type 1 and to 1
     * for 0, 2 and 3. For any other value it keeps its initial 0.
     */
    private int propertyFlag = 0;

    /**
     * Opens the add dialog that has no card number field. When text is non-null the name is fixed
     * and shown as a label; when it is null the user types the name. propertyType and propertyIcon
     * go into the request unchanged.
     */
    private void showSimpleAddDialog(String title, String text, int propertyType, int propertyIcon) {
        // Records which name source the confirm handler reads: true means the editable field,
        // false means the fixed label.
        boolean mOp = false;
        if (text == null) {
            mOp = true;
        }
        // Inflates the shared add layout into the dialog. Every view looked up below comes from
        // that layout, so those ids must exist in it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .t(true).l1(title).m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_property_add_common, true).f1();
        // Runs on every dismissal, whether from cancel, a successful save or any other close. It
        // calls KeyboardUtils.A() only when KeyboardUtils.m(getActivity()) returns true.
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });

        View dialogView = materialDialog.m();
        TextView mText = dialogView.findViewById(R.id.property_add_name_text);
        EditText mName = dialogView.findViewById(R.id.property_add_name_edit);
        EditText mNum = dialogView.findViewById(R.id.property_add_num);
        EditText mRemark = dialogView.findViewById(R.id.property_add_remark);
        // Exactly one of the label and the edit field is visible, matching mOp, so the view the
        // user sees is the one whose text gets sent.
        if (text != null) {
            mText.setVisibility(View.VISIBLE);
            mName.setVisibility(View.GONE);
            mText.setText(text);
        } else {
            mName.setVisibility(View.VISIBLE);
            mText.setVisibility(View.GONE);
        }
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //删除“.”后面超过2位后的数据
                if (charSequence.toString().contains(".")) {
                    // Text that contains a point and has length 1 can only be ".". It is replaced
                    // by "0." with the cursor at the end, so Double.parseDouble later receives a
                    // number rather than a bare point.
                    if (charSequence.toString().length() == 1) {
                        mNum.setText("0.");
                        mNum.setSelection("0.".length());
                    } else if (charSequence.length() - charSequence.toString().indexOf(".") > 3) {
                        // Example: "12.345" has length 6 and its point at index 2. Since 6 - 2 = 4
                        // > 3, the text is cut at index 2 + 3, giving "12.34". setText fires this
                        // watcher again, but then 5 - 2 = 3 is not above 3, so nothing more
                        // changes.
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        mNum.setText(charSequence);
                        // Puts the cursor after the last kept digit so typing continues at the end
                        // of the trimmed amount.
                        mNum.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        RoundButton cancel = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirm = dialogView.findViewById(R.id.confirm_btn);

        // Cancel only closes the dialog. Nothing is validated or sent.
        cancel.setOnClickListener(v -> {
            materialDialog.dismiss();
        });
        // Copies mOp into an effectively final local, because the lambda below may only capture
        // such locals.
        boolean finalMOp = mOp;
        confirm.setOnClickListener(v -> {
            HttpParams httpParams = new HttpParams();
            // The save runs only when Utils.isClickAllowed() returns true; otherwise the tap does
            // nothing and the dialog stays as it is.
            if (Utils.isClickAllowed()) {
                String name, num, remark;
                if (finalMOp) {
                    name = StringUtils.asString(mName.getText());
                } else {
                    name = StringUtils.asString(mText.getText());
                }
                // Checks run in order, name and then amount. The first failure shows a toast and
                // returns before any request is sent, so every request has a non-empty name and
                // amount.
                if (name == null || name.equals("")) {
                    XToastUtils.toast("名称不能为空");
                    return;
                }
                num = StringUtils.asString(mNum.getText());
                if (num == null || num.equals("")) {
                    XToastUtils.toast("请输入金额");
                    return;
                }
                remark = StringUtils.asString(mRemark.getText());
                httpParams.put("propertyName", name);
                httpParams.put("propertyFlag", propertyFlag);
                httpParams.put("propertyType", propertyType);
                // The amount is sent as a double parsed from the field text, so "0." left by the
                // watcher goes out as 0.0.
                httpParams.put("propertyNum", Double.parseDouble(num));
                httpParams.put("iconIndex", propertyIcon);
                // A blank remark is left out of the request entirely rather than sent as an empty
                // value.
                if (remark != null && !remark.equals("")) {
                    httpParams.put("remark", remark);
                }
                // Posts the form with the stored token. On error the message is toasted and the
                // dialog stays open, so the user can edit the fields and confirm again.
                XHttp.post(AppConstants.PROPERTY_ADD)
                        .D(SettingUtils.getToken())
                        .params(httpParams).G(true).execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        // Broadcasts the "ledger_property_add" key to EventBus subscribers before
                        // the dialog is closed. The dialog closes only on this success path.
                        EventBus.getDefault().post(EventBusMsg.getInstance("ledger_property_add", null));
                        materialDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as showSimpleAddDialog but uses the bank layout, which adds a card
     * number field. propertyType is 1 when called from the debit list and 2 from the credit list.
     */
    private void showBankAddDialog(String title, String text, int propertyType, int bankIcon) {
        boolean mOp = false;
        if (text == null) {
            mOp = true;
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .t(true).l1(title).m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_property_add_common_bank, true).f1();
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });
        // All fields come from the bank layout. Its ids differ from the simple layout's except for
        // the two shared button ids.
        View dialogView = materialDialog.m();
        TextView mText = dialogView.findViewById(R.id.bank_name_text);
        EditText mName = dialogView.findViewById(R.id.bank_name_edit);
        EditText mNum = dialogView.findViewById(R.id.property_num);
        EditText mCardNum = dialogView.findViewById(R.id.bank_card_num);
        EditText mRemark = dialogView.findViewById(R.id.property_remark);
        // Shows either the fixed name or the editable name field, in the same way as the simple
        // dialog.
        if (text != null) {
            mText.setVisibility(View.VISIBLE);
            mName.setVisibility(View.GONE);
            mText.setText(text);
        } else {
            mName.setVisibility(View.VISIBLE);
            mText.setVisibility(View.GONE);
        }
        // Uses the same two-decimal trimming as showSimpleAddDialog. A lone point becomes "0.".
        // For "7.891", the length 5 minus point index 1 is 4, above 3, so the text becomes "7.89".
        mNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //删除“.”后面超过2位后的数据
                if (charSequence.toString().contains(".")) {
                    if (charSequence.toString().length() == 1) {
                        mNum.setText("0.");
                        mNum.setSelection("0.".length());
                    } else if (charSequence.length() - charSequence.toString().indexOf(".") > 3) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        mNum.setText(charSequence);
                        mNum.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        RoundButton cancel = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirm = dialogView.findViewById(R.id.confirm_btn);

        // Cancel closes the dialog without sending anything.
        cancel.setOnClickListener(v -> {
            materialDialog.dismiss();
        });
        // Copies mOp into an effectively final local so the confirm lambda can capture it.
        boolean finalMOp = mOp;
        confirm.setOnClickListener(v -> {
            HttpParams httpParams = new HttpParams();
            // Validation matches showSimpleAddDialog: a name and then an amount are required, and
            // each failure toasts and returns. The card number and remark are optional.
            if (Utils.isClickAllowed()) {
                String name, num, remark, cardNum;
                if (finalMOp) {
                    name = StringUtils.asString(mName.getText());
                } else {
                    name = StringUtils.asString(mText.getText());
                }
                if (name == null || name.equals("")) {
                    XToastUtils.toast("名称不能为空");
                    return;
                }
                num = StringUtils.asString(mNum.getText());
                if (num == null || num.equals("")) {
                    XToastUtils.toast("请输入金额");
                    return;
                }
                remark = StringUtils.asString(mRemark.getText());
                // The card number is read without any check. Any non-blank text is passed on as
                // cardNum.
                cardNum = StringUtils.asString(mCardNum.getText());
                // The request keys match the simple dialog's, with cardNum added only when one was
                // entered.
                httpParams.put("propertyName", name);
                httpParams.put("propertyType", propertyType);
                httpParams.put("propertyFlag", propertyFlag);
                httpParams.put("propertyNum", Double.parseDouble(num));
                httpParams.put("iconIndex", bankIcon);
                if (remark != null && !remark.equals("")) {
                    httpParams.put("remark", remark);
                }
                if (cardNum != null && !cardNum.equals("")) {
                    httpParams.put("cardNum", cardNum);
                }
                // Uses the same endpoint, token and callbacks as the simple dialog. An error keeps
                // the dialog open for another try.
                XHttp.post(AppConstants.PROPERTY_ADD)
                        .D(SettingUtils.getToken())
                        .params(httpParams).G(true).execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        // As in the simple dialog, the entry is broadcast first and the dialog
                        // closed after.
                        EventBus.getDefault().post(EventBusMsg.getInstance("ledger_property_add", null));
                        materialDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Reads "more_type" from the arguments, which must be set because getArguments() is used
     * without a null check. Each case shows one of the four groups, hides the other three, and
     * sets the title and propertyFlag. A value outside 0 to 3 changes nothing, leaving the
     * layout's own visibility and a flag of 0.
     */
    @Override
    protected void initViews() {
        int type = getArguments().getInt("more_type");
        switch (type) {
            case 0:
                propertyFlag = 1;
                titleBar.S("添加借记卡");
                moreDebitCard.setVisibility(View.VISIBLE);
                moreCreditCard.setVisibility(View.GONE);
                moreVirtualAccount.setVisibility(View.GONE);
                moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 1:
                propertyFlag = 0;
                titleBar.S("添加信用卡");
                moreDebitCard.setVisibility(View.GONE);
                moreCreditCard.setVisibility(View.VISIBLE);
                moreVirtualAccount.setVisibility(View.GONE);
                moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 2:
                propertyFlag = 1;
                titleBar.S("添加虚拟账户");
                moreDebitCard.setVisibility(View.GONE);
                moreCreditCard.setVisibility(View.GONE);
                moreVirtualAccount.setVisibility(View.VISIBLE);
                moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 3:
                propertyFlag = 1;
                titleBar.S("添加投资账户");
                moreDebitCard.setVisibility(View.GONE);
                moreCreditCard.setVisibility(View.GONE);
                moreVirtualAccount.setVisibility(View.GONE);
                moreInvestmentAccount.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Debit card list. Every button opens the bank dialog with propertyType 1. Each named button
     * passes its own fixed name and icon index. bank_other passes a null name so the user types
     * it, with icon index 1.
     */
    @OnClick({R.id.bank_zyyh, R.id.bank_bc, R.id.bank_icbc, R.id.bank_ccb, R.id.bank_abc,
            R.id.bank_yzcx, R.id.bank_bcm, R.id.bank_zxyh, R.id.bank_hxyh,
            R.id.bank_msyh, R.id.bank_pfyh, R.id.bank_cmbc, R.id.bank_hfyh,
            R.id.bank_gdyh, R.id.bank_gfyh, R.id.bank_other
    })
    void bankOnClick(View view) {
        if (Utils.isClickAllowed()) {
            // Matches the tapped view's id against the listed ids, and each listed id has exactly
            // one case. The click check here gates only the opening of the dialog; the dialog's
            // confirm button checks again.
            switch (view.getId()) {
                case R.id.bank_zyyh:
                    showBankAddDialog("添加中原银行卡", "中原银行", 1, 9);
                    break;
                case R.id.bank_bc:
                    showBankAddDialog("添加中国银行卡", "中国银行", 1, 2);
                    break;
                case R.id.bank_icbc:
                    showBankAddDialog("添加工商银行卡", "工商银行", 1, 4);
                    break;
                case R.id.bank_ccb:
                    showBankAddDialog("添加建设银行卡", "建设银行", 1, 5);
                    break;
                case R.id.bank_abc:
                    showBankAddDialog("添加农业银行卡", "农业银行", 1, 3);
                    break;
                case R.id.bank_yzcx:
                    showBankAddDialog("添加邮政银行卡", "邮政储蓄银行", 1, 6);
                    break;
                case R.id.bank_bcm:
                    showBankAddDialog("添加交通银行卡", "交通银行", 1, 7);
                    break;
                case R.id.bank_zxyh:
                    showBankAddDialog("添加中信银行卡", "中信银行", 1, 13);
                    break;
                case R.id.bank_hxyh:
                    showBankAddDialog("添加华夏银行卡", "华夏银行", 1, 11);
                    break;
                case R.id.bank_msyh:
                    showBankAddDialog("添加民生银行卡", "民生银行", 1, 10);
                    break;
                case R.id.bank_pfyh:
                    showBankAddDialog("添加浦发银行卡", "浦发银行", 1, 15);
                    break;
                case R.id.bank_cmbc:
                    showBankAddDialog("添加招商银行卡", "招商银行", 1, 8);
                    break;
                case R.id.bank_hfyh:
                    showBankAddDialog("添加汇丰银行卡", "汇丰银行", 1, 14);
                    break;
                case R.id.bank_gdyh:
                    showBankAddDialog("添加光大银行卡", "光大银行", 1, 12);
                    break;
                case R.id.bank_gfyh:
                    showBankAddDialog("添加广发银行卡", "广发银行", 1, 16);
                    break;
                case R.id.bank_other:
                    showBankAddDialog("添加银行卡", null, 1, 1);
                    break;
            }
        }
    }

    /**
     * Credit list, where every case passes propertyType 2. The first seven cases open the simple
     * dialog with no card number field, and the rest open the bank dialog. The bank cases reuse
     * the debit list's icon index for each matching fixed name. credit_other uses icon index 17
     * instead of 1.
     */
    @OnClick({R.id.credit_zyyh, R.id.credit_bc, R.id.credit_icbc, R.id.credit_ccb, R.id.credit_abc,
            R.id.credit_yzcx, R.id.credit_bcm, R.id.credit_zxyh, R.id.credit_hxyh,
            R.id.credit_msyh, R.id.credit_pfyh, R.id.credit_cmb, R.id.credit_hfyh,
            R.id.credit_gdyh, R.id.credit_gfyh, R.id.credit_wld, R.id.credit_jb, R.id.credit_yqh,
            R.id.credit_myhb, R.id.credit_mtjq, R.id.credit_jdbt, R.id.credit_zyjr, R.id.credit_other
    })
    void creditOnClick(View view) {
        if (Utils.isClickAllowed()) {
            // Order of cases does not matter here. Each id maps to one dialog call, and ids are
            // matched exactly.
            switch (view.getId()) {
                case R.id.credit_zyjr:
                    showSimpleAddDialog("添加中邮金融", "中邮金融", 2, 24);
                    break;
                case R.id.credit_jdbt:
                    showSimpleAddDialog("添加京东白条", "京东白条", 2, 23);
                    break;
                case R.id.credit_mtjq:
                    showSimpleAddDialog("添加美团借钱", "美团借钱", 2, 22);
                    break;
                case R.id.credit_myhb:
                    showSimpleAddDialog("添加蚂蚁花呗", "蚂蚁花呗", 2, 21);
                    break;
                case R.id.credit_yqh:
                    showSimpleAddDialog("添加有钱花", "有钱花", 2, 20);
                    break;
                case R.id.credit_wld:
                    showSimpleAddDialog("添加微粒贷", "微粒贷", 2, 19);
                    break;
                case R.id.credit_jb:
                    showSimpleAddDialog("添加借呗", "借呗", 2, 18);
                    break;
                case R.id.credit_zyyh:
                    showBankAddDialog("添加中原银行卡", "中原银行", 2, 9);
                    break;
                case R.id.credit_bc:
                    showBankAddDialog("添加中国银行", "中国银行", 2, 2);
                    break;
                case R.id.credit_icbc:
                    showBankAddDialog("添加工商银行", "工商银行", 2, 4);
                    break;
                case R.id.credit_ccb:
                    showBankAddDialog("添加建设银行", "建设银行", 2, 5);
                    break;
                case R.id.credit_abc:
                    showBankAddDialog("添加农业银行", "农业银行", 2, 3);
                    break;
                case R.id.credit_yzcx:
                    showBankAddDialog("添加邮政储蓄银行", "邮政储蓄银行", 2, 6);
                    break;
                case R.id.credit_bcm:
                    showBankAddDialog("添加交通银行", "交通银行", 2, 7);
                    break;
                case R.id.credit_zxyh:
                    showBankAddDialog("添加中信银行卡", "中信银行", 2, 13);
                    break;
                case R.id.credit_hxyh:
                    showBankAddDialog("添加华夏银行卡", "华夏银行", 2, 11);
                    break;
                case R.id.credit_msyh:
                    showBankAddDialog("添加民生银行卡", "民生银行", 2, 10);
                    break;
                case R.id.credit_pfyh:
                    showBankAddDialog("添加浦发银行卡", "浦发银行", 2, 15);
                    break;
                case R.id.credit_cmb:
                    showBankAddDialog("添加招商银行", "招商银行", 2, 8);
                    break;
                case R.id.credit_hfyh:
                    showBankAddDialog("添加汇丰银行卡", "汇丰银行", 2, 14);
                    break;
                case R.id.credit_gdyh:
                    showBankAddDialog("添加光大银行卡", "光大银行", 2, 12);
                    break;
                case R.id.credit_gfyh:
                    showBankAddDialog("添加广发银行卡", "广发银行", 2, 16);
                    break;
                case R.id.credit_other:
                    showBankAddDialog("添加其他银行", null, 2, 17);
                    break;
            }
        }
    }

    /**
     * Passes titleBar.A a listener that calls popToBack() only when Utils.isClickAllowed() returns
     * true, then returns the bound bar. titleBar must already be bound when this runs.
     */
    @Override
    protected TitleBar initTitleBar() {
        titleBar.A(view -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        });
        return titleBar;
    }

    /**
     * The virtual and investment buttons share one handler because both use the simple dialog. The
     * vc_ ids pass propertyType 3 and the ia_ ids pass 4. vc_other and ia_other pass a null name
     * so the user types it.
     */
    @OnClick({R.id.vc_zfb, R.id.vc_vx, R.id.vc_other, R.id.ia_stock, R.id.ia_fund, R.id.ia_other})
    void viewOnClick(View view) {
        if (Utils.isClickAllowed()) {
            // Each of the six listed ids has one case here. A tap on any other id would fall
            // through with no dialog.
            switch (view.getId()) {
                case R.id.vc_zfb:
                    showSimpleAddDialog("添加支付宝", "支付宝", 3, 26);
                    break;
                case R.id.vc_vx:
                    showSimpleAddDialog("添加微信", "微信", 3, 27);
                    break;
                case R.id.vc_other:
                    showSimpleAddDialog("添加虚拟账户", null, 3, 25);
                    break;
                case R.id.ia_stock:
                    showSimpleAddDialog("添加股票", "股票", 4, 29);
                    break;
                case R.id.ia_fund:
                    showSimpleAddDialog("添加基金", "基金", 4, 30);
                    break;
                case R.id.ia_other:
                    showSimpleAddDialog("添加投资", null, 4, 28);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_add_more;
    }
}
