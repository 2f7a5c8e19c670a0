/*
 * Drives the morning diary screen through its views and checks both the rows it shows and the
 * records MorningDiaryArea holds for uid. Each test starts on today's empty list. The helpers run
 * in a fixed order: add opens the editor, fill types and commits, and save also waits for the
 * result. Checks follow waitFor conditions rather than the clicks themselves.
 */
package com.beldevex.timeliver.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.morningdiary.MorningDiaryFragment;
import com.beldevex.timeliver.server.MorningDiaryArea;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MorningDiaryTest extends DiaryAppTest {

    private View page;
    private RecyclerView list;

    @Before
    public void openScreen() {
        page = openPage(MorningDiaryFragment.class, null).requireView();
        list = page.findViewById(R.id.recycler_view);
        // Waiting for empty_layout means today's first load has run, so no test starts clicking on
        // a list that is still being filled.
        waitFor(() -> page.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    private List<JSONObject> entries() {
        return server.area(MorningDiaryArea.class).entries(uid);
    }

    private String rowText(int position, int id) {
        return text(row(list, position).itemView.findViewById(id));
    }

    /** Title bar "+", then (on an empty day) the template question answered with that button. */
    private void add(String answer) {
        click(lastClickable(page.findViewById(R.id.title_bar)));
        // Callers pass null when the day already has an entry, as the second add in
        // writesEntriesShowsOneAndDeletesIt does, so no answer is clicked.
        if (answer != null) {
            clickInDialog(answer);
        }
    }

    /** Fills the open editor and commits it. */
    private Dialog fill(String title, String content) {
        Dialog editor = dialog();
        ((EditText) editor.findViewById(R.id.morning_diary_title)).setText(title);
        ((MultiLineEditText) editor.findViewById(R.id.morning_diary_content)).setContentText(content);
        click(editor.findViewById(R.id.dialog_commit));
        return editor;
    }

    /** Saves through the open editor; the list then shows count entries, the new one first. */
    private void save(String title, String content, int count) {
        Dialog editor = fill(title, content);
        // The title at position 0 checks the newest-first order as well as the count. For the
        // second save in writesEntriesShowsOneAndDeletesIt, that means two rows with 跑步 on top.
        waitFor(() -> !editor.isShowing() && list.getAdapter().getItemCount() == count && title.equals(rowText(0, R.id.title)));
    }

    @Test
    public void templateFillsAnEmptyDay() {
        add("使用模板");
        // One answer creates eight entries, from 今日计划 at position 0 to 灵感 at position 7; the first
        // holds a three-line numbered stub.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("今日计划", rowText(0, R.id.title));
        assertEquals("灵感", rowText(7, R.id.title));
        assertEquals("1. \n2. \n3. ", rowText(0, R.id.content));
        assertEquals(View.GONE, page.findViewById(R.id.empty_layout).getVisibility());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.DAY_OF_MONTH), entries().get(0).getIntValue("diaryDay"));
    }

    @Test
    public void writesEntriesShowsOneAndDeletesIt() {
        add("自定义");
        save("早起", "六点起床", 1);
        add(null);
        save("跑步", "三公里", 2);
        assertEquals("跑步", rowText(0, R.id.title));
        // The server keeps records in save order, since the check after deleting reads 早起 at index
        // 0. So index 1 is 跑步, the later entry, with sortNum 1.
        assertEquals(1, entries().get(1).getIntValue("sortNum"));

        // Row 1 is the older entry, 早起, which a plain click opens for reading. A long click on row
        // 0 leads to 删除 and then its confirmation.
        click(row(list, 1).itemView);
        assertEquals("六点起床", text(dialog().findViewById(R.id.morning_diary_content)));

        longClick(row(list, 0).itemView);
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, entries().size());
        assertEquals("早起", entries().get(0).getString("title"));
    }

    @Test
    public void editorRefusesAnEmptyTitle() {
        add("自定义");
        fill("", "没有标题");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(entries().isEmpty());
    }

    @Test
    public void datePickerShowsThatDaysEntries() {
        add("自定义");
        save("今天的", "内容", 1);
        click(page.findViewById(R.id.date_picker));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in view-tree order, taken here as year, month and day.
        collectWheels(dialog().getWindow().getDecorView(), wheels);
        turn(wheels.get(0), yesterday.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added for the month wheel.
        turn(wheels.get(1), yesterday.get(Calendar.MONTH) + 1);
        turn(wheels.get(2), yesterday.get(Calendar.DAY_OF_MONTH));
        clickInDialog("确定");
        waitFor(() -> page.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // The header shows the chosen day as zero-padded year/month/day, and data_view hides while
        // that day has no entries.
        assertEquals(String.format("%tY/%<tm/%<td", yesterday), text(page.findViewById(R.id.diary_date)));
        assertEquals(View.GONE, page.findViewById(R.id.data_view).getVisibility());

        add("自定义");
        save("昨天的", "补记", 1);
        // Index 0 is today's entry, saved first; the second record carries yesterday's day of
        // month.
        assertEquals(yesterday.get(Calendar.DAY_OF_MONTH), entries().get(1).getIntValue("diaryDay"));
    }

    /**
     * Depth-first in child order, so wheels are listed as laid out; a NumberPicker's own children
     * are not searched.
     */
    private static void collectWheels(View root, List<NumberPicker> wheels) {
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectWheels(((ViewGroup) root).getChildAt(i), wheels);
            }
        }
    }

    /** Turns a wheel to the value, as a user's scroll does (its listener hears of it). */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue notifies no listener, so the listener held by Robolectric's shadow
        // is called by hand with the old and new values, as a scroll would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
