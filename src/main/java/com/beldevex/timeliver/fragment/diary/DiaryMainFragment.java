/*
 * Shows the diary for the day picked on a calendar and marks each day of the selected month that
 * holds a diary for the current user. Data comes from the local DiaryEntityDao. refreshDiaryView()
 * fills either the summary card or the empty placeholder, then calls loadSchemeDates(), which
 * rebuilds the day marks and the dayPositions map. Clicking the card opens DiaryPreviewFragment,
 * behind a fingerprint or privacy password check when the privacy lock is on. Long-clicking offers
 * deletion, which removes the local row only after the delete request succeeds. EventBus messages
 * and calendar callbacks trigger refreshes, and the calendar callbacks post date labels back out.
 */
package com.beldevex.timeliver.fragment.diary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.core.fingerprint.KeyguardLockScreenManager;
import com.beldevex.timeliver.fragment.morningdiary.MorningDiaryFragment;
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
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "日记")
public class DiaryMainFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    @BindView(R.id.diary_year)
    TextView diaryYearText;

    @BindView(R.id.diary_month_day)
    TextView diaryMonthDayText;

    @BindView(R.id.diary_week)
    TextView diaryWeekText;

    @BindView(R.id.diary_weather)
    ImageView diaryWeatherImage;

    @BindView(R.id.diary_entity)
    RelativeLayout con_diary;

    /**
     * Maps a diary id to its index in the month's list sorted by day. It is rebuilt by
     * loadSchemeDates(), read when the card is clicked, and passed on as diary_position.
     */
    Map<String, Integer> dayPositions=null;


    @BindView(R.id.diary_empty_view)
    LinearLayout con_empty;

    private MaterialDialog fingerprintDialog;
    private FingerprintCore fingerprintCore;
    private KeyguardLockScreenManager keyguardLockScreenManager;
    /**
     * Year of the last selected date, set in initData() and r(), and handed to calendarView.J when
     * a diary_year_month_select message arrives.
     */
    private int currentYear;
    /**
     * Set by the card click before any lock check, so the fingerprint and password paths, which
     * finish later, forward the same position.
     */
    private Integer diaryPosition;

    /**
     * Both are resolved when the fragment object is constructed, so MyApp's session must already
     * exist before any DiaryMainFragment is created.
     */
    private DaoSession daoSession=MyApp.getDaoSession();
    DiaryEntityDao diaryEntityDao=daoSession.getDiaryEntityDao();

    /**
     * Found inside the fingerprint dialog by startFingerprintAuth(). The result listener writes
     * into it, so it must be set before authentication starts.
     */
    private TextView fingerprintTipText;

    @Override
    protected TitleBar initTitleBar() {
        // Returns no TitleBar for this page.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary_main;
    }

    @Override
    protected void initListeners() {
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
    }

    /**
     * initFingerprint() runs before refreshDiaryView() because the card click handler that the
     * refresh installs can reach fingerprintCore.
     */
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy(), so messages arrive from data setup
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
        calendarView.setFixMode();
        currentYear = calendarView.getSelectedCalendar().getYear();
        initFingerprint();
        refreshDiaryView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread because every branch touches the calendar or opens a page. The three
     * checks are independent ifs, and a message with any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("diary_year_month_select")) {
            calendarView.J(currentYear);
        }
        //跳转到今天按钮添加
        if (msg.getMsg().equals("diary_goto_today")) {
            calendarView.z();
        }
        if (msg.getMsg().equals("diary_morning")) {
            // This date is year/month/day with no zero padding, so month 3 and day 7 end in
            // "/3/7", unlike the padded strings built elsewhere here.
            Calendar calendar = calendarView.getSelectedCalendar();
            String morningDate = calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay();
            PageOption.I(MorningDiaryFragment.class).x("morning_date", morningDate)
                    .D(true).k(this);
        }
    }

    /**
     * Re-queries the database on each resume, so the card and marks reflect any diary saved or
     * deleted while another page was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDiaryView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancels only while an authentication is running, so calling it with nothing in progress does
     * nothing.
     */
    private void cancelFingerprintRecognition() {
        if (fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
        }
    }

        /**
         * Receives results from fingerprintCore, to which initFingerprint() attaches it. On
         * success it opens DiaryPreviewFragment with diaryPosition and the calendar's currently
         * selected year and month, then closes the dialog. Error and failure only rewrite the tip
         * text and leave the dialog open.
         */
        private FingerprintCore.IFingerprintResultListener fingerprintResultListener = new FingerprintCore.IFingerprintResultListener() {
            @Override
            public void onAuthenticateSuccess() {
                int diary_year=DiaryMainFragment.this.calendarView.getSelectedCalendar().getYear();
                int diary_month=DiaryMainFragment.this.calendarView.getSelectedCalendar().getMonth();
                        PageOption.I(DiaryPreviewFragment.class).r("diary_position", diaryPosition)
                        .r("diary_year",diary_year)
                        .r("diary_month",diary_month)
                        .D(true).k(DiaryMainFragment.this);
                fingerprintDialog.dismiss();
            }

            @Override
            public void onAuthenticateError(int code) {
                fingerprintTipText.setText(ResUtils.n(R.string.fingerprint_recognition_error));
            }

            @Override
            public void onAuthenticateFail(int code) {
                fingerprintTipText.setText(R.string.fingerprint_recognition_failed);
            }

            // Left empty; this result needs no reaction here.
            @Override
            public void onStartAuthenticateResult(boolean cancel) {
            }
        };
    /**
     * Asks for confirmation. The callback given to S0 then sends a delete request to
     * DIARY_DELETE_URL with the user token and the diary id under "did". The local row is deleted
     * and the view refreshed only in onSuccess, so a failed request leaves the local diary
     * untouched and shows an error toast.
     */
    private void showDeleteDialog(DiaryEntity de) {
            new MaterialDialog.Builder(getContext()).C("确认删除").D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog)).Y0(R.string.lab_yes)
                    .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                    .G0(R.string.lab_no).B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                    .S0((dialog, which) -> XHttp.L(AppConstants.DIARY_DELETE_URL)
                            .D(SettingUtils.getToken())
                            .K(new HttpParams().put("did",de.getId()))
                            .u(new SimpleCallBack<Object>() {
                                @Override
                                public void onError(ApiException e) {
                                    Logger.e("e：" + e.getMessage());
                                    XToastUtils.error("删除失败");
                                }

                                @Override
                                public void onSuccess(Object resultData) throws Throwable {
                                    diaryEntityDao.delete(de);
                                    XToastUtils.success("删除成功！");
                                    refreshDiaryView();
                                }
                            })).f1();
    }
    /**
     * Builds a calendar date carrying a mark colour and text; loadSchemeDates() uses it for both
     * the map key and the value.
     */
    private Calendar createSchemeCalendar(int year, int month, int day, int color,
                                          String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    /**
     * Marks the days of the month selected in the calendar that hold a diary for the current user,
     * and rebuilds dayPositions from the same query.
     */
    private void loadSchemeDates() {
        int diary_year=DiaryMainFragment.this.calendarView.getSelectedCalendar().getYear();
        int diary_month=DiaryMainFragment.this.calendarView.getSelectedCalendar().getMonth();
        Map<String, Calendar> map = new HashMap<>();
        Long uid= SettingUtils.getUserId();
        List<DiaryEntity> diaryEntities=diaryEntityDao.queryBuilder()
                .where(DiaryEntityDao.Properties.DiaryYear.eq(diary_year),
                        DiaryEntityDao.Properties.DiaryMonth.eq(diary_month),
                        DiaryEntityDao.Properties.Uid.eq(uid))
                .orderAsc(DiaryEntityDao.Properties.DiaryDay)
                .build().list();
        // Entries arrive sorted by day, so index i is the diary's place in day order. For example,
        // diaries on days 2, 9 and 20 get positions 0, 1 and 2.
        if (diaryEntities!=null) {
            dayPositions = new HashMap<>(diaryEntities.size());
            for (int i=0;i<diaryEntities.size();i++) {
                DiaryEntity diaryEntity = diaryEntities.get(i);
                dayPositions.put(diaryEntity.getId(),i);
                // The key is the toString() of a Calendar built from the same year, month, day,
                // colour and text as the value stored under it.
                map.put(createSchemeCalendar(diary_year, diary_month, diaryEntity.getDiaryDay(), 0xFF40db25, "记").toString(),
                        createSchemeCalendar(diary_year, diary_month, diaryEntity.getDiaryDay(), 0xFF40db25, "记"));
            }
        }
        calendarView.setSchemeDate(map);
    }
    /**
     * Looks up the current user's diary for the selected day and either fills the card or shows
     * the empty view, installing the matching handlers. It then reloads the month's marks. Runs
     * from initData(), onResume() and each date selection.
     */
    final void refreshDiaryView() {
        int diary_year=this.calendarView.getSelectedCalendar().getYear();
        int diary_month=this.calendarView.getSelectedCalendar().getMonth();
        int diary_day=this.calendarView.getSelectedCalendar().getDay();
        String uid= String.valueOf(SettingUtils.getUserId());
        // Year, month, day and user id are bound as strings; if several rows match, only the first
        // is shown.
        List<DiaryEntity> diaryEntities=diaryEntityDao.queryRaw("where diary_year = ? and diary_month = ? and diary_day = ? and uid = ?",
                String.valueOf(diary_year),String.valueOf(diary_month),
                String.valueOf(diary_day),uid);
        if (diaryEntities!=null && diaryEntities.size()>0) {
            DiaryEntity diaryEntity=diaryEntities.get(0);
            Integer diaryYear=diaryEntity.getDiaryYear();
            Integer diaryMonth=diaryEntity.getDiaryMonth();
            Integer diaryDay=diaryEntity.getDiaryDay();
            // Month and day are zero-padded to two digits, so month 3 and day 7 show as "03/07",
            // while month 12 and day 25 stay "12/25".
            String diary_month_day = diaryMonth<10 ? "0" + diaryMonth : String.valueOf(diaryMonth);
            String diary_day_day = diaryDay<10 ? "0" + diaryDay : String.valueOf(diaryDay);
            diary_month_day =diary_month_day + "/" + diary_day_day;
            diaryMonthDayText.setText(diary_month_day);
            diaryYearText.setText(String.valueOf(diaryYear));
            diaryWeekText.setText(DateUtil.getWeekdayOfYmd(diaryYear, diaryMonth, diaryDay));
            // The stored weather value is used directly as an array index, so it must lie within
            // the bounds of DataProvider.weatherIcons.
            diaryWeatherImage.setImageResource(DataProvider.weatherIcons[diaryEntity.getWeather()]);
            con_diary.setVisibility(View.VISIBLE);
            con_empty.setVisibility(View.GONE);
            // Each refresh that finds a diary replaces the card's handlers, and each new handler
            // captures the entity found in that refresh.
            con_diary.setOnClickListener(v->{
                // Utils.isClickAllowed() gates the click; when it returns false the tap is
                // dropped.
                if (Utils.isClickAllowed()) {
                    // dayPositions was filled by the loadSchemeDates() call at the end of the
                    // refresh that installed this handler, so the id is looked up in that same
                    // month's list.
                    diaryPosition = dayPositions.get(diaryEntity.getId());
                    // With the privacy lock on, the preview opens only after fingerprint success
                    // or a matching password. The fingerprint path is taken only when fingerprint
                    // use is also enabled in settings.
                    if (SettingUtils.isPrivacyLockEnabled()) {  //开启了隐私日记
                        if (SettingUtils.isFingerprintEnabled()) {  // 开启了指纹识别
                            fingerprintDialog = new MaterialDialog.Builder(getActivity())
                                    .t(false)
                                    .l1(ResUtils.n(R.string.fingerprint_dialog_title))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                                    .J(R.layout.dialog_finger_print, true).f1();
                            startFingerprintAuth();
                        } else {  //未启用手机指纹识别
                            showPasswordDialog();
                        }
                    } else { //未启用隐私日记
                        // Without the lock, the preview opens at once, using the year and month
                        // captured when this handler was installed.
                        PageOption.I(DiaryPreviewFragment.class).r("diary_position", diaryPosition)
                                .r("diary_year",diary_year)
                                .r("diary_month",diary_month)
                                .D(true).k(this);
                    }
                }
            });
            // Returns true to consume the long click; when clicks are not allowed it returns false
            // and leaves the event unhandled.
            con_diary.setOnLongClickListener(e -> {
                if (Utils.isClickAllowed()) {
                    new MaterialDialog.Builder(getContext()).e0(R.array.ope_arr)
                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .h0((dialog, view, select, text) -> {
                                // Only the first menu item acts, leading to the delete
                                // confirmation; every other item does nothing.
                                if (select == 0) {
                                    showDeleteDialog(diaryEntity);
                                }
                            }).f1();
                    return true;
                }else {
                    return false;
                }
            });
        } else {
            // For a day with no diary, a long click on the empty view opens the editor for that
            // day.
            con_diary.setVisibility(View.GONE);
            con_empty.setVisibility(View.VISIBLE);
            con_empty.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                        String diary_month_day = diary_month<10 ? "0" + diary_month : String.valueOf(diary_month);
                        String diary_day_day = diary_day<10 ? "0" + diary_day : String.valueOf(diary_day);
                        // The date passed to DiaryEditFragment is a zero-padded year/MM/DD string,
                        // so month 3 and day 7 end in "/03/07".
                        String diary_date = String.valueOf(diary_year) + "/" + diary_month_day + "/" + diary_day_day;
                        PageOption.I(DiaryEditFragment.class).x("diary_date_arg", diary_date)
                                .D(true).k(DiaryMainFragment.this);
                        return true;
                }
            });
        }
        // Runs in both branches, so the marks and dayPositions follow the selected month even when
        // the chosen day has no diary.
        loadSchemeDates();
    }
    /**
     * Creates the fingerprint helper and attaches fingerprintResultListener; this must happen
     * before any card click can reach startFingerprintAuth().
     */
    private void initFingerprint() {
        fingerprintCore = new FingerprintCore(getContext());
        fingerprintCore.setFingerprintResultListener(fingerprintResultListener);
        keyguardLockScreenManager = new KeyguardLockScreenManager(getContext());
    }
    /**
     * Shows the privacy password dialog. A match opens DiaryPreviewFragment with diaryPosition and
     * the calendar's current year and month; otherwise a warning toast appears and the dialog
     * stays open.
     */
    private void showPasswordDialog() {
            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity()).t(false)
                    .l1(("隐私密码"))
                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                    .J(R.layout.dialog_privacy_password_input, true).f1();
            View mDialogView = mMaterialDialog.m();
            EditText passwordInput=mDialogView.findViewById(R.id.input_password);
            RoundButton cancel_btn=mDialogView.findViewById(R.id.cancel_btn);
            RoundButton confirm_btn=mDialogView.findViewById(R.id.confirm_btn);
            cancel_btn.setOnClickListener(cancel_btn_e->{
                mMaterialDialog.dismiss();
            });
            confirm_btn.setOnClickListener(confirm_btn_e->{
                KeyboardUtils.i(confirm_btn_e);
                // The entered text is compared with equals, exactly and case-sensitively, against
                // the saved privacy password.
                if (StringUtils.asString(passwordInput.getText()).equals(SettingUtils.getPrivacyPassword())) {
                    mMaterialDialog.dismiss();
                    int diary_year=DiaryMainFragment.this.calendarView.getSelectedCalendar().getYear();
                    int diary_month=DiaryMainFragment.this.calendarView.getSelectedCalendar().getMonth();
                    PageOption.I(DiaryPreviewFragment.class).r("diary_position", diaryPosition)
                            .r("diary_year",diary_year)
                            .r("diary_month",diary_month)
                            .D(true).k(this);
                } else {
                    XToastUtils.warning("密码错误");
                }
            });
    }
    /**
     * Requires fingerprintDialog to exist, because the tip text and the switch button are looked
     * up in its view. With no enrolled fingerprints, it closes the dialog and calls
     * FingerprintUtil.openFingerprintSettings. Without support, only the tip text changes. An
     * authentication that is already running is logged and not started again.
     */
    private void startFingerprintAuth() {
            View mDialogView = fingerprintDialog.m();
            fingerprintTipText = mDialogView.findViewById(R.id.finger_print_tip);
            if (fingerprintCore.isSupport()) {
                if (!fingerprintCore.hasEnrolledFingerprints()) {
                    fingerprintDialog.dismiss();
                    XToastUtils.info(R.string.fingerprint_recognition_not_enrolled);
                    FingerprintUtil.openFingerprintSettings(getContext());
                    // The early return skips wiring the password switch button, since the dialog
                    // has already been dismissed.
                    return;
                } else {
                    fingerprintTipText.setText(R.string.fingerprint_recognition_tip);
                    if (fingerprintCore.isAuthenticating()) {
                        Logger.e(ResUtils.n(R.string.fingerprint_recognition_authenticating));
                    } else {
                        fingerprintCore.startAuthenticate();
                    }
                }
            } else {
                fingerprintTipText.setText(R.string.fingerprint_recognition_not_support);
            }
            // Switching to the password closes the dialog and cancels any running scan before
            // opening the password dialog.
            mDialogView.findViewById(R.id.switch_password_btn).setOnClickListener(view -> {
                fingerprintDialog.dismiss();
                cancelFingerprintRecognition();
                showPasswordDialog();
            });
    }
    /**
     * Left empty; this calendar callback needs no action here.
     */
    @Override
    public void K(Calendar calendar) {
    }

    /**
     * 日期变化监听
     *
     * @param calendar 选择的日历
     * @param isClick  选择方式
     */
    @Override
    public void r(Calendar calendar, boolean isClick) {
        // Runs on each selection: it updates currentYear, refreshes the card and marks, then posts
        // a "diary_date_change" label made of the year, "年", the month and "月".
        currentYear = calendar.getYear();
        String s = currentYear + "年" + calendar.getMonth() + "月";
        refreshDiaryView();
        EventBus.getDefault().post(EventBusMsg.getInstance("diary_date_change", s));
    }

    /**
     * 年份变化监听
     *
     * @param year 变化的年份
     */
    @Override
    public void y(int year) {
        // The year label is posted only when calendarView.r() returns true.
        if (calendarView.r()) {
            String s = year + "年";
            EventBus.getDefault().post(EventBusMsg.getInstance("diary_date_change", s));
        }
    }
}
