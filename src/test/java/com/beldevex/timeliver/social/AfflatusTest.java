/*
 * Covers the idea list and the checked-ideas list against the test server. Ideas are seeded by
 * posting straight to the server's URLs as the logged-in user, and each UI action is checked both
 * in the rows shown and in the server's records. The open list shows unchecked ideas newest first,
 * ten per page, and a pull-up loads the next page. Ticking an idea moves it off the open list, and
 * unticking moves it back. Waits follow each click because the lists reload from the server
 * asynchronously.
 */
package com.beldevex.timeliver.social;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.databinding.FragmentAfflatusBinding;
import com.beldevex.timeliver.databinding.FragmentAfflatusCheckedBinding;
import com.beldevex.timeliver.fragment.afflatus.AfflatusCheckedFragment;
import com.beldevex.timeliver.fragment.afflatus.AfflatusFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.AfflatusArea;
import com.beldevex.timeliver.server.User;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AfflatusTest extends SocialTest {

    private User user;

    @Before
    public void logIn() {
        user = login("13800000010");
    }

    /**
     * The server keeps ideas in the order they were added, so index 0 is the oldest even though
     * the lists show the newest first.
     */
    private List<JSONObject> ideas() {
        return server.area(AfflatusArea.class).ideas(user.id);
    }

    private void addIdea(String content) {
        // The two nulls send no file part with the request.
        call(user, AppConstants.AFFLATUS_SAVE_URL, null, null, "content", content);
    }

    private static FragmentAfflatusBinding binding(AfflatusFragment page) {
        // Binds to the page's existing view so the generated fields reach the live widgets.
        return FragmentAfflatusBinding.bind(page.requireView());
    }

    @Test
    public void addIdeaInDialogRefusingEmptyText() {
        AfflatusFragment page = openPage(AfflatusFragment.class, null);
        FragmentAfflatusBinding b = binding(page);
        waitFor(() -> b.emptyLayout.getVisibility() == View.VISIBLE);
        clickMenuButton(b.fabMenu);
        View dialog = dialogView();
        click(dialog.findViewById(R.id.confirm_btn));
        // Confirming with empty content is refused by toast, and the dialog stays usable for the
        // second try.
        assertEquals("内容不能把为空", ShadowToast.getTextOfLatestToast());
        ((MultiLineEditText) dialog.findViewById(R.id.content)).setContentText("  写一本书 ");
        // The surrounding spaces are trimmed before saving, so both the stored record and the row
        // read 写一本书.
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor(() -> rows(b.recyclerView) == 1);
        assertEquals("写一本书", ideas().get(0).getString("content"));
        assertEquals("写一本书", text(row(b.recyclerView, 0).findViewById(R.id.content)));
    }

    @Test
    public void tickAndDeleteOpenIdeas() {
        addIdea("旧的");
        addIdea("新的");
        AfflatusFragment page = openPage(AfflatusFragment.class, null);
        FragmentAfflatusBinding b = binding(page);
        waitFor(() -> rows(b.recyclerView) == 2);
        click(row(b.recyclerView, 0).findViewById(R.id.status));          // the newest first
        waitFor(() -> rows(b.recyclerView) == 1);
        // A ticked idea stays on the server with status 1; index 1 is 新的, the one added second.
        assertEquals(1, ideas().get(1).getIntValue("status"));
        row(b.recyclerView, 0).performLongClick();
        idle();
        click(withText(dialogView(), "删除"));
        click(withText(dialogView(), page.getString(R.string.lab_yes)));
        waitFor(() -> ideas().size() == 1);
        // Only 旧的 was deleted, so the ticked 新的 remains although the open list is now empty.
        assertEquals("新的", ideas().get(0).getString("content"));
        waitFor(() -> b.emptyLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullUpLoadsTheNextPage() {
        FragmentAfflatusBinding b = pulledUpListOf(12);
        // Twelve ideas make a first page of ten and a second page of two; newest first, the last
        // row at index 11 is 灵感1.
        waitFor(() -> rows(b.recyclerView) == 12);
        assertEquals("灵感1", text(row(b.recyclerView, 11).findViewById(R.id.content)));
    }

    /** That many ideas (灵感1 the oldest), the list open on its first page and then pulled up once. */
    private FragmentAfflatusBinding pulledUpListOf(int count) {
        for (int i = 1; i <= count; i++) {
            addIdea("灵感" + i);
        }
        FragmentAfflatusBinding b = binding(openPage(AfflatusFragment.class, null));
        refreshed();
        // The first page holds ten rows, which is what the pull-up continues from.
        waitFor(() -> rows(b.recyclerView) == 10);
        pullUp(b);
        return b;
    }

    /** Scrolls to the list's end and pulls it up, as a finger asks for more. */
    private void pullUp(FragmentAfflatusBinding b) {
        b.recyclerView.scrollToPosition(rows(b.recyclerView) - 1);
        idle();
        long t = android.os.SystemClock.uptimeMillis();
        // Four touch events at one timestamp press at y 400, drag up through y 300 to y 50, 350
        // pixels in all, and lift the finger there.
        b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 50, 0));
        b.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
        refreshed();
    }

    @Test
    public void afterTickingAnIdeaThePullUpLoadsTheSecondPageAgain() {
        FragmentAfflatusBinding b = pulledUpListOf(21);
        // 21 ideas give two full pages after one pull-up: 20 rows, 灵感21 down to 灵感2.
        waitFor(() -> rows(b.recyclerView) == 20);
        click(row(b.recyclerView, 0).findViewById(R.id.status));          // the list reloads its first page
        waitFor(() -> rows(b.recyclerView) == 10);
        pullUp(b);
        waitFor(() -> rows(b.recyclerView) == 20);
        // With 灵感21 ticked, 20 open ideas remain. The reload shows 灵感20 to 灵感11, and the pull-up
        // has to fetch the second page again, 灵感10 to 灵感1, so index 10 is 灵感10.
        assertEquals("灵感10", text(row(b.recyclerView, 10).findViewById(R.id.content)));
    }

    @Test
    public void checkedIdeasUntickAndDelete() {
        addIdea("甲");
        addIdea("乙");
        addIdea("还没做");
        for (int i = 0; i < 2; i++) {
            // Indices 0 and 1 are 甲 and 乙, ticked through the status URL, while 还没做 stays open.
            call(user, AppConstants.AFFLATUS_STATUS_URL, null, null, "id", ideas().get(i).getLong("id"), "status", 1);
        }
        AfflatusCheckedFragment page = openPage(AfflatusCheckedFragment.class, null);
        FragmentAfflatusCheckedBinding b = FragmentAfflatusCheckedBinding.bind(page.requireView());
        refreshed();
        // Only the two ticked ideas appear here, newest first, so row 0 is 乙.
        waitFor(() -> rows(b.recyclerView) == 2);
        CheckBox first = row(b.recyclerView, 0).findViewById(R.id.status);
        assertEquals(true, first.isChecked());
        click(first);                                                     // 乙 open again
        waitFor(() -> rows(b.recyclerView) == 1);
        // Unticking sets 乙 back to status 0 and takes it off this list, which leaves 甲.
        assertEquals(0, ideas().get(1).getIntValue("status"));
        row(b.recyclerView, 0).performLongClick();
        idle();
        click(withText(dialogView(), "删除"));
        click(withText(dialogView(), page.getString(R.string.lab_yes)));
        waitFor(() -> b.emptyLayout.getVisibility() == View.VISIBLE);
        // Once 甲 is gone, the remaining ideas shift: 乙 is now index 0 and 还没做 index 1.
        assertEquals("乙", ideas().get(0).getString("content"));
        assertEquals(2, ideas().size());
    }
}
