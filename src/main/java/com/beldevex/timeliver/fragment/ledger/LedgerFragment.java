/*
 * Shows one month of ledger records as an expandable list, with income and spending totals above
 * it, and lets the user edit or delete a record, change the month and open related pages. Each
 * load reads the year and month from two header text views, posts them with the user id, and
 * rebuilds the totals, cached tags and list adapter from the reply. That load runs on resume, on
 * pull-to-refresh, after a month is picked, and after an edit or delete succeeds. The asset page
 * is gated by a fingerprint dialog or a password dialog when the balance-hiding setting is on. The
 * edit dialog and the bottom-sheet date picker share the selectedYear and selectedDateView fields.
 * A privacy-toggle event masks or restores the totals.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerExpandableListAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerChecklist;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.databinding.FragmentLedgerBinding;
import com.beldevex.timeliver.fragment.ledger.bill.LedgerBillFragment;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetFragment;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns the ledger home screen; its views come from FragmentLedgerBinding and it
 * supplies no title bar.
 */
@Page(name = "手账")
public class LedgerFragment extends BaseFragment<FragmentLedgerBinding> {

    // 日历中选中的年份
    private int selectedYear;

    // 弹窗中的日期文本
    private TextView selectedDateView;

    // 声明指纹Core
    private FingerprintCore fingerprintCore = null;
    // 声明指纹识别结果回调
    private FingerprintCore.IFingerprintResultListener fingerprintListener = null;
    // 声明指纹识别弹窗
    private MaterialDialog fingerprintDialog = null;

    private Handler mainHandler = new Handler();

    @NonNull
    @Override
    protected FragmentLedgerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    /**
     * Unregisters from EventBus, pairing with the register call in initViews so the bus holds no
     * reference to this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the "ledger_hidden_stage" bus message on the main thread; other messages are
     * ignored. When hiding is on, both totals are masked with asterisks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg eventBusMsg) {
        if (eventBusMsg.getMsg().equals("ledger_hidden_stage")) {
            if (SettingUtils.isLedgerHidden()) {
                binding.totalIncomeText.setText("*****");
                binding.totalSpendingText.setText("*****");
            } else {
                // Restores the totals from the view tags set by the last successful load, so
                // unmasking needs no new request.
                binding.totalIncomeText.setText(StringUtils.objectToString(binding.totalIncomeText.getTag()));
                binding.totalSpendingText.setText(StringUtils.objectToString(binding.totalSpendingText.getTag()));
            }
        }
    }

    /**
     * Reloading on every resume refreshes the list after returning from the add, preview or other
     * ledger pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadLedgerData();
    }

    /**
     * Wires the refresh layout, header and module clicks, the floating menu and the list scroll
     * behaviour.
     */
    @Override
    protected void initListeners() {
        binding.refreshLayout.h0(this::onRefresh);
        binding.refreshLayout.z();

        binding.ledgerDatePicker.setOnClickListener(this::onMonthClick);
        binding.ledgerIncomeDetail.setOnClickListener(this::onIncomeClick);
        binding.ledgerSpendingDetail.setOnClickListener(this::onSpendingClick);
        binding.moduleBudget.setOnClickListener(this::onBudgetClick);
        binding.moduleBill.setOnClickListener(this::onBillClick);
        binding.moduleProperty.setOnClickListener(this::onPropertyClick);
        binding.fabMenu.setOnMenuButtonClickListener(this::onAddClick);

        // The floating menu is hidden while the list scrolls and shown again once scrolling goes
        // idle.
        binding.expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // toggleFloatingMenu(false) shows the menu and toggleFloatingMenu(true) hides it.
                if (i == SCROLL_STATE_IDLE) {
                    toggleFloatingMenu(false);
                } else {
                    toggleFloatingMenu(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Registers for EventBus messages, which are handled by onGetMessage until onDestroy
     * unregisters.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        binding.fabMenu.setAnimated(false);

        // With balance hiding on, the fingerprint core is built up front; otherwise
        // showFingerprintDialog creates it on first use.
        if (SettingUtils.isHideBalance()) {
            fingerprintCore = new FingerprintCore(getContext());
        }

        // Fills the year and month text views, which every later load and page launch reads back
        // as its query period.
        initCurrentDate();
    }

    // 浮动按钮点击
    private void onAddClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        openPage(LedgerEditFragment.class);
    }

    // 选择资产按钮点击
    private void onPropertyClick(View view) {
        // Repeated taps are dropped by Utils.isClickAllowed before any dialog or page is opened.
        if (!Utils.isClickAllowed()) {
            return;
        }
        // 判断是否加密
        if (SettingUtils.isHideBalance()) {
            // 判断是否启用指纹识别
            if (SettingUtils.isFingerprintEnabled()) {
                // 指纹识别弹框
                showFingerprintDialog();
            } else {
                // 密码输入弹框
                showPrivacyPasswordDialog();
            }
        } else {
            // 直接跳转
            openPage(LedgerPropertyFragment.class);
        }
    }

    // 跳转至账单概览
    private void onBillClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        openPage(LedgerBillFragment.class);
    }

    // 跳转至预算
    private void onBudgetClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        openPage(LedgerBudgetFragment.class);
    }

    // 跳转至支出
    private void onSpendingClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        // Flag 0 opens the spending view; onIncomeClick passes 1 for income.
        openIncomeSpendingPage(0);
    }

    // 跳转至收入
    private void onIncomeClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        openIncomeSpendingPage(1);
    }

    // 月份选择
    private void onMonthClick(View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }

        // The month picker starts at the year and month shown in the header.
        showMonthPicker(StringUtils.getText(binding.dateYearText), StringUtils.getText(binding.dateMonthText));
    }

    // 下拉刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        loadLedgerData();
    }

    // 显示当前时间
    private void initCurrentDate() {
        // The pattern gives an unpadded month, so month 3 of a year Y yields "Y-3", split into "Y"
        // and "3".
        String currentDate = DateUtil.formatNow("yyyy-M");

        String[] dateList = currentDate.split("-");
        binding.dateYearText.setText(dateList[0]);
        binding.dateMonthText.setText(dateList[1]);
    }

    // 读取账本数据
    private void loadLedgerData() {
        // Year and month come from the header text views, which must hold plain integers;
        // initCurrentDate and applyPickedMonth are the only writers in this code.
        int year = Integer.valueOf(StringUtils.asString(binding.dateYearText.getText()));
        int month = Integer.valueOf(StringUtils.asString(binding.dateMonthText.getText()));

        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", SettingUtils.getUserId()); // 用户id
        httpParams.put("ledgerYear", year); // 时间：年
        httpParams.put("ledgerMonth", month); // 时间：月
        // The checklist request carries the stored token and the uid, year and month parameters.
        XHttp.post(AppConstants.API_LEDGER_CHECKLIST).D(SettingUtils.getToken()).K(httpParams).G(true)
        .u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // On failure the error message is shown as a warning and the current list and
                // totals are left as they are.
                binding.refreshLayout.H();
                XToastUtils.warning(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // 转换对象
                LedgerChecklist ledgerChecklist =
                        JSON.parseObject(JSON.toJSONString(response), LedgerChecklist.class);
                Double income = ledgerChecklist.getTotalIncome(); // 总收入
                Double spending = ledgerChecklist.getTotalSpending(); // 总支出

                // 判断是否开启隐私模式
                if (SettingUtils.isLedgerHidden()) {
                    binding.totalIncomeText.setText("*****");
                    binding.totalSpendingText.setText("*****");
                } else {
                    binding.totalIncomeText.setText(FormatUtil.formatDefault(income)); // 读取总收入
                    binding.totalSpendingText.setText(FormatUtil.formatDefault(spending)); // 读取总支出
                }

                // 缓存存储
                binding.totalIncomeText.setTag(FormatUtil.formatDefault(income));
                // These tags are the only source onGetMessage uses when hiding is turned off.
                binding.totalSpendingText.setTag(FormatUtil.formatDefault(spending));

                // An empty title list shows the empty layout and hides the refresh layout;
                // otherwise the list is shown.
                if (ledgerChecklist.getTitleList().size() > 0) {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);

                    // A new adapter is built on every load from the title (group) list and the
                    // child list of the response.
                    LedgerExpandableListAdapter listAdapter =
                            new LedgerExpandableListAdapter(getContext(), ledgerChecklist.getTitleList(), ledgerChecklist.getChildList());
                    binding.expandableListView.setAdapter(listAdapter);

                    // 展开全部
                    for(int i = 0; i < listAdapter.getGroupCount(); i++){
                        // Every group starts expanded, so all records of the month are visible
                        // after each load.
                        binding.expandableListView.expandGroup(i);
                    }

                    // 设置监听
                    listAdapter.setOnItemClickListener(new LedgerExpandableListAdapter.OnItemClickListener() {
                        @Override
                        public void onChildClick(LedgerBean ledgerBean) {
                            if (!Utils.isClickAllowed()) {
                                return;
                            }

                            // The preview date is built from the unpadded year, month and day with
                            // the Chinese year, month and day characters between them.
                            String fullDate = ledgerBean.getLedgerYear() + "年"
                                    + ledgerBean.getLedgerMonth() + "月"
                                    + ledgerBean.getLedgerDay() + "日";
                            // The record's flags, type, name, date, remark and amount are passed
                            // to the preview page as arguments.
                            PageOption.to(LedgerPreviewFragment.class)
                                    .r("custom_flag", ledgerBean.getCustomFlag())
                                    .r("ledger_flag", ledgerBean.getLedgerFlag())
                                    .r("ledger_type", ledgerBean.getLedgerType())
                                    .x("type_name", ledgerBean.getTypeName())
                                    .x("ledger_date", fullDate)
                                    .x("ledger_remark", ledgerBean.getLedgerRemark())
                                    .p("ledger_num", ledgerBean.getLedgerNum())
                                    .D(true)
                                    .k(LedgerFragment.this);
                        }

                        @Override
                        public void onGroupClick(int groupPos) {
                            // A group click only calls expandGroup, so groups are not collapsed
                            // through this listener.
                            binding.expandableListView.expandGroup(groupPos);
                        }

                        @Override
                        public void onChildLongClick(LedgerBean ledgerBean) {
                            if (!Utils.isClickAllowed()) {
                                return;
                            }

                            // A long press shows the ledger_long_press item list styled with the
                            // theme colours.
                            new MaterialDialog.Builder(getContext())
                                    .e0(R.array.ledger_long_press)
                                    .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                                    .h0((dialog, itemView, which, text) -> {
                                        // 判断点击的是哪个
                                        switch (which) {
                                            // Item index 0 opens the edit dialog and index 1 the
                                            // delete confirmation; any other index does nothing.
                                            case 0: // 编辑
                                                showEditDialog(ledgerBean);
                                                break;
                                            case 1: // 删除
                                                showDeleteConfirm(ledgerBean);
                                                break;
                                        }
                                    })
                                    .f1();
                        }
                    });

                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
                binding.refreshLayout.H();
            }
        });
    }

    // 账单修改
    private void showEditDialog(LedgerBean ledgerBean) {
        // The edit dialog is built and shown from the dialog_ledger_edit custom layout, then its
        // views are filled from ledgerBean.
        MaterialDialog editDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_edit, true)
                .f1();

        // 关闭弹窗时收起键盘
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the soft keyboard on dismiss so it does not stay open over the list.
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        View v = editDialog.m();
        EditText ledgerNumView = v.findViewById(R.id.ledger_edit_num); // 账单金额
        TextView ledgerDateView = v.findViewById(R.id.ledger_edit_date); // 账单日期
        TextView ledgerRemarkView = v.findViewById(R.id.ledger_edit_remark); // 账单备注
        ImageView typeImg = v.findViewById(R.id.ledger_type_img); // 类型图片
        TextView typeNameView = v.findViewById(R.id.ledger_type_name); // 类型名称

        // 设置初始值
        ledgerNumView.setText(String.valueOf(ledgerBean.getLedgerNum()));
        // 限制输入小数点后两位
        ledgerNumView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the decimal point in the amount field.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        // A lone "." is replaced by "0." with the cursor at the end; the setText
                        // call triggers this watcher again, and "0." passes both checks.
                        ledgerNumView.setText("0.");
                        ledgerNumView.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        // Text with more than two decimals is cut after the second one, e.g.
                        // "12.345" has its dot at index 2, length 6, 6 - 2 = 4 > 3, so it becomes
                        // "12.34".
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        ledgerNumView.setText(s);
                        ledgerNumView.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The initial date is unpadded year/month/day joined by "/"; saveLedgerEdit later splits
        // it on "/" into exactly three parts.
        ledgerDateView.setText(ledgerBean.getLedgerYear()
                + "/" + ledgerBean.getLedgerMonth()
                + "/" + ledgerBean.getLedgerDay());
        LinearLayout datePicker = v.findViewById(R.id.ledger_edit_date_picker);
        // Tapping the date row opens the calendar bottom sheet, which writes the chosen date back
        // into ledgerDateView.
        datePicker.setOnClickListener(view -> onDatePickerClick(ledgerDateView, view));

        // Built-in types (customFlag 0) take their icon from ledgerTypeIcons indexed by flag, then
        // type; custom types use customIconIds indexed by type, so these indexes must lie inside
        // those arrays.
        if (ledgerBean.getCustomFlag() == 0) {
            typeImg.setImageResource(DataProvider.ledgerTypeIcons[ledgerBean.getLedgerFlag()][ledgerBean.getLedgerType()]);
        } else {
            typeImg.setImageResource(DataProvider.customIconIds[ledgerBean.getLedgerType()]);
        }
        typeNameView.setText(ledgerBean.getTypeName());
        ledgerRemarkView.setText(ledgerBean.getLedgerRemark());

        Button cancelBtn = v.findViewById(R.id.cancel_btn); // 取消按钮
        Button confirmBtn = v.findViewById(R.id.confirm_btn); // 确认按钮
        cancelBtn.setOnClickListener(view -> editDialog.dismiss());
        // The confirm button collects the edited fields and sends them; the dialog stays open
        // until the update succeeds.
        confirmBtn.setOnClickListener(view -> {
            saveLedgerEdit(ledgerNumView, ledgerDateView, ledgerBean, ledgerRemarkView, editDialog, view);
        });
    }

    // 保存账单修改
    private void saveLedgerEdit(EditText ledgerNumView, TextView ledgerDateView, LedgerBean ledgerBean,
                                TextView ledgerRemarkView, MaterialDialog editDialog, View view) {
        // An empty amount and an amount that parses to 0.0 are both rejected with the same warning
        // before any request is sent.
        if (!Utils.isClickAllowed()) {
            return;
        }

        String ledgerNumStr = StringUtils.asString(ledgerNumView.getText());
        if (ledgerNumStr == null || ledgerNumStr.equals("")) {
            XToastUtils.warning("请输入金额");
            return;
        }
        // Input such as "0." parses to 0.0 and is therefore rejected by the zero check below.
        Double ledgerNum = Double.parseDouble(ledgerNumStr);
        if (ledgerNum == 0.0) {
            XToastUtils.warning("请输入金额");
            return;
        }

        // The date text has the form year/month/day; month and day may be zero-padded when they
        // come from the date picker.
        String[] dateList = StringUtils.asString(ledgerDateView.getText()).split("/");

        HttpParams httpParams = new HttpParams();
        // Id, flags, type and type name are sent unchanged from the record; only amount, date and
        // remark come from the dialog.
        httpParams.put("id", ledgerBean.getId());
        httpParams.put("customFlag", ledgerBean.getCustomFlag());
        httpParams.put("ledgerFlag", ledgerBean.getLedgerFlag());
        httpParams.put("ledgerType", ledgerBean.getLedgerType());
        httpParams.put("typeName", ledgerBean.getTypeName());
        httpParams.put("ledgerNum", ledgerNum);
        // The date parts are sent as strings, exactly as split from the date text.
        httpParams.put("ledgerYear", dateList[0]);
        httpParams.put("ledgerMonth", dateList[1]);
        httpParams.put("ledgerDay", dateList[2]);
        String ledgerRemark = StringUtils.asString(ledgerRemarkView.getText());
        // The remark is sent only when not empty.
        if (ledgerRemark != null && !ledgerRemark.equals("")) {
            httpParams.put("ledgerRemark", ledgerRemark);
        }
        XHttp.post(AppConstants.API_LEDGER_UPDATE).D(SettingUtils.getToken()).K(httpParams).G(true)
        .u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // On success the list is reloaded before the dialog closes; on error the dialog
                // stays open with its input.
                loadLedgerData();
                editDialog.dismiss();
                XToastUtils.success("修改成功");
            }
        });
    }

    // 账单删除确认
    private void showDeleteConfirm(LedgerBean ledgerBean) {
        // Asks for confirmation before deleting; only the positive button triggers the delete
        // request.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_div))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> {
                    deleteLedger(ledgerBean, dialog, which);
                })
                .f1();
    }

    // 删除记录
    private void deleteLedger(LedgerBean ledgerBean, MaterialDialog dialog, DialogAction which) {
        // The delete request sends only the record id along with the token.
        XHttp.post(AppConstants.API_LEDGER_DELETE).D(SettingUtils.getToken()).K(new HttpParams().put("id", ledgerBean.getId()))
        .u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                XToastUtils.success("删除成功！");
                // Reloading after the delete removes the record from the list and updates the
                // totals.
                loadLedgerData();
            }
        });
    }

    // 显示日期选择器
    private void showDatePicker(TextView dateText) {
        // 读取已选日期
        String selectedDate = StringUtils.asString(dateText.getText());
        // The text must split into year, month and day on "/", as written by showEditDialog or by
        // this picker.
        String[] selectedDateList = selectedDate.split("/");

        BottomSheetDialog datePickerDialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);

        // 选择的日期
        selectedDateView = dialogView.findViewById(R.id.selected_date);
        // selectedDateView is a field shared with confirmDate and the calendar listeners; each
        // opened sheet replaces it with its own view.
        selectedDateView.setText(dateText.getText());
        ImageView gotoToday = dialogView.findViewById(R.id.goto_today); // 跳转至今日
        ImageView okBtn = dialogView.findViewById(R.id.picker_ok); // 确定按钮
        CalendarView calendarView = dialogView.findViewById(R.id.calendarView); // 日历视图
        CalendarLayout calendarLayout = dialogView.findViewById(R.id.calendarLayout); // 日历布局

        // The three parsed numbers are passed to the calendar so it opens on the current date of
        // the record.
        calendarView.w(Integer.valueOf(selectedDateList[0]), Integer.valueOf(selectedDateList[1]), Integer.valueOf(selectedDateList[2]));
        // selectedYear starts from the calendar's selected date and is changed by each later
        // selection.
        selectedYear = calendarView.getSelectedCalendar().getYear();
        // Tapping the date text goes to onCalendarToggle with the layout, calendar and both
        // buttons.
        selectedDateView.setOnClickListener(view -> onCalendarToggle(calendarLayout, calendarView, gotoToday, okBtn, view));
        gotoToday.setOnClickListener(view -> {
            if (!Utils.isClickAllowed()) {
                return;
            }
            calendarView.z();
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void a(Calendar calendar, boolean isClick) {
                // The today and confirm buttons come back on each selection, since
                // onCalendarToggle may have hidden them.
                gotoToday.setVisibility(View.VISIBLE);
                okBtn.setVisibility(View.VISIBLE);
                selectedYear = calendar.getYear();
                String month;
                String day;
                // Month and day are zero-padded to two digits, so month 5 and day 7 become "05"
                // and "07" in the shown text.
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = String.valueOf(calendar.getMonth());
                }
                if (calendar.getDay() < 10) {
                    day = "0" + calendar.getDay();
                } else {
                    day = String.valueOf(calendar.getDay());
                }
                String date = selectedYear + "/" + month + "/" + day;
                selectedDateView.setText(date);
            }

            @Override
            public void b(Calendar calendar) {
            }
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void a(int i) {
                // When calendarView.r() returns false the header is left unchanged; otherwise it
                // shows only the year number.
                if (!calendarView.r()) {
                    return;
                }
                selectedDateView.setText(String.valueOf(i));
            }
        });

        // The confirm button copies the picked date back to the caller's text view and closes the
        // sheet.
        okBtn.setOnClickListener(view -> confirmDate(dateText, datePickerDialog, view));

        calendarView.setFixMode();
        datePickerDialog.setContentView(dialogView);
        datePickerDialog.show();
    }

    // 确定日期选择
    private void confirmDate(TextView dateText, BottomSheetDialog datePickerDialog, View view) {
        // Copies the shared selectedDateView text into the target view; when the header shows a
        // bare year, that year is what gets copied.
        if (!Utils.isClickAllowed()) {
            return;
        }

        dateText.setText(selectedDateView.getText());
        datePickerDialog.dismiss();
    }

    // 日期选择点击
    private void onDatePickerClick(TextView date, View view) {
        // Guards the date row against repeated taps before showing the picker.
        if (!Utils.isClickAllowed()) {
            return;
        }
        showDatePicker(date);
    }

    // 切换月历显示
    private void onCalendarToggle(CalendarLayout calendarLayout, CalendarView calendarView, ImageView gotoToday, ImageView okBtn, View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }
        // The branch taken depends on calendarLayout.r(); only the second branch uses
        // selectedYear.
        if (!calendarLayout.r()) {
            calendarLayout.j();
        } else {
            // selectedYear is passed to the calendar, and the today and confirm buttons are hidden
            // until the next date selection shows them.
            calendarView.J(selectedYear);
            gotoToday.setVisibility(View.GONE);
            okBtn.setVisibility(View.GONE);
        }
    }

    // 显示月份选择
    private void showMonthPicker(String year, String month) {
        // The header's year and month are joined as "year/month" and parsed with "yyyy/M" so the
        // picker opens on the shown month.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(year.concat("/".concat(month)), "yyyy/M"));

        // The picked Date goes to applyPickedMonth, which keeps only its year and month.
        new TimePickerBuilder(getContext(), (date, v) -> applyPickedMonth(date, v))
                .setType(true, true, false, false, false, false)
                .setCyclic(true)
                .setDate(calendar)
                .setTitleText("选择月份")
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setCancelColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setSubmitColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .isDialog(true)
                .build()
                .show();
    }

    private void applyPickedMonth(Date date, View v) {
        // Formats with "yyyy/M" so the month is unpadded, matching the format initCurrentDate
        // writes, then reloads that month.
        String monthData = DateUtil.formatDate(date, "yyyy/M");
        String[] monthList = monthData.split("/");
        binding.dateYearText.setText(monthList[0]);
        binding.dateMonthText.setText(monthList[1]);
        loadLedgerData();
    }

    private void onSwitchPasswordClick(View v) {
        // Closes the fingerprint dialog and falls back to the password dialog.
        if (!Utils.isClickAllowed()) {
            return;
        }

        fingerprintDialog.dismiss();
        showPrivacyPasswordDialog();
    }

    /**
     * Closes the fingerprint dialog; its dismiss listener cancels authentication if it is still
     * running.
     */
    private void onCancelFingerprintClick(View v) {
        if (!Utils.isClickAllowed()) {
            return;
        }
        fingerprintDialog.dismiss();
    }

    // 密码输入弹窗
    private void showPrivacyPasswordDialog() {
        // The password dialog is built and shown from the dialog_privacy_password_input layout
        // with a cancel and a confirm button.
        Context context = getContext();
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .t(true)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();

        View v = dialog.m();
        EditText inputPassword = v.findViewById(R.id.input_password); // 输入框
        Button cancelBtn = v.findViewById(R.id.cancel_btn);
        Button confirmBtn = v.findViewById(R.id.confirm_btn);

        // 关闭弹窗时收起键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the soft keyboard on dismiss so it does not stay open once the dialog is
                // gone.
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        // Confirm checks the input; a wrong password leaves the dialog open for another try.
        confirmBtn.setOnClickListener(view -> verifyPassword(inputPassword, dialog, view)); // 密码验证
    }

    // 密码验证
    private void verifyPassword(EditText inputPassword, MaterialDialog dialog, View view) {
        // Input is compared as an exact string with the stored privacy password; on a match the
        // asset page opens and the dialog closes.
        if (StringUtils.asString(inputPassword.getText()).equals(SettingUtils.getPrivacyPassword())) {
            openPropertyPage(); // 打开资产页面
            dialog.dismiss();
        } else {
            XToastUtils.warning("密码错误");
        }
    }

    // 指纹识别弹窗
    private void showFingerprintDialog() {
        // The core is created here when initViews did not create it because hiding was off at that
        // time.
        if (fingerprintCore == null) {
            fingerprintCore = new FingerprintCore(getContext());
        }
        // 初始化弹窗
        Context context = getContext();
        // The first call builds and shows a new dialog; later calls show the kept one unless the
        // dismiss listener cleared it.
        if (fingerprintDialog == null) {
            fingerprintDialog = new MaterialDialog.Builder(context)
                    .t(true)
                    .l1(ResUtils.getString(R.string.fingerprint_dialog_title))
                    .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                    .J(R.layout.dialog_finger_print, true)
                    .f1();
        } else {
            fingerprintDialog.show();
        }

        // 关闭时回收
        fingerprintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissal during authentication cancels it and clears the field, so the next
                // call builds a fresh dialog.
                if (fingerprintCore.isAuthenticating()) {
                    fingerprintCore.cancelAuthenticate();
                    fingerprintDialog = null;
                }
            }
        });

        View dialogView = fingerprintDialog.m();
        TextView mTvFingerprintTip = dialogView.findViewById(R.id.finger_print_tip); // 指纹识别提示文本

        // 仅首次设置监听
        if (fingerprintListener == null) {
            // The result listener is created and registered only once; later calls keep using the
            // first one.
            fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
                @Override
                public void onAuthenticateSuccess() {
                    // On a match the asset page opens and the dialog is dismissed.
                    openPropertyPage(); // 进入资产
                    fingerprintDialog.dismiss(); // 关闭弹窗
                }

                @Override
                public void onStartAuthenticateResult(boolean restartAfter30S) {
                }

                @Override
                public void onAuthenticateFail(int remainingTimes) {
                    // A failed match only updates the tip text; the remaining count is not shown.
                    mTvFingerprintTip.setText(R.string.fingerprint_recognition_failed);
                }

                @Override
                public void onAuthenticateError(int code) {
                    mTvFingerprintTip.setText(ResUtils.getString(R.string.fingerprint_recognition_error));
                }
            };
            fingerprintCore.setFingerprintResultListener(fingerprintListener);
        }

        // If fingerprints are supported and enrolled, authentication starts unless it is already
        // running, in which case only a log entry is written.
        if (fingerprintCore.isSupport()) { // 判断设备是否支持指纹识别
            if (fingerprintCore.hasEnrolledFingerprints()) { // 判断是否录入了指纹
                mTvFingerprintTip.setText(R.string.fingerprint_recognition_tip);

                if (fingerprintCore.isAuthenticating()) {
                    Logger.e(ResUtils.getString(R.string.fingerprint_recognition_authenticating));
                } else {
                    fingerprintCore.startAuthenticate();
                }
            } else {
                // With no enrolled fingerprints the dialog closes, a toast is shown and the system
                // fingerprint settings open; the return skips the button wiring below.
                fingerprintDialog.dismiss();
                XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(context);
                return;
            }
        } else {
            // On devices without fingerprint support the dialog stays open with a notice, and the
            // password button below is the way forward.
            mTvFingerprintTip.setText(R.string.fingerprint_recognition_not_support);
        }

        // The password button switches to the password dialog and the cancel button closes this
        // dialog.
        dialogView.findViewById(R.id.switch_password_btn).setOnClickListener(v -> onSwitchPasswordClick(v));
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(v -> onCancelFingerprintClick(v));
    }

    // 打开资产页面
    private void openPropertyPage() {
        // Shared by the password and fingerprint success paths so both open the same page.
        openPage(LedgerPropertyFragment.class);
    }

    // 跳转收入支出页面
    private void openIncomeSpendingPage(int flag) {
        // Passes the header's year and month as strings together with the income/spending flag to
        // the income and spending page.
        PageOption.to(LedgerIncomeSpendingFragment.class)
                .x("date_year", StringUtils.getText(binding.dateYearText))
                .x("date_month", StringUtils.getText(binding.dateMonthText))
                .r("ledger_flag", flag)
                .D(true)
                .k(this);
    }

    // 控制浮动按钮显示
    private void toggleFloatingMenu(boolean show) {
        // true hides the menu with a 500 ms animation if it is visible; false shows it the same
        // way if it is gone.
        if (show) { // 需要隐藏
            if (binding.fabMenu.getVisibility() == View.VISIBLE) {
                ViewUtils.i(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.GONE);
            }
        } else {
            // The visibility checks stop repeated scroll-state events from starting the same
            // animation twice.
            if (binding.fabMenu.getVisibility() == View.GONE) {
                ViewUtils.g(binding.fabMenu, 500, null);
                binding.fabMenu.setVisibility(View.VISIBLE);
            }
        }
    }

}
