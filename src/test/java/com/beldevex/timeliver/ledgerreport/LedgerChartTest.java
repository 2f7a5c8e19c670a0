/*
 * Checks the chart page for a user with role 1 against entries of this month and one entry of
 * another month. The pie chart is expected to hold one slice per spending type, the column chart
 * two columns, and the line chart one point per day of the month. Switching the segment tab to its
 * second item recomputes the same charts for income.
 */
package com.beldevex.timeliver.ledgerreport;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.chart.LedgerChartFragment;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import com.flyco.tablayout.SegmentTabLayout;
import java.util.List;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;
import org.junit.Test;

public class LedgerChartTest extends LedgerReportTest {

    @Test
    public void theMonthsSpendingAndIncomeAreChartedPerTypeAndPerDay() throws Exception {
        User user = login("13800000031");
        server.setRole("13800000031", 1);
        SettingUtils.setRole(1);
        int y = today.getYear();
        int m = today.getMonthValue();
        addEntry(user, 0, 0, "餐饮", 20, y, m, 1);
        addEntry(user, 0, 0, "餐饮", 15, y, m, 2);
        addEntry(user, 0, 1, "购物", 50, y, m, 2);
        addEntry(user, 1, 0, "工资", 300, y, m, 1);
        // The shopping entry of 99 goes into a different month of the same year: February when
        // today is in January, otherwise the month before. It must not appear in any chart.
        addEntry(user, 0, 1, "购物", 99, y, m == 1 ? 2 : m - 1, 1);

        LedgerChartFragment page = openPage(LedgerChartFragment.class, null);
        PieChartView pie = view(page, R.id.pie_chart);
        LineChartView line = view(page, R.id.line_chart);
        // The charts fill after loading, so the test waits until there are two slices and as many
        // line points as there are days in this month.
        waitFor(() -> pie.getPieChartData().getValues().size() == 2
                && line.getLineChartData().getLines().get(0).getValues().size() == today.lengthOfMonth());
        List<SliceValue> slices = pie.getPieChartData().getValues();
        // Shopping (50) comes before food (20 + 15 = 35) in this data.
        assertEquals("购物", new String(slices.get(0).getLabelAsChars()));
        assertEquals(50f, slices.get(0).getValue(), 0);
        assertEquals("餐饮", new String(slices.get(1).getLabelAsChars()));
        assertEquals(35f, slices.get(1).getValue(), 0);
        assertEquals(2, ((ColumnChartView) view(page, R.id.column_chart)).getColumnChartData().getColumns().size());
        List<PointValue> days = line.getLineChartData().getLines().get(0).getValues();
        // Day 1 shows 20, day 2 shows 15 + 50 = 65, and day 3 has no entry, so it shows 0. The
        // salary of 300 is absent from the spending line.
        assertEquals(20f, days.get(0).getY(), 0);
        assertEquals(65f, days.get(1).getY(), 0);
        assertEquals(0f, days.get(2).getY(), 0);

        SegmentTabLayout tabs = view(page, R.id.chart_flag);
        // The tab strip's first child holds the tabs, and its second tab switches to income: one
        // slice of 300, the income title, and 300 on day 1.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor(() -> pie.getPieChartData().getValues().size() == 1);
        assertEquals(300f, pie.getPieChartData().getValues().get(0).getValue(), 0);
        assertEquals("收入走势", text(view(page, R.id.line_chart_title)));
        waitFor(() -> line.getLineChartData().getLines().get(0).getValues().get(0).getY() == 300f);
    }
}
