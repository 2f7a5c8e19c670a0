/*
 * Tests the diary preview pager. Before each test, three diaries are written through the edit
 * page: two on days of one month and one in the next month. The preview is opened from the diary
 * tab's entry for a day of the first month and shows that month's diaries as pages. Menu actions
 * on a page's toolbar then edit or delete that diary, and the results are checked in both the
 * server and the local store.
 */
package com.beldevex.timeliver.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.diary.DiaryEditFragment;
import com.beldevex.timeliver.fragment.diary.DiaryFragment;
import com.beldevex.timeliver.fragment.diary.DiaryPreviewFragment;
import com.haibin.calendarview.CalendarView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class DiaryPreviewTest extends DiaryAppTest {

    /**
     * The inner list that holds the preview's pages, set by previewFrom; page() reads it, so
     * previewFrom must run first.
     */
    private RecyclerView pages;

    @Before
    public void writeDiaries() {
        writeDiary("2026/03/10", "十日", 0, 0);
        writeDiary("2026/03/20", "二十日", 1, 1);
        writeDiary("2026/04/01", "四月", 0, 0);
    }

    /** Opens the preview from the diary tab's entry of that day of March 2026. */
    private DiaryPreviewFragment previewFrom(int day) {
        View tab = openPage(DiaryFragment.class, null).requireView();
        ((CalendarView) tab.findViewById(R.id.calendarView)).scrollToCalendar(2026, 3, day);
        click(tab.findViewById(R.id.diary_content_layout));
        DiaryPreviewFragment preview = startedPage();
        // The list of pages is the first child of diary_view.
        pages = (RecyclerView) ((ViewGroup) preview.requireView().findViewById(R.id.diary_view)).getChildAt(0);
        return preview;
    }

    private Toolbar page(int position) {
        // Scrolls first, so the holder for that position exists after the forced layout in row.
        pages.scrollToPosition(position);
        return row(pages, position).itemView.findViewById(R.id.tool_bar);
    }

    private void menu(Toolbar toolbar, int item) {
        // Runs the menu item on the toolbar's menu, moving the clock on first and idling
        // afterwards, so the page or dialog it opens is ready.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        toolbar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    @Test
    public void pagesThroughTheMonthAndEditsOne() {
        previewFrom(20);
        // Only the month's two diaries become pages. The preview starts on the chosen day's page
        // at position 1, so page 0 holds the earlier day.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("十日", page(0).getTitle().toString());
        // Assumes index 1 of the server list is the diary on the chosen day; its id must stay the
        // same after the edit.
        String id = serverDiaries().get(1).getString("id");

        menu(page(1), R.id.action_diary_preview_edit);
        DiaryEditFragment edit = startedPage();
        assertEquals("二十日", text(edit.requireView().findViewById(R.id.diary_title)));
        assertEquals("2026/03/20", text(edit.requireView().findViewById(R.id.diary_edit_date)));
        // Mood -1 keeps mood 1 from setup, and weather moves to position 3. The save updates in
        // place, so the server still holds three diaries.
        fillAndSave(edit, "二十日（改）", "改过的内容", -1, 3);
        waitFor(() -> "二十日（改）".equals(localDiary(id).getTitle()));
        JSONObject saved = serverDiaries().get(1);
        assertEquals(id, saved.getString("id"));
        assertEquals(3, saved.getIntValue("weather"));
        assertEquals(1, saved.getIntValue("mood"));
        assertEquals("二十日（改）", saved.getString("title"));
        assertEquals(3, serverDiaries().size());
    }

    @Test
    public void deletesTheShownEntry() {
        DiaryPreviewFragment preview = previewFrom(20);
        // Deleting from page 1 removes that diary from both stores, leaves the earlier diary first
        // on the server, and closes the preview.
        menu(page(1), R.id.action_diary_preview_delete);
        clickInDialog("确定");
        waitFor(() -> localDiaries().size() == 2);
        assertEquals(2, serverDiaries().size());
        assertEquals("十日", serverDiaries().get(0).getString("title"));
        assertTrue(preview.requireActivity().isFinishing());
    }
}
