/*
 * Tests the ledger month screen on entries added through addEntry. It covers day groups with their
 * totals, month totals, editing and deleting from a long press, and privacy switches that mask the
 * totals or ask for a password. It also covers the clicks that open an entry's detail, the
 * spending breakdown and the add page. openLedger waits for the expected entry count and then lays
 * the list out, so entryRow and getChildAt can find rows as views.
 */
package com.beldevex.timeliver.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.LedgerEditFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerIncomeSpendingFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerPreviewFragment;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyFragment;
import com.beldevex.timeliver.fragment.privactsetting.PrivacySettingFragment;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.SettingUtils;
import com.github.clans.fab.FloatingActionButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The ledger tab (MainActivity's default page) on entries typed on the add page. */
public class LedgerTabTest extends LedgerScreens {

    private LedgerFragment openLedger(int entries) {
        LedgerFragment page = openPage(LedgerFragment.class, null);
        ExpandableListView list = page.requireView().findViewById(R.id.expandable_list_view);
        View empty = page.requireView().findViewById(R.id.empty_layout);
        // With 0 entries there is nothing to count, so the wait is for the empty layout; otherwise
        // it waits for an adapter whose children over all days match.
        waitFor(() -> entries == 0 ? empty.getVisibility() == View.VISIBLE
                : list.getExpandableListAdapter() != null && count(list) == entries);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return page;
    }

    private static int count(ExpandableListView list) {
        int n = 0;
        // Entries are the children of the day groups; in monthIsGroupedByDayWithTotals that is 1
        // on day 1 plus 2 on day 2, giving 3.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            n += list.getExpandableListAdapter().getChildrenCount(g);
        }
        return n;
    }

    private static String shown(LedgerFragment page, int id) {
        return text(page.requireView().findViewById(id));
    }

    /** The list row showing that amount. */
    private static View entryRow(LedgerFragment page, String money) {
        View moneyView = withText(page.requireView().findViewById(R.id.expandable_list_view), money);
        assertNotNull("no row of " + money, moneyView);
        // Climbing from the amount view to the list's direct child yields the row itself, the view
        // that takes clicks and long presses. Amounts carry their sign, so a spending of 30 reads
        // -30.
        while (!(moneyView.getParent() instanceof ExpandableListView)) {
            moneyView = (View) moneyView.getParent();
        }
        return moneyView;
    }

    /** A long press after the click guard's interval. */
    private void longPress(View view) {
        // Moving Robolectric's clock on by one second keeps the press out of the interval after
        // the previous click; idle then lets the menu dialog appear.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performLongClick();
        idle();
    }

    @Test
    public void monthIsGroupedByDayWithTotals() {
        // Spending 30 on day 1, plus spending 12.5 with remark 打车 and income 500, both on day 2.
        addEntry(0, 1, "30", 1, "");
        addEntry(0, 4, "12.5", 2, "打车");
        addEntry(1, 0, "500", 2, "");
        LedgerFragment page = openLedger(3);

        assertEquals("500", shown(page, R.id.total_income));
        // Month totals: income 500, spending 30 + 12.5 = 42.5.
        assertEquals("42.5", shown(page, R.id.total_spending));
        ExpandableListView list = page.requireView().findViewById(R.id.expandable_list_view);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Child 0 is the day 2 header, so the later day comes first; its totals count only that
        // day, 500 in and 12.5 out.
        View day2 = list.getChildAt(0);
        assertEquals(entries().get(0).getIntValue("ledgerMonth") + "月2日", text(day2.findViewById(R.id.title_month)));
        assertEquals("500", text(day2.findViewById(R.id.title_income)));
        assertEquals("12.5", text(day2.findViewById(R.id.title_spending)));
        assertEquals("打车", text(entryRow(page, "-12.5").findViewById(R.id.ledger_remark)));

        // the month picker: the month before holds nothing
        click(page.requireView().findViewById(R.id.ledger_date_picker));
        View wheels = dialog().getWindow().getDecorView();
        NumberPicker month = findMonthWheel(wheels);
        // Steps one month back; in January it goes to 2 instead, which is still not the entries'
        // month.
        month.setValue(month.getValue() == 1 ? 2 : month.getValue() - 1);
        click(withText(wheels, "确定"));
        waitFor(() -> page.requireView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("0", shown(page, R.id.total_spending));
    }

    private static NumberPicker findMonthWheel(View root) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        return wheels.get(1);
    }

    /**
     * Depth-first in child order, so the month wheel is the second one laid out; a NumberPicker's
     * own children are skipped.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void entryIsEditedInItsDialog() {
        addEntry(0, 1, "30", 1, "");
        LedgerFragment page = openLedger(1);
        longPress(entryRow(page, "-30"));
        clickInDialog("编辑");
        type(dialog(), R.id.ledger_edit_num, "45.5");
        type(dialog(), R.id.ledger_edit_remark, "改");
        click(dialog().findViewById(R.id.confirm_btn));

        // The month total reading 45.5 marks the edit as saved; the toast and the stored amount
        // and remark are checked after it.
        waitFor(() -> "45.5".equals(shown(page, R.id.total_spending)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(45.5, entries().get(0).getDoubleValue("ledgerNum"), 0);
        assertEquals("改", entries().get(0).getString("ledgerRemark"));
    }

    @Test
    public void entryIsDeletedAfterConfirming() {
        addEntry(0, 1, "30", 1, "");
        addEntry(0, 2, "8", 1, "");
        LedgerFragment page = openLedger(2);
        // Deleting the 30 row takes 删除 and then 确定; the total drops to the remaining 8, and only
        // that record is left.
        longPress(entryRow(page, "-30"));
        clickInDialog("删除");
        clickInDialog("确定");

        waitFor(() -> "8".equals(shown(page, R.id.total_spending)));
        assertEquals(1, entries().size());
        assertEquals(8, entries().get(0).getDoubleValue("ledgerNum"), 0);
    }

    @Test
    public void privacyScreenHidesAndShowsTheAmounts() {
        server.setRole("13800000007", 1);
        SettingUtils.setRole(1);
        addEntry(1, 0, "500", 1, "");
        LedgerFragment page = openLedger(1);
        // The ledger page opened before this one stays open. One click of the toggle masks its
        // income total as *****, and a second shows 500 again.
        PrivacySettingFragment privacy = openPage(PrivacySettingFragment.class, null);
        View toggle = privacy.requireView().findViewById(R.id.ledger_privacy_layout);

        click(toggle);
        assertEquals("*****", shown(page, R.id.total_income));
        click(toggle);
        assertEquals("500", shown(page, R.id.total_income));
    }

    @Test
    public void assetsAskForThePrivacyPasswordWhereThePropertySwitchIsOn() {
        SettingUtils.setRole(1);
        View privacy = privacyPage("2468");
        // The diary switch alone leaves the assets open: module_property brings up
        // LedgerPropertyFragment with no password dialog.
        click(privacy.findViewById(R.id.diary_privacy_layout));
        LedgerFragment unlocked = openLedger(0);
        click(unlocked.requireView().findViewById(R.id.module_property));
        assertNotNull(unlocked.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(LedgerPropertyFragment.class.getName()));

        // With the property switch on, a fresh ledger page asks for the password that privacyPage
        // was given. 1111 is refused with 密码错误, and 2468 then opens the assets page.
        click(privacy.findViewById(R.id.property_privacy_layout));
        LedgerFragment page = openLedger(0);
        click(page.requireView().findViewById(R.id.module_property));
        type(dialog(), R.id.input_password, "1111");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        type(dialog(), R.id.input_password, "2468");
        click(dialog().findViewById(R.id.confirm_btn));
        assertNotNull(page.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(LedgerPropertyFragment.class.getName()));
    }

    @Test
    public void opensAddPageBreakdownAndEntryDetail() {
        addEntry(0, 3, "66", 1, "书");
        LedgerFragment page = openLedger(1);

        // A click on the row starts the detail page in a new activity, which shows the built-in
        // name of type 3 and the remark.
        click(entryRow(page, "-66"));
        LedgerPreviewFragment preview = startedPage();
        assertEquals(DataProvider.ledgerTypeNames[0][3], text(preview.requireView().findViewById(R.id.ledger_type_name)));
        assertEquals("书", text(preview.requireView().findViewById(R.id.ledger_remark)));

        click(page.requireView().findViewById(R.id.ledger_spending_detail));
        LedgerIncomeSpendingFragment breakdown = startedPage();
        waitFor(() -> "66".equals(text(breakdown.requireView().findViewById(R.id.total_num))));

        ViewGroup fab = page.requireView().findViewById(R.id.fab_menu);
        // Every FloatingActionButton in the menu is clicked, and afterwards the add page must be
        // among the activity's fragments.
        for (int i = 0; i < fab.getChildCount(); i++) {
            if (fab.getChildAt(i) instanceof FloatingActionButton) {
                click(fab.getChildAt(i));
            }
        }
        assertNotNull(page.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(LedgerEditFragment.class.getName()));
    }
}
