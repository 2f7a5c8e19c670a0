/*
 * Shows the spending ledger types in a four-column grid and lets the user record an amount against
 * one of them. initViews registers for EventBus, wires the grid and calls loadLedgerTypes, which
 * hands the local types to the adapter and then passes any non-empty server list to loadMore.
 * Tapping a type opens showEditDialog, which collects amount, date and remark and posts them to
 * the ledger-add endpoint. Its date row opens showDatePicker, which writes the chosen date back
 * into the dialog's date text view. A spending-type edited message reloads the grid, and onDestroy
 * unregisters from EventBus.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerFlagRecyclerAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerFlagBean;
import com.beldevex.timeliver.core.BaseFragment;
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

@Page(name = "支出")
public class LedgerEditSpendingFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycleView;

    private LedgerFlagRecyclerAdapter adapter;
    /**
     * Label inside the currently open date picker; it is replaced each time showDatePicker runs
     * and is read and written by that picker's listeners.
     */
    private TextView selectedDateView;
    /**
     * Year of the last date picked in the calendar; it is the year the year selector opens at.
     */
    private int selectedYear;

    /**
     * Requests ledgerFlag 0, the same flag whose edits trigger a reload in onGetMessage. The local
     * list from DataProvider reaches the adapter before the request is sent. The server list goes
     * to loadMore only when it has at least one entry, so a null or empty reply leaves the adapter
     * untouched.
     */
    private void loadLedgerTypes(){
        List<LedgerFlagBean> localLedgerTypes = DataProvider.getLedgerFlagList(0);
        adapter.refresh(localLedgerTypes);
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", 0);
        XHttp.post(AppConstants.URL_LEDGER_FLAG_LIST)
                .params(params)
                .D(SettingUtils.getToken())
                .execute(new SimpleCallBack<List<LedgerFlagBean>>() {
                    @Override
                    public void onSuccess(List<LedgerFlagBean> response) throws Throwable {
                        if (response != null && response.size() > 0){
                            adapter.loadMore(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only show a toast; no adapter call is made.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }


    /**
     * Precondition: textView holds three slash-separated integers, year/month/day, as written by
     * showEditDialog's yyyy/MM/dd default and by this picker's OK button; any other text makes the
     * Integer.valueOf calls below throw or leaves dateSplit with too few parts.
     */
    private void showDatePicker(TextView textView){
        String dateStr = StringUtils.asString(textView.getText());
        String[] dateSplit = dateStr.split("/");


        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        selectedDateView = view.findViewById(R.id.selected_date);
        selectedDateView.setText(textView.getText());
        ImageView btnToToday = view.findViewById(R.id.goto_today);
        ImageView btnOk = view.findViewById(R.id.picker_ok);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = view.findViewById(R.id.calendarLayout);
        // Opens the calendar on the date currently shown, so reopening the picker starts at the
        // date the user last confirmed.
        calendarView.scrollToCalendar(
                Integer.valueOf(dateSplit[0]),
                Integer.valueOf(dateSplit[1]),
                Integer.valueOf(dateSplit[2])
        );
        // Seeds selectedYear from the calendar's selection, so the year selector has a start year
        // even if no date is tapped first.
        selectedYear = calendarView.getSelectedCalendar().getYear();


        // A tap on a collapsed calendar only expands it. A tap on an expanded calendar opens the
        // year selector at selectedYear and hides the today and OK buttons until a date is
        // selected again.
        selectedDateView.setOnClickListener(x -> {
            if (Utils.isClickAllowed()){
                if (!calendarLayout.isExpand()){
                    calendarLayout.expand();
                    return;
                }
                calendarView.showYearSelectLayout(selectedYear);
                btnToToday.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
            }
        });

        btnToToday.setOnClickListener(x -> {
            if (Utils.isClickAllowed()){
                calendarView.scrollToCurrent();
            }
        });


        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selecting a date brings back the buttons that were hidden when the year selector
                // opened.
                btnToToday.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.VISIBLE);
                selectedYear = calendar.getYear();
                // Month and day are padded to two digits, so month 3 and day 7 become 03 and 07.
                // This keeps the label in the year/MM/dd shape that showDatePicker parses.
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
                final String[] date = {String.valueOf(selectedYear), month, day};
                String dateStr = date[0] + "/" + date[1] + "/" + date[2];
                selectedDateView.setText(dateStr);
            }
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // While the year selector is open the label shows only the year; the next date
                // selection overwrites it with a full date.
                if (calendarView.isYearSelectLayoutVisible()){
                    selectedDateView.setText(String.valueOf(year));
                }
            }
        });

        // Only OK copies the label back into the caller's text view; closing the sheet any other
        // way leaves the caller's date unchanged.
        btnOk.setOnClickListener(x -> {
            if (Utils.isClickAllowed()){
                textView.setText(selectedDateView.getText());
                dialog.dismiss();
            }
        });


        calendarView.setFixMode();
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Builds the entry dialog for one ledger type. The listeners below capture the dialog and
     * dismiss it on cancel or after a successful save.
     */
    private void showEditDialog(LedgerFlagBean ledgerFlag){

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_ledger_edit, true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });
        View dialog_view = dialog.m();

        EditText editTextNum = dialog_view.findViewById(R.id.ledger_edit_num);
        TextView editTextRemark = dialog_view.findViewById(R.id.ledger_edit_remark);
        TextView tv_date = dialog_view.findViewById(R.id.ledger_edit_date);
        ImageView iv_ledger_type = dialog_view.findViewById(R.id.ledger_type_img);
        TextView tv_ledger_type_name = dialog_view.findViewById(R.id.ledger_type_name);

        // customFlag 0 takes a default icon from the two-dimensional table, indexed by
        // [ledgerFlag][ledgerType]. Any other value takes the custom table indexed by ledgerType
        // alone, so these fields must be valid indices.
        if (ledgerFlag.getCustomFlag() == 0){
            int imgRsrc = DataProvider
                .defaultTypeIcons[ledgerFlag.getLedgerFlag()][ledgerFlag.getLedgerType()];
            iv_ledger_type.setImageResource(imgRsrc);
        }else {
            int imgRsrc = DataProvider
                .customTypeIcons[ledgerFlag.getLedgerType()];
            iv_ledger_type.setImageResource(imgRsrc);
        }
        tv_ledger_type_name.setText(ledgerFlag.getTypeName());
        // keep at most two decimal places, and turn a leading "." into "0."
        editTextNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "." alone becomes "0.". For "12.345" the dot is at index 2 and 6
                // - 2 = 4 > 3, so the text is cut to its first 5 characters, "12.34". Each setText
                // fires this method again, but the new text fails both tests, so the extra call
                // changes nothing.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        String tempf = "0.";
                        editTextNum.setText(tempf);
                        editTextNum.setSelection(tempf.length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editTextNum.setText(temp);
                        editTextNum.setSelection(temp.length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        LinearLayout dateBox = dialog_view.findViewById(R.id.ledger_edit_date_picker);
        tv_date = dialog_view.findViewById(R.id.ledger_edit_date);
        // The date defaults to today in yyyy/MM/dd, the format showDatePicker splits on "/".
        tv_date.setText(DateUtil.getCurrentDate("yyyy/MM/dd"));
        // A final copy is needed because tv_date is reassigned, and lambdas can only capture
        // effectively final locals.
        final TextView fTvDate = tv_date;
        dateBox.setOnClickListener(x -> {
            if (Utils.isClickAllowed()){
                showDatePicker(fTvDate);
            }
        });


        Button cancel = (RoundButton) dialog_view.findViewById(R.id.cancel_btn);
        Button confirm = (RoundButton) dialog_view.findViewById(R.id.confirm_btn);

        cancel.setOnClickListener(x -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(x -> {
            if (Utils.isClickAllowed()){

                String num = StringUtils.asString(editTextNum.getText());
                if (num == null || num.equals("")){
                    XToastUtils.warning("请输入金额");
                    return;
                }

                Double d = Double.parseDouble(num);
                // A zero value such as "0." or "0.00" gets the same warning as an empty field.
                if (d == 0){
                    XToastUtils.warning("请输入金额");
                    return;
                }

                // Split into year, month and day, which are sent below as three separate string
                // parameters.
                String[] dateSt = StringUtils.asString(fTvDate.getText()).split("/");


                HttpParams params = new HttpParams();

                // All four type fields are copied from the clicked LedgerFlagBean, so the saved
                // entry is tied to that type.
                params.put("customFlag", ledgerFlag.getCustomFlag());
                params.put("ledgerFlag", ledgerFlag.getLedgerFlag());
                params.put("ledgerType", ledgerFlag.getLedgerType());
                params.put("typeName", ledgerFlag.getTypeName());
                params.put("ledgerNum", d);
                params.put("ledgerYear", dateSt[0]);
                params.put("ledgerMonth", dateSt[1]);
                params.put("ledgerDay", dateSt[2]);

                String remark = StringUtils.asString(editTextRemark.getText());
                // The remark parameter is left out of the request when the field is empty.
                if (remark != null && !remark.equals("")){
                    params.put("ledgerRemark", remark);
                }

                XHttp.post(AppConstants.URL_LEDGER_ADD)
                        .D(SettingUtils.getToken())
                        .params(params)
                        .G(true)
                        .execute(new SimpleCallBack<Object>() {
                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.error(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // On success the dialog closes; the grid is not reloaded here.
                                XToastUtils.success("保存成功");
                                dialog.dismiss();
                            }
                        });

            }
        });
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_edit_income_spending;
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy; without this call onGetMessage never receives the
        // reload message.
        EventBus.getDefault().register(this);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setHasFixedSize(true);
        adapter = new LedgerFlagRecyclerAdapter();
        recycleView.setAdapter(adapter);
        // Item taps pass through Utils.isClickAllowed before the entry dialog opens for the tapped
        // type.
        adapter.setOnItemClickListener(new LedgerFlagRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(LedgerFlagBean ledgerFlag) {
                if (Utils.isClickAllowed()){
                    showEditDialog(ledgerFlag);
                }
            }
        });
        loadLedgerTypes();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg){
        // LedgerTypeEditFragment posts this key after it adds a type with ledgerFlag 0, the flag
        // this fragment loads. Other keys are ignored, and getMsg must not return null here.
        if (msg.getMsg().equals("ledger_type_edited_spending")){
            loadLedgerTypes();
        }
    }


}
