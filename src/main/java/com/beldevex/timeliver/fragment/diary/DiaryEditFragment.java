/*
 * Creates or edits a diary entry (title, content, date, mood and weather), posts it to the server,
 * then stores the server's returned entity in the local greenDAO table and pops back. initData
 * chooses the starting state from the fragment arguments: it either loads an existing entry by id,
 * which sets diaryId so the save becomes an update, or shows a given date or today. The date is
 * kept as yyyy/MM/dd text in the date view, and mood and weather are kept as tags on their icon
 * views; saveDiary parses all three back from the views. Bottom sheet dialogs change these values.
 * The date picker marks days of the shown month on which the current user already has entries, and
 * it keeps its views in fields that its click handlers read.
 */
package com.beldevex.timeliver.fragment.diary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.SimpleImageTextRecyclerAdapter;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.bean.SimpleImageTextBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentDiaryEditBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.DiaryEntityDao;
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
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "编辑日记")
public class DiaryEditFragment extends BaseFragment<FragmentDiaryEditBinding> {
    /**
     * Taken from the application-wide session when the fragment is constructed; the same DAO
     * serves loading an entry, building calendar markers and storing the server's reply.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    private DiaryEntityDao diaryEntityDao = daoSession.getDiaryEntityDao();


    /**
     * These three views belong to the most recently opened date picker dialog: each call to
     * showDatePickerDialog reassigns them, and toggleCalendarExpand and confirmDatePick read them.
     */
    private TextView selectedDateView;
    private ImageView gotoTodayView;
    private ImageView pickerOkView;

    /**
     * Year the calendar's year selector opens at; set when the picker opens and updated on every
     * date selection.
     */
    private int selectedYear;
    /**
     * Null for a new entry; loadDiary sets it, and when it is non-null saveDiary sends it as the
     * id so the existing entry is targeted instead of a new one.
     */
    private String diaryId;

    @Override
    @NonNull
    protected FragmentDiaryEditBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDiaryEditBinding.inflate(inflater, parent, false);
    }

    /**
     * Returns a marker for each day of the given month on which the current user has an entry,
     * keyed by the marker's toString form, so several entries on the same day give one key; the
     * query's day ordering has no effect on the resulting map.
     */
    private Map<String, Calendar> buildSchemeMap(int year, int month) {
        Map<String, Calendar> schemeMap = new HashMap<>();
        Long uid = SettingUtils.getUserId();
        List<DiaryEntity> diaryEntities = diaryEntityDao.queryBuilder()
                .where(DiaryEntityDao.Properties.DiaryYear.eq(year), DiaryEntityDao.Properties.DiaryMonth.eq(month), DiaryEntityDao.Properties.Uid.eq(uid))
                .orderDesc(DiaryEntityDao.Properties.DiaryDay).build().list();
        if (diaryEntities != null) {
            for (DiaryEntity item : diaryEntities) {
                schemeMap.put(createScheme(year, month, item.getDiaryDay(), "记").toString(), createScheme(year, month, item.getDiaryDay(), "记"));
            }
        }
        return schemeMap;
    }

    /**
     * Builds a marker for one day, with the given name as its scheme text and the theme's
     * color_icon attribute as its scheme color.
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, String name) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(name);
        return calendar;
    }


    /**
     * Used for a new entry: shows the date and resets mood and weather to index 0 of the icon
     * arrays.
     */
    private void showDate(String date) {
        binding.diaryEditDate.setText(date);
        binding.diaryEditWeek.setText(DateUtil.getWeekdayOfSlashDate(date));
        // 设置默认图标
        showDateAndIcons(date, 0, 0);
    }

    /**
     * mood and weather are indexes into DataProvider's icon arrays and must be in range. Each
     * index is also stored as a String tag on its icon view, and saveDiary reads the chosen value
     * from that tag.
     */
    private void showDateAndIcons(String date, int mood, int weather) {
        binding.diaryEditDate.setText(date);
        binding.diaryEditWeek.setText(DateUtil.getWeekdayOfSlashDate(date));
        binding.diaryEditMood.setImageResource(DataProvider.moodIcons[mood]);
        binding.diaryEditMood.setTag(String.valueOf(mood));
        binding.diaryEditWeather.setImageResource(DataProvider.weatherIcons[weather]);
        binding.diaryEditWeather.setTag(String.valueOf(weather));
    }


    /**
     * Expects at least one row with this id, since an empty result makes get(0) throw. The stored
     * month and day are zero-padded to rebuild the slash text that saveDiary splits; for example,
     * month 3 and day 7 become 03 and 07, while 11 stays 11.
     */
    private void loadDiary(String id) {
        diaryId = id;
        DiaryEntity diaryEntity = diaryEntityDao.queryRaw("where id = ?", id).get(0);
        diaryId = diaryEntity.getId();
        int month = diaryEntity.getDiaryMonth();
        int day = diaryEntity.getDiaryDay();
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        String date = String.valueOf(diaryEntity.getDiaryYear()).concat("/").concat(monthStr).concat("/").concat(dayStr);
        showDateAndIcons(date, diaryEntity.getMood(), diaryEntity.getWeather());
        binding.diaryTitleInput.setText(diaryEntity.getTitle());
        binding.diaryContent.setText(diaryEntity.getContent());
    }

    /**
     * 日期选择点击
     *
     * @param view View
     */
    private void onDatePickerClick(View view) {
        if (Utils.isClickAllowed()) {
            showDatePickerDialog();
        }
    }

    /**
     * 天气按钮点击
     *
     * @param view View
     */
    private void onWeatherClick(View view) {
        if (Utils.isClickAllowed()) {
            showWeatherDialog();
        }
    }

    /**
     * 心情点击
     *
     * @param view View
     */
    private void onMoodClick(View view) {
        if (Utils.isClickAllowed()) {
            showMoodDialog();
        }
    }

    /**
     * If the calendar is collapsed, a tap on the selected-date label only expands it. If it is
     * already expanded, the tap opens the year selector at selectedYear and hides the today and
     * confirm buttons until a date is selected again.
     */
    private void toggleCalendarExpand(CalendarLayout calendarLayout, CalendarView calendarView, View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }
        if (!calendarLayout.isExpand()) {
            calendarLayout.expand();
            return;
        }
        calendarView.showYearSelectLayout(selectedYear);
        gotoTodayView.setVisibility(View.GONE);
        pickerOkView.setVisibility(View.GONE);
    }

    /**
     * Copies the picker's selected text into the editor and recomputes the weekday; nothing is
     * saved until the title bar action runs.
     */
    private void confirmDatePick(BottomSheetDialog dialog, View view) {
        if (!Utils.isClickAllowed()) {
            return;
        }
        binding.diaryEditDate.setText(selectedDateView.getText());
        binding.diaryEditWeek.setText(DateUtil.getWeekdayOfSlashDate(StringUtils.asString(selectedDateView.getText())));
        dialog.dismiss();
    }

    /**
     * 保存日记
     */
    private void saveDiary() {
        // Input is trimmed, so a title or content made only of whitespace fails the checks below
        // and the method returns before any request is built.
        String title = StringUtils.asString(binding.diaryTitleInput.getText()).trim();
        String content = StringUtils.asString(binding.diaryContent.getText()).trim();
        DiaryEntity diaryEntity = new DiaryEntity();
        diaryEntity.setUid(SettingUtils.getUserId());
        if (title == null || title.equals("")) {
            XToastUtils.warning("请输入标题");
            return;
        }
        if (content == null || content.equals("")) {
            XToastUtils.warning("请输入内容");
            return;
        }
        // Each value goes both into the request params and into the local entity.
        HttpParams params = new HttpParams();
        params.put("title", title);
        diaryEntity.setTitle(title);
        params.put("content", content);
        diaryEntity.setContent(content);
        // The tag can hold a String (set by showDateAndIcons) or an Integer (set by the pick
        // dialogs), so it is turned into text before being parsed as an int.
        int weather = Integer.valueOf(StringUtils.objectToString(binding.diaryEditWeather.getTag()));
        params.put("weather", weather);
        diaryEntity.setWeather(weather);
        int mood = Integer.valueOf(StringUtils.objectToString(binding.diaryEditMood.getTag()));
        params.put("mood", mood);
        diaryEntity.setMood(mood);
        // The date text must have three numeric parts separated by slashes, or the parsing below
        // throws; for example, parts yyyy, 03 and 07 give month 3 and day 7.
        String[] dateArr = StringUtils.asString(binding.diaryEditDate.getText()).split("/");
        int year = Integer.valueOf(dateArr[0]);
        int month = Integer.valueOf(dateArr[1]);
        int day = Integer.valueOf(dateArr[2]);
        params.put("diaryYear", year);
        diaryEntity.setDiaryYear(year);
        params.put("diaryMonth", month);
        diaryEntity.setDiaryMonth(month);
        params.put("diaryDay", day);
        diaryEntity.setDiaryDay(day);

        // A new entry gets an id based on the current time; when editing, the loaded id replaces
        // it and is also sent as the id parameter.
        diaryEntity.setId("diary_" + System.currentTimeMillis());
        if (diaryId != null) { //更新
            params.put("id", diaryId);
            diaryEntity.setId(diaryId);
        }
        // On success the entity returned by the server is written with insertOrReplace, which
        // replaces any local row with the same id, and then the screen closes.
        XHttp.post(AppConstants.DIARY_SAVE_URL).D(SettingUtils.getToken()).params(params).G(true).execute(new SimpleCallBack<DiaryEntity>() {
            @Override
            public void onSuccess(DiaryEntity res) throws Throwable {
                diaryEntityDao.insertOrReplace(res);
                DiaryEditFragment.this.popToBack();
            }

            @Override
            public void onError(ApiException e) {
                // The server's code 301 is shown as a warning that an entry already exists for
                // this date; any other error shows its message.
                if (e.getCode() == 301) {
                    XToastUtils.warning("当前日期的日记已存在!");
                } else {
                    XToastUtils.error(e.getMessage());
                }
            }
        });
    }


    private void showDatePickerDialog() {
        // The editor's current date is split so the calendar opens on that day and loads markers
        // for its month.
        String[] dateStrArr = StringUtils.asString(binding.diaryEditDate.getText()).split("/");
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);

        // Assigning these fields lets the handlers in toggleCalendarExpand and confirmDatePick
        // reach this dialog's views.
        selectedDateView = dialogView.findViewById(R.id.selected_date);
        selectedDateView.setText(binding.diaryEditDate.getText());
        gotoTodayView = dialogView.findViewById(R.id.goto_today);
        pickerOkView = dialogView.findViewById(R.id.picker_ok);
        CalendarView calendarView = dialogView.findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = dialogView.findViewById(R.id.calendarLayout);
        // 设置农历文本不显示
        View lunarDateView = dialogView.findViewById(R.id.lunar_date);
        lunarDateView.setVisibility(View.GONE);
        //加载所有日记日期
        calendarView.scrollToCalendar(Integer.valueOf(dateStrArr[0]), Integer.valueOf(dateStrArr[1]), Integer.valueOf(dateStrArr[2]));
        calendarView.setSchemeDate(buildSchemeMap(Integer.valueOf(dateStrArr[0]), Integer.valueOf(dateStrArr[1])));
        // Read from the calendar's selection after scrolling, so the year selector opens at the
        // year being shown.
        selectedYear = calendarView.getSelectedCalendar().getYear();
        //year月份点击.
        selectedDateView.setOnClickListener((view) -> {
            toggleCalendarExpand(calendarLayout, calendarView, view);
        });
        // 回到今日
        gotoTodayView.setOnClickListener((view -> {
            if (!Utils.isClickAllowed()) {
                return;
            }
            calendarView.scrollToCurrent();
        }));
        // 日期选中
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selecting a date shows the buttons that the year selector hid, and it moves
                // selectedYear to the chosen year.
                gotoTodayView.setVisibility(View.VISIBLE);
                pickerOkView.setVisibility(View.VISIBLE);
                selectedYear = calendar.getYear();
                // 日期转换
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : String.valueOf(calendar.getMonth());
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay());
                selectedDateView.setText(selectedYear + "/" + month + "/" + day);
                calendarView.j();
                //加载所有日记日期
                calendarView.setSchemeDate(buildSchemeMap(calendar.getYear(), calendar.getMonth()));
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        // 日期选中确定按钮
        pickerOkView.setOnClickListener(view -> {
            confirmDatePick(dialog, view);
        });
        calendarView.setFixMode();
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 默认心情列表显示
     */
    private void showMoodDialog() {
        // Each clicked mood item passes its drawable id, which is shown on the mood icon, and its
        // value, which is stored as an Integer tag for saveDiary to read.
        Context context = getContext();
        List<SimpleImageTextBean> data = DataProvider.createMoodItems();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_image_text, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        titleView.setText("选择心情");
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SimpleImageTextRecyclerAdapter adapter = new SimpleImageTextRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleImageTextRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(Integer id, Integer value) {
                if (Utils.isClickAllowed()) {
                    binding.diaryEditMood.setImageResource(id);
                    binding.diaryEditMood.setTag(value);
                    dialog.dismiss();
                }
            }
        });
        adapter.refresh(data);
        dialog.setContentView(dialogView);
        // Tapping outside the sheet or pressing back dismisses it and leaves the current mood
        // unchanged.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 默认天气列表显示
     */
    private void showWeatherDialog() {
        // Uses the same layout and flow as the mood dialog, but lists the weather items and writes
        // the chosen icon and value to the weather view.
        Context context = getContext();
        List<SimpleImageTextBean> data = DataProvider.createWeatherItems();
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_image_text, null);
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        titleView.setText("选择天气");
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SimpleImageTextRecyclerAdapter adapter = new SimpleImageTextRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SimpleImageTextRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(Integer id, Integer value) {
                if (Utils.isClickAllowed()) {
                    binding.diaryEditWeather.setImageResource(id);
                    binding.diaryEditWeather.setTag(value);
                    dialog.dismiss();
                }
            }
        });
        adapter.refresh(data);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected TitleBar initTitleBar() {
        // The back arrow closes the screen without saving. The complete action saves only when
        // Utils.isClickAllowed() permits it, so a repeated tap that the check rejects starts no
        // second request.
        binding.titleBar.setTitle(ResUtils.getString(R.string.diary_edit_title));
        binding.titleBar.setLeftClickListener(view -> {
            onBackClick(view);
        }).addAction(new TitleBar.ImageAction(R.drawable.ic_toolbar_complete_title) {
            @Override
            public void performAction(View view) {
                if (Utils.isClickAllowed()) {
                    saveDiary();
                }
            }
        });
        return binding.titleBar;
    }

    /**
     * 返回按钮点击
     *
     * @param view View
     */
    private void onBackClick(View view) {
        this.popToBack();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListeners() {
        // Each handler checks Utils.isClickAllowed() before opening its dialog.
        binding.diaryDatePicker.setOnClickListener(view -> onDatePickerClick(view));
        binding.diaryEditWeather.setOnClickListener(view -> onWeatherClick(view));
        binding.diaryEditMood.setOnClickListener(view -> onMoodClick(view));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        KeyboardUtils.g(getContext());
        // getArguments() must be non-null. An id argument takes precedence and loads that entry.
        // Without one, the date argument (expected as yyyy/MM/dd) or today's date in the same
        // format starts a new entry. This local diaryId shadows the field, which is set only
        // through loadDiary.
        String diaryId = getArguments().getString("diary_id_arg");
        if (diaryId != null && !diaryId.equals("")) {
            loadDiary(diaryId);
        } else {
            //初始化日期
            String date = getArguments().getString("diary_date_arg");
            if (date != null && !date.equals("")) {
                showDate(date);
            } else {
                showDate(DateUtil.formatNow("yyyy/MM/dd"));
            }
        }
    }
}
