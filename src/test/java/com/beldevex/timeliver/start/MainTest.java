/*
 * Checks MainActivity for a logged-in user: the view pager, bottom bar and drawer staying in step,
 * the pages its drawer and toolbar open, the role check on the ledger chart, the token refresh and
 * logout on resume, data loaded from the server, back buttons on inner pages and the double back
 * to exit. openMain runs before each test and records the device id both on the device and on the
 * server's user, so the first resume finds them matching. startedPage takes the next started
 * intent and names the page it opens, either from the xpage_page extra or from the activity class.
 */
package com.beldevex.timeliver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.LoginActivity;
import com.beldevex.timeliver.activity.MainActivity;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.fragment.codebook.CodeBookFragment;
import com.beldevex.timeliver.fragment.community.CommunityMineFragment;
import com.beldevex.timeliver.fragment.community.CommunityPreviewFragment;
import com.beldevex.timeliver.fragment.diary.DiaryPreviewFragment;
import com.beldevex.timeliver.fragment.ledger.chart.LedgerChartFragment;
import com.beldevex.timeliver.fragment.memorialday.MemorialDayFragment;
import com.beldevex.timeliver.fragment.morningdiary.MorningDiaryFragment;
import com.beldevex.timeliver.fragment.notes.NotesFragment;
import com.beldevex.timeliver.fragment.timecapsule.TimeCapsuleFragment;
import com.beldevex.timeliver.fragment.userinfo.UserinfoFragment;
import com.beldevex.timeliver.server.CommunityArea;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {

    private User user;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Token stored right after login, before MainActivity resumes; the resume test waits for it to
     * be replaced.
     */
    private String loginToken;

    @Before
    public void openMain() {
        user = login("13900000011");
        SettingUtils.setDeviceId("device-1");
        // Same id as on the device, so the resume check sees no other login.
        user.devId = "device-1";
        loginToken = SettingUtils.getToken();
        // The controller is kept so a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String startedPage() {
        Intent intent = nextStarted();
        // Consumes one intent; intents without the page extra fall back to the activity class
        // name, and with no intent left this throws.
        return intent.getStringExtra("xpage_page") != null ? intent.getStringExtra("xpage_page") : intent.getComponent().getClassName();
    }

    @Test
    public void tabsBottomNavigationAndDrawerKeepInStep() {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation);
        // The pager opens on index 2 with its own toolbar title.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("手账", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());

        // A bottom bar choice moves the pager to index 0 and checks the matching drawer item.
        bottom.setSelectedItemId(R.id.nav_diary);
        idle();
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(drawer.getMenu().findItem(R.id.nav_diary).isChecked());

        // A drawer choice moves the pager to index 3, retitles the toolbar and checks the bottom
        // bar item.
        drawer.getMenu().performIdentifierAction(R.id.nav_community, 0);
        idle();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("圈子", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(bottom.getMenu().findItem(R.id.nav_community).isChecked());
    }

    @Test
    public void drawerAndToolbarOpenTheirPages() {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Parallel arrays: item i must open page i.
        int[] items = {R.id.nav_memorial_day, R.id.nav_code_book, R.id.nav_morning_diary, R.id.nav_time_liver, R.id.nav_notes};
        Class<?>[] pages = {MemorialDayFragment.class, CodeBookFragment.class, MorningDiaryFragment.class, TimeCapsuleFragment.class, NotesFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(pages[i].getName(), startedPage());
        }
        drawer.getMenu().performIdentifierAction(R.id.nav_record, 0);
        assertEquals("录音功能升级中，暂不可使用!", ShadowToast.getTextOfLatestToast());
        // The record item only shows a toast, and nothing may have been started.
        assertNull(nextStarted());

        click(drawer.getHeaderView(0).findViewById(R.id.nav_header));
        assertEquals(UserinfoFragment.class.getName(), startedPage());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_community);
        idle();
        toolbar.getMenu().performIdentifierAction(R.id.action_community, 0);
        assertEquals(CommunityMineFragment.class.getName(), startedPage());
    }

    @Test
    public void chartIsForUsersAboveRoleZero() {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // With the role still at its default of 0, the chart action starts the login screen
        // instead.
        toolbar.getMenu().performIdentifierAction(R.id.action_ledger_chart, 0);
        assertEquals(LoginActivity.class.getName(), startedPage());
        SettingUtils.setRole(1);
        toolbar.getMenu().performIdentifierAction(R.id.action_ledger_chart, 0);
        assertEquals(LedgerChartFragment.class.getName(), startedPage());
    }

    @Test
    public void resumeRefreshesTheTokenAndLogsOutWhenAnotherDeviceLoggedIn() {
        // Resume asks the server for a fresh token; once it changes it must equal the user's
        // current token on the server.
        waitFor(() -> !loginToken.equals(SettingUtils.getToken()));
        assertEquals(user.token, SettingUtils.getToken());

        // The server now reports another device for this user, and pausing then resuming runs the
        // check again.
        user.devId = "device-2";
        controller.pause().resume();
        waitFor(() -> "已在其他客户端登录!".equals(ShadowToast.getTextOfLatestToast()));
        // Logout resets the stored user id to 0.
        assertEquals(Long.valueOf(0), SettingUtils.getUserId());
        Intent intent;
        do {
            intent = nextStarted();
        } while (!intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
    }

    @Test
    public void tabsShowWhatTheServerHolds() {
        // Today's date, month counted from 1, so the new window's spending total shows this entry.
        java.util.Calendar today = java.util.Calendar.getInstance();
        HttpParams entry = new HttpParams();
        entry.put("customFlag", 0);
        entry.put("ledgerFlag", 0);
        entry.put("ledgerType", 0);
        entry.put("typeName", "餐饮");
        entry.put("ledgerNum", 12.5);
        entry.put("ledgerYear", today.get(java.util.Calendar.YEAR));
        entry.put("ledgerMonth", today.get(java.util.Calendar.MONTH) + 1);
        entry.put("ledgerDay", today.get(java.util.Calendar.DAY_OF_MONTH));
        post(AppConstants.SAVE_LEDGER_INFO_URL, entry);
        HttpParams idea = new HttpParams();
        idea.put("content", "写一首诗");
        post(AppConstants.AFFLATUS_SAVE_URL, idea);

        // A new window, built after the posts, so its tabs load the saved data.
        MainActivity window = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "12.5".equals(text(window.findViewById(R.id.total_spending))));
        ((BottomNavigationView) window.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_afflatus);
        View ideas = window.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Measures and lays out the list on every poll, so its rows exist once the data
            // arrives.
            ideas.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            ideas.layout(0, 0, 480, 800);
            return withText(ideas, "写一首诗") != null;
        });
    }

    /** Posts as the logged-in user, the way the pages do, and waits for the answer. */
    private void post(String path, HttpParams params) {
        Object[] answer = new Object[1];
        // Uses the token stored on the device, as the app's pages do.
        XHttp.post(path).params(params).D(SettingUtils.getToken()).X(true).execute(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = "ok";
            }

            @Override
            public void onError(ApiException e) {
                answer[0] = e.getMessage();
            }
        });
        // On failure the assertion shows the error message instead of "ok".
        assertEquals("ok", answer[0]);
    }

    /** Taps the toolbar's back button: Android shows it only where the toolbar has a navigation icon. */
    private void clickBack(Toolbar toolbar) {
        // Fails early when the toolbar has no navigation icon, since then there is no button to
        // find.
        assertNotNull(toolbar.getNavigationIcon());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The back button is the ImageButton child that holds the navigation icon itself,
            // matched by identity.
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    @Test
    public void notesDiaryPreviewAndPostDetailLeaveByTheirBackButtons() {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_notes, 0);
        NotesFragment notes = startedPage(NotesFragment.class);
        clickBack(notes.requireView().findViewById(R.id.title_bar));
        // The back button finishes the activity holding the page.
        assertTrue(notes.requireActivity().isFinishing());

        // A local diary for the month passed below, so the preview has a page with a toolbar.
        DiaryEntity diary = new DiaryEntity();
        diary.setId("d-1");
        diary.setUid(user.id);
        diary.setTitle("春日");
        diary.setMood(0);
        diary.setWeather(0);
        diary.setDiaryYear(2026);
        diary.setDiaryMonth(3);
        diary.setDiaryDay(15);
        MyApp.getDaoSession().getDiaryEntityDao().insert(diary);
        Bundle month = new Bundle();
        month.putInt("diary_year", 2026);
        month.putInt("diary_month", 3);
        View preview = openPage(DiaryPreviewFragment.class, month).requireView();
        // The first child of the diary view is the page whose toolbar holds the back button.
        View page = ((ViewGroup) preview.findViewById(R.id.diary_view)).getChildAt(0);
        clickBack(page.findViewById(R.id.tool_bar));
        assertTrue(((Activity) preview.getContext()).isFinishing());

        HttpParams content = new HttpParams();
        content.put("content", "圈子里的话");
        // Posts through the server so the detail page has a real post, whose id comes from the
        // community area's first post.
        post(AppConstants.COMMUNITY_ADD_URL, content);
        Bundle id = new Bundle();
        id.putLong("community_id", server.area(CommunityArea.class).posts().get(0).getLongValue("id"));
        CommunityPreviewFragment detail = openPage(CommunityPreviewFragment.class, id);
        clickBack(detail.requireView().findViewById(R.id.title_bar));
        assertTrue(detail.requireActivity().isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press only shows a toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // A second press straight after finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
