/*
 * Lets the user create a memorial day: a title, a day type, a solar date picked in a bottom-sheet
 * calendar (with its lunar counterpart) and an optional remark, all sent to the save URL.
 * showDatePicker inflates a new sheet each time and stores its header views in fields. The
 * calendar listeners and onPickerOkClick work on those fields. Confirming copies the solar text
 * and the lunar text and tag into the form and reveals the lunar-flag tabs. saveMemorialDay then
 * reads the form and sends it with the stored token, closing the page on success.
 */
package com.beldevex.timeliver.fragment.memorialday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentMemorialDayEditBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "编辑纪念日")
public class MemorialDayEditFragment extends BaseFragment<FragmentMemorialDayEditBinding> {

    /**
     * Views of the most recently opened picker sheet; showDatePicker reassigns all four on every
     * open, and the sheet's listeners and onPickerOkClick read them.
     */
    private TextView selectedDateView;
    private TextView lunarDateView;
    private ImageView gotoTodayView;
    private ImageView pickerOkView;

    /**
     * Year of the calendar's current selection, set when the picker opens and on every date
     * selection, and handed to calendarView.J when the header is tapped in the expanded state.
     */
    private int selectedYear;


    @NonNull
    @Override
    protected FragmentMemorialDayEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMemorialDayEditBinding.inflate(inflater,container,false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // 标题栏
        binding.titleBar.A(view -> onBackClick(view)
            ).T("编辑纪念日"
            ).t(true);
        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        binding.datePicker.setOnClickListener(view -> onDateClick(view));
        binding.btnSave.setOnClickListener(view -> onSaveClick(view));
    }

    @Override
    protected void initViews() {

        // The index of the chosen tab, not its label, is sent as themeType, so the order of the
        // day_type array fixes the stored values.
        binding.dateType.setTabData(ResUtils.p(R.array.day_type));

        binding.lunarFlag.setTabData(ResUtils.p(R.array.lunar_flag));
        // Stays hidden until a date is confirmed in the picker; onPickerOkClick makes it visible.
        binding.lunarFlag.setVisibility(View.GONE);
        binding.lunarFlag.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                // Position 0 shows the solar field and any other position shows the lunar one;
                // both fields keep their text, and the same index is sent as lunarFlag.
                if (position == 0) {
                    binding.themeDateSolar.setVisibility(View.VISIBLE);
                    binding.themeDateLunar.setVisibility(View.GONE);
                } else {
                    binding.themeDateSolar.setVisibility(View.GONE);
                    binding.themeDateLunar.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void a(int position) {

            }
        });

    }

    private void onDateClick(View view) {
        if (Utils.isClickAllowed()) {

            // 关闭键盘
            if (KeyboardUtils.o(getActivity())) {
                KeyboardUtils.k(view);
            }

            // Current field values are handed over so the picker reopens on the chosen date; an
            // empty solar date makes showDatePicker fall back to today.
            String date = StringUtils.asString(binding.themeDateSolar.getText()).trim();
            String lunarDate = StringUtils.asString(binding.themeDateLunar.getText()).trim();

            // 展示一个日历
            showDatePicker(date,lunarDate);

        }
    }

    private void onSaveClick(View view) {
        if (Utils.isClickAllowed()) {

            // 关闭键盘
            if (KeyboardUtils.o(getActivity())) {
                KeyboardUtils.k(view);
            }
            // 保存纪念日
            saveMemorialDay();

        }
    }

    private void onSelectedDateClick(CalendarLayout ll_calendar, CalendarView calendarView, View view) {
        if (Utils.isClickAllowed()) {
            // 日历未展开时先展开, 否则切换到年份选择
            if (!ll_calendar.r()) {
                ll_calendar.j();
            } else {
                // The today, lunar and OK views hidden here come back only when the select
                // listener receives a date.
                calendarView.J(selectedYear);
                gotoTodayView.setVisibility(View.GONE);
                lunarDateView.setVisibility(View.GONE);
                pickerOkView.setVisibility(View.GONE);
            }
        }
    }

    private void onPickerOkClick(BottomSheetDialog bottomSheetDialog, View view) {
        if (Utils.isClickAllowed()) {
            // The lunar text is for display only; the tag holds the numeric year/month/day that
            // saveMemorialDay sends.
            binding.themeDateSolar.setText(selectedDateView.getText());

            binding.themeDateLunar.setText(lunarDateView.getText());
            binding.themeDateLunar.setTag(lunarDateView.getTag());

            binding.lunarFlag.setVisibility(View.VISIBLE);

            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 保存纪念日
     */
    private void saveMemorialDay() {

        String title = StringUtils.asString(binding.themeText.getText());
        if (title == null || title.equals("")) {
            XToastUtils.warning("请输入名称");
            return;
        }

        // The solar field is filled only by confirming the picker, so an empty value means no date
        // was confirmed.
        String date = StringUtils.asString(binding.themeDateSolar.getText()).trim();
        if (date == null || date.equals("")) {
            XToastUtils.warning("请选择日期");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("themeTitle", title); // 标题
        params.put("themeType", binding.dateType.getCurrentTab()); // 类型
        params.put("solarDate", date); // 公历日期
        // Sends the tag rather than the shown text. Month and day are not padded, so lunar month
        // 3, day 7 yields "year/3/7".
        params.put("lunarDate", StringUtils.objectToString(binding.themeDateLunar.getTag())); // 农历日期
        params.put("lunarFlag", binding.lunarFlag.getCurrentTab()); // 农历标记
        String remark = StringUtils.asString(binding.themeRemark.getText()).trim();
        // The remark is optional; the key is left out entirely when the trimmed text is empty.
        if (remark != null && !remark.equals("")) {
            params.put("themeRemark", remark); // 备注
        }

        XHttp.L(AppConstants.SAVE_MEMORIAL_DAY_URL).D(SettingUtils.getToken()).K(params).G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error code 301 gets a fixed warning toast. Any other failure shows the
                        // exception's own message, and the page stays open.
                        if (e.getCode() == 301) {
                            XToastUtils.warning("已存在!");
                        } else {
                            XToastUtils.error(e.getMessage());
                        }
                    }
                    @Override
                    public void onSuccess(Object response) throws Throwable {
                        popToBack(); // 成功后需要关闭当前界面
                    }
                });
    }

    private void showDatePicker(String date, String lunarDate) {

        // The fallback uses the same yyyy/MM/dd pattern the select listener writes, so the split
        // below always gets three parts.
        if(date == null || date.equals("")) {
            date = DateUtil.formatNow("yyyy/MM/dd");
        }
        // Expects year/month/day. A value with fewer than two slashes makes the dd[2] access below
        // fail.
        String[] dd = date.split("/");

        // 底部对话框
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);

        selectedDateView = view.findViewById(R.id.selected_date);
        lunarDateView = view.findViewById(R.id.lunar_date);
        lunarDateView.setText(lunarDate);
        selectedDateView.setText(date);

        gotoTodayView = view.findViewById(R.id.goto_today);
        pickerOkView = view.findViewById(R.id.picker_ok);

        CalendarView calendarView  = view.findViewById(R.id.calendarView);
        CalendarLayout ll_calendar = view.findViewById(R.id.calendarLayout);

        // The lunar tag and text are built here only when none was passed in. They use the same
        // formats as the select listener, so onPickerOkClick can copy either result.
        if(lunarDate == null || lunarDate.equals("")) {
            // 默认拿当期日期的
            Calendar calendar = calendarView.getSelectedCalendar();
            Calendar lunarCalendar = calendar.getLunarCalendar();

            int year = lunarCalendar.getYear();
            int month = lunarCalendar.getMonth();
            int day = lunarCalendar.getDay();
            lunarDateView.setTag(year
                    + "/" + month
                    + "/" + day);
            lunarDateView.setText(year + "年" + DateUtil.toChineseMonth(month) + DateUtil.toChineseDay(day));
        }
        // The parts are parsed as integers, so zero-padded text such as "05" becomes 5.
        calendarView.w(Integer.valueOf(dd[0]), Integer.valueOf(dd[1]), Integer.valueOf(dd[2]));
        // Read back after the call above so selectedYear matches the calendar's selection rather
        // than the parsed text.
        selectedYear = calendarView.getSelectedCalendar().getYear();
        //绑定选中日期的点击事件
        selectedDateView.setOnClickListener(view1 -> onSelectedDateClick(ll_calendar, calendarView, view1));
        gotoTodayView.setOnClickListener(view12 -> {
            if(Utils.isClickAllowed()) {
                calendarView.z();
            }
        });

        // 选择日期事件
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void a(Calendar calendar, boolean isClick) {
                // Re-shows the three views that onSelectedDateClick hid.
                gotoTodayView.setVisibility(View.VISIBLE);
                pickerOkView.setVisibility(View.VISIBLE);
                lunarDateView.setVisibility(View.VISIBLE);

                selectedYear = calendar.getYear();
                // 月份和日期补齐两位
                String monthStr = calendar.getMonth() < 10 ?  "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
                String dayStr = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
                selectedDateView.setText(selectedYear + "/" + monthStr + "/" + dayStr);

                Calendar lunarCalendar = calendar.getLunarCalendar();
                int year = lunarCalendar.getYear();
                int month = lunarCalendar.getMonth();
                int day = lunarCalendar.getDay();
                lunarDateView.setTag(year
                        + "/" + month
                        + "/" + day);
                lunarDateView.setText(year + "年" + DateUtil.toChineseMonth(month) + DateUtil.toChineseDay(day));
            }

            @Override
            public void b(Calendar calendar) {

            }

        });

        //年份切换事件
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void a(int year) {
                // Only while calendarView.r() returns true does the header show the bare year; the
                // next date selection replaces it with a full date.
                if (calendarView.r()) {
                    selectedDateView.setText(String.valueOf(year));
                }
            }

        });

        // Captures this dialog so the OK handler dismisses the sheet it belongs to.
        pickerOkView.setOnClickListener(view13 -> onPickerOkClick(dialog, view13));

        calendarView.setFixMode();

        dialog.setContentView(view);
        dialog.show();
    }

    private void onBackClick(View v) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }
}
