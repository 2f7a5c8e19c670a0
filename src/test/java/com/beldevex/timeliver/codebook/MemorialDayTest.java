/*
 * Tests the anniversary list and edit page against the test server's MemorialDayArea for a user
 * logged in before each test. The list test seeds a day by posting the save request. It then reads
 * the row's countdown and date and the year-progress header, and deletes the day through the
 * long-press menu. The edit test walks through the save checks, the date picker, the lunar switch
 * and the type choice, then checks the stored record.
 */
package com.beldevex.timeliver.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.memorialday.MemorialDayEditFragment;
import com.beldevex.timeliver.fragment.memorialday.MemorialDayFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.MemorialDayArea;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemorialDayTest extends ScreenTest {

    private long uid;

    @Before
    public void logIn() {
        uid = login("13800000012").id;
    }

    private List<JSONObject> days() {
        return server.area(MemorialDayArea.class).days(uid);
    }

    @Test
    public void listShowsDaysLeftAndYearProgressAndDeletes() {
        LocalDate today = LocalDate.now();
        // Ten days ahead of today but three years back. The row is expected to count to the next
        // yearly return of the date, which shows as 10 days left. The date is formatted with
        // slashes, the same way the row shows it.
        String date = today.plusDays(10).minusYears(3).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        // A solar-only day of themeType 0, with lunarFlag 0 and an empty lunarDate. The edit test
        // saves themeType 1 after choosing the other type.
        post(AppConstants.SAVE_MEMORIAL_DAY_URL, "themeTitle", "结婚纪念日", "themeType", 0, "solarDate", date,
                "lunarDate", "", "lunarFlag", 0);
        MemorialDayFragment page = openPage(MemorialDayFragment.class, null);
        waitFor(() -> row(page, "结婚纪念日") != null);

        View row = row(page, "结婚纪念日");
        assertEquals("还有10日", text(row.findViewById(R.id.theme_remain)));
        assertEquals(date, text(row.findViewById(R.id.theme_date)));
        View view = page.requireView();
        // The header holds the current year and the days left over the year's length. For example,
        // on day 100 of a 365-day year it reads 265/365.
        assertEquals(String.valueOf(today.getYear()), text(view.findViewById(R.id.progress_year)));
        assertEquals((today.lengthOfYear() - today.getDayOfYear()) + "/" + today.lengthOfYear(),
                text(view.findViewById(R.id.progress_days)));

        longClick(row);
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> view.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(days().isEmpty());
    }

    @Test
    public void newAnniversaryWithLunarDateAndThemeIsSaved() {
        MemorialDayEditFragment page = openPage(MemorialDayEditFragment.class, null);
        View view = page.requireView();
        // Save checks the name before the date; each refused press shows a toast and keeps the
        // page open.
        click(view.findViewById(R.id.btn_save));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.theme_text)).setText("初次见面");
        click(view.findViewById(R.id.btn_save));
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        // The date picker dialog opens here.
        click(view.findViewById(R.id.date_picker));
        // Confirming the picker without moving it gives today's date.
        click(dialog().findViewById(R.id.picker_ok));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        assertEquals(today, text(view.findViewById(R.id.theme_date_solar)));
        // The lunar choice is visible once a date is set. Choosing lunar shows the lunar date
        // view, whose tag holds the exact string saved as lunarDate.
        assertEquals(View.VISIBLE, view.findViewById(R.id.lunar_flag).getVisibility());
        click(withText(view.findViewById(R.id.lunar_flag), "农历"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.theme_date_lunar).getVisibility());
        // The date_type option chosen here is stored as themeType 1, and the lunar choice as
        // lunarFlag 1.
        click(withText(view.findViewById(R.id.date_type), "倒数日"));
        click(view.findViewById(R.id.btn_save));

        // A successful save finishes the activity, so waiting for that means the server has the
        // record.
        waitFor(() -> page.requireActivity().isFinishing());
        JSONObject day = days().get(0);
        assertEquals("初次见面", day.getString("themeTitle"));
        assertEquals(today, day.getString("solarDate"));
        // Compares against the tag, not the shown text, because the tag is what the save sends.
        assertEquals(view.findViewById(R.id.theme_date_lunar).getTag(), day.getString("lunarDate"));
        assertEquals(1, day.getIntValue("lunarFlag"));
        assertEquals(1, day.getIntValue("themeType"));
    }
}
