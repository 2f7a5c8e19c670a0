/*
 * Shows a month calendar of the signed-in user's diary entries, marks each day that has an entry,
 * and shows the entry for the selected day with its title, weather icon and mood icon. Selecting a
 * day or resuming the fragment calls loadEntry, which reads that day's entry from the local
 * greenDAO store and then calls loadSchemeDates. loadSchemeDates rebuilds the month's day markers,
 * the positiionIdMap from entry id to its index in the day-sorted month list, and the solar and
 * lunar date labels. Tapping an entry opens the preview page at that index, after a fingerprint or
 * password check when the privacy lock is on. Long-pressing offers an operation list whose first
 * item deletes the entry on the server and then locally. A floating button opens the edit page for
 * the selected date, and an EventBus subscription, registered in initViews and unregistered in
 * onDestroyView, listens for a go-to-today message.
 */
package com.beldevex.timeliver.fragment.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.databinding.FragmentDiaryBinding;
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
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Page(name = "日记")
public class DiaryFragment extends BaseFragment<FragmentDiaryBinding> {
    /**
     * The DAO is fetched from the app-wide session when the fragment object is constructed, so
     * MyApp's session has to exist by then.
     */
    private DaoSession daoSession = MyApp.getDaoSession();
    private DiaryEntityDao diaryEntityDao = daoSession.getDiaryEntityDao();

    /**
     * Kept for the fragment's lifetime so the fingerprint dialog's dismiss listener can cancel an
     * authentication that is still running.
     */
    private FingerprintCore fingerprintCore = null;
    /**
     * Built and registered on fingerprintCore only once, the first time the fingerprint dialog is
     * shown.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = null;
    /**
     * Reused across taps; it is reset to null only when it is dismissed while authentication is
     * running, and then the next tap builds a new one.
     */
    private MaterialDialog fingerprintDialog = null;
    /**
     * Index of the tapped entry in the selected month's day-sorted list, taken from positiionIdMap
     * and passed to the preview page.
     */
    private Integer diaryPosition;

    /**
     * Maps entry id to its list index for the current month; for example, entries on days 3, 9 and
     * 20 get indexes 0, 1 and 2.
     */
    Map<String, Integer> positiionIdMap = null;

    /**
     * 确认删除弹窗
     */
    private void showDeleteConfirm(DiaryEntity rec) {
        // The confirm button hands the entry to deleteEntry; nothing is deleted before that
        // choice.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteEntry(rec, dialog, which))
                .f1();
    }

    /**
     * Builds one day marker colored with the theme's icon color; loadSchemeDates uses its string
     * form as the map key.
     */
    private Calendar createSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon));
        calendar.setScheme(scheme);
        return calendar;
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    /**
     * 加载带有日记的日期
     */
    private void loadSchemeDates() {

        // Only the selected year and month are read here, so every entry day in that month is
        // marked at once.
        int year = binding.calendarView.getSelectedCalendar().getYear();
        int month = binding.calendarView.getSelectedCalendar().getMonth();

        Map<String, Calendar> map = new HashMap<>();
        Long userId = SettingUtils.getUserId();
        // Sorted by day so that each entry's list index matches the page order the preview
        // fragment builds with the same query.
        List<DiaryEntity> desList = diaryEntityDao.queryBuilder()
                .where(DiaryEntityDao.Properties.DiaryYear.eq(year),
                        DiaryEntityDao.Properties.DiaryMonth.eq(month),
                        DiaryEntityDao.Properties.Uid.eq(userId))
                .orderAsc(DiaryEntityDao.Properties.DiaryDay)
                .build()
                .list();

        if (desList != null) {
            // Rebuilt on every load, so indexes follow the current month, and adding or removing
            // an entry shifts the indexes of later days.
            positiionIdMap = new HashMap<>(desList.size());
            for (int n = 0; n < desList.size(); n++) {
                DiaryEntity des = desList.get(n);
                positiionIdMap.put(des.getId(), n);
                // Two markers with the same fields are built: the first supplies the key and the
                // second the value. Two entries on one day therefore collapse into a single
                // marker.
                map.put(createSchemeCalendar(year, month, des.getDiaryDay(), "记").toString(), createSchemeCalendar(year, month, des.getDiaryDay(), "记"));
            }
        }
        binding.calendarView.setSchemeDate(map);
        // Because the labels are refreshed here, every loadEntry call also updates the solar and
        // lunar headers.
        updateDateLabels();
    }

    /**
     * 日记内容的显示逻辑
     */
    private void loadEntry() {
        // Uses the full selected date; a change of selection arrives here through the select
        // listener or through onResume.
        int year = binding.calendarView.getSelectedCalendar().getYear();
        int month = binding.calendarView.getSelectedCalendar().getMonth();
        int day = binding.calendarView.getSelectedCalendar().getDay();
        Long userId = SettingUtils.getUserId();
        // The four values are bound as strings to the raw where clause; when a day has several
        // matches, only the first is shown.
        List<DiaryEntity> deList = diaryEntityDao.queryRaw("where diary_year = ? " +
                "and diary_month = ? " +
                "and diary_day = ? " +
                "and uid = ?", String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(userId));
        if (deList != null && deList.size() > 0) {
            DiaryEntity de = deList.get(0);
            binding.diaryTitle.setText(de.getTitle());
            // The stored weather and mood values are used directly as indexes into DataProvider's
            // icon arrays.
            binding.diaryWeather.setImageResource(DataProvider.weatherIcons[de.getWeather()]);
            binding.diaryMood.setImageResource(DataProvider.moodIcons[de.getMood()]);
            binding.diaryContentLayout.setVisibility(View.VISIBLE);
            binding.diaryEmptyLayout.setVisibility(View.GONE);
            // Listeners are rebound on each load so they hold the entry now shown; in the empty
            // case the old listeners stay, but the layout is hidden.
            binding.diaryContentLayout.setOnClickListener((View v) -> onEntryClick(de, v));
            binding.diaryContentLayout.setOnLongClickListener((View v) -> onEntryLongClick(de, v));
        } else {
            binding.diaryContentLayout.setVisibility(View.GONE);
            binding.diaryEmptyLayout.setVisibility(View.VISIBLE);
        }
        // Runs after the entry is shown so that markers and positiionIdMap reflect any deletion
        // that triggered this reload.
        loadSchemeDates();
    }

    /**
     * The server delete comes first. The local row is removed and the view reloaded only in
     * onSuccess, so a failed request leaves the entry in place and shows an error toast.
     */
    private void deleteEntry(DiaryEntity rec, MaterialDialog dialog, DialogAction which) {
        XHttp.L(AppConstants.DELETE_DIARY_URL)
                .D(SettingUtils.getToken())
                .K(new HttpParams()
                        .put("did", rec.getId()))
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.e("e：" + e.getMessage());
                        XToastUtils.error("删除失败");
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        diaryEntityDao.delete(rec);
                        XToastUtils.success("删除成功！");
                        loadEntry();
                    }
                });
    }

    private void onEntryClick(DiaryEntity entity, View view) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            // The index is looked up before any lock check, so every path that later reaches
            // openPreviewPage uses the same diaryPosition.
            diaryPosition = positiionIdMap.get(entity.getId());
            // With the lock on, the fingerprint setting decides which check is shown; each check
            // calls openPreviewPage once it succeeds.
            if (SettingUtils.isPrivacyLockEnabled()) {
                if (SettingUtils.isFingerprintEnabled()) {
                    showFingerprintDialog();
                } else {
                    showPasswordDialog();
                }
            } else {
                openPreviewPage();
            }
        }
    }

    /**
     * Returns true, consuming the long press, only when the click gate lets it through; otherwise
     * it returns false and the press counts as unhandled.
     */
    private boolean onEntryLongClick(DiaryEntity rec, View view) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            // Items come from R.array.ope_arr, and the chosen index goes to onOperationSelected
            // together with the entry.
            new MaterialDialog.Builder(getContext())
                    .e0(R.array.ope_arr)
                    .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .h0((dialog, itmeView, which, text) -> onOperationSelected(rec, dialog, itmeView, which, text))
                    .f1();
            return true;
        }
        return false;
    }

    /**
     * 回到今天
     */
    private void onTodayClick(View v) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            // Same call that onGetMessage makes for the diary_goto_today message.
            binding.calendarView.z();
        }
    }

    /**
     * 打开编辑日记界面
     */
    private void openEditPage(View v) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            int year = binding.calendarView.getSelectedCalendar().getYear();
            int month = binding.calendarView.getSelectedCalendar().getMonth();
            int day = binding.calendarView.getSelectedCalendar().getDay();
            // Month and day are zero-padded to two digits; for example, year Y, month 3, day 7
            // gives Y/03/07 as the date argument.
            String mStr = month < 10 ? ("0".concat(String.valueOf(month))) : String.valueOf(month);
            String dStr = day < 10 ? ("0".concat(String.valueOf(day))) : String.valueOf(day);
            String sel = String.valueOf(year).concat("/").concat(mStr).concat("/").concat(dStr);
            PageOption.I(DiaryEditFragment.class)
                    .x("diary_date_arg", sel)
                    .D(true).k(this);
        }
    }

    private void onOperationSelected(DiaryEntity rec, MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
        // Only index 0 of the operation list has an action; any other index does nothing.
        switch (which) {
            case 0:
                showDeleteConfirm(rec);
                break;
        }
    }

    private void onSwitchPasswordClick(View view) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            // Dismissing first lets the dismiss listener cancel a running authentication before
            // the password dialog opens.
            fingerprintDialog.dismiss();
            showPasswordDialog();
        }
    }

    private void onCancelFingerprintClick(View view) {
        //防止重复点击按钮
        if (Utils.isClickAllowed()) {
            fingerprintDialog.dismiss();
        }
    }

    /**
     * 验证入口密码
     */
    private void verifyPassword(EditText passwordEditText, MaterialDialog dialog, View view) {
        // The typed text is compared with the stored privacy password; on a mismatch the dialog
        // stays open so the user can try again.
        String tmpSubmit = StringUtils.asString(passwordEditText.getText());
        if (tmpSubmit.equals(SettingUtils.getPrivacyPassword())) {
            openPreviewPage();
            dialog.dismiss();
        } else {
            XToastUtils.warning("密码错误");
        }
    }

    /**
     * 打开预览页面
     */
    private void openPreviewPage() {
        int year = binding.calendarView.getSelectedCalendar().getYear();
        int month = binding.calendarView.getSelectedCalendar().getMonth();
        PageOption.I(DiaryPreviewFragment.class).r("diary_position", diaryPosition).r("diary_year", year).r("diary_month", month).D(true).k(this);
    }

    /**
     * 显示指纹验证界面
     */
    private void showFingerprintDialog() {
        //如果设置了指纹验证并且设备支持指纹，使用指纹进行验证
        if (fingerprintCore == null) {
            // Created here when initViews skipped it because the privacy lock was off when the
            // view was built.
            fingerprintCore = new FingerprintCore(getContext());
        }
        Context context = getContext();
        // The dialog is built on first use; on later taps the existing one is shown again.
        if (fingerprintDialog == null) {
            fingerprintDialog = new MaterialDialog.Builder(context)
                    .t(true)
                    .l1(ResUtils.o(R.string.fingerprint_dialog_title))
                    .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                    .J(R.layout.dialog_finger_print, true)
                    .f1();
        } else {
            fingerprintDialog.show();
        }

        // The listener is set again on every call. When the dialog closes during authentication,
        // it cancels the authentication and drops the dialog so a new one is built next time.
        fingerprintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (fingerprintCore.isAuthenticating()) {
                    fingerprintCore.cancelAuthenticate();
                    fingerprintDialog = null;
                }
            }
        });
        // The tip text and both buttons are looked up in the custom dialog_finger_print layout.
        View view = fingerprintDialog.m();
        TextView tipText = view.findViewById(R.id.finger_print_tip);

        if (fingerprintListener == null) {
            fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
                @Override
                public void onAuthenticateFail(int errMsgId) {
                    tipText.setText(R.string.fingerprint_recognition_failed);
                }

                @Override
                public void onAuthenticateSuccess() {
                    openPreviewPage();
                    fingerprintDialog.dismiss();
                }

                @Override
                public void onAuthenticateError(int failedTime) {
                    tipText.setText(ResUtils.o(R.string.fingerprint_recognition_error));
                }

                @Override
                public void onStartAuthenticateResult(boolean b) {
                }
            };
            fingerprintCore.setFingerprintResultListener(fingerprintListener);
        }

        if (fingerprintCore.isSupport()) {
            // With no enrolled fingerprints, the dialog closes, an info toast appears, the system
            // fingerprint settings open, and no authentication starts.
            if (!fingerprintCore.hasEnrolledFingerprints()) {
                fingerprintDialog.dismiss();
                XToastUtils.info(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(context);
                return;
            }
            tipText.setText(R.string.fingerprint_recognition_tip);
            //当前设备支持指纹，判断是否正在指纹识别
            if (fingerprintCore.isAuthenticating()) {
                Logger.e(ResUtils.o(R.string.fingerprint_recognition_authenticating));
            } else {
                // Starting only when idle prevents a second concurrent authentication on repeated
                // taps.
                fingerprintCore.startAuthenticate();
            }
        } else {
            // On an unsupported device the dialog stays open with a notice, and the
            // switch-to-password button remains the way in.
            tipText.setText(R.string.fingerprint_recognition_not_support);
        }

        // Button listeners are bound again on every call because the dialog may be a reused one.
        view.findViewById(R.id.switch_password_btn).setOnClickListener((View v) -> onSwitchPasswordClick(v));
        view.findViewById(R.id.cancel_btn).setOnClickListener((View v) -> onCancelFingerprintClick(v));
    }

    /**
     * 显示密码验证弹窗
     */
    private void showPasswordDialog() {
        // A new password dialog is built on every call, unlike the fingerprint dialog.
        Context context = getContext();
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .t(true)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(context, R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();
        View view = dialog.m();
        EditText passwordEditText = view.findViewById(R.id.input_password);
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        Button confirmBtn = view.findViewById(R.id.confirm_btn);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        cancelBtn.setOnClickListener((View v) -> dialog.dismiss());
        // Confirm checks the password and closes the dialog only on a match; cancel closes it
        // directly.
        confirmBtn.setOnClickListener((View v) -> verifyPassword(passwordEditText, dialog, v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made while another page was in front.
        loadEntry();
    }

    /**
     * 更新日期标签
     */
    private void updateDateLabels() {
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        String solarDate = calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日";
        // The today link hides only when the selected date equals the current date in the same
        // unpadded year, month and day form.
        if (DateUtil.formatNow("yyyy年M月d日").equals(solarDate)) {
            binding.gotoTodayLayout.setVisibility(View.GONE);
        } else {
            binding.gotoTodayLayout.setVisibility(View.VISIBLE);
        }
        binding.yearMonthSolar.setText(solarDate);
        Calendar lunarCalendar = calendar.getLunarCalendar();
        // Lunar month and day go through DateUtil's Chinese-name converters, while the lunar year
        // stays numeric.
        String lunarDate = lunarCalendar.getYear() + "年" + DateUtil.toChineseMonth(lunarCalendar.getMonth()) + DateUtil.toChineseDay(lunarCalendar.getDay());
        binding.yearMonthLunar.setText(lunarDate);
    }

    @Override
    @NonNull
    protected FragmentDiaryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDiaryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListeners() {
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void a(Calendar calendar, boolean isClick) {
                // loadEntry already refreshes the labels through loadSchemeDates, so the next call
                // repeats that work.
                loadEntry();
                updateDateLabels();
            }

            @Override
            public void b(Calendar calendar) {
            }
        });
        binding.gotoTodayLayout.setOnClickListener((View v) -> onTodayClick(v));
        binding.fabMenu.setOnMenuButtonClickListener(v -> openEditPage(v));
    }

    @Override
    protected void initViews() {
        if (SettingUtils.isPrivacyLockEnabled()) {
            fingerprintCore = new FingerprintCore(getContext());
        }
        binding.fabMenu.setAnimated(false);
        binding.calendarView.setFixMode();
        loadEntry();
        // Paired with the unregister in onDestroyView, so messages are handled only while the
        // fragment has its views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 工具栏的"今天"按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        // Only the diary_goto_today message is acted on; it runs on the main thread because it
        // touches the calendar view.
        if (msg.getMsg().equals("diary_goto_today")) {
            binding.calendarView.z();
        }
    }
}
