/*
 * Checks the yearly bill page against ledger entries posted straight to the test server. Entries
 * for this year and last year are added, the page is opened, and its totals and per-month rows are
 * read once loading finishes. The year is then switched through a picker dialog opened from the
 * title bar, and the same views must then reflect only that year. A second case opens the page for
 * a user without entries and expects the empty layout instead of the list.
 */
package com.beldevex.timeliver.ledgerreport;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.recyclerview.widget.RecyclerView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.bill.LedgerBillFragment;
import com.beldevex.timeliver.server.User;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import org.junit.Test;

public class LedgerBillTest extends LedgerReportTest {

    @Test
    public void yearBillSumsEntriesPerMonthAndYearPickerShowsAnotherYear() throws Exception {
        User user = login("13800000001");
        int year = today.getYear();
        // This year's spending is 30.5 + 12 = 42.5 and its income is 100, so the balance is 100 −
        // 42.5 = 57.5. Last year's entry of 7 must not count.
        addEntry(user, 0, 0, "餐饮", 30.5, year, 1, 5);
        addEntry(user, 1, 0, "工资", 100, year, 1, 8);
        addEntry(user, 0, 1, "购物", 12, year, 3, 2);
        addEntry(user, 0, 0, "餐饮", 7, year - 1, 6, 1);

        LedgerBillFragment page = openPage(LedgerBillFragment.class, null);
        // The totals fill in after the server answers, so the test waits on income before it reads
        // the other totals.
        waitFor(() -> text(view(page, R.id.total_income)).equals("100"));
        assertEquals("42.5", text(view(page, R.id.total_spending)));
        assertEquals("57.5", text(view(page, R.id.total_balance)));
        RecyclerView months = view(page, R.id.recycler_view);
        // Only January and March have entries this year, which gives two month rows. Row 1 is
        // March, with 12 spent and no income, so its balance is -12.
        assertEquals(2, months.getAdapter().getItemCount());
        View march = row(months, 1);
        assertEquals("3", text(march.findViewById(R.id.bill_month)));
        assertEquals("12", text(march.findViewById(R.id.bill_spending)));
        assertEquals("-12", text(march.findViewById(R.id.bill_balance)));

        TitleBar titleBar = view(page, R.id.title_bar);
        // The title bar's third child holds the right-hand actions, and its first child opens the
        // year picker.
        click(((ViewGroup) titleBar.getChildAt(2)).getChildAt(0));
        View picker = dialogView();
        // Last year has the single spending entry of 7, so after confirming, spending reads 7,
        // income reads 0 and one month row is left.
        firstPicker(picker).setValue(year - 1);
        clickText(picker, "确定");
        waitFor(() -> text(view(page, R.id.total_spending)).equals("7"));
        assertEquals((year - 1) + "年账单", text(titleBar.getCenterText()));
        assertEquals("0", text(view(page, R.id.total_income)));
        assertEquals(1, months.getAdapter().getItemCount());
    }

    @Test
    public void yearWithoutEntriesShowsTheEmptyView() {
        login("13800000002");
        LedgerBillFragment page = openPage(LedgerBillFragment.class, null);
        // A fresh user has no entries, so the balance reads 0, the empty layout shows and the
        // refresh layout is gone.
        waitFor(() -> text(view(page, R.id.total_balance)).equals("0"));
        assertEquals(View.VISIBLE, view(page, R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, view(page, R.id.refresh_layout).getVisibility());
    }

    /**
     * Searches the dialog's view tree depth-first and returns the first NumberPicker it finds, or
     * null when there is none.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The loop condition also checks that the view is a ViewGroup, so a leaf view ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
