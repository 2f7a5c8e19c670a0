/*
 * Drives the income tab of the ledger editor. A four-column grid lists income types, first the
 * built-in ones for flag 1 and then any custom ones fetched from the server. Tapping a type opens
 * a dialog for amount, date and remark, and its confirm button sends the entry through saveLedger.
 * The date row opens a bottom-sheet calendar whose picked day is written back as yyyy/MM/dd, the
 * same format saveLedger and showDatePicker split on '/'. initViews registers the fragment on
 * EventBus and onDestroy unregisters it; a ledger_type_edited_income message reloads the grid.
 */
package com.beldevex.timeliver.fragment.ledger;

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
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "新增收入账单")
public class LedgerEditIncomeFragment extends BaseFragment<FragmentLedgerEditIncomeSpendingBinding> {
    /**
     * Grid adapter; loadLedgerTypes fills it and its click listener opens the edit dialog.
     */
    private LedgerFlagRecyclerAdapter typeAdapter;
    /**
     * Label of the date sheet opened most recently; onDateConfirm copies its text into the
     * dialog's date field, so showDatePicker must have set it first.
     */
    private TextView selectedDateView;
    /**
     * Year of the last selected calendar day, passed to the calendar view when toggleCalendar
     * takes its second branch.
     */
    private int selectedYear;

    /**
     * The built-in flag-1 types show at once, and server types are appended only when the reply is
     * non-empty; a failed request leaves the built-ins in place and shows the error text.
     */
    private void loadLedgerTypes(){
        final List<LedgerTypeBean> list =
                DataProvider.createLedgerTypes(1);
        typeAdapter.refresh(list);
        HttpParams params = new HttpParams();
        params.put("ledgerFlag",1);
        XHttp.L(AppConstants.GET_CUSTOM_LEDGER_BEAN_URL)
                .K(params)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<LedgerTypeBean>>() {
                    @Override
                    public void onSuccess(List<LedgerTypeBean> beanList) throws Throwable {
                        if(beanList!=null && beanList.size()>0){
                            typeAdapter.loadMore(beanList);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    private void toggleCalendar(CalendarLayout mCalendarLayout,CalendarView mCalendarView,
                                ImageView mTextMonthDay,ImageView mTextYear, View view){
        // The two image buttons hidden here reappear in the select listener once a day is picked;
        // callers pass the goto_today and picker_ok images as mTextMonthDay and mTextYear.
        if(Utils.isClickAllowed()){
            if (!mCalendarLayout.r()) {
                mCalendarLayout.j();
            } else {
                mCalendarView.J(selectedYear);
                mTextMonthDay.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
            }
        }
    }

    private void onDateConfirm(TextView dateTV,BottomSheetDialog dialog, View view){
        if(Utils.isClickAllowed()){
            // Copies whatever the sheet's label shows; after a day selection that is yyyy/MM/dd
            // with zero-padded month and day.
            dateTV.setText(selectedDateView.getText());
            dialog.dismiss();
        }
    }

    private void onDateFieldClick(TextView dateTV, View view){
        if(Utils.isClickAllowed()){
            showDatePicker(dateTV);
        }
    }

    private void saveLedger(EditText numEditText, TextView dateTextView, LedgerTypeBean bean,
                            TextView remarkTV, MaterialDialog dialog, View view){
        if(Utils.isClickAllowed()){
            // Empty input and a value that parses to zero both give the same warning: '0.' parses
            // to 0.0 and stops here, while '12.5' goes on as 12.5.
            String numST = StringUtils.asString(numEditText.getText());
            if(numST==null || numST.equals("")){
                XToastUtils.warning("请输入金额");
                return;
            }
            Double numDB = Double.parseDouble(numST);
            if(numDB==0){
                XToastUtils.warning("请输入金额");
                return;
            }
            String dateST = StringUtils.asString(dateTextView.getText());
            // The date field holds yyyy/MM/dd, so the split yields year, month and day strings,
            // which are sent as they are, with month and day keeping any leading zero.
            String[] dateSTs = dateST.split("/");

            HttpParams params = new HttpParams();

            params.put("customFlag",bean.getCustomFlag());
            params.put("ledgerFlag",bean.getLedgerFlag());
            params.put("ledgerType",bean.getLedgerType());
            params.put("typeName",bean.getTypeName());
            params.put("ledgerNum",numDB);
            params.put("ledgerYear",dateSTs[0]);
            params.put("ledgerMonth",dateSTs[1]);
            params.put("ledgerDay",dateSTs[2]);
            String remarkST = StringUtils.asString(remarkTV.getText());
            // ledgerRemark is sent only when the remark is non-empty.
            if(remarkST!=null && !remarkST.equals("")){
                params.put("ledgerRemark",remarkST);
            }

            XHttp.L(AppConstants.SAVE_LEDGER_INFO_URL)
                    .D(SettingUtils.getToken())
                    .K(params)
                    .G(true)
                    .u(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object response) throws Throwable {
                            // The dialog closes only on success, so after an error the entered
                            // values stay for another try.
                            XToastUtils.success("保存成功");
                            dialog.dismiss();
                        }

                    });
        }
    }

    private void showDatePicker(TextView dateTV){
        // Precondition: dateTV holds yyyy/MM/dd, since each part is parsed with Integer.valueOf,
        // which throws NumberFormatException on anything else.
        String dateST = StringUtils.asString(dateTV.getText());
        String[] dateSTs = dateST.split("/");

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        selectedDateView = bottomSheetView.findViewById(R.id.selected_date);
        selectedDateView.setText(dateTV.getText());
        ImageView mTextlunar = bottomSheetView.findViewById(R.id.goto_today);
        ImageView mTextYear = bottomSheetView.findViewById(R.id.picker_ok);
        CalendarView mCalendarView = bottomSheetView.findViewById(R.id.calendarView);
        CalendarLayout mCalendarLayout = bottomSheetView.findViewById(R.id.calendarLayout);
        mCalendarView.w(Integer.valueOf(dateSTs[0]),
                Integer.valueOf(dateSTs[1]),
                Integer.valueOf(dateSTs[2]));
        // Seeded from the calendar's current selection so toggleCalendar has a year before any
        // tap.
        selectedYear = mCalendarView.getSelectedCalendar().getYear();
        selectedDateView.setOnClickListener(v->toggleCalendar(mCalendarLayout,mCalendarView,mTextlunar,mTextYear,v));
        mTextlunar.setOnClickListener(v -> {
            if(Utils.isClickAllowed()){
                mCalendarView.z();
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void a(Calendar calendar, boolean isClick) {
                mTextlunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                selectedYear = calendar.getYear();
                // Pads month and day to two digits: month 3 becomes 03 and month 11 stays 11,
                // matching the yyyy/MM/dd pattern formatNow uses when the dialog opens.
                String month = calendar.getMonth()<10?("0"+calendar.getMonth()):String.valueOf(calendar.getMonth());
                String day = calendar.getDay()<10?("0"+calendar.getDay()):String.valueOf(calendar.getDay());
                String dateST = selectedYear+"/"+month+"/"+day;
                selectedDateView.setText(dateST);
            }

            @Override
            public void b(Calendar calendar) {

            }
        });
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void a(int year) {
                if(mCalendarView.r()){
                    selectedDateView.setText(String.valueOf(year));
                }
            }
        });
        // Only the picker_ok image commits the sheet's label to dateTV; closing the sheet any
        // other way leaves the dialog date unchanged.
        mTextYear.setOnClickListener(v->onDateConfirm(dateTV,bottomSheetDialog,v));
        mCalendarView.setFixMode();
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    private void showEditDialog(LedgerTypeBean bean){
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(),R.attr.color_bac))
                .J(R.layout.dialog_ledger_edit,true)
                .f1();
        dialog.setOnDismissListener(dialog1 -> {
            if(KeyboardUtils.o(getActivity())){
                KeyboardUtils.C();
            }
        });
        View view = dialog.m();

        EditText numEditText = view.findViewById(R.id.ledger_edit_num);
        TextView dateTV = view.findViewById(R.id.ledger_edit_date);

        TextView remarkTV = view.findViewById(R.id.ledger_edit_remark);

        ImageView typeImg = view.findViewById(R.id.ledger_type_img);
        TextView typeNameTV = view.findViewById(R.id.ledger_type_name);
        // customFlag 0 picks a built-in icon from the table indexed by ledger flag, then by type
        // (flag 1, type 2 gives ledgerTypeIcons[1][2]); any other value indexes customIconIds by
        // type alone.
        if(bean.getCustomFlag() == 0){
            typeImg.setImageResource(DataProvider.ledgerTypeIcons[bean.getLedgerFlag()][bean.getLedgerType()]);
        }else{
            typeImg.setImageResource(DataProvider.customIconIds[bean.getLedgerType()]);
        }
        typeNameTV.setText(bean.getTypeName());

        // keep at most two digits after the decimal point
        numEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked cases: a lone '.' becomes '0.' with the cursor at the end; '12.345' has
                // its dot at index 2 and length 6, and 6 - 2 = 4 > 3, so it is cut to '12.34'.
                // setText fires the watcher again, but the shortened text passes both checks.
                if(s.toString().contains(".")){
                    if(s.toString().length()==1){
                        numEditText.setText("0.");
                        numEditText.setSelection("0.".length());
                    }else if(s.length() - s.toString().indexOf(".") > 3){
                        CharSequence res = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                        numEditText.setText(res);
                        numEditText.setSelection(res.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout datePicker = view.findViewById(R.id.ledger_edit_date_picker);
        // Same view id as dateTV, so the picker writes into the field that saveLedger reads.
        TextView dateTextView = view.findViewById(R.id.ledger_edit_date);
        // Defaults to today in yyyy/MM/dd, the format that showDatePicker and saveLedger both
        // split on '/'.
        dateTextView.setText(DateUtil.formatNow("yyyy/MM/dd"));
        datePicker.setOnClickListener(v->onDateFieldClick(dateTV,v));
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = view.findViewById(R.id.confirm_btn);

        cancelBtn.setOnClickListener(cancelView->{
            dialog.dismiss();
        });
        confirmBtn.setOnClickListener(confirmView->{
            // The fields and the dialog are handed over so saveLedger can read them and close the
            // dialog after a successful save.
            saveLedger(numEditText,dateTextView,bean,remarkTV,dialog,confirmView);
        });
    }

    @Override
    @NonNull
    protected FragmentLedgerEditIncomeSpendingBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerEditIncomeSpendingBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews; without it the bus would keep delivering messages to
        // a destroyed fragment.
        EventBus.getDefault().unregister(LedgerEditIncomeFragment.this);
    }

    /**
     * Delivered on the main thread, so the reload and adapter update run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        // Only this exact message text reloads the types; any other message is ignored.
        if(msg.getMsg().equals("ledger_type_edited_income")){
            loadLedgerTypes();
        }
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(LedgerEditIncomeFragment.this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setHasFixedSize(true);
        typeAdapter = new LedgerFlagRecyclerAdapter();
        binding.recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new LedgerFlagRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(LedgerTypeBean bean) {
                // Taps are filtered by Utils.isClickAllowed before any dialog is built.
                if(Utils.isClickAllowed()){
                    showEditDialog(bean);
                }
            }
        });
        // Initial fill; later reloads come from the EventBus message.
        loadLedgerTypes();
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }
}
