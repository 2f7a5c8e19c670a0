/*
 * Checks type budgets added from the budget page's type list, for users given role 1. openTypes
 * clicks the add button and finds the type page by its class-name tag. It then waits until the
 * list holds every built-in spending type plus the expected custom ones, and returns that list.
 * Each case then picks a row and types an amount with enterBudget. The case then compares the
 * budgets stored on the server and the budget page's rows with the expected values.
 */
package com.beldevex.timeliver.ledgerreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetFragment;
import com.beldevex.timeliver.fragment.ledger.budget.LedgerBudgetSubclassFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LedgerBudgetSubclassTest extends LedgerReportTest {

    /**
     * This counts the built-in spending types. The list shows them before custom types, so
     * position builtIn is the first custom type.
     */
    private final int builtIn = DataProvider.ledgerTypeNames[0].length;

    /** The type list, opened from the budget page by a VIP user, once it shows the built-in and custom types. */
    private RecyclerView openTypes(LedgerBudgetFragment budgetPage, int customTypes) {
        click(view(budgetPage, R.id.add_subclass_budget));
        idle();
        // The type page is looked up by the tag the fragment manager holds under its class name,
        // so it must have been added with that tag.
        LedgerBudgetSubclassFragment page = (LedgerBudgetSubclassFragment) budgetPage.getParentFragmentManager()
                .findFragmentByTag(LedgerBudgetSubclassFragment.class.getName());
        RecyclerView types = view(page, R.id.recycler_view);
        // The list fills only after the server answers, so the method waits for the built-in count
        // plus customTypes.
        waitFor(() -> types.getAdapter().getItemCount() == builtIn + customTypes);
        return types;
    }

    private User vip(String phone) {
        User user = login(phone);
        // Role 1 is set both on the server and in the app's settings, so the two agree that the
        // user is a member.
        server.setRole(phone, 1);
        SettingUtils.setRole(1);
        return user;
    }

    @Test
    public void aCustomTypeGetsABudgetShownBackOnTheBudgetPage() throws Exception {
        User user = vip("13800000021");
        // This saves custom spending type 3 and posts an entry of 25 for it this month. A budget
        // of 60 then leaves 60 − 25 = 35.
        post(user, AppConstants.SAVE_CUSTOM_LEDGER_TYPE_URL, "ledgerFlag", 0, "ledgerType", 3, "typeName", "宠物");
        post(user, AppConstants.SAVE_LEDGER_INFO_URL, "customFlag", 1, "ledgerFlag", 0, "ledgerType", 3,
                "typeName", "宠物", "ledgerNum", 25, "ledgerYear", today.getYear(), "ledgerMonth", today.getMonthValue(),
                "ledgerDay", 1);
        LedgerBudgetFragment budgetPage = openPage(LedgerBudgetFragment.class, null);
        RecyclerView types = openTypes(budgetPage, 1);

        // Row builtIn is the one custom type, listed after all built-in ones.
        click(row(types, builtIn));
        enterBudget("60");
        RecyclerView budgetList = view(budgetPage, R.id.recycler_view);
        waitFor(() -> budgetList.getAdapter() != null && budgetList.getAdapter().getItemCount() == 1);
        // The stored budget carries the custom flag, the type number and the name of the picked
        // type.
        JSONObject budget = budgets(user).get(0);
        assertEquals(1, budget.getIntValue("customFlag"));
        assertEquals(3, budget.getIntValue("ledgerType"));
        assertEquals("宠物", budget.getString("typeName"));
        assertEquals(60.0, budget.getDoubleValue("budgetNum"), 0);
        assertEquals("25.0", text(row(budgetList, 0).findViewById(R.id.subclass_budget_spending)));
        assertEquals("35.0", text(row(budgetList, 0).findViewById(R.id.subclass_budget_remain)));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        User user = vip("13800000022");
        RecyclerView types = openTypes(openPage(LedgerBudgetFragment.class, null), 0);
        click(row(types, 0));
        // An empty amount is rejected with a toast. The dialog stays open and nothing is stored.
        enterBudget("");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(budgets(user).isEmpty());
    }

    @Test
    public void aSecondBudgetOfTheSameTypeIsRefused() throws Exception {
        User user = vip("13800000023");
        String food = DataProvider.ledgerTypeNames[0][0];
        // A budget of 100 already exists for the first built-in spending type before the page
        // opens.
        post(user, AppConstants.LEDGER_BUDGET_ADD_URL, "customFlag", 0, "ledgerType", 0, "typeName", food,
                "ledgerFlag", 0, "budgetNum", 100);
        RecyclerView types = openTypes(openPage(LedgerBudgetFragment.class, null), 0);
        click(row(types, 0));
        enterBudget("10");
        // The refusal comes after a server round trip, so the test waits for the toast naming the
        // type. The existing budget must stay one entry of 100.
        waitFor(() -> (food + "预算已存在").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, budgets(user).size());
        assertEquals(100.0, budgets(user).get(0).getDoubleValue("budgetNum"), 0);
    }
}
