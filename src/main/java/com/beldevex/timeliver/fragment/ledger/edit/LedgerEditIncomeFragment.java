/*
 * Lists income ledger types in a four-column grid and lets the user record an income entry for the
 * type they tap. initViews registers with EventBus, sets up the grid and loads the types from
 * local data and then from the server. Tapping a type opens showEditDialog, which collects the
 * amount, date and remark and posts them to the save endpoint. The dialog's date row opens
 * showDatePicker, a bottom sheet whose confirm button writes a slash-separated date back into the
 * dialog. A ledger_type_edited_income message reloads the types, and onDestroy unregisters from
 * EventBus.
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

@Page(name = "收入")
public class LedgerEditIncomeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycleView;
    /**
     * Created in initViews, and both loadLedgerFlags and the item click use it, so they depend on
     * initViews having run first.
     */
    private LedgerFlagRecyclerAdapter adapter;

    // shows the local income types first, then appends the ones from the server
    private void loadLedgerFlags() {
        // Flag 1 marks income here, and the same value is sent as ledgerFlag to the server below.
        List<LedgerFlagBean> list = DataProvider.getLedgerFlags(1);
        adapter.refresh(list);
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", 1);
        XHttp.post(AppConstants.LEDGER_TYPE_LIST_URL)
                .params(params)
                .D(SettingUtils.getToken())
                .execute(new SimpleCallBack<List<LedgerFlagBean>>() {
                    @Override
                    public void onSuccess(List<LedgerFlagBean> response) throws Throwable {
                        // A null or empty response leaves the local list unchanged.
                        if (response != null && response.size() > 0) {
                            adapter.loadMore(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows a toast, and the local types stay on screen.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * Header text of the picker that is open now. The calendar listeners write into it, and each
     * showDatePicker call replaces it.
     */
    private TextView selectedDateView;
    /**
     * Year of the last selected day, kept between listener calls so that a tap on the header can
     * pass it back to the calendar view.
     */
    private int selectedYear;

    private void showDatePicker(TextView view) {
        // The passed view must hold text in the form year/month/day with numeric parts, as the
        // picker and DateUtil's "yyyy/MM/dd" both produce. The three parts seed the calendar's
        // first selection.
        String viewText = StringUtils.asString(view.getText());
        String[] date = viewText.split("/");
        BottomSheetDialog fullHeightDialog = new BottomSheetDialog(getContext());
        View datePickerView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);
        selectedDateView = datePickerView.findViewById(R.id.selected_date);
        selectedDateView.setText(view.getText());
        ImageView gotoToday = datePickerView.findViewById(R.id.goto_today);
        ImageView pickerOk = datePickerView.findViewById(R.id.picker_ok);
        CalendarView calendarView = datePickerView.findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = datePickerView.findViewById(R.id.calendarLayout);
        calendarView.w(                Integer.valueOf(date[0]),
                Integer.valueOf(date[1]), Integer.valueOf(date[2]));
        // Seeded from the calendar's selected day, so a tap on the header has a year to use even
        // before the user picks a new day.
        selectedYear = calendarView.getSelectedCalendar().getYear();
        // One branch passes selectedYear to the calendar view and hides the today and confirm
        // icons. onCalendarSelect shows them again once a day is picked.
        selectedDateView.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                if (!calendarLayout.r()) {
                    calendarLayout.j();
                } else {
                    calendarView.J(selectedYear);
                    gotoToday.setVisibility(View.GONE);
                    pickerOk.setVisibility(View.GONE);
                }
            }
        });
        gotoToday.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                calendarView.z();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                gotoToday.setVisibility(View.VISIBLE);
                pickerOk.setVisibility(View.VISIBLE);
                selectedYear = calendar.getYear();
                // Month and day are padded to two digits, so month 3 and day 7 become "03" and
                // "07". This keeps the header in the year/MM/dd shape that showDatePicker and the
                // save step split on "/".
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
                String newChooseDate = selectedYear + "/" + month + "/" + day;
                selectedDateView.setText(newChooseDate);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // Only when this check passes does the header show the bare year number instead of
                // a full date.
                if (calendarView.r()) {
                    selectedDateView.setText(String.valueOf(year));
                }
            }
        });

        pickerOk.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                // Copying the header text into the caller's view is how the chosen date reaches
                // the edit dialog.
                view.setText(selectedDateView.getText());
                fullHeightDialog.dismiss();
            }
        });
        calendarView.setFixMode();
        fullHeightDialog.setContentView(datePickerView);
        fullHeightDialog.show();
    }

    /**
     * Builds the entry dialog for one type. It shows the type's icon and name, limits the amount
     * input, sets the date to today, and on confirm checks the amount and posts the entry. The
     * dialog stays open until the save succeeds or the user cancels.
     */
    private void showEditDialog(LedgerFlagBean bean) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_edit, true)
                .f1();
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });

        View customView = materialDialog.m();
        EditText editView = customView.findViewById(R.id.ledger_edit_num);
        TextView dateView = customView.findViewById(R.id.ledger_edit_date);
        TextView remarkView = customView.findViewById(R.id.ledger_edit_remark);
        ImageView flagImg = customView.findViewById(R.id.ledger_type_img);
        TextView flagForm = customView.findViewById(R.id.ledger_type_name);
        // A customFlag of 0 selects a built-in icon, indexed by flag and then by type; flag 1 with
        // type 2, for example, uses ledgerTypeIcons[1][2]. Any other value indexes customTypeIcons
        // by type alone.
        if (bean.getCustomFlag() == 0) {
            flagImg.setImageResource(DataProvider.ledgerTypeIcons[bean.getLedgerFlag()][bean.getLedgerType()]);
        } else {
            flagImg.setImageResource(DataProvider.customTypeIcons[bean.getLedgerType()]);
        }
        flagForm.setText(bean.getTypeName());
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // keeps at most two decimal places and turns a leading "." into "0."
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // The rewrite to "0." happens only when the whole text is ".". Then "0." has a
                    // dot index of 1 and a length of 2, so neither branch fires on the next call.
                    if (s.toString().length() == 1) {
                        editView.setText("0.");
                        editView.setSelection("0.".length());
                    } else if ((s.length() - s.toString().indexOf(".")) > 3) {
                        // Example: for "12.345" the length 6 minus the dot index 2 gives 4, which
                        // is over 3. The text is cut at index 2+3 and becomes "12.34". Calling
                        // setText inside the watcher runs onTextChanged again, which now finds
                        // nothing to cut.
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editView.setText(s);
                        editView.setSelection(s.length());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LinearLayout selectDateLayout = customView.findViewById(R.id.ledger_edit_date_picker);
        // ledgerDate and dateView are found by the same id, so the picker writes into the same
        // view that the confirm step reads.
        TextView ledgerDate = customView.findViewById(R.id.ledger_edit_date);
        // Starts in yyyy/MM/dd form so that both the picker and the save step can split the text
        // on "/".
        ledgerDate.setText(DateUtil.getNowDate("yyyy/MM/dd"));
        selectDateLayout.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                showDatePicker(dateView);
            }
        });

        Button cancelBtn = (RoundButton) customView.findViewById(R.id.cancel_btn);
        Button confirmButton = (RoundButton) customView.findViewById(R.id.confirm_btn);

        // Cancel closes the dialog without the click guard and discards the input.
        cancelBtn.setOnClickListener(v -> {
            materialDialog.dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                String num = StringUtils.asString(editView.getText());
                // An empty amount and a zero amount both show the same warning and keep the dialog
                // open. Text such as "0." parses to zero, so it falls into the second case.
                if (num != null && !num.equals("")) {
                    Double ledgerNum = Double.parseDouble(num);
                    if (ledgerNum == 0) {
                        XToastUtils.warning("请输入金额");
                    } else {
                        String ledgerDateStr = StringUtils.asString(ledgerDate.getText());
                        // The date parts go out as strings straight from the split, so the month
                        // and day keep their leading zero, as in "03".
                        String[] date = ledgerDateStr.split("/");
                        HttpParams params = new HttpParams();
                        params.put("customFlag", bean.getCustomFlag());
                        params.put("ledgerFlag", bean.getLedgerFlag());
                        params.put("ledgerType", bean.getLedgerType());
                        params.put("typeName", bean.getTypeName());
                        params.put("ledgerNum", ledgerNum);
                        params.put("ledgerYear", date[0]);
                        params.put("ledgerMonth", date[1]);
                        params.put("ledgerDay", date[2]);
                        String remarkStr = StringUtils.asString(remarkView.getText());
                        // The ledgerRemark key is sent only when the remark is non-empty;
                        // otherwise it is left out.
                        if (remarkStr != null && !remarkStr.equals("")) {
                            params.put("ledgerRemark", remarkStr);
                        }
                        XHttp.post(AppConstants.LEDGER_SAVE_URL)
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
                                        XToastUtils.success("保存成功");
                                        materialDialog.dismiss();
                                    }
                                });
                    }
                } else {
                    XToastUtils.warning("请输入金额");
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_edit_income_spending;
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so messages arrive from view setup until
        // the fragment is destroyed.
        EventBus.getDefault().register(this);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setHasFixedSize(true);
        adapter = new LedgerFlagRecyclerAdapter();
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LedgerFlagRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(LedgerFlagBean bean) {
                if (Utils.isClickAllowed()) {
                    showEditDialog(bean);
                }
            }
        });
        // Runs after the adapter is set, because loadLedgerFlags fills that adapter.
        loadLedgerFlags();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadLedgerFlags can update the adapter directly. Any other
     * message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("ledger_type_edited_income"))
            loadLedgerFlags();
    }
}
