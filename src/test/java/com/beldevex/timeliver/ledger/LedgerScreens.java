/*
 * Base of the ledger tests. Before each test it logs in one fixed account and keeps its id, which
 * entries and types pass to LedgerArea to read that user's records. addEntry and addType go
 * through the real pages: they pick a row, fill the dialog and confirm. Each then waits until the
 * server count has grown by one and the dialog has closed. row forces a layout so rows can be
 * reached by position, and startedPage hosts a page that a click launched in a new activity.
 */
package com.beldevex.timeliver.ledger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.LedgerEditFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerEditIncomeFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerEditSpendingFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerTypeEditFragment;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.server.LedgerArea;
import com.haibin.calendarview.CalendarView;
import com.xuexiang.xpage.base.XPageActivity;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the ledger tests: a logged-in user, entries and types added through the screens. */
public abstract class LedgerScreens extends AppTest {

    protected long uid;

    @Before
    public void logIn() {
        uid = login("13800000007").id;
    }

    protected List<JSONObject> entries() {
        return server.area(LedgerArea.class).entries(uid);
    }

    protected List<JSONObject> types() {
        return server.area(LedgerArea.class).customTypes(uid);
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView binds rows only during layout, so the list is measured and laid out at a
        // fixed 480 by 4000 on every call. Without this, findViewHolderForAdapterPosition returns
        // null. The tall height keeps far positions, such as icon 19 in
        // customTypeIsListedOfferedAndUsed, within reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The spending (0) or income (1) tab of the add page. */
    protected <F extends Fragment> F tab(LedgerEditFragment page, Class<F> tab) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return tab.cast(f);
            }
        }
        // Only child fragments already attached to the page are searched; when no tab of that
        // class is found, the test fails here.
        throw new AssertionError("no tab " + tab);
    }

    /** Opens the entry dialog of the tab's type at that position and fills it; day 0 keeps today. */
    protected Dialog fillEntry(Fragment tab, int position, String num, int day, String remark) {
        RecyclerView types = tab.requireView().findViewById(R.id.recycler_view);
        click(row(types, position).itemView);
        Dialog dialog = dialog();
        type(dialog, R.id.ledger_edit_num, num);
        type(dialog, R.id.ledger_edit_remark, remark);
        if (day > 0) {
            // The date label is split as year/month/day and only its year and month are reused, so
            // the picked day falls in the month the dialog already shows.
            String[] today = ((TextView) dialog.findViewById(R.id.ledger_edit_date)).getText().toString().split("/");
            click(dialog.findViewById(R.id.ledger_edit_date_picker));
            Dialog picker = dialog();
            ((CalendarView) picker.findViewById(R.id.calendarView))
                    .scrollToCalendar(Integer.parseInt(today[0]), Integer.parseInt(today[1]), day);
            click(picker.findViewById(R.id.picker_ok));
        }
        // The dialog is returned unconfirmed, so a caller can commit it or check a refusal, as
        // entryWithoutAmountIsRefused does.
        return dialog;
    }

    /** Adds an entry through the add page: the tab (0 spending, 1 income), its type at that position. */
    protected void addEntry(int flag, int position, String num, int day, String remark) {
        LedgerEditFragment page = openPage(LedgerEditFragment.class, null);
        Fragment tab = flag == 0 ? tab(page, LedgerEditSpendingFragment.class) : tab(page, LedgerEditIncomeFragment.class);
        // Counted before confirming, so the wait below can tell when one new record has arrived.
        int count = entries().size();
        // The tab lists the flag's built-in names and then the custom types, so position
        // ledgerTypeNames[flag].length is the first custom one. Waiting for them all lets such a
        // position be clicked.
        waitFor(() -> ((RecyclerView) tab.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount()
                >= DataProvider.ledgerTypeNames[flag].length + types().size());
        Dialog dialog = fillEntry(tab, position, num, day, remark);
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor(() -> entries().size() == count + 1 && !dialog.isShowing());
    }

    /** Adds a custom type through its page: the icon at that adapter position, the name. */
    protected void addType(int flag, int position, String name) {
        Bundle args = new Bundle();
        args.putInt("ledger_flag", flag);
        LedgerTypeEditFragment page = openPage(LedgerTypeEditFragment.class, args);
        RecyclerView icons = page.requireView().findViewById(R.id.recycler_view);
        click(row(icons, position).itemView);
        Dialog dialog = dialog();
        type(dialog, R.id.ledger_type_name, name);
        int count = types().size();
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor(() -> types().size() == count + 1 && !dialog.isShowing());
    }

    /** The page that the last click opened in a new container activity. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F startedPage() {
        // The click only recorded an activity start. Its intent is taken from Robolectric's record
        // and built into a real XPageActivity, and idle lets the page load before it is looked up
        // by the xpage_page extra. The cast is unchecked, so the caller's type must match.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XPageActivity activity = Robolectric.buildActivity(XPageActivity.class, intent).setup().get();
        idle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(intent.getStringExtra("xpage_page"));
    }

}
