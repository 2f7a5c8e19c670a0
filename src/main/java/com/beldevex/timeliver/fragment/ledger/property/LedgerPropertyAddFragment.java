/*
 * Shows a set of asset categories and turns each tap into one of two actions. The four card and
 * account entries open LedgerPropertyAddMoreFragment with a more_type of 0 to 3. Cash, liability,
 * receivable and other-asset open one shared input dialog, each with its own fixed type codes.
 * showAddPropertyDialog fills that dialog's layout, keeps the amount to two decimals and wires its
 * buttons. The confirm button hands the views and codes to submitNewProperty, which checks them,
 * builds HttpParams and sends the request. On success an EventBus message tagged
 * ledger_property_add is posted and the dialog closes; on failure the error text is toasted and
 * the dialog stays open.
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
import com.beldevex.timeliver.databinding.FragmentLedgerPropertyAddBinding;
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
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares no fields; each dialog keeps its views in local variables captured by its own
 * listeners, so two dialogs never share state.
 */
@Page(name = "新增资产")
public class LedgerPropertyAddFragment extends BaseFragment<FragmentLedgerPropertyAddBinding> {

    @Override
    @NonNull
    protected FragmentLedgerPropertyAddBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerPropertyAddBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The navigation click goes through onNavigationClick so the back action passes the same
        // Utils.isClickAllowed() gate as every other handler here.
        binding.titleBar.A(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick(v);
            }
        }).T("新增资产");
        return binding.titleBar;
    }

    private void onNavigationClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @Override
    protected void initListeners() {
        // Cash, liability, receivable and other assets open the input dialog directly, while the
        // four account-like entries go through openMorePage to LedgerPropertyAddMoreFragment
        // instead.
        binding.propertyMoney.setOnClickListener(v -> onAddCashClick(v));//现金
        binding.propertyDebitCard.setOnClickListener(v -> onMoreType0Click(v));//储蓄卡
        binding.propertyCreditCard.setOnClickListener(v -> onMoreType1Click(v));//信用卡
        binding.propertyVirtualAccount.setOnClickListener(v -> onMoreType2Click(v));//虚拟账户
        binding.propertyInvestmentAccount.setOnClickListener(v -> onMoreType3Click(v));//投资账户
        binding.propertyLiabilities.setOnClickListener(v -> onAddLiabilityClick(v));//负债
        binding.propertyCreditor.setOnClickListener(v -> onAddReceivableClick(v));//债权
        binding.propertyOther.setOnClickListener(v -> onAddAssetClick(v));//其他资产
    }

    /**
     * 新增其他资产
     */
    private void onAddAssetClick(View view) {
        if (Utils.isClickAllowed()) {
            // No fixed name is passed, so the dialog shows an editable name field; the codes
            // become propertyFlag 1, propertyType 7 and iconIndex 33 in the request.
            showAddPropertyDialog("添加资产", null, 1, 7, 33);
        }
    }

    /**
     * 新增债权
     */
    private void onAddReceivableClick(View view) {
        if (Utils.isClickAllowed()) {
            showAddPropertyDialog("添加债权", null, 1, 6, 32);
        }
    }

    /**
     * 新增负债
     */
    private void onAddLiabilityClick(View view) {
        if (Utils.isClickAllowed()) {
            // Liability is the only entry in this class that submits propertyFlag 0; cash,
            // receivable and other assets all pass 1.
            showAddPropertyDialog("添加负债", null, 0, 5, 31);
        }
    }

    /**
     * 投资账户
     */
    private void onMoreType3Click(View view) {
        if (Utils.isClickAllowed()) {
            openMorePage(3);
        }
    }

    /**
     * 虚拟账户
     */
    private void onMoreType2Click(View view) {
        if (Utils.isClickAllowed()) {
            openMorePage(2);
        }
    }

    /**
     * 信用卡
     */
    private void onMoreType1Click(View view) {
        if (Utils.isClickAllowed()) {
            openMorePage(1);
        }
    }

    /**
     * 储蓄卡
     */
    private void onMoreType0Click(View view) {
        if (Utils.isClickAllowed()) {
            openMorePage(0);
        }
    }

    /**
     * 现金
     */
    private void onAddCashClick(View v) {
        if (Utils.isClickAllowed()) {
            // The fixed name 现金 makes the dialog show a read-only label and submit that label as
            // propertyName, with propertyType 0 and iconIndex 0.
            showAddPropertyDialog("添加现金", "现金", 1, 0, 0);
        }
    }

    /**
     * 打开具体选择页面
     */
    private void openMorePage(int type) {
        // The int stored under the key more_type runs from 0 for debit card to 3 for investment
        // account, matching the four handlers above.
        PageOption.I(LedgerPropertyAddMoreFragment.class)
                .r("more_type", type)
                .D(true)
                .k(this);
    }

    /**
     * @param title 弹窗标题
     * @param type 固定名称，为空时可输入名称
     * @param remarkType 提交时的 propertyFlag
     * @param propertyType 具体类型
     * @param propertyId 图标序号
     */
    private void showAddPropertyDialog(String title, String type, int remarkType, int propertyType, int propertyId) {
        // isMoney is true only for a null type, meaning the name is typed by the user; e.g. 添加负债
        // passes null and gets an input field, 添加现金 passes 现金 and gets a label.
        boolean isMoney = false;
        if (type == null) { //自定义类型
            isMoney = true;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1(title)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_property_add_common, true)
                .f1();
        // Copied into a never-reassigned local because the confirm lambda can capture only
        // effectively final variables, and isMoney can be assigned twice.
        boolean finalIsMoney = isMoney;
        // Runs whenever the dialog closes, which covers both the cancel button and a successful
        // submit, since both call dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(KeyboardUtils.o(getActivity())) { //弹窗关闭的时候关闭键盘
                    KeyboardUtils.C();
                }
            }
        });
        View view = dialog.m();
        TextView nameText = view.findViewById(R.id.property_add_name_text);
        EditText nameEdt = view.findViewById(R.id.property_add_name_edit);
        EditText numEdit = view.findViewById(R.id.property_add_num);
        EditText remarkEdt = view.findViewById(R.id.property_add_remark);

        // Exactly one of the two name views is visible, and submitNewProperty reads from whichever
        // one matches finalIsMoney.
        if (type != null) {
            nameText.setVisibility(View.VISIBLE);
            nameEdt.setVisibility(View.GONE);
            nameText.setText(type);
        } else {
            nameEdt.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);

        }

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the amount to at most two decimals: a lone dot becomes 0., and longer
                // fractions are cut. E.g. 12.345 has length 6 minus dot index 2 = 4, which is over
                // 3, so the text becomes subSequence(0, 5) = 12.34.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) { // 规范 0.00格式
                        // setText calls this watcher again, but both 0. and a shortened value pass
                        // the checks unchanged, so it stops after one extra pass with the cursor
                        // at the end.
                        numEdit.setText("0.");
                        numEdit.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        numEdit.setText(s);
                        numEdit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RoundButton cancel = view.findViewById(R.id.cancel_btn);
        RoundButton enter = view.findViewById(R.id.confirm_btn);

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        enter.setOnClickListener((v) -> {
            // All views and codes are passed as arguments, and the dialog goes along so the
            // success callback can close it.
            submitNewProperty(finalIsMoney, nameEdt, nameText, numEdit, remarkEdt, propertyType, remarkType, propertyId, dialog, v);
        });
    }

    /**
     * 提交新增信息
     * @param finalIsMoney 为 true 时名称取自输入框
     */
    private void submitNewProperty(boolean finalIsMoney, EditText nameEdt, TextView nameText, EditText numEdit, EditText remarkEdt, int propertyType, int propertyFlag, int propertyId, MaterialDialog dialog, View view) {
        HttpParams params = new HttpParams();
        // Validation and sending run only when Utils.isClickAllowed() returns true; otherwise the
        // tap is ignored without a message.
        if (Utils.isClickAllowed()) {
            // Reads the edit field for custom types and the fixed label otherwise; an empty result
            // stops the submit with a toast before any request is built.
            String name = StringUtils.asString(finalIsMoney ? nameEdt.getText() : nameText.getText());
            if (name == null || name.equals("")) {
                XToastUtils.toast("名称不能为空");
                return;
            }
            String num = StringUtils.asString(numEdit.getText());
            if (num == null || num.equals("")) {
                XToastUtils.toast("请输入金额");
                return;
            }
            String remark = StringUtils.asString(remarkEdt.getText());

            params.put("propertyName", name);
            params.put("propertyType", propertyType);
            params.put("propertyFlag", propertyFlag);
            // A trailing 0. left by the watcher parses as 0.0.
            params.put("propertyNum", Double.parseDouble(num));
            params.put("iconIndex", propertyId);
            // A blank remark leaves the key out of the params instead of sending an empty string.
            if (remark != null && !remark.equals("")) { //备注验证
                params.put("remark", remark);
            }

            PostRequest request = (XHttp.L(AppConstants.LEDGER_PROPERTY_ADD_URL).D(SettingUtils.getToken()).K(params).G(true));
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // The dialog stays open on error, so the entered values remain for another
                    // try.
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // This fragment refreshes nothing itself; it posts ledger_property_add with a
                    // null payload on the default EventBus and then dismisses, which also runs the
                    // dismiss listener.
                    EventBus.getDefault().post(EventBusMsg.getInstance("ledger_property_add", null));
                    dialog.dismiss();
                }
            });
        }
    }
}
