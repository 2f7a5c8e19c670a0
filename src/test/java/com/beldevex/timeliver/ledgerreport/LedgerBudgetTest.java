/*
 * Checks the budget page: the total budget dialog, how spending this month compares with that
 * budget, and the list of per-type budgets. Budgets and entries are posted to the test server
 * first. Each change made through a dialog is then checked both in the page's views and in the
 * budgets the server holds. The last case checks that adding a type budget opens the type page
 * only once the user has role 1.
 */
package com.beldevex.timeliver.ledgerreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetFragment;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetSubclassFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import org.junit.Test;

public class LedgerBudgetTest extends LedgerReportTest {

    @Test
    public void totalBudgetIsSetInItsDialogAgainstTheMonthsSpendingAndCleared() throws Exception {
        User user = login("13800000011");
        // Spending this month is 120 + 30 = 150. The 1000 of income does not count against the
        // budget.
        addEntry(user, 0, 0, "餐饮", 120, today.getYear(), today.getMonthValue(), 1);
        addEntry(user, 0, 1, "购物", 30, today.getYear(), today.getMonthValue(), 2);
        addEntry(user, 1, 0, "工资", 1000, today.getYear(), today.getMonthValue(), 1);

        LedgerBudgetFragment page = openPage(LedgerBudgetFragment.class, null);
        // With no total budget the amount reads 0.00, and waiting on that text also waits for the
        // first load.
        waitFor(() -> text(view(page, R.id.budget_num)).equals("0.00"));
        click(view(page, R.id.edit_total_budget));
        enterBudget("500");
        // A budget of 500 against 150 spent leaves 500 − 150 = 350, shown with the remaining
        // label.
        waitFor(() -> text(view(page, R.id.budget_num)).equals("500"));
        assertEquals("150", text(view(page, R.id.budget_spending)));
        assertEquals("350", text(view(page, R.id.budget_remain)));
        assertEquals("剩余预算:", text(view(page, R.id.budget_flag)));
        assertEquals(1, budgets(user).size());
        assertEquals(500.0, budgets(user).get(0).getDoubleValue("budgetNum"), 0);

        // Clearing asks for confirmation first. Afterwards the server holds no budget, the amount
        // is back to 0.00 and the edit button's tag is null.
        click(view(page, R.id.clear_total_budget));
        clickText(dialogView(), "确定");
        waitFor(() -> budgets(user).isEmpty() && text(view(page, R.id.budget_num)).equals("0.00"));
        assertNull(view(page, R.id.edit_total_budget).getTag());
    }

    @Test
    public void spendingAboveTheTotalBudgetShowsTheOverrun() throws Exception {
        User user = login("13800000012");
        // A total budget of 100 against 150 spent switches the label to the overrun text and shows
        // 100 − 150 = -50.
        post(user, AppConstants.URL_SAVE_TOTAL_BUDGET, "budgetNum", 100);
        addEntry(user, 0, 0, "餐饮", 150, today.getYear(), today.getMonthValue(), 1);

        LedgerBudgetFragment page = openPage(LedgerBudgetFragment.class, null);
        waitFor(() -> text(view(page, R.id.budget_num)).equals("100"));
        assertEquals("预算超支:", text(view(page, R.id.budget_flag)));
        assertEquals("-50", text(view(page, R.id.budget_remain)));
    }

    @Test
    public void typeBudgetsShowTheirSpendingAndAreEditedAndDeleted() throws Exception {
        User user = login("13800000013");
        server.setRole("13800000013", 1);
        SettingUtils.setRole(1);
        // The food budget is 200 and the shopping budget is 50. Only food has spending this month
        // (120), and the 80 of income is ignored.
        post(user, AppConstants.LEDGER_BUDGET_ADD_URL, "customFlag", 0, "ledgerType", 0, "typeName", "餐饮",
                "ledgerFlag", 0, "budgetNum", 200);
        post(user, AppConstants.LEDGER_BUDGET_ADD_URL, "customFlag", 0, "ledgerType", 1, "typeName", "购物",
                "ledgerFlag", 0, "budgetNum", 50);
        addEntry(user, 0, 0, "餐饮", 120, today.getYear(), today.getMonthValue(), 1);
        addEntry(user, 1, 0, "工资", 80, today.getYear(), today.getMonthValue(), 1);

        LedgerBudgetFragment page = openPage(LedgerBudgetFragment.class, null);
        RecyclerView list = view(page, R.id.recycler_view);
        // The list is filled asynchronously and may have no adapter yet, so the wait checks for
        // null first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View food = row(list, 0);
        assertEquals("80.0", text(food.findViewById(R.id.subclass_budget_remain)));
        assertEquals("120.0", text(food.findViewById(R.id.subclass_budget_spending)));
        // The progress text is the share left: (200 − 120) / 200 = 40 percent.
        assertEquals("40", text(food.findViewById(R.id.subclass_budget_progress_text)));

        // A long press on a row opens a menu with edit and delete. Editing reuses the amount
        // dialog.
        longClick(food);
        clickText(dialogView(), "编辑");
        enterBudget("300");
        // After raising the budget to 300, row 0 is read again because it is rebound, and it must
        // show 300 − 120 = 180.0.
        waitFor(() -> budgets(user).get(0).getDoubleValue("budgetNum") == 300
                && text(row(list, 0).findViewById(R.id.subclass_budget_remain)).equals("180.0"));

        // Row 1 is the shopping budget. Deleting it takes the menu item and then a confirmation,
        // which leaves only food.
        longClick(row(list, 1));
        clickText(dialogView(), "删除");
        clickText(dialogView(), "确定");
        waitFor(() -> budgets(user).size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("餐饮", budgets(user).get(0).getString("typeName"));
    }

    @Test
    public void addingATypeBudgetIsForVipOnly() {
        // A user without role 1 gets a dialog showing the members-only text, and no type page is
        // added.
        login("13800000014");
        LedgerBudgetFragment page = openPage(LedgerBudgetFragment.class, null);
        click(view(page, R.id.add_subclass_budget));
        idle();
        assertNotNull(withText(dialogView(), "会员功能"));
        assertNull(page.getParentFragmentManager().findFragmentByTag(LedgerBudgetSubclassFragment.class.getName()));

        // Once role 1 is set on the server and locally, the same button opens the type page.
        server.setRole("13800000014", 1);
        SettingUtils.setRole(1);
        click(view(page, R.id.add_subclass_budget));
        idle();
        assertNotNull(page.getParentFragmentManager().findFragmentByTag(LedgerBudgetSubclassFragment.class.getName()));
    }
}
