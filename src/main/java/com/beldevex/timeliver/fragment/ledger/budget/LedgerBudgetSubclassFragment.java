/*
 * Lets the user set a monthly budget for one ledger type: the types appear in a four-column grid,
 * and tapping one opens a dialog where the amount is typed. The amount is checked and then posted
 * to the budget-add endpoint with ledgerFlag 0, and on success the fragment pops back. The grid
 * first shows the local types from DataProvider.createLedgerTypes(0), and the server's type list
 * is appended when that request returns a non-empty result. The adapter is created in initViews
 * before loadLedgerTypes runs, because loadLedgerTypes fills it.
 */
package com.beldevex.timeliver.fragment.ledger.budget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerFlagRecyclerAdapter;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerBudgetSubclassBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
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

import java.util.List;

@Page(name = "新增子类预算")
public class LedgerBudgetSubclassFragment extends BaseFragment<FragmentLedgerBudgetSubclassBinding> {
    /**
     * Shared by initViews, which creates and attaches it, and loadLedgerTypes, which fills it; it
     * is null until initViews runs.
     */
    private LedgerFlagRecyclerAdapter adapter;

    @Override
    @NonNull
    protected FragmentLedgerBudgetSubclassBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerBudgetSubclassBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        return binding.titleBar.A(view -> {
            onBackClick(view);
        }).T("新增子类预算");
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new LedgerFlagRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LedgerFlagRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(LedgerTypeBean item) {
                // The dialog opens only when Utils.isClickAllowed returns true; a rejected tap
                // does nothing.
                if (Utils.isClickAllowed()) {
                    showBudgetDialog(item);
                }
            }
        });
        // Runs after setAdapter so that refresh and loadMore act on the adapter the grid already
        // shows.
        loadLedgerTypes();
    }

    /**
     * 显示编辑预算对话框
     */
    private void showBudgetDialog(LedgerTypeBean item) {
        // Kept final because it is used in the dialog title, in the request parameters and in the
        // duplicate-budget message.
        final String typeName = item.getTypeName();
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .l1("每月".concat(typeName).concat("预算")).t(false)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_edit_total_budget, true)
                .f1();
        View view = dialog.m();
        // The edit field and both buttons come from the custom layout dialog_edit_total_budget
        // given to the builder.
        EditText editText = view.findViewById(R.id.ledger_total_budget_num);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the amount to two decimals. A lone "." becomes "0." with the cursor at
                // the end. For "12.345" (length 6, point at index 2), 6 - 2 = 4 > 3, so the text
                // is cut to "12.34". Each setText runs this listener again, but the new text
                // passes both checks, so it does not loop.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        editText.setText("0.");
                        editText.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) { //最多保留两位小数
                        CharSequence charSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RoundButton btnCancel = view.findViewById(R.id.cancel_btn);
        RoundButton btnConfirm = view.findViewById(R.id.confirm_btn);
        btnCancel.setOnClickListener(view1 -> {
            KeyboardUtils.k(view1);
            dialog.dismiss();
        });

        // The dialog stays open here until the request succeeds or returns code 301.
        btnConfirm.setOnClickListener(view1 -> {
            submitBudget(editText, item, typeName, dialog, view1);
        });
    }

    /**
     * 提交预算数据
     */
    private void submitBudget(EditText editText, LedgerTypeBean item, String typeName, MaterialDialog dialog, View view1) {
        // The keyboard is hidden first, so it closes even when validation fails below.
        KeyboardUtils.k(view1);
        String str = StringUtils.asString(editText.getText());
        // Empty input shows "please enter an amount" and returns with the dialog still open.
        if (str == null || str.equals("")) {
            XToastUtils.toast("请输入金额");
            return;
        }
        // Input such as "0." or "0.00" parses to 0.0, which the next check rejects with the same
        // toast.
        Double budgetNum = Double.parseDouble(str);
        if (budgetNum == 0) {
            XToastUtils.toast("请输入金额");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("customFlag", item.getCustomFlag());
        params.put("ledgerType", item.getLedgerType());
        params.put("typeName", typeName);
        // Flag 0 matches the flag used to load the type list in loadLedgerTypes.
        params.put("ledgerFlag", 0);
        params.put("budgetNum", budgetNum);
        XHttp.L(AppConstants.LEDGER_BUDGET_ADD_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // The dialog is closed before popToBack leaves the screen.
                        dialog.dismiss();
                        popToBack();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Code 301 means the budget already exists: the dialog closes and
                        // "<typeName> budget already exists" is shown. Any other error keeps the
                        // dialog open and shows the server message.
                        if (e.getCode() == 301) {
                            dialog.dismiss();
                            XToastUtils.toast(typeName + "预算已存在");
                        } else {
                            XToastUtils.error(e.getMessage());
                        }
                    }
                });
    }


    /**
     * 加载子类数据
     */
    private void loadLedgerTypes() {
        // Local types show at once through refresh, and the server types are appended through
        // loadMore. If the request fails, the local list stays as it is.
        List<LedgerTypeBean> ledgerTypes = DataProvider.createLedgerTypes(0);
        adapter.refresh(ledgerTypes);
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", 0);
        XHttp.L(AppConstants.LEDGER_TYPE_LIST_URL)
                .K(params)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<LedgerTypeBean>>() {

                    @Override
                    public void onSuccess(List<LedgerTypeBean> response) throws Throwable {
                        // A null or empty response leaves the grid unchanged.
                        if (response != null && response.size() > 0) {
                            adapter.loadMore(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                });

    }

    private void onBackClick(View view) {
        // Same click guard as the grid items: the back tap is ignored unless isClickAllowed
        // returns true.
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }
}
