/*
 * Adds one more asset to the ledger. The caller's "more_type" argument picks which of four button
 * panels (debit card, credit card, virtual account, investment account) is shown, and it sets the
 * propertyFlag sent with every save. Each button opens a dialog preset with a title, an optional
 * fixed name, a propertyType and an icon index. Bank entries use a layout with an extra
 * card-number field; the others use a shorter layout. On confirm, the name and amount are checked
 * and the fields go to an XHttp request for AppConstants.PROPERTY_ADD along with
 * SettingUtils.getToken(); on success a "ledger_property_add" EventBus message is posted and the
 * dialog closes. propertyFlag is the only state shared between setup and submission, so initViews
 * must run before any button handler does.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerPropertyAddMoreBinding;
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
 * Holds four mutually exclusive panels of add-asset buttons in one binding. Only the panel
 * matching "more_type" is made visible, but listeners are attached to the buttons of all four.
 */
@Page(name = "新增更多资产")
public class LedgerPropertyAddMoreFragment extends BaseFragment<FragmentLedgerPropertyAddMoreBinding> {
    /**
     * Sent as propertyFlag by both submit methods. initViews sets it to 0 for the credit-card
     * panel and to 1 for the debit, virtual and investment panels; an unrecognised more_type
     * leaves this initial 0 in place.
     */
    private int propertyFlag = 0;

    @Override
    protected void initViews() {
        // 判断更多的添加信息类型
        int moreType = getArguments().getInt("more_type");
        // Each handled case shows exactly one panel and hides the other three. Any other value
        // changes neither the visibility of the panels nor propertyFlag.
        switch (moreType) {
            case 0:
                // 借记卡
                propertyFlag = 1;
                binding.titleBar.T("添加借记卡");
                binding.moreDebitCard.setVisibility(View.VISIBLE);
                binding.moreCreditCard.setVisibility(View.GONE);
                binding.moreVirtualAccount.setVisibility(View.GONE);
                binding.moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 1:
                // 信用卡
                propertyFlag = 0;
                binding.titleBar.T("添加信用卡");
                binding.moreDebitCard.setVisibility(View.GONE);
                binding.moreCreditCard.setVisibility(View.VISIBLE);
                binding.moreVirtualAccount.setVisibility(View.GONE);
                binding.moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 2:
                // 虚拟账户
                propertyFlag = 1;
                binding.titleBar.T("添加虚拟账户");
                binding.moreDebitCard.setVisibility(View.GONE);
                binding.moreCreditCard.setVisibility(View.GONE);
                binding.moreVirtualAccount.setVisibility(View.VISIBLE);
                binding.moreInvestmentAccount.setVisibility(View.GONE);
                break;
            case 3:
                // 投资账户
                propertyFlag = 1;
                binding.titleBar.T("添加投资账户");
                binding.moreDebitCard.setVisibility(View.GONE);
                binding.moreCreditCard.setVisibility(View.GONE);
                binding.moreVirtualAccount.setVisibility(View.GONE);
                binding.moreInvestmentAccount.setVisibility(View.VISIBLE);
            default:
                break;
        }

        // Wiring runs for every panel, whatever moreType is; buttons inside a GONE panel simply
        // cannot be tapped.
        bindBankClicks();
        bindLoanClicks();
        bindAccountClicks();
    }

    /**
     * Every handler wired here opens the bank dialog with propertyType 1 and that bank's icon
     * index. bankOther opens it with no preset name, so the user types the bank name, and it saves
     * icon 1.
     */
    private void bindBankClicks() {
        // 银行卡模块
        binding.bankBc.setOnClickListener(v -> {
            addChinaCreditCard(v);
        });
        binding.bankAbc.setOnClickListener(v -> {
            addAgriCreditCard(v);
        });
        binding.bankIcbc.setOnClickListener(v -> {
            addIcbcCreditCard(v);
        });
        binding.bankCcb.setOnClickListener(v -> {
            addConstructionCreditCard(v);
        });
        binding.bankYzcx.setOnClickListener(v -> {
            addPostalCreditCard(v);
        });
        binding.bankBcm.setOnClickListener(v -> {
            addCommCreditCard(v);
        });
        binding.bankCmbc.setOnClickListener(v -> {
            addMerchantsCreditCard(v);
        });
        binding.bankZyyh.setOnClickListener(v -> {
            addZhongyuanCreditCard(v);
        });
        binding.bankMsyh.setOnClickListener(v -> {
            addMinshengCreditCard(v);
        });
        binding.bankHxyh.setOnClickListener(v -> {
            addHuaxiaCreditCard(v);
        });
        binding.bankGdyh.setOnClickListener(v -> {
            addGuangdaCreditCard(v);
        });
        binding.bankZxyh.setOnClickListener(v -> {
            addCitiCreditCard(v);
        });
        binding.bankHfyh.setOnClickListener(v -> {
            addHuiFengCreditCard(v);
        });
        binding.bankPfyh.setOnClickListener(v -> {
            addPufaCreditCard(v);
        });
        binding.bankGfyh.setOnClickListener(v -> {
            addGuangfaCreditCard(v);
        });
        binding.bankOther.setOnClickListener(v -> {
            addBankCard(v);
        });
    }

    /**
     * The first seven buttons open the single-field dialog with propertyType 2 and icons 18 to 24.
     * The bank-named credit* buttons open the card-number dialog, also with propertyType 2, and
     * each reuses the icon index of the matching bank* entry.
     */
    private void bindLoanClicks() {
        // 贷款模块
        binding.creditJb.setOnClickListener(v -> {
            addLoan(v);
        });
        binding.creditWld.setOnClickListener(v -> {
            addWeiLoan(v);
        });
        binding.creditYqh.setOnClickListener(v -> {
            addYouQianHua(v);
        });
        binding.creditMyhb.setOnClickListener(v -> {
            addButterflyLoan(v);
        });
        binding.creditJdbt.setOnClickListener(v -> {
            // creditJdbt opens the dialog named 美团借钱 with icon 22, and creditMtjq below opens 京东白条
            // with icon 23. The handler, not the button id, decides what is saved.
            addMeituanLoan(v);
        });
        binding.creditMtjq.setOnClickListener(v -> {
            addJdWhiteBar(v);
        });
        binding.creditZyjr.setOnClickListener(v -> {
            addZhongyouFinance(v);
        });
        binding.creditBc.setOnClickListener(v -> {
            addChinaDebit(v);
        });
        binding.creditAbc.setOnClickListener(v -> {
            addAgriDebit(v);
        });
        // addConstructionDebit saves 工商银行 with icon 4. The creditCcb button that follows leads to
        // the 建设银行 entry with icon 5.
        binding.creditIcbc.setOnClickListener(v -> {
            addConstructionDebit(v);
        });
        binding.creditCcb.setOnClickListener(v -> {
            addConstructionDebitCard(v);
        });
        binding.creditYzcx.setOnClickListener(v -> {
            addPostalDebit(v);
        });
        binding.creditBcm.setOnClickListener(v -> {
            addCommDebit(v);
        });
        binding.creditCmb.setOnClickListener(v -> {
            addMerchantsDebit(v);
        });
        binding.creditZyyh.setOnClickListener(v -> {
            addZhongyuanDebit(v);
        });
        binding.creditMsyh.setOnClickListener(v -> {
            addMinshengDebit(v);
        });
        binding.creditHxyh.setOnClickListener(v -> {
            addHuaxiaDebit(v);
        });
        binding.creditGdyh.setOnClickListener(v -> {
            addGuangdaDebit(v);
        });
        binding.creditZxyh.setOnClickListener(v -> {
            addCitiDebit(v);
        });
        binding.creditHfyh.setOnClickListener(v -> {
            addHuiFengDebit(v);
        });
        binding.creditPfyh.setOnClickListener(v -> {
            addPufaDebit(v);
        });
        binding.creditGfyh.setOnClickListener(v -> {
            addGuangfaDebit(v);
        });
        binding.creditOther.setOnClickListener(v -> {
            addOtherBankDebit(v);
        });
    }

    /**
     * Virtual-account buttons save propertyType 3 with icons 25 to 27, and investment buttons save
     * propertyType 4 with icons 28 to 30. vcOther and iaOther give no preset name, so the user
     * types one.
     */
    private void bindAccountClicks() {
        // 虚拟/投资账户
        binding.vcZfb.setOnClickListener(v -> {
            addAlipay(v);
        });
        binding.vcVx.setOnClickListener(v -> {
            addWeChat(v);
        });
        binding.vcOther.setOnClickListener(v -> {
            addVirtualAccount(v);
        });
        binding.iaStock.setOnClickListener(v -> {
            addStock(v);
        });
        binding.iaFund.setOnClickListener(v -> {
            addFund(v);
        });
        binding.iaOther.setOnClickListener(v -> {
            addInvestment(v);
        });
    }

    @Override
    protected TitleBar initTitleBar() {
        // The lambda passed here routes the title bar's back action through onBackClicked, so it
        // passes the same click check as the other buttons before popToBack.
        binding.titleBar.A(v -> onBackClicked(v));
        return binding.titleBar;
    }

    @NonNull
    @Override
    protected FragmentLedgerPropertyAddMoreBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerPropertyAddMoreBinding.inflate(inflater, parent, false);
    }

    /* ----- 点击事件 ----- */
    private void onBackClicked(View v) {
        // Every handler in this class checks Utils.isClickAllowed first and does nothing when it
        // returns false.
        if(Utils.isClickAllowed()) {
            popToBack();
        }
    }

    /**
     * 通用的，单字段提交，对应propertyType：
     * 2：贷款
     * 3：虚拟账户
     * 4：投资
     */
    private void addVirtualAccount(View v) {
        if(Utils.isClickAllowed()) {
            // A null name makes the dialog show an editable name field. Icon 25 is the one
            // virtual-account entry without a preset name.
            showCommonPropertyDialog("添加虚拟账户", null, 3, 25);
        }
    }

    private void addAlipay(View v) {
        if(Utils.isClickAllowed()) {
            // Alipay and WeChat preset the name, so the user enters only an amount and an optional
            // remark. The two differ only in title, name and icon (26 against 27).
            showCommonPropertyDialog("添加支付宝", "支付宝", 3, 26);
        }
    }

    private void addWeChat(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加微信", "微信", 3, 27);
        }
    }

    private void addStock(View v) {
        if(Utils.isClickAllowed()) {
            // Stock and fund share propertyType 4 with fixed names and icons 29 and 30.
            showCommonPropertyDialog("添加股票", "股票", 4, 29);
        }
    }

    private void addFund(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加基金", "基金", 4, 30);
        }
    }

    private void addInvestment(View v) {
        if(Utils.isClickAllowed()) {
            // The typed-name investment entry takes icon 28, just below the two named investment
            // entries.
            showCommonPropertyDialog("添加投资", null, 4, 28);
        }
    }

    private void addLoan(View v) {
        if(Utils.isClickAllowed()) {
            // Every loan entry shares propertyType 2 and differs only in title, name and icon,
            // which runs from 18 here to 24 for 中邮金融.
            showCommonPropertyDialog("添加借呗", "借呗", 2, 18);
        }
    }

    private void addWeiLoan(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加微粒贷", "微粒贷", 2, 19);
        }
    }

    private void addYouQianHua(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加有钱花", "有钱花", 2, 20);
        }
    }

    private void addButterflyLoan(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加蚂蚁花呗", "蚂蚁花呗", 2, 21);
        }
    }

    private void addMeituanLoan(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加美团借钱", "美团借钱", 2, 22);
        }
    }

    private void addJdWhiteBar(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加京东白条", "京东白条", 2, 23);
        }
    }

    private void addZhongyouFinance(View v) {
        if(Utils.isClickAllowed()) {
            showCommonPropertyDialog("添加中邮金融", "中邮金融", 2, 24);
        }
    }

    /**
     * 银行卡，带卡号字段，propertyType 为 1 或 2
     */
    private void addBankCard(View v) {
        if(Utils.isClickAllowed()) {
            // Typed-name bank card with propertyType 1, saving icon 1, the lowest of the bank
            // icons 1 to 17.
            showBankPropertyDialog("添加银行卡", null, 1, 1);
        }
    }

    private void addPostalCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加邮政银行卡", "邮政储蓄银行", 1, 6);
        }
    }

    private void addPostalDebit(View v) {
        if(Utils.isClickAllowed()) {
            // Each named bank has two entries, one with propertyType 1 and one with 2, and both
            // use the same icon index. Here 邮政储蓄银行 uses 6, as addPostalCreditCard does.
            showBankPropertyDialog("添加邮政储蓄银行", "邮政储蓄银行", 2, 6);
        }
    }

    private void addAgriCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加农业银行卡", "农业银行", 1, 3);
        }
    }

    private void addAgriDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加农业银行", "农业银行", 2, 3);
        }
    }

    private void addHuiFengCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加汇丰银行卡", "汇丰银行", 1, 14);
        }
    }

    private void addOtherBankDebit(View v) {
        if(Utils.isClickAllowed()) {
            // The typed-name bank entry for propertyType 2 takes icon 17 rather than 1, so the two
            // free-name bank entries save different icons.
            showBankPropertyDialog("添加其他银行", null, 2, 17);
        }
    }

    private void addChinaCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加中国银行卡", "中国银行", 1, 2);
        }
    }

    private void addChinaDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加中国银行", "中国银行", 2, 2);
        }
    }

    private void addConstructionCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加建设银行卡", "建设银行", 1, 5);
        }
    }

    private void addConstructionDebitCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加建设银行", "建设银行", 2, 5);
        }
    }

    private void addConstructionDebit(View v) {
        if(Utils.isClickAllowed()) {
            // Saves 工商银行 with icon 4, the same values addIcbcCreditCard pairs with propertyType 1.
            // The 建设银行 entry for propertyType 2 is addConstructionDebitCard.
            showBankPropertyDialog("添加工商银行", "工商银行", 2, 4);
        }
    }

    private void addIcbcCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加工商银行卡", "工商银行", 1, 4);
        }
    }

    private void addCommDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加交通银行", "交通银行", 2, 7);
        }
    }

    private void addCommCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加交通银行卡", "交通银行", 1, 7);
        }
    }

    private void addMerchantsDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加招商银行", "招商银行", 2, 8);
        }
    }

    private void addMerchantsCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加招商银行卡", "招商银行", 1, 8);
        }
    }

    private void addZhongyuanDebit(View v) {
        if(Utils.isClickAllowed()) {
            // From here on, each bank's two entries have identical titles and names, so only
            // propertyType tells their saves apart.
            showBankPropertyDialog("添加中原银行卡", "中原银行", 2, 9);
        }
    }

    private void addZhongyuanCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加中原银行卡", "中原银行", 1, 9);
        }
    }

    private void addMinshengDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加民生银行卡", "民生银行", 2, 10);
        }
    }

    private void addMinshengCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加民生银行卡", "民生银行", 1, 10);
        }
    }

    private void addHuaxiaDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加华夏银行卡", "华夏银行", 2, 11);
        }
    }

    private void addHuaxiaCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加华夏银行卡", "华夏银行", 1, 11);
        }
    }

    private void addGuangdaDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加光大银行卡", "光大银行", 2, 12);
        }
    }

    private void addGuangdaCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加光大银行卡", "光大银行", 1, 12);
        }
    }

    private void addCitiDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加中信银行卡", "中信银行", 2, 13);
        }
    }

    private void addCitiCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加中信银行卡", "中信银行", 1, 13);
        }
    }

    private void addHuiFengDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加汇丰银行卡", "汇丰银行", 2, 14);
        }
    }

    private void addPufaDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加浦发银行卡", "浦发银行", 2, 15);
        }
    }

    private void addPufaCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加浦发银行卡", "浦发银行", 1, 15);
        }
    }

    private void addGuangfaDebit(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加广发银行卡", "广发银行", 2, 16);
        }
    }

    private void addGuangfaCreditCard(View v) {
        if(Utils.isClickAllowed()) {
            showBankPropertyDialog("添加广发银行卡", "广发银行", 1, 16);
        }
    }

    /* ----- 对话框 ----- */
    private void showCommonPropertyDialog(String title, String text, int type, int index) {
        // 通用对话框，针对贷款、虚拟账户、投资账户
        // 无text时，用户自行输入名称
        // type: 2、3、4，对应贷款、虚拟账户、投资账户
        boolean isInputName = (text == null);
        // The builder gets the caller's title, two theme colours from ThemeUtil and the
        // dialog_property_add_common layout. Loan, virtual and investment entries all share this
        // layout. The dialog built here is the one the confirm callback later dismisses.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1(title)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_property_add_common, true)
                .f1();
        // 对话框关闭时处理软键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, whether from the cancel button or from a successful
                // save, so the keyboard handling is written once instead of in each button
                // handler.
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        // 组装View
        View view = dialog.m();
        // These views are looked up in the dialog's content view and captured by the listeners
        // below, so confirm reads their contents as they are at tap time.
        TextView propertyNameText = view.findViewById(R.id.property_add_name_text);
        EditText propertyNameEdit = view.findViewById(R.id.property_add_name_edit);
        EditText propertyNumEdit = view.findViewById(R.id.property_add_num);
        EditText propertyRemark = view.findViewById(R.id.property_add_remark);

        // A preset name goes into the read-only label and hides the edit field; otherwise the
        // empty edit field is shown. Confirm reads the field that isInputName selects, and that
        // field is the visible one, since both follow text == null.
        if (text != null) {
            propertyNameText.setVisibility(View.VISIBLE);
            propertyNameEdit.setVisibility(View.GONE);
            propertyNameText.setText(text);
        } else {
            propertyNameEdit.setVisibility(View.VISIBLE);
            propertyNameText.setVisibility(View.GONE);
        }
        // 最多俩位小数
        propertyNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only text containing a dot is changed; whole numbers of any length pass through
                // unchanged.
                if (charSequence.toString().contains(".")) {
                    // A lone dot, as when the user types "." first, is replaced by "0." and the
                    // cursor is moved to its end.
                    if (charSequence.toString().length() == 1) {
                        String preNumStr = "0.";
                        propertyNumEdit.setText(preNumStr);
                        propertyNumEdit.setSelection(preNumStr.length());
                    } else if (charSequence.length() - charSequence.toString().indexOf(".") > 3) {
                        CharSequence sameData = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        // setText calls onTextChanged again, but the trimmed text passes both
                        // checks, so the nesting stops after one extra pass. setSelection keeps
                        // the cursor at the end.
                        propertyNumEdit.setText(sameData);
                        propertyNumEdit.setSelection(sameData.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 对话框的按钮
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);
        // Cancel sends nothing; it only closes the dialog, which still triggers the dismiss
        // listener above.
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 提交的具体内容
        // 对应信息：类型，名称，金额，备注
        confirmBtn.setOnClickListener(v -> {
            // The inputs, the fixed type and icon, and the dialog itself are passed on, so the
            // submit step reads current values and can close the dialog only after a successful
            // save.
            submitSingleFieldProperty(isInputName, propertyNameEdit, propertyNameText, propertyNumEdit, propertyRemark, type, index, dialog, v);
        });
    }

    private void showBankPropertyDialog(String title, String text, int type, int index) {
        // 通用对话框，针对银行模块
        // 无text时，用户自行输入名称
        boolean isInputName = (text == null);
        // Built the same way as the common dialog but with dialog_property_add_common_bank, whose
        // extra bank_card_num field holds an optional card number.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1(title)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_property_add_common_bank, true)
                .f1();
        // 对话框关闭时处理软键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        // 组装View
        View view = dialog.m();

        // These ids (bank_name_text, property_num, property_remark) differ from those in the
        // common layout, so the lookups of the two dialogs are not interchangeable.
        TextView propertyNameText = view.findViewById(R.id.bank_name_text);
        EditText propertyNameEdit = view.findViewById(R.id.bank_name_edit);
        EditText propertyNumEdit = view.findViewById(R.id.property_num);
        EditText propertyBankCardNumEdit = view.findViewById(R.id.bank_card_num);
        EditText propertyRemarkEdit = view.findViewById(R.id.property_remark);

        if (text != null) {
            propertyNameText.setVisibility(View.VISIBLE);
            propertyNameEdit.setVisibility(View.GONE);
            propertyNameText.setText(text);
        } else {
            propertyNameEdit.setVisibility(View.VISIBLE);
            propertyNameText.setVisibility(View.GONE);
        }
        // 最多俩位小数
        propertyNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same two-decimal rule as the common dialog's amount field: "." becomes "0.", and
                // "8.999" (length 5, dot at 1, 5 - 1 = 4 > 3) becomes "8.99".
                if (charSequence.toString().contains(".")) {
                    if (charSequence.toString().length() == 1) {
                        String preNumStr = "0.";
                        propertyNumEdit.setText(preNumStr);
                        propertyNumEdit.setSelection(preNumStr.length());
                    } else if (charSequence.length() - charSequence.toString().indexOf(".") > 3) {
                        CharSequence sameData = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        propertyNumEdit.setText(sameData);
                        propertyNumEdit.setSelection(sameData.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 对话框的按钮
        RoundButton cancelBtn = view.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);
        // Closing without saving also goes through the dismiss listener above.
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // 提交的具体内容
        // 对应信息：类型，名称，金额，备注，卡号
        confirmBtn.setOnClickListener(v -> {
            // Unlike the common dialog, this one also forwards the card-number field, the only
            // input submitBankProperty reads that submitSingleFieldProperty has no counterpart
            // for.
            submitBankProperty(isInputName, propertyNameEdit, propertyNameText, propertyNumEdit, propertyRemarkEdit, propertyBankCardNumEdit, type, index, dialog, v);
        });
    }


    /* ----- 数据提交 ----- */
    private void submitSingleFieldProperty(boolean isInputName, EditText propertyNameEdit, TextView propertyNameText,
                                           EditText propertyNumEdit, EditText propertyRemarkEdit,
                                           int type, int index, MaterialDialog dialog, View v) {
        // The params object is created before the click check, so when the check fails the method
        // returns without building any fields or starting a request.
        HttpParams params = new HttpParams();
        if(Utils.isClickAllowed()) {
            // Reads from whichever field showCommonPropertyDialog made visible: the edit text when
            // no fixed name was given, otherwise the label.
            CharSequence tempText = isInputName ? propertyNameEdit.getText() : propertyNameText.getText();
            String name = StringUtils.asString(tempText);
            // An empty name or amount shows a warning and returns with the dialog still open, so
            // the user can correct it and tap confirm again.
            if (name == null || name.equals("")) {
                XToastUtils.warning("名称不能为空");
                return;
            }
            String num = StringUtils.asString(propertyNumEdit.getText());
            if (num == null || num.equals("")) {
                XToastUtils.warning("请输入金额");
                return;
            }

            // The remark is optional and is added only when non-empty. propertyFlag comes from the
            // field set in initViews, not from the dialog.
            String remark = StringUtils.asString(propertyRemarkEdit.getText());
            params.put("propertyName", name);
            params.put("propertyFlag", propertyFlag);
            params.put("propertyType", type);
            // The amount text goes through Double.parseDouble, so "0." left by the watcher is sent
            // as 0.0 and "12.34" as 12.34.
            params.put("propertyNum", Double.parseDouble(num));
            params.put("iconIndex", index);
            if (remark != null && !remark.equals("")) {
                params.put("remark", remark);
            }
            // The request runs asynchronously, and only the callbacks below decide whether the
            // dialog closes.
            XHttp.L(AppConstants.PROPERTY_ADD).D(SettingUtils.getToken()).K(params)
                    .G(true).u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // On failure the exception's message is shown as a toast and the dialog stays
                    // open with its inputs intact, so retrying takes only another confirm tap.
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // The event is posted before dismissal, so any EventBus subscriber for the
                    // "ledger_property_add" key learns that a property was added.
                    EventBus.getDefault().post(EventBusMsg.getInstance("ledger_property_add", null));
                    dialog.dismiss();
                }
            });
        }
    }

    private void submitBankProperty(boolean isInputName, EditText propertyNameEdit, TextView propertyNameText,
                                    EditText propertyNumEdit, EditText propertyRemarkEdit,
                                    EditText propertyBankCardNumEdit,
                                    int type, int index, MaterialDialog dialog, View v) {
        // Follows submitSingleFieldProperty step by step and adds the optional cardNum.
        // propertyType and propertyFlag are put in a different order, but the same keys are sent.
        HttpParams params = new HttpParams();
        if(Utils.isClickAllowed()) {
            CharSequence tempText = isInputName ? propertyNameEdit.getText() : propertyNameText.getText();
            String name = StringUtils.asString(tempText);
            if (name == null || name.equals("")) {
                XToastUtils.warning("名称不能为空");
                return;
            }
            String num = StringUtils.asString(propertyNumEdit.getText());
            if (num == null || num.equals("")) {
                XToastUtils.warning("请输入金额");
                return;
            }

            String remark = StringUtils.asString(propertyRemarkEdit.getText());
            // The card number is not checked here: when empty, the cardNum key is left out; any
            // other text is sent as typed.
            String bankCardNum = StringUtils.asString(propertyBankCardNumEdit.getText());
            params.put("propertyName", name);
            params.put("propertyType", type);
            params.put("propertyFlag", propertyFlag);
            params.put("propertyNum", Double.parseDouble(num));
            params.put("iconIndex", index);

            if (remark != null && !remark.equals("")) {
                params.put("remark", remark);
            }
            if (bankCardNum != null && !bankCardNum.equals("")) {
                params.put("cardNum", bankCardNum);
            }

            XHttp.L(AppConstants.PROPERTY_ADD).D(SettingUtils.getToken()).K(params)
                    .G(true).u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // Posts the same event key as the single-field path, so subscribers handle
                    // bank saves and other saves alike.
                    EventBus.getDefault().post(EventBusMsg.getInstance("ledger_property_add", null));
                    dialog.dismiss();
                }
            });
        }
    }
}
