/*
 * Tests the diary tab and the edit page with the user logged in by DiaryAppTest. diaryTabAt opens
 * the tab at a calendar day. Diaries are written through the floating menu or writeDiary. The
 * checks compare the server record, the local DAO row and what the tab shows for title, mood and
 * weather. Other tests cover the title check, one diary per day, deleting from the tab, the
 * password and fingerprint dialogs, and the go-to-today event.
 */
package com.beldevex.timeliver.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.fragment.diary.DiaryEditFragment;
import com.beldevex.timeliver.fragment.diary.DiaryFragment;
import com.beldevex.timeliver.fragment.diary.DiaryPreviewFragment;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.SettingUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DiaryTest extends DiaryAppTest {

    /** The diary tab, showing that day. */
    private View diaryTabAt(int year, int month, int day) {
        // Idles after scrolling so that the tab finishes loading the chosen day before it is read.
        View root = openPage(DiaryFragment.class, null).requireView();
        ((CalendarView) root.findViewById(R.id.calendarView)).scrollToCalendar(year, month, day);
        idle();
        return root;
    }

    private static int imageRes(View root, int id) {
        // Gives the resource id the shown drawable was created from, so it can be compared with
        // DataProvider's icon tables.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void writesTheChosenDaysDiaryThroughTheEditPage() {
        View tab = diaryTabAt(2026, 3, 14);
        FloatingActionMenu fab = tab.findViewById(R.id.fab_menu);
        // Clicks every action button in the floating menu, and the test then expects the edit page
        // to have been started for the tab's day.
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i) instanceof FloatingActionButton) {
                click(fab.getChildAt(i));
            }
        }
        DiaryEditFragment edit = startedPage();
        View page = edit.requireView();
        assertEquals("2026/03/14", text(page.findViewById(R.id.diary_edit_date)));

        // the date picker dialog moves it a day on
        click(page.findViewById(R.id.diary_date_picker));
        ((CalendarView) dialog().findViewById(R.id.calendarView)).scrollToCalendar(2026, 3, 15);
        click(dialog().findViewById(R.id.picker_ok));
        assertEquals("2026/03/15", text(page.findViewById(R.id.diary_edit_date)));

        // Mood position 2 and weather position 4 are stored as the values 2 and 4, and diaryDay is
        // the day picked in the dialog, 15.
        fillAndSave(edit, "春日", "去公园散步", 2, 4);
        waitFor(() -> localDiaries().size() == 1);
        JSONObject saved = serverDiaries().get(0);
        assertEquals("去公园散步", saved.getString("content"));
        assertEquals(2, saved.getIntValue("mood"));
        assertEquals(4, saved.getIntValue("weather"));
        assertEquals(15, saved.getIntValue("diaryDay"));
        // The local row has to carry the server's id and the uid, which ties the two stores
        // together.
        assertEquals(saved.getString("id"), localDiaries().get(0).getId());
        assertEquals(Long.valueOf(uid), localDiaries().get(0).getUid());
        assertTrue(edit.requireActivity().isFinishing());

        // the tab reads the day's entry: title, mood and weather
        ((CalendarView) tab.findViewById(R.id.calendarView)).scrollToCalendar(2026, 3, 15);
        // The entry was saved after the tab opened, so it shows only once scrolling back to that
        // day makes the tab reload it.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.diary_content_layout).getVisibility());
        assertEquals("春日", text(tab.findViewById(R.id.diary_title)));
        assertEquals(DataProvider.moodIcons[2], imageRes(tab, R.id.diary_mood));
        assertEquals(DataProvider.weatherIcons[4], imageRes(tab, R.id.diary_weather));
        assertEquals("2026年3月15日", text(tab.findViewById(R.id.year_month_solar)));
    }

    @Test
    public void saveAsksForATitle() {
        DiaryEditFragment edit = openPage(DiaryEditFragment.class, null);
        // An empty title is refused with a toast, and nothing reaches the server.
        fillAndSave(edit, "", "只有内容", -1, -1);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertTrue(serverDiaries().isEmpty());
    }

    @Test
    public void aSecondDiaryOnTheSameDayIsRefused() {
        writeDiary("2026/04/01", "第一篇", 0, 0);
        DiaryEditFragment edit = openPage(DiaryEditFragment.class, null);
        ((TextView) edit.requireView().findViewById(R.id.diary_edit_date)).setText("2026/04/01");
        // The date text has been set straight in the view rather than through the picker, so the
        // save takes the date already used by writeDiary.
        fillAndSave(edit, "第二篇", "内容", -1, -1);
        // The server refuses a second diary for that date, so neither store gains a row.
        waitFor(() -> "当前日期的日记已存在!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, serverDiaries().size());
        assertEquals(1, localDiaries().size());
    }

    @Test
    public void deletesTheDaysDiaryFromTheTab() {
        writeDiary("2026/03/15", "要删的", 1, 1);
        View tab = diaryTabAt(2026, 3, 15);
        longClick(tab.findViewById(R.id.diary_content_layout));
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> localDiaries().isEmpty());
        assertTrue(serverDiaries().isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.diary_empty_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.diary_content_layout).getVisibility());
    }

    @Test
    public void privacyLockAsksForThePasswordFirst() {
        // Turns on the diary privacy lock with the password set on the privacy page before the
        // diary is written.
        click(privacyPage("2468").findViewById(R.id.diary_privacy_layout));
        writeDiary("2026/03/15", "私密", 0, 0);
        View tab = diaryTabAt(2026, 3, 15);
        click(tab.findViewById(R.id.diary_content_layout));
        EditText password = dialog().findViewById(R.id.input_password);
        password.setText("1111");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password starts no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        password.setText("2468");
        click(dialog().findViewById(R.id.confirm_btn));
        DiaryPreviewFragment preview = startedPage();
        RecyclerView pages = (RecyclerView) ((ViewGroup) preview.requireView().findViewById(R.id.diary_view)).getChildAt(0);
        assertEquals("私密", ((Toolbar) row(pages, 0).itemView.findViewById(R.id.tool_bar)).getTitle().toString());
    }

    @Test
    public void fingerprintDialogOffersThePassword() {
        // Fingerprint lock is on, but no fingerprint hardware is set up in the shadow manager. The
        // dialog therefore shows the not-supported tip, and its switch button swaps to a password
        // field in the same dialog.
        SettingUtils.setSecondaryLock(true);
        SettingUtils.setFingerprintLock(true);
        writeDiary("2026/03/15", "私密", 0, 0);
        View tab = diaryTabAt(2026, 3, 15);
        click(tab.findViewById(R.id.diary_content_layout));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fingerprint_recognition_not_support),
                text(dialog().findViewById(R.id.finger_print_tip)));
        click(dialog().findViewById(R.id.switch_password_btn));
        assertTrue(dialog().isShowing());
        assertTrue(dialog().findViewById(R.id.input_password) instanceof EditText);
    }

    @Test
    public void toolbarTodayMessageGoesBackToToday() {
        View tab = diaryTabAt(2026, 3, 15);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.goto_today_layout).getVisibility());
        // Posts the go-to-today event on the default bus. The tab moves its calendar selection to
        // today and hides the go-to-today layout.
        EventBus.getDefault().post(EventBusMsg.getInstance("diary_goto_today", null));
        idle();
        Calendar selected = ((CalendarView) tab.findViewById(R.id.calendarView)).getSelectedCalendar();
        // java.util.Calendar months count from 0 and the calendar view's from 1, hence the +1 when
        // comparing.
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.DAY_OF_MONTH), selected.getDay());
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, selected.getMonth());
        assertEquals(View.GONE, tab.findViewById(R.id.goto_today_layout).getVisibility());
    }
}
