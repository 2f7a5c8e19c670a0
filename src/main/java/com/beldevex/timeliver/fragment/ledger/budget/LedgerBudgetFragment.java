/*
 * Shows the current month's total budget and the list of subclass budgets, and lets the user set,
 * clear, edit and delete them through dialogs backed by server calls. Each load sends the year and
 * month held in yearMonth together with the stored token, then writes the reply into the view
 * binding. Every successful save, clear or delete is followed by a reload or a local reset, so the
 * screen matches the reply. The total budget's id passes from the load reply to the edit dialog
 * through the edit button's view tag. The subclass list is fetched in onResume, in onRefresh and
 * after each change, while the total is fetched in initViews and again after a total save.
 */
package com.beldevex.timeliver.fragment.ledger.budget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerBudgetSubclassListAdapter;
import com.beldevex.timeliver.bean.BudgetBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerBudgetBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.MathUtil;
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
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;

import java.util.List;

/**
 * @Description: 预算
 */
@Page(name = "预算")
public class LedgerBudgetFragment extends BaseFragment<FragmentLedgerBudgetBinding> {

    /**
     * 年月信息
     */
    private String[] yearMonth = DateUtil.formatNow("yyyy-M").split("-");

    @NonNull
    @Override
    protected FragmentLedgerBudgetBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerBudgetBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        return binding.titleBar.A(this::onBackClick).T("预算");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume, so the subclass list is fetched again without the role check
        // that initViews applies.
        loadSubclassBudgets();
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.h0(this::onRefresh);
    }

    @Override
    protected void initViews() {
        loadTotalBudget();
        // The subclass list is fetched here only when the stored user role is above zero.
        if (SettingUtils.getUserRole() > 0) {
            loadSubclassBudgets();
        }
        // The edit button also carries the total budget's id as its tag. loadTotalBudget sets that
        // tag on success, clearTotalBudget sets it to null, and onEditTotalClick reads it back.
        binding.clearTotalBudgetText.setOnClickListener(this::onClearTotalClick);
        binding.editTotalBudgetText.setOnClickListener(this::onEditTotalClick);
        binding.icIconQuestion.setOnClickListener(this::onHelpClick);
        binding.addSubclassBudgetText.setOnClickListener(this::onAddSubclassClick);
    }

    private void onAddSubclassClick(View view) {
        // Adding a subclass budget needs a user role above zero. Lower roles get the upgrade
        // dialog instead of the subclass page.
        if (Utils.isClickAllowed()) {
            // 添加分类预算
            if (SettingUtils.getUserRole() > 0) {
                openPage(LedgerBudgetSubclassFragment.class);
            } else {
                Utils.showUpgradeDialog(getActivity());
            }
        }
    }

    private void onHelpClick(View view) {
        if (Utils.isClickAllowed()) {
            // The tooltip is anchored to the tapped help icon. Its text names what each subclass
            // row shows: remaining budget with percent, the subclass budget, and the subclass
            // spending.
            ViewTooltip viewTooltip = ViewTooltip.n(view);
            viewTooltip.e(true, 4000);
            viewTooltip.f(true);
            viewTooltip.r(ViewTooltip.Position.BOTTOM);
            viewTooltip.h(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));
            viewTooltip.u("剩余预算 百分比 | 分类预算 | 分类支出");
            viewTooltip.t();
        }
    }

    /**
     * 总预算编辑点击事件
     */
    private void onEditTotalClick(View view) {
        if (Utils.isClickAllowed()) {
            // The tag holds the id from the last successful total load. saveTotalBudget adds the
            // id parameter only when this string is non-empty, so an empty id saves with no id at
            // all.
            String id = StringUtils.objectToString(view.getTag());
            showTotalBudgetDialog(id);
        }
    }

    private void onClearTotalClick(View view) {
        if (Utils.isClickAllowed()) {
            // The confirmation warns that clearing the total also clears the subclass budgets.
            // clearTotalBudget is passed as the callback and receives the dialog and the chosen
            // action.
            new MaterialDialog.Builder(getContext())
                    .l1("警告")
                    .C("清除总预算会同时清除分类预算")
                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                    .Y0(R.string.lab_yes)
                    .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .G0(R.string.lab_no)
                    .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .S0(this::clearTotalBudget)
                    .f1();
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Only the subclass list is fetched again; the total budget figures are left as they are.
        loadSubclassBudgets();
    }


    /**
     * 返回
     */
    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    /**
     * 展示总预算编辑弹窗
     *
     * @param id 预算ID
     */
    private void showTotalBudgetDialog(String id) {
        // The dialog content comes from dialog_edit_total_budget, which supplies the amount field
        // and the cancel and confirm buttons looked up below. showSubclassBudgetDialog reuses the
        // same layout.
        MaterialDialog editTotalDialog = new MaterialDialog.Builder(getActivity())
                .l1("每月总预算")
                .t(false)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_edit_total_budget, true)
                .f1();
        View contentView = editTotalDialog.m();

        // 预算金额
        EditText budgetNumTxt = contentView.findViewById(R.id.ledger_total_budget_num);
        // 只能输入两个小数
        budgetNumTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits input to two decimal places by rewriting the text. A lone "." becomes
                // "0.". For "12.345", indexOf(".") is 2 and 6 − 3 = 3 digits follow the point, so
                // the text is cut to subSequence(0, 5) = "12.34". Text with no point is left
                // alone.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        s = "0" + s;
                        // setText fires this watcher again with the corrected text, which then
                        // passes both checks. setSelection puts the cursor after the last
                        // character.
                        budgetNumTxt.setText(s);
                        budgetNumTxt.setSelection(s.length());
                    } else if ((s.length() - (s.toString().indexOf(".") + 1)) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        budgetNumTxt.setText(s);
                        budgetNumTxt.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 取消按钮
        RoundButton cancelBtn = contentView.findViewById(R.id.cancel_btn);
        // 确定按钮
        RoundButton confirmBtn = contentView.findViewById(R.id.confirm_btn);
        // Cancel dismisses the dialog without sending anything.
        cancelBtn.setOnClickListener((view) -> {
            KeyboardUtils.k(view);
            editTotalDialog.dismiss();
        });
        // Confirm does not dismiss the dialog itself. saveTotalBudget dismisses it only after the
        // server call succeeds, so validation warnings and server errors keep the typed amount
        // visible.
        confirmBtn.setOnClickListener((view) -> {
            saveTotalBudget(budgetNumTxt, id, editTotalDialog, view);
        });
    }

    /**
     * 加载总预算
     */
    private void loadTotalBudget() {
        HttpParams httpParams = new HttpParams();
        // The year and month are the values captured in yearMonth when the fragment was created.
        // The "yyyy-M" pattern gives a year part and a month part with no zero padding, and
        // Integer.valueOf turns each into an int.
        httpParams.put("ledgerYear", Integer.valueOf(yearMonth[0]));
        httpParams.put("ledgerMonth", Integer.valueOf(yearMonth[1]));
        XHttp.L(AppConstants.URL_TOTAL_BUDGET)
                .D(SettingUtils.getToken())
                .K(httpParams)
                .G(true)
                .u(new SimpleCallBack<BudgetBean>() {
                    @Override
                    public void onSuccess(BudgetBean budget) throws Throwable {
                        // A null budgetNum means no total is set, so all three amounts show 0.00
                        // and the progress end is 0.
                        if (budget.getBudgetNum() != null) {
                            double budgetNum = budget.getBudgetNum();
                            // Missing spending counts as 0. For example, a budget of 1000 with
                            // null spending shows 1000 remaining.
                            double spending = budget.getSpending() == null ? 0 : budget.getSpending();
                            double remainingBudget = budgetNum - spending;
                            binding.budgetNumText.setText(FormatUtil.formatDefault(budgetNum));
                            binding.budgetSpendingText.setText(FormatUtil.formatDefault(spending));
                            binding.budgetRemainText.setText(FormatUtil.formatDefault(remainingBudget));

                            // Keeps the server id so a later save from the edit dialog sends it.
                            binding.editTotalBudgetText.setTag(budget.getId());

                            // Example: budget 1000 and spending 1200 give −200, so the overspent
                            // label is shown and the ring ends at 0 without starting the
                            // animation. With spending 300, the ring's end comes from
                            // MathUtil.remainingPercent(1000, 300). A remainder of exactly 0 takes
                            // this first branch.
                            if (remainingBudget >= 0) {
                                binding.budgetFlagText.setText("剩余预算:");
                                binding.totalBudgetCircleProgress.setEndProgress(MathUtil.remainingPercent(budgetNum, spending));
                                binding.totalBudgetCircleProgress.startProgressAnimation();
                            } else {
                                binding.budgetFlagText.setText("预算超支:");
                                binding.totalBudgetCircleProgress.setEndProgress(0f);
                            }
                        } else {
                            binding.budgetNumText.setText("0.00");
                            binding.budgetSpendingText.setText("0.00");
                            binding.budgetRemainText.setText("0.00");
                            binding.totalBudgetCircleProgress.setEndProgress(0f);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Load failures are only logged, and the figures already on screen stay.
                        Logger.e(e.getMessage());
                    }
                });
    }

    /**
     * 加载分类预算数据
     */
    private void loadSubclassBudgets() {
        HttpParams httpParams = new HttpParams();

        httpParams.put("ledgerYear", Integer.valueOf(yearMonth[0]));
        httpParams.put("ledgerMonth", Integer.valueOf(yearMonth[1]));

        XHttp.L(AppConstants.URL_SUBCLASS_BUDGET_LIST)
                .D(SettingUtils.getToken())
                .K(httpParams)
                .G(true)
                .u(new SimpleCallBack<List<BudgetBean>>() {
                    @Override
                    public void onSuccess(List<BudgetBean> budgetList) throws Throwable {
                        // A null or empty list shows the empty layout and hides the refresh
                        // layout. A non-empty list does the reverse.
                        if (budgetList != null && budgetList.size() > 0) {
                            showSubclassList(budgetList);
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.H();
                    }

                    @Override
                    public void onError(ApiException e) {
                        binding.refreshLayout.H();
                        Logger.e(e.getMessage());
                    }
                });
    }


    /**
     * 展示分类预算列表
     */
    private void showSubclassList(List<BudgetBean> budgetList) {
        // Each successful load builds a new layout manager and a new adapter, replacing the
        // previous ones, so the whole list is rebuilt every time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());// 创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        final LedgerBudgetSubclassListAdapter adapter = new LedgerBudgetSubclassListAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LedgerBudgetSubclassListAdapter.OnItemClickListener() {
            @Override
            public void onClick(BudgetBean item) {
                if (Utils.isClickAllowed()) {
                    // The toast is chosen by the sign of the remainder. For example, if
                    // getRemainingBudget returns −150, only the warning toast shows, with "-150"
                    // appended. Zero shows the "used up" info toast, and a positive value shows
                    // the success toast with the amount.
                    double remainingBudget = MathUtil.getRemainingBudget(item.getBudgetNum(), item.getSpending());
                    // The subclass name is looked up in row 0 of DataProvider.ledgerTypeNames, so
                    // ledgerType must be a valid index into that row.
                    String subclassType = DataProvider.ledgerTypeNames[0][item.getLedgerType()];
                    if (remainingBudget > 0) {
                        XToastUtils.success(subclassType + "预算还有" + remainingBudget);
                    }
                    if (remainingBudget == 0) {
                        XToastUtils.info(subclassType + "预算已经花光");
                    }
                    if (remainingBudget < 0) {
                        XToastUtils.warning(subclassType + "预算已超支" + remainingBudget);
                    }
                }
            }

            @Override
            public void onLongClick(BudgetBean item) {
                if (Utils.isClickAllowed()) {
                    // A long press lists the ledger_long_press items. Index 0 opens the edit
                    // dialog, index 1 asks for delete confirmation, and any other index does
                    // nothing.
                    new MaterialDialog.Builder(getContext())
                            .e0(R.array.ledger_long_press)
                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                            .h0((dialog, itemView, which, text) -> {
                                switch (which) {
                                    case 0:
                                        // 编辑弹窗
                                        showSubclassBudgetDialog(item);
                                        break;
                                    case 1:
                                        // 删除操作
                                        showDeleteConfirm(item);
                                        break;

                                }
                            })
                            .f1();
                }
            }
        });

        // Data is handed to the new adapter after its click listeners are attached.
        adapter.refresh(budgetList);
    }

    /**
     * 保存编辑的总预算
     */
    private void saveTotalBudget(EditText budgetNumTxt, String id, MaterialDialog editTotalDialog, View view) {
        KeyboardUtils.k(view);
        String budgetNumStr = StringUtils.asString(budgetNumTxt.getText());
        // An empty entry warns and sends nothing.
        if (budgetNumStr == null || budgetNumStr.equals("")) {
            XToastUtils.warning("请输入金额");
        } else {
            Double budgetNum = Double.parseDouble(budgetNumStr);
            // The boxed Double is unboxed for the comparison, so "0", "0." and "0.00" all count as
            // no amount and only produce the warning.
            if (budgetNum == 0) {
                XToastUtils.warning("请输入金额");
            } else {
                HttpParams httpParams = new HttpParams();
                // id must not be null here. An empty id leaves out the parameter, so only the
                // amount is posted.
                if (!id.equals("")) {
                    httpParams.put("id", id);
                }
                httpParams.put("budgetNum", budgetNum);
                XHttp.L(AppConstants.URL_SAVE_TOTAL_BUDGET)
                        .D(SettingUtils.getToken())
                        .K(httpParams)
                        .G(true)
                        .u(new SimpleCallBack<Object>() {
                            @Override
                            public void onSuccess(Object apiResponse) throws Throwable {
                                // On success the total figures are fetched again before the dialog
                                // closes. On error the server message is shown as a warning and
                                // the dialog stays open for another try.
                                loadTotalBudget();
                                editTotalDialog.dismiss();
                            }

                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.warning(e.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Uses the same validation as saveTotalBudget, but always sends the bean's id, because this
     * screen only edits existing subclass budgets.
     */
    private void saveSubclassBudget(EditText budgetNumTxt, BudgetBean sBudget, MaterialDialog dialog, View
            view) {
        KeyboardUtils.k(view);
        String budgetNumStr = StringUtils.asString(budgetNumTxt.getText());
        if (budgetNumStr == null || budgetNumStr.equals("")) {
            XToastUtils.warning("请输入金额");
        } else {
            Double budgetNum = Double.parseDouble(budgetNumStr);
            if (budgetNum == 0) {
                XToastUtils.warning("请输入金额");
            } else {
                HttpParams httpParams = new HttpParams();
                httpParams.put("id", sBudget.getId());
                httpParams.put("budgetNum", budgetNum);
                XHttp.L(AppConstants.URL_SAVE_SUBCLASS_BUDGET)
                        .D(SettingUtils.getToken())
                        .K(httpParams)
                        .G(true)
                        .u(new SimpleCallBack<Object>() {
                            @Override
                            public void onSuccess(Object apiResponse) throws Throwable {
                                // A successful save fetches the subclass list again and then
                                // closes the dialog. Errors leave the dialog open and show the
                                // server message.
                                loadSubclassBudgets();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.warning(e.getMessage());
                            }
                        });
            }
        }
    }

    private void clearTotalBudget(MaterialDialog dialog, DialogAction which) {
        // Only the token is sent, with no id, year or month.
        XHttp.L(AppConstants.URL_CLEAR_TOTAL_BUDGET)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) throws Throwable {
                        // Instead of fetching again, the total widgets are reset locally. The tag
                        // is set to null so the next total edit saves without an id.
                        binding.editTotalBudgetText.setTag(null);
                        binding.budgetNumText.setText("0.00");
                        binding.budgetSpendingText.setText("0.00");
                        binding.budgetRemainText.setText("0.00");
                        binding.totalBudgetCircleProgress.setEndProgress(0f);

                        binding.budgetFlagText.setText("剩余预算:");
                        binding.totalBudgetCircleProgress.setEndProgress(0f);
                        binding.totalBudgetCircleProgress.startProgressAnimation();

                        // The subclass list is fetched again because clearing the total also
                        // clears the subclass budgets, as the confirmation text warns.
                        loadSubclassBudgets();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure an error toast appears and the figures on screen are left
                        // unchanged.
                        Logger.e("e：" + e.getMessage());
                        XToastUtils.error("删除失败");
                    }
                });
    }


    private void showSubclassBudgetDialog(BudgetBean item) {
        String typeName = item.getTypeName();
        // typeName must not be null, since concat is called on it. The title is the subclass name
        // followed by the monthly budget suffix.
        String titleName = typeName.concat("月预算");
        MaterialDialog editTotalDialog = new MaterialDialog.Builder(getActivity())
                .l1(titleName)
                .t(false)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_edit_total_budget, true)
                .f1();
        View contentView = editTotalDialog.m();

        // 预算金额
        EditText budgetNumTxt = contentView.findViewById(R.id.ledger_total_budget_num);
        // 只能输入两个小数
        budgetNumTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        s = "0" + s;
                        budgetNumTxt.setText(s);
                        budgetNumTxt.setSelection(s.length());
                    } else if ((s.length() - (s.toString().indexOf(".") + 1)) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        budgetNumTxt.setText(s);
                        budgetNumTxt.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 取消按钮
        RoundButton cancelBtn = contentView.findViewById(R.id.cancel_btn);
        // 确定按钮
        RoundButton confirmBtn = contentView.findViewById(R.id.confirm_btn);
        // Cancel closes this dialog without saving.
        cancelBtn.setOnClickListener((view) -> {
            KeyboardUtils.k(view);
            editTotalDialog.dismiss();
        });
        confirmBtn.setOnClickListener((view) -> {
            // The bean is passed through so the save carries its id.
            saveSubclassBudget(budgetNumTxt, item, editTotalDialog, view);
        });
    }

    private void showDeleteConfirm(BudgetBean item) {
        // A plain confirmation with no title; only the positive action leads to
        // deleteSubclassBudget.
        new MaterialDialog
                .Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> {
                    deleteSubclassBudget(item, dialog, which);
                })
                .f1();
    }

    private void deleteSubclassBudget(BudgetBean item, MaterialDialog dialog, DialogAction which) {
        // Posts the item's id. Success fetches only the subclass list again; the total figures are
        // not fetched.
        XHttp.L(AppConstants.URL_DELETE_SUBCLASS_BUDGET)
                .D(SettingUtils.getToken())
                .K(new HttpParams().put("id", item.getId()))
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) throws Throwable {
                        loadSubclassBudgets();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed delete is logged and shown as an error toast, and the list
                        // stays as it was.
                        Logger.e("e：" + e.getMessage());
                        XToastUtils.error("删除失败");
                    }
                });
    }
}
