/*
 * Shows one month of ledger entries and lets the user open related pages from it. The year and
 * month text views in the header are the shared state. loadMonthlyLedger reads them, posts user
 * id, year and month with the session token, then fills the income and spending totals and a
 * sticky-header list. The month picker rewrites the header and reloads. Long-pressing an entry
 * opens edit or delete dialogs, and their callbacks reload the month on success. The property
 * module sits behind an optional privacy lock checked by fingerprint or password. initData
 * registers for EventBus messages and onDestroy unregisters.
 */
package com.beldevex.timeliver.fragment.ledger.main;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerStickyAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerDetailOfMonth;
import com.beldevex.timeliver.bean.LedgerStickyItem;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.fragment.ledger.bill.LedgerBillFragment;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetFragment;
import com.beldevex.timeliver.fragment.ledger.preview.LedgerIncomeFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerPreviewFragment;
import com.beldevex.timeliver.fragment.ledger.preview.LedgerSpendingFragment;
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
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyItemDecoration;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手账主页
 */
@Page(name = "手账")
public class LedgerMainFragment extends BaseFragment {
    /**
     * Used only in the error path of loadMonthlyLedger.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checklist_recycler_view)
    RecyclerView recyclerView;
    /**
     * Switched between two states depending on whether the month's sticky list came back empty.
     */
    @BindView(R.id.stateful_layout)
    StatefulLayout statefulLayout;
    /**
     * Its text may be masked as "*****", but its tag always receives the formatted total from the
     * last successful load, so onGetMessage can unmask it without a new request.
     */
    @BindView(R.id.total_income)
    TextView totalIncomeView;
    @BindView(R.id.total_spending)
    TextView totalSpendingView;
    /**
     * Holds the month without a leading zero (formats "yyyy-M" and "yyyy/M"). loadMonthlyLedger
     * parses it with Integer.valueOf, so it must stay numeric.
     */
    @BindView(R.id.date_month)
    TextView dateMonthView;
    @BindView(R.id.date_year)
    TextView dateYearView;

    /**
     * Pinned header whose contents are filled by the listener set in initViews from the adapter
     * item at the given position.
     */
    @BindView(R.id.sticky_container)
    StickyHeadContainer stickyContainer;
    @BindView(R.id.sticky_month)
    TextView stickyMonthView;
    @BindView(R.id.sticky_week)
    TextView stickyWeekView;
    @BindView(R.id.sticky_income_flag)
    TextView stickyIncomeFlagView;
    @BindView(R.id.sticky_spending_flag)
    TextView stickySpendingFlagView;
    @BindView(R.id.sticky_income)
    TextView stickyIncomeView;
    @BindView(R.id.sticky_spending)
    TextView stickySpendingView;

    /**
     * Created in initData through initFingerprint, so the property click path relies on initData
     * having run.
     */
    private FingerprintCore fingerprintCore;
    private KeyguardLockScreenManager keyguardLockScreenManager;
    /**
     * Re-bound to the tip view of the current fingerprint dialog each time setupFingerprintDialog
     * runs. The result listener writes its messages into it.
     */
    private TextView fingerprintTipView;
    /**
     * Replaced on every property click while fingerprint checking is enabled. The success callback
     * dismisses whichever instance is current.
     */
    private MaterialDialog fingerprintDialog;
    private LedgerStickyAdapter stickyAdapter;
    /**
     * Header of the most recently opened date picker. It shows either a zero-padded year/month/day
     * or a bare year while the year list scrolls. The OK button copies whatever it shows.
     */
    private TextView selectedDateView;
    /**
     * Year of the last calendar selection, seeded after the calendar is positioned and passed to
     * calendarView.J when the header is tapped while calendarLayout.r() is true.
     */
    private int selectedYear;

    /**
     * Failure and error only change the tip text and leave the dialog open. Success calls openPage
     * for the property page, then dismisses the dialog. The start result is ignored.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateFail(int errorCount) {
            fingerprintTipView.setText(R.string.fingerprint_recognition_failed);
        }

        @Override
        public void onStartAuthenticateResult(boolean isWaring) {

        }

        @Override
        public void onAuthenticateError(int errorCount) {
            fingerprintTipView.setText(ResUtils.n(R.string.fingerprint_recognition_error));
        }

        @Override
        public void onAuthenticateSuccess() {
            openPage(LedgerPropertyFragment.class);
            fingerprintDialog.dismiss();
        }
    };


    @OnClick(
            {
                    R.id.ledger_income_detail,
                    R.id.ledger_spending_detail,
                    R.id.ledger_date_picker,
                    R.id.module_property,
                    R.id.module_budget,
                    R.id.module_bill,
            }
    )
    void viewOnClick(View v) {
        // Nothing happens when Utils.isClickAllowed() returns false. Year and month are read
        // before the switch so both detail pages and the month picker get the period currently
        // shown in the header.
        if (Utils.isClickAllowed()) {
            String ledgerYear = StringUtils.asString(dateYearView.getText());
            String ledgerMonth = StringUtils.asString(dateMonthView.getText());

            switch (v.getId()) {
                case R.id.module_property:
                    // Three outcomes: lock off opens the property page directly; lock on with
                    // fingerprint enabled builds the fingerprint dialog; lock on without
                    // fingerprint shows the password dialog.
                    if (SettingUtils.isPrivacyLockEnabled()) {
                        if (SettingUtils.isFingerprintEnabled()) {
                            fingerprintDialog = new MaterialDialog.Builder(getActivity()).t(false)
                                    .l1(ResUtils.n(R.string.fingerprint_dialog_title))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                                    .J(R.layout.dialog_finger_print, true)
                                    .f1();
                            // setupFingerprintDialog reads its views from fingerprintDialog, so
                            // the field must be assigned before this call.
                            setupFingerprintDialog();
                        } else {
                            showPasswordDialog();
                        }
                    } else {
                        openPage(LedgerPropertyFragment.class);
                    }

                    break;

                case R.id.module_budget:

                    openPage(LedgerBudgetFragment.class);
                    break;

                case R.id.module_bill:

                    openPage(LedgerBillFragment.class);
                    break;

                case R.id.ledger_income_detail:

                    // The header's year and month strings go to the income detail page under the
                    // keys date_year and date_month. The spending case below uses the same keys.
                    PageOption.I(LedgerIncomeFragment.class)
                            .x("date_year", ledgerYear)
                            .x("date_month", ledgerMonth)
                            .D(true)
                            .k(this);
                    break;
                case R.id.ledger_spending_detail:
                    PageOption.I(LedgerSpendingFragment.class)
                            .x("date_year", ledgerYear)
                            .x("date_month", ledgerMonth)
                            .D(true)
                            .k(this);
                    break;
                case R.id.ledger_date_picker:
                    // The picker is seeded with the header's current year and month text.
                    showMonthPicker(ledgerYear, ledgerMonth);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels only while authentication is running. Used when the user switches from fingerprint
     * to password.
     */
    private void cancelFingerprintAuth() {
        if (fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
        }
    }


    /**
     * 展示删除确认对话框
     */
    private void showDeleteConfirmDialog(LedgerBean ledgerBean) {
        // The lambda given to S0 posts the entry's id with the session token to the delete
        // endpoint. DeleteCallBack reloads the month when the request succeeds.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .S0((dialog, which) -> XHttp.L(AppConstants.LEDGER_DELETE_URL)
                        .D(SettingUtils.getToken())
                        .K(new HttpParams().put("id", ledgerBean.getId()))
                        .u(new DeleteCallBack(this)))
                .f1();
    }

    /**
     * Prefills an edit dialog from the entry. Only amount, date and remark are editable; category
     * fields are sent back unchanged. On confirm it sends the whole record to the update endpoint,
     * and UpdateCallBack reloads the month and closes the dialog.
     */
    private void showEditLedgerDialog(LedgerBean ledgerBean) {
        MaterialDialog mLedgerEditDlg = new MaterialDialog.Builder(getActivity()).t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_edit, true)
                .f1();
        mLedgerEditDlg.setOnDismissListener((dialog) -> {
            if (KeyboardUtils.m(getActivity())) KeyboardUtils.A();
        });

        View dialogView = mLedgerEditDlg.m();
        EditText ledgerNumView = dialogView.findViewById(R.id.ledger_edit_num);
        TextView ledgerDateView = dialogView.findViewById(R.id.ledger_edit_date);
        TextView ledgerRemarkView = dialogView.findViewById(R.id.ledger_edit_remark);
        ImageView ledgerTypeImgView = dialogView.findViewById(R.id.ledger_type_img);
        TextView ledgerTypeNameView = dialogView.findViewById(R.id.ledger_type_name);

        // 初始化金额输入框显示
        ledgerNumView.setText(String.valueOf(ledgerBean.getLedgerNum()));
        // Keeps the amount to at most two decimal places. Each setText inside onTextChanged runs
        // the watcher again, and the second pass leaves the corrected text alone, so the
        // correction does not loop.
        ledgerNumView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 控制微调框中小数点后面位数
                if (s.toString().contains(".")) {
                    // A lone "." becomes "0." with the cursor after it. On the re-entry, "0." has
                    // one character after the point and passes unchanged.
                    if (s.toString().length() == 1) {
                        ledgerNumView.setText("0.");
                        ledgerNumView.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) { // 限制两位小数点以内
                        // Example: for "12.345" the point is at index 2 and the length is 6, and 6
                        // − 2 = 4 > 3, so the text is cut to index 5, giving "12.34", with the
                        // cursor moved to the end.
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

        // 初始化日期 + 选择日期
        String ledgerDate = ledgerBean.getLedgerYear() + "/" + ledgerBean.getLedgerMonth() + "/" + ledgerBean.getLedgerDay();
        // The bean's year, month and day are joined with slashes, unpadded. The picker writes
        // zero-padded parts instead, and the confirm handler splits either form back into three
        // parts.
        ledgerDateView.setText(ledgerDate);

        LinearLayout datePickerView = dialogView.findViewById(R.id.ledger_edit_date_picker);
        datePickerView.setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                showDatePicker(ledgerDateView);
            }
        });

        // 初始化分类详情
        if (ledgerBean.getCustomFlag() == 0) {
            // Built-in categories (customFlag 0) take their icon from ledgerTypeIcons indexed by
            // ledger flag and then type. Custom ones index customIconIds by type, so these values
            // must lie within those arrays.
            ledgerTypeImgView.setImageResource(DataProvider.ledgerTypeIcons[ledgerBean.getLedgerFlag()][ledgerBean.getLedgerType()]);
        } else {
            ledgerTypeImgView.setImageResource(DataProvider.customIconIds[ledgerBean.getLedgerType()]);
        }
        ledgerTypeNameView.setText(ledgerBean.getTypeName());

        // 初始化备注内容
        ledgerRemarkView.setText(ledgerBean.getLedgerRemark());

        // 取消 确定按钮点击事件
        RoundButton cancelBtnView = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirmBtnView = dialogView.findViewById(R.id.confirm_btn);
        cancelBtnView.setOnClickListener((v) -> {
            mLedgerEditDlg.dismiss();
        });
        // 确定
        confirmBtnView.setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                // 金额
                String ledgerNum = StringUtils.asString(ledgerNumView.getText());
                // An empty field or a value that parses to zero is rejected with a toast and
                // nothing is sent. For example, "0." parses to 0.0 and is rejected.
                if (ledgerNum == null || ledgerNum.equals("")) {
                    XToastUtils.toast("请输入金额");
                    return;
                }
                Double realLedgerNum = Double.parseDouble(ledgerNum);
                if (realLedgerNum == 0) {
                    XToastUtils.toast("请输入金额");
                    return;
                }

                // 日期
                String date = StringUtils.asString(ledgerDateView.getText());
                // ss[0], ss[1] and ss[2] are year, month and day. The date view always holds three
                // slash-separated parts, whether from the bean or from the picker.
                String[] ss = date.split("/");

                HttpParams httpParams = new HttpParams();
                httpParams.put("id", ledgerBean.getId());
                httpParams.put("customFlag", ledgerBean.getCustomFlag());
                httpParams.put("ledgerFlag", ledgerBean.getLedgerFlag());
                httpParams.put("ledgerType", ledgerBean.getLedgerType());
                httpParams.put("typeName", ledgerBean.getTypeName());
                httpParams.put("ledgerNum", realLedgerNum);
                httpParams.put("ledgerYear", ss[0]);
                httpParams.put("ledgerMonth", ss[1]);
                httpParams.put("ledgerDay", ss[2]);

                // 备注
                String ledgerRemark = StringUtils.asString(ledgerRemarkView.getText());
                // The remark key is added only when the text is non-empty, so a cleared remark is
                // not sent at all.
                if (ledgerRemark != null && !ledgerRemark.equals("")) {
                    httpParams.put("ledgerRemark", ledgerRemark);
                }

                // The dialog is handed to UpdateCallBack so it stays open when the request fails
                // and closes only on success.
                XHttp.L(AppConstants.LEDGER_UPDATE_URL).D(SettingUtils.getToken()).K(httpParams).G(true)
                        .u(new UpdateCallBack(this, mLedgerEditDlg));
            }
        });

    }

    /**
     * 获取当月账单数据，并设置列表点击事件
     */
    final void loadMonthlyLedger() {
        // Called from initViews, onResume, the month picker, and the update and delete callbacks.
        // It always requests whatever period the header shows, and Integer.valueOf requires that
        // text to be digits only.
        int ledgerYear = Integer.valueOf(StringUtils.asString(dateYearView.getText()));
        int ledgerMonth = Integer.valueOf(StringUtils.asString(dateMonthView.getText()));

        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", SettingUtils.getUserId());
        httpParams.put("ledgerYear", ledgerYear);
        httpParams.put("ledgerMonth", ledgerMonth);

        XHttp.L(AppConstants.LEDGER_MONTH_DETAIL_URL).D(SettingUtils.getToken()).K(httpParams).G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.H();
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        // The untyped response is serialized back to JSON and parsed with fastjson
                        // as LedgerDetailOfMonth.
                        LedgerDetailOfMonth ledgerDetailOfMonth = JSON.parseObject(JSON.toJSONString(response), LedgerDetailOfMonth.class);

                        Double totalIncome = ledgerDetailOfMonth.getTotalIncome();
                        Double totalSpending = ledgerDetailOfMonth.getTotalSpending();

                        // The visible text depends on the hidden-ledger setting, but the tags
                        // below are set in both cases so masking can later be undone locally.
                        if (SettingUtils.isLedgerHidden()) {
                            totalIncomeView.setText("*****");
                            totalSpendingView.setText("*****");
                        } else {
                            totalIncomeView.setText(FormatUtil.formatDefault(totalIncome));
                            totalSpendingView.setText(FormatUtil.formatDefault(totalSpending));
                        }
                        totalIncomeView.setTag(FormatUtil.formatDefault(totalIncome));
                        totalSpendingView.setTag(FormatUtil.formatDefault(totalSpending));

                        List<LedgerStickyItem> rData = ledgerDetailOfMonth.getStickyItemList();
                        // A null or empty list calls statefulLayout.r() and leaves the adapter as
                        // it was. Otherwise it calls statefulLayout.p() and replaces the adapter's
                        // data.
                        if (rData == null || rData.size() == 0) {
                            statefulLayout.r();
                        } else {
                            statefulLayout.p();
                            stickyAdapter.refresh(rData);

                            // The listener is set again on each non-empty load. A click opens the
                            // preview page with the entry's fields and a date built from year,
                            // month and day with the 年, 月 and 日 markers.
                            stickyAdapter.setOnItemClickListener(new LedgerStickyAdapter.OnItemClickListener() {
                                @Override
                                public void onClick(LedgerBean ledgerBean) {
                                    if(Utils.isClickAllowed()){
                                        // 拼接“年月日”格式的日期文本
                                        String date = ledgerBean.getLedgerYear() + "年"
                                                + ledgerBean.getLedgerMonth() + "月"
                                                + ledgerBean.getLedgerDay() + "日";
                                        PageOption.I(LedgerPreviewFragment.class)
                                                .r("custom_flag", ledgerBean.getCustomFlag())
                                                .r("ledger_flag", ledgerBean.getLedgerFlag())
                                                .r("ledger_type", ledgerBean.getLedgerType())
                                                .x("type_name", ledgerBean.getTypeName())
                                                .x("ledger_date", date)
                                                .x("ledger_remark", ledgerBean.getLedgerRemark())
                                                .p("ledger_num", ledgerBean.getLedgerNum())
                                                .D(true)
                                                .k(LedgerMainFragment.this);
                                    }

                                }

                                @Override
                                public void onLongClick(LedgerBean ledgerBean) {
                                    new MaterialDialog.Builder(getContext())
                                            .e0(R.array.ledger_long_press)
                                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                            .h0((dialog, itemView, position, text) -> {
                                                // Position 0 edits and position 1 deletes, matching
                                                // the order of R.array.ledger_long_press. Any other
                                                // position does nothing.
                                                switch (position) {
                                                    case 0:
                                                        // 编辑
                                                        showEditLedgerDialog(ledgerBean);
                                                        break;
                                                    case 1:
                                                        // 删除
                                                        showDeleteConfirmDialog(ledgerBean);
                                                        break;
                                                }
                                            })
                                            .f1();
                                }
                            });
                        }

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_main;
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Fills the header with the current year and a month without a leading zero. This must
        // happen before loadMonthlyLedger at the end, which parses these views.
        String date = DateUtil.formatNow("yyyy-M");
        String[] ss = date.split("-");
        dateYearView.setText(ss[0]);
        dateMonthView.setText(ss[1]);

        // init sticky container
        stickyContainer.h(position -> {
            LedgerStickyItem ledgerStickyItem = stickyAdapter.getItem(position);
            if (ledgerStickyItem != null) {
                stickyMonthView.setText(String.valueOf(ledgerStickyItem.getLedgerStickyTitle().getMonthDay()));
                stickyWeekView.setText(String.valueOf(ledgerStickyItem.getLedgerStickyTitle().getWeek()));

                if (ledgerStickyItem.getLedgerStickyTitle().getIncome() == 0) {
                    stickyIncomeFlagView.setVisibility(View.GONE);
                    stickyIncomeView.setVisibility(View.GONE);
                } else {
                    stickyIncomeFlagView.setVisibility(View.VISIBLE);
                    stickyIncomeView.setVisibility(View.VISIBLE);
                    stickyIncomeView.setText(FormatUtil.formatDefault(ledgerStickyItem.getLedgerStickyTitle().getIncome()));
                }

                if (ledgerStickyItem.getLedgerStickyTitle().getSpending() == 0) {
                    stickySpendingFlagView.setVisibility(View.GONE);
                    stickySpendingView.setVisibility(View.GONE);
                } else {
                    stickySpendingFlagView.setVisibility(View.VISIBLE);
                    stickySpendingView.setVisibility(View.VISIBLE);
                    stickySpendingView.setText(FormatUtil.formatDefault(ledgerStickyItem.getLedgerStickyTitle().getSpending()));
                }
            }

        });

        WidgetUtils.l(this.recyclerView, 0);
        StickyItemDecoration itemDecoration = new StickyItemDecoration(stickyContainer, 1);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter exists before the first load, which calls refresh on it.
        stickyAdapter = new LedgerStickyAdapter();
        recyclerView.setAdapter(stickyAdapter);

        loadMonthlyLedger();
    }

    /**
     * Called from initData. The listener is attached here, before any fingerprint dialog can start
     * authentication.
     */
    private void initFingerprint() {
        /**
         * 指纹
         */
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(this.fingerprintResultListener);
        keyguardLockScreenManager = new KeyguardLockScreenManager(getContext());
    }

    /**
     * 展示未开启指纹检测的输入密码的输入框
     */
    private void showPasswordDialog() {
        // The dialog closes and the property page opens only when the typed text equals the stored
        // privacy password. A mismatch shows a toast and leaves the dialog open for another try.
        MaterialDialog mPasswordDlg = new MaterialDialog.Builder(getActivity()).t(false)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();

        View dialogView = mPasswordDlg.m();
        EditText inputPWView = dialogView.findViewById(R.id.input_password);
        RoundButton cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = dialogView.findViewById(R.id.confirm_btn);

        mPasswordDlg.setOnDismissListener((dialog) -> {
            if (KeyboardUtils.m(getActivity())) KeyboardUtils.A();
        });
        cancelBtn.setOnClickListener((v) -> {
            mPasswordDlg.dismiss();
        });
        confirmBtn.setOnClickListener((v) -> {
            String inputPW = StringUtils.asString(inputPWView.getText());
            String privacyPW = SettingUtils.getPrivacyPassword();
            if (inputPW.equals(privacyPW)) {
                mPasswordDlg.dismiss();
                openPage(LedgerPropertyFragment.class);
            } else {
                XToastUtils.toast("密码错误");
            }
        });
    }

    /**
     * 显示日期选择器
     *
     * @param dateView
     */
    private void showDatePicker(TextView dateView) {
        // Expects dateView to hold three numeric slash-separated parts. These seed the calendar
        // through calendarView.w, and Integer.valueOf fails on anything else.
        String[] oldDate = StringUtils.asString(dateView.getText()).split("/");

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        selectedDateView = view.findViewById(R.id.selected_date);
        selectedDateView.setText(dateView.getText());

        ImageView gotoTodayView = view.findViewById(R.id.goto_today);
        ImageView pickerOkView = view.findViewById(R.id.picker_ok);

        CalendarView calendarView = view.findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = view.findViewById(R.id.calendarLayout);

        calendarView.w(Integer.valueOf(oldDate[0]), Integer.valueOf(oldDate[1]), Integer.valueOf(oldDate[2]));
        selectedYear = calendarView.getSelectedCalendar().getYear();

        // 点击年份展开日历
        selectedDateView.setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                if (!calendarLayout.r()) {// 当前是关闭状态
                    calendarLayout.j();
                } else {// 当前是打开状态
                    calendarView.J(selectedYear);
                    gotoTodayView.setVisibility(View.GONE);
                    pickerOkView.setVisibility(View.GONE);
                }
            }

        });

        // 点击回到今天
        gotoTodayView.setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                calendarView.z();
            }

        });
        // 监听日历的选择
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Any selection brings the two buttons back and records the year. Month and day
                // are padded to two digits; for example month 3 and day 7 give "/03/07" after the
                // year.
                gotoTodayView.setVisibility(View.VISIBLE);
                pickerOkView.setVisibility(View.VISIBLE);

                // 记录当前选择的年份
                selectedYear = calendar.getYear();

                // 获取月份数据，大于10和小于10不同处理
                String month = calendar.getMonth() < 10 ?
                        "0" + calendar.getMonth() :
                        String.valueOf(calendar.getMonth());
                // 获取日数据
                String day = calendar.getDay() < 10 ?
                        "0" + calendar.getDay() :
                        String.valueOf(calendar.getDay());
                // 直接获取选择的年月日
                String nowDate = selectedYear + "/" + month + "/" + day;
                selectedDateView.setText(nowDate);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // 监听日历年份的滚动
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // While calendarView.r() holds, scrolling years writes only the bare year into the
                // header.
                if (calendarView.r()) {
                    selectedDateView.setText(String.valueOf(year));
                }
            }
        });

        // 确认选择的日期
        pickerOkView.setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                // Copies the header into the caller's view, so the edit dialog's confirm handler
                // splits this text.
                dateView.setText(selectedDateView.getText());
                bottomSheetDialog.dismiss();
            }
        });


        // 默认 日期月视图模式
        calendarView.setFixMode();

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    /**
     * 显示月选择框
     */
    private void showMonthPicker(String ledgerYear, String ledgerMonth) {
        // Parses the header's year and month with the pattern "yyyy/M"; for example, the year text
        // plus "/3" gives March of that year. That date preselects a picker limited to year and
        // month columns.
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        Date defDate = DateUtil.parseDate(ledgerYear.concat("/".concat(ledgerMonth)), "yyyy/M");
        selectedDate.setTime(defDate);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (Date date, View v) -> {
            // Writes the chosen year and month back in "yyyy/M" form, so the month has no leading
            // zero as in initViews, then reloads that month.
            String[] ss = DateUtil.formatDate(date, "yyyy/M").split("/");
            dateYearView.setText(ss[0]);
            dateMonthView.setText(ss[1]);

            // 刷新数据
            loadMonthlyLedger();
        });
        timePickerBuilder.setType(true, true, false, false, false, false)
                .setCyclic(true)
                .setDate(selectedDate)
                .setTitleText("选择月份")
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTextColorCenter(ThemeUtil.getAttrColor(getContext(), R.attr.color_list_text))
                .setTextColorOut(ThemeUtil.getAttrColor(getContext(), R.attr.color_list_text))
                .isDialog(true)
                .build()
                .show();

    }

    /**
     * No fingerprint support only shows a message. Support with no enrolled fingerprints dismisses
     * the dialog, opens system settings and returns before the switch-to-password link is wired.
     * Otherwise authentication starts unless one is already running.
     */
    private void setupFingerprintDialog() {
        View dialogView = fingerprintDialog.m();
        fingerprintTipView = dialogView.findViewById(R.id.finger_print_tip);

        if (fingerprintCore.isSupport()) {

            if (!fingerprintCore.hasEnrolledFingerprints()) {
                // 未录入指纹，跳转到指纹设置
                fingerprintDialog.dismiss();
                XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(getContext());
                return;
            }

            fingerprintTipView.setText(R.string.fingerprint_recognition_tip);
            // 正在验证中则不重复开始验证
            if (fingerprintCore.isAuthenticating()) {
                Logger.e(ResUtils.n(R.string.fingerprint_recognition_authenticating));
            } else {
                fingerprintCore.startAuthenticate();
            }
        } else {
            fingerprintTipView.setText(R.string.fingerprint_recognition_not_support);
        }

        // 切换密码验证
        TextView input = dialogView.findViewById(R.id.switch_password_btn);
        // Dismisses the fingerprint dialog, cancels any running authentication, then falls back to
        // the password dialog.
        input.setOnClickListener((v) -> {
            fingerprintDialog.dismiss();

            cancelFingerprintAuth();
            showPasswordDialog();
        });
    }


    @Override
    protected void initData() {
        // Registering here pairs with the unregister in onDestroy. initFingerprint must run before
        // any property click that uses the fingerprint dialog.
        EventBus.getDefault().register(this);

        initFingerprint();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg eventBusMsg) {
        // Only "LEDGER_HIDDEN_STAGE" is handled. It re-reads the hidden setting and either masks
        // the totals or restores them from the tags stored by the last successful load.
        switch (eventBusMsg.getMsg()) {
            case "LEDGER_HIDDEN_STAGE":
                if (SettingUtils.isLedgerHidden()) {
                    totalIncomeView.setText("*****");
                    totalSpendingView.setText("*****");
                } else {
                    totalIncomeView.setText(StringUtils.objectToString(totalIncomeView.getTag()));
                    totalSpendingView.setText(StringUtils.objectToString(totalSpendingView.getTag()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the shown month each time the fragment resumes, so changes made on pages opened
        // from here appear on return.
        loadMonthlyLedger();
    }

    /**
     * 修改回调
     */
    static class UpdateCallBack extends SimpleCallBack<Object> {

        /**
         * Update callback holding the fragment to reload and the edit dialog to close. On error it
         * only shows a toast, so the dialog keeps the user's input.
         */
        final LedgerMainFragment fragment;
        final MaterialDialog dialog;

        UpdateCallBack(LedgerMainFragment fragment, MaterialDialog dialog) {
            super();
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onError(ApiException e) {
            XToastUtils.error(e.getMessage());
        }

        @Override
        public void onSuccess(Object response) throws Throwable {
            // Reloads the month first, then closes the dialog and confirms with a toast.
            fragment.loadMonthlyLedger();
            dialog.dismiss();
            XToastUtils.success("修改成功");
        }
    }

    /**
     * 删除回调
     */
    static class DeleteCallBack extends SimpleCallBack<Object> {

        /**
         * Delete callback holding only the fragment, since the confirmation dialog has no further
         * use here. Errors are shown as a toast and nothing is reloaded.
         */
        final LedgerMainFragment fragment;

        DeleteCallBack(LedgerMainFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onError(ApiException e) {
            XToastUtils.error(e.getMessage());
        }

        @Override
        public void onSuccess(Object response) throws Throwable {
            // Success shows a toast and then reloads the month so the deleted entry disappears
            // from the list and totals.
            XToastUtils.success("删除成功！");
            fragment.loadMonthlyLedger();
        }

    }
}
