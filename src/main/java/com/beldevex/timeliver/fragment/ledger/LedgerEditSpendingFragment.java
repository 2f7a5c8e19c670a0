/*
 * Records one spending entry: a grid of ledger categories is shown, tapping one opens a dialog for
 * amount, date and remark, and the confirm button posts the entry to the server. The grid is first
 * filled with the built-in types for flag 0 and then given the user's custom types fetched over
 * HTTP. An EventBus message "ledger_type_edited_spending" repeats that load. The date row opens a
 * second, calendar dialog whose listeners share the fields selectedYear and selectedDateView with
 * its confirm handler. Dates move between the views as "yyyy/MM/dd" strings and are split on "/"
 * when read back.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerFlagRecyclerAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerEditIncomeSpendingBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.DateUtil;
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
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.beldevex.timeliver.fragment.ledger
 * @ClassName: LedgerEditSpendingFragment
 * @Description: 新增支出账单
 */
@Page(name = "新增支出账单")
public class LedgerEditSpendingFragment extends BaseFragment<FragmentLedgerEditIncomeSpendingBinding> {


    //数据
    private LedgerFlagRecyclerAdapter flagAdapter;

    /**
     * Year of the latest calendar selection, set when the picker opens and on each selection;
     * onCalendarToggleClick passes it to calendarView.J.
     */
    private int selectedYear;


    /**
     * Label of the currently open date picker holding the pending date; each showDatePicker call
     * replaces it, and onDatePickerConfirm reads whichever picker was opened last.
     */
    private TextView selectedDateView;

    @Override
    protected TitleBar initTitleBar() {
        // This page supplies no title bar.
        return null;
    }

    @NonNull
    @Override
    protected FragmentLedgerEditIncomeSpendingBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerEditIncomeSpendingBinding.inflate(inflater, parent, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews; without it EventBus keeps a reference to the
        // destroyed fragment and keeps delivering messages to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收订阅消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg message) {
        // Only this message text triggers a reload, and ThreadMode.MAIN delivers it on the main
        // thread, so the adapter can be touched directly.
        if (message.getMsg().equals("ledger_type_edited_spending")) {
            loadLedgerTypes();
        }
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initViews() {
        // Must run before any message can arrive; onGetMessage is only reached while this fragment
        // is registered.
        EventBus.getDefault().register(this);
        //账单类型列表
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Tells RecyclerView that changes to the items do not change the grid's own size.
        binding.recyclerView.setHasFixedSize(true);

        flagAdapter = new LedgerFlagRecyclerAdapter();
        binding.recyclerView.setAdapter(flagAdapter);
        // A tap opens the edit dialog only when Utils.isClickAllowed() returns true.
        flagAdapter.setOnItemClickListener(new LedgerFlagRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(LedgerTypeBean data) {
                if (Utils.isClickAllowed()) {
                    showEditDialog(data);
                }
            }
        });
        //加载数据
        loadLedgerTypes();
    }

    /**
     * 加载账单类型数据
     */
    private void loadLedgerTypes() {
        //默认加载类型
        List<LedgerTypeBean> list = DataProvider.createLedgerTypes(0);
        // The built-in list is handed to refresh right away; custom types go to loadMore later,
        // and only if the request succeeds.
        flagAdapter.refresh(list);

        HttpParams params = new HttpParams();
        // 0 is the same flag this spending page passes to createLedgerTypes above.
        params.put("ledgerFlag", 0);
        PostRequest request = XHttp.L(AppConstants.GET_CUSTOM_LEDGER_BEAN_URL)
                .K(params)
                .D(SettingUtils.getToken()); //添加token

        //开始请求数据
        request.u(new SimpleCallBack<List<LedgerTypeBean>>() {
            @Override
            public void onSuccess(List<LedgerTypeBean> response) throws Throwable {
                // A null or empty response leaves the grid with the built-in types only.
                if (response != null && response.size() > 0) {
                    flagAdapter.loadMore(response);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failure only shows a toast; the built-in types already shown stay usable.
                XToastUtils.error(e.getMessage());
            }
        });
    }


    /**
     * 弹出编辑账目Dialog
     *
     * @param data
     */
    private void showEditDialog(LedgerTypeBean data) {
        //弹出底部Dialog
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_edit, true)
                .f1();

        // Runs on every dismissal, whether from the cancel button, after a successful save or
        // otherwise, so the keyboard handling is done in one place.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //收回软件盘
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        // All the controls below are looked up in dialogView by ids from the dialog_ledger_edit
        // layout.
        View dialogView = dialog.m();
        //初始化控件
        EditText ledgerNumView = dialogView.findViewById(R.id.ledger_edit_num);
        TextView ledgerDateView = dialogView.findViewById(R.id.ledger_edit_date);
        TextView remarkView = dialogView.findViewById(R.id.ledger_edit_remark);
        ImageView typeImgView = dialogView.findViewById(R.id.ledger_type_img);
        TextView typeName = dialogView.findViewById(R.id.ledger_type_name);

        // customFlag 0 picks from the two-level built-in table, indexed by ledgerFlag and then
        // ledgerType, for example ledgerTypeIcons[0][3]; any other value indexes the custom table
        // by ledgerType alone.
        if (data.getCustomFlag() == 0) {
            //默认类型
            typeImgView.setImageResource(DataProvider.ledgerTypeIcons[data.getLedgerFlag()][data.getLedgerType()]);
        } else {
            //自定义类型
            typeImgView.setImageResource(DataProvider.customIconIds[data.getLedgerType()]);
        }

        typeName.setText(data.getTypeName());


        ledgerNumView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the amount to two decimals. A lone "." becomes "0." with the cursor at
                // the end. For "12.345", the length 6 minus indexOf 2 gives 4, which is greater
                // than 3, so the text is cut to index 5, giving "12.34". The setText call fires
                // this method again, but the shortened text passes both checks: for "12.34", 5 − 2
                // = 3.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        ledgerNumView.setText("0.");
                        ledgerNumView.setSelection("0.".length());
                    } else if ((s.length() - s.toString().indexOf(".")) > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        ledgerNumView.setText(s);
                        ledgerNumView.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //初始化选择时间控件
        LinearLayout ledgerDatePickerLayout = dialogView.findViewById(R.id.ledger_edit_date_picker);
        // Uses the same id as ledgerDateView, so the picker writes into the very view that
        // submitLedger later reads.
        TextView ledgerEditDate = dialogView.findViewById(R.id.ledger_edit_date);
        // Defaults to today in the "/"-separated form that both showDatePicker and submitLedger
        // split into three parts.
        ledgerEditDate.setText(DateUtil.formatNow("yyyy/MM/dd"));

        ledgerDatePickerLayout.setOnClickListener((v) -> {
            // The date row opens the calendar dialog; its confirm button writes the chosen date
            // back into ledgerDateView.
            onDateFieldClick(ledgerDateView, v);
        });

        //取消按钮
        Button cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        //提交按钮
        Button submitBtn = dialogView.findViewById(R.id.confirm_btn);

        // Cancel only dismisses, which still runs the dismiss listener above.
        cancelBtn.setOnClickListener((v) -> dialog.dismiss());

        submitBtn.setOnClickListener((v) -> {
            // Passes the views rather than their text, so the values are read when the button is
            // pressed.
            submitLedger(ledgerNumView, ledgerEditDate, data, remarkView, dialog, v);
        });
    }

    /**
     * 提交数据到服务器
     *
     * @param ledgerNumView   金额视图
     * @param ledgerDateView  日期视图
     * @param data            类别数据
     * @param remarkView      备注视图
     * @param dialog
     * @param clickedSubmitBtn 提交按钮
     */
    private void submitLedger(EditText ledgerNumView, TextView ledgerDateView, LedgerTypeBean data, TextView remarkView, MaterialDialog dialog, View clickedSubmitBtn) {
        if (Utils.isClickAllowed()) {
            //提交到服务器
            String ledgerNum = StringUtils.asString(ledgerNumView.getText());
            // An empty amount shows a warning and sends nothing.
            if (ledgerNum == null || ledgerNum.equals("")) {
                XToastUtils.warning("请输入金额");
            } else {
                //获取金额
                Double mLedgerNum = Double.parseDouble(ledgerNum);
                // Parsed input such as "0", "0." or "0.00" gives 0.0 and gets the same warning;
                // "12." parses to 12.0 and is accepted.
                if (mLedgerNum == 0) {
                    XToastUtils.warning("请输入金额");
                } else {
                    //获取日期
                    String ledgerDate = StringUtils.asString(ledgerDateView.getText());
                    // Expects three parts, year, month and day, as written by the default date or
                    // by the picker.
                    String[] ymd = ledgerDate.split("/");

                    HttpParams params = new HttpParams();
                    params.put("customFlag", data.getCustomFlag());
                    params.put("ledgerFlag", data.getLedgerFlag());
                    params.put("ledgerType", data.getLedgerType());
                    params.put("typeName", data.getTypeName());
                    params.put("ledgerNum", mLedgerNum);
                    // Year, month and day go out as the split strings, so the picker's zero
                    // padding of month and day is kept.
                    params.put("ledgerYear", ymd[0]);
                    params.put("ledgerMonth", ymd[1]);
                    params.put("ledgerDay", ymd[2]);
                    String ledgerRemark = StringUtils.asString(remarkView.getText());
                    // The remark is sent only when it is non-empty.
                    if (ledgerRemark != null && !ledgerRemark.equals("")) {
                        params.put("ledgerRemark", ledgerRemark);
                    }

                    PostRequest request = XHttp.L(AppConstants.SAVE_LEDGER_INFO_URL)
                            .D(SettingUtils.getToken())
                            .K(params);

                    // On success the dialog closes; on error a toast shows and the dialog stays
                    // open with its input intact, so the user can try again.
                    request.G(true).u(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) throws Throwable {
                            XToastUtils.success("保存成功");
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * ledger_edit_date_picker 点击时触发
     *
     * @param ledgerDateView
     */
    private void onDateFieldClick(TextView ledgerDateView, View clickedView) {
        // The calendar dialog opens only when Utils.isClickAllowed() returns true.
        if (Utils.isClickAllowed()) {
            //点击之后，弹出日期选择Dialog，允许用户进行选择
            showDatePicker(ledgerDateView);
        }
    }


    /**
     * 显示日期选择器
     *
     * @param ledgerDateView
     */
    private void showDatePicker(TextView ledgerDateView) {
        //默认选择时间
        String date = StringUtils.asString(ledgerDateView.getText());
        // The date field's text seeds the picker and must hold three integer parts split by "/";
        // otherwise the Integer.valueOf calls below throw.
        String[] ymd = date.split("/");

        //选择日期Dialog初始化
        BottomSheetDialog dateDialog = new BottomSheetDialog(getContext());
        //加载选择时间Dialog视图
        View dialogDate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        // Stored in a field because onDatePickerConfirm reads it from outside this method.
        selectedDateView = dialogDate.findViewById(R.id.selected_date);
        selectedDateView.setText(ledgerDateView.getText());
        ImageView gotoTodayBtn = dialogDate.findViewById(R.id.goto_today);
        ImageView pickerOk = dialogDate.findViewById(R.id.picker_ok);
        CalendarView calendarView = dialogDate.findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = dialogDate.findViewById(R.id.calendarLayout);
        //设置选择时间
        calendarView.w(Integer.valueOf(ymd[0]), Integer.valueOf(ymd[1]), Integer.valueOf(ymd[2]));
        //选择年
        selectedYear = calendarView.getSelectedCalendar().getYear();

        //隐藏和显示Calendar布局
        selectedDateView.setOnClickListener((view2) -> onCalendarToggleClick(calendarLayout,
                calendarView, gotoTodayBtn, pickerOk, view2));

        //回到今天
        gotoTodayBtn.setOnClickListener((v) -> {
            // Gated by Utils.isClickAllowed() like the other buttons.
            if (Utils.isClickAllowed()) {
                calendarView.z();
            }
        });

        //选中日期监听器
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void a(Calendar calendar, boolean b) {
                // Any selection shows the today and confirm buttons again after
                // onCalendarToggleClick has hidden them.
                gotoTodayBtn.setVisibility(View.VISIBLE);
                pickerOk.setVisibility(View.VISIBLE);

                selectedYear = calendar.getYear();
                // Pads month and day to two digits: month 3 and day 7 give the label selectedYear
                // + "/03/07", which matches the format that submitLedger splits.
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
                String selectedDate = selectedYear + "/" + month + "/" + day;
                selectedDateView.setText(selectedDate);
            }

            @Override
            public void b(Calendar calendar) {

            }
        });

        //年份改变监听
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void a(int i) {
                // When calendarView.r() is true, the label shows only the year number, not a
                // "/"-separated date.
                if (calendarView.r()) {
                    selectedDateView.setText(String.valueOf(i));
                }
            }
        });

        //选择成功按钮
        pickerOk.setOnClickListener((v) -> onDatePickerConfirm(ledgerDateView, dateDialog, v));
        calendarView.setFixMode();
        // The view is attached only after all of its listeners are set, and then the sheet is
        // shown.
        dateDialog.setContentView(dialogDate);
        dateDialog.show();
    }

    /**
     * 选择日期确定按钮
     *
     * @param ledgerDateView
     * @param dateDialog
     */
    private void onDatePickerConfirm(TextView ledgerDateView, BottomSheetDialog dateDialog, View clickView) {
        if (Utils.isClickAllowed()) {
            //设置日期
            ledgerDateView.setText(selectedDateView.getText());
            //取消Dialog
            dateDialog.dismiss();
        }
    }

    /**
     * 切换日历布局
     *
     * @param calendarLayout
     * @param calendarView
     * @param gotoTodayBtn
     * @param pickerOk
     * @param clickView
     */
    private void onCalendarToggleClick(CalendarLayout calendarLayout, CalendarView calendarView, ImageView gotoTodayBtn,
                                       ImageView pickerOk, View clickView) {
        if (Utils.isClickAllowed()) {
            // If calendarLayout.r() is false it calls j(). Otherwise it passes selectedYear to the
            // calendar view and hides the today and confirm buttons until the next date selection
            // shows them again.
            if (!calendarLayout.r()) {
                calendarLayout.j();
            } else {
                calendarView.J(selectedYear);
                gotoTodayBtn.setVisibility(View.GONE);
                pickerOk.setVisibility(View.GONE);
            }
        }
    }
}
