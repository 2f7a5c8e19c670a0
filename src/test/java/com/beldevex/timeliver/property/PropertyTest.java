/*
 * Drives the ledger property pages under Robolectric against the in-process test server, and
 * checks each UI action through the records that server's PropertyArea holds for the logged-in
 * user. Each test starts from a fresh login with the first-use prompt off. Helpers open a page,
 * fill a dialog and click confirm, then wait on the server or the views, because saves and reloads
 * finish asynchronously. Lists are measured and laid out by hand, and intents that a click starts
 * are read back from the application shadow and reopened as pages with their arguments.
 */
package com.beldevex.timeliver.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyAddFragment;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyAddMoreFragment;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyAgentFragment;
import com.beldevex.timeliver.fragment.ledger.property.LedgerPropertyFragment;
import com.beldevex.timeliver.server.PropertyArea;
import com.beldevex.timeliver.utils.SettingUtils;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class PropertyTest extends AppTest {

    /**
     * Id of the user logged in before each test, used to read that user's accounts and agents from
     * the server.
     */
    private long uid;

    @Before
    public void logIn() {
        uid = login("13800000009").id;
        // Turned off so the prompt dialog does not cover the pages; only the overview test turns
        // it back on.
        SettingUtils.setShowPropertyPrompt(false);
    }

    /**
     * Reads the server's stored records directly, so assertions do not depend on what a page chose
     * to show.
     */
    private List<JSONObject> accounts() {
        return server.area(PropertyArea.class).accounts(uid);
    }

    private static View find(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Adds an account through the add page's dialog behind the view of that id. */
    private void addOnAddPage(int id, String name, String num, String remark) {
        LedgerPropertyAddFragment page = openPage(LedgerPropertyAddFragment.class, null);
        // The count taken before the click lets the wait below tell the new record from earlier
        // ones, so the helper can be called several times in one test.
        int count = accounts().size();
        click(find(page, id));
        Dialog dialog = dialog();
        // A null name leaves the name field as the dialog filled it; the cash tile saved as 现金 in
        // the overview test relies on that.
        if (name != null) {
            type(dialog, R.id.property_add_name_edit, name);
        }
        type(dialog, R.id.property_add_num, num);
        type(dialog, R.id.property_add_remark, remark);
        click(dialog.findViewById(R.id.confirm_btn));
        // Waiting for both the new record and the closed dialog keeps the next step from starting
        // while this dialog is still up.
        waitFor(() -> accounts().size() == count + 1 && !dialog.isShowing());
    }

    /**
     * The width is fixed at 480 and the height is the caller's, and the exact measure and layout
     * are what make the list create view holders, so that rows can be found by position.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    private void longPress(RecyclerView list, int position) {
        layOut(list, 800);
        // The Robolectric clock moves one second forward before each long press, so presses made
        // one after another in a test are spaced apart in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Positions count group titles as well as accounts; on the property page position 1 is the
        // first account under its title.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // Runs pending main-looper work so the action dialog the long press opens exists before
        // the caller clicks in it.
        idle();
    }

    @Test
    public void addRefusesEmptyAmount() {
        LedgerPropertyAddFragment page = openPage(LedgerPropertyAddFragment.class, null);
        // The other-property tile asks for a name; only the name is typed, and the amount is left
        // empty.
        click(find(page, R.id.property_other));
        type(dialog(), R.id.property_add_name_edit, "收藏品");
        click(dialog().findViewById(R.id.confirm_btn));
        // The refusal is a toast, the dialog stays open for correction, and nothing reaches the
        // server.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        assertTrue(accounts().isEmpty());
    }

    /** The page that the last click opened in a new container activity, with its arguments. */
    private static Intent openedPage(Class<?> page) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next page
        // started, and calls must follow the order of the clicks.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pages open in a container activity that names the page class in the xpage_page extra and
        // carries its arguments in xpage_args.
        assertEquals(page.getName(), intent.getStringExtra("xpage_page"));
        return intent;
    }

    @Test
    public void moreOpensCardPageThatAddsCreditCardAsLiability() {
        click(find(openPage(LedgerPropertyAddFragment.class, null), R.id.property_credit_card));
        Bundle args = openedPage(LedgerPropertyAddMoreFragment.class).getBundleExtra("xpage_args");
        // The started activity is not run, so the page is opened here by hand with the arguments
        // the click put in the intent; those arguments choose the credit-card section over the
        // debit-card one.
        LedgerPropertyAddMoreFragment page = openPage(LedgerPropertyAddMoreFragment.class, args);
        assertEquals(View.VISIBLE, find(page, R.id.more_credit_card).getVisibility());
        assertEquals(View.GONE, find(page, R.id.more_debit_card).getVisibility());
        click(find(page, R.id.credit_cmb));
        Dialog dialog = dialog();
        // Picking a bank fills its name into the dialog, and that name becomes the account's
        // propertyName.
        assertEquals("招商银行", text(dialog.findViewById(R.id.bank_name_text)));
        type(dialog, R.id.property_num, "2000");
        type(dialog, R.id.bank_card_num, "6225");
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor(() -> accounts().size() == 1);
        JSONObject card = accounts().get(0);
        assertEquals("招商银行", card.getString("propertyName"));
        assertEquals("6225", card.getString("cardNum"));
        // Type 2 with flag 0; the flag matches the loan's 0 below, while cash is saved with flag
        // 1.
        assertEquals(2, card.getIntValue("propertyType"));
        assertEquals(0, card.getIntValue("propertyFlag"));
    }

    @Test
    public void propertyPageShowsPromptKindsTotalsAndNetWorthAndRefreshesOnAdd() {
        SettingUtils.setShowPropertyPrompt(true);
        LedgerPropertyFragment page = openPage(LedgerPropertyFragment.class, null);
        // Dismissing the prompt with 我知道了 must also clear the setting, so the prompt is not shown
        // again.
        clickInDialog("我知道了");
        assertFalse(SettingUtils.isShowPropertyPrompt());
        waitFor(() -> find(page, R.id.empty_layout).getVisibility() == View.VISIBLE);
        click(find(page, R.id.agent_property));
        openedPage(LedgerPropertyAgentFragment.class);
        // The title bar's third child holds the action views, and its first child is the add
        // button.
        click(((ViewGroup) ((ViewGroup) find(page, R.id.title_bar)).getChildAt(2)).getChildAt(0));
        openedPage(LedgerPropertyAddFragment.class);

        // These accounts are added after this page is open, so the totals checked below prove that
        // the page refreshes when accounts are added.
        addOnAddPage(R.id.property_liabilities, "房贷", "300", "月供");
        addOnAddPage(R.id.property_money, null, "1500", "");
        // The server keeps accounts in the order they were added: index 0 is the loan and index 1
        // the cash.
        JSONObject loan = accounts().get(0);
        assertEquals("房贷 5 0 月供", loan.getString("propertyName") + " " + loan.getInteger("propertyType") + " "
                + loan.getInteger("propertyFlag") + " " + loan.getString("remark"));
        assertEquals("现金 0 1", accounts().get(1).getString("propertyName") + " "
                + accounts().get(1).getInteger("propertyType") + " " + accounts().get(1).getInteger("propertyFlag"));
        waitFor(() -> text(find(page, R.id.property)).equals("1500"));
        assertEquals("300", text(find(page, R.id.liabilities)));
        // Net worth is assets minus liabilities: 1500 - 300 = 1200.
        assertEquals("1200", text(find(page, R.id.net_asset)));
        RecyclerView list = (RecyclerView) find(page, R.id.recycler_view);
        // Two groups with one account each give four items, a title row and an account row per
        // group.
        assertEquals(4, list.getAdapter().getItemCount());
        layOut(list, 800);
        assertShows(list, "现金");
        assertShows(list, "负债");

        // the title of the group at the top of the list stays shown over it
        layOut(list, list.getChildAt(0).getHeight() + 10);
        // A list only 10 pixels taller than its first row, scrolled by that row's height plus one,
        // has moved the cash title just off the top while its account row stays in view.
        list.scrollBy(0, list.getChildAt(0).getHeight() + 1);
        // Drawing into an off-screen bitmap runs the list's draw pass before the sticky title is
        // checked.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        View sticky = find(page, R.id.sticky_container);
        assertEquals(View.VISIBLE, sticky.getVisibility());
        assertEquals("现金", text(sticky.findViewById(R.id.property_type_title)));
        // The sticky title also shows the group's total, here the single cash account's 1500.
        assertEquals("1500", text(sticky.findViewById(R.id.property_num_title)));
    }

    private static void assertShows(View root, String text) {
        // withText gives null when no view under root shows that text.
        assertTrue("shows " + text, withText(root, text) != null);
    }

    @Test
    public void propertyPageEditsAndDeletesAnAccount() {
        // The account is saved before the page opens, so the page's first load brings it in as one
        // title row and one account row.
        addOnAddPage(R.id.property_money, null, "1500", "");
        LedgerPropertyFragment page = openPage(LedgerPropertyFragment.class, null);
        RecyclerView list = (RecyclerView) find(page, R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        longPress(list, 1);
        clickInDialog("编辑");
        Dialog edit = dialog();
        // The edit dialog opens prefilled with the stored amount.
        assertEquals("1500", text(edit.findViewById(R.id.property_num)));
        type(edit, R.id.property_num, "800");
        type(edit, R.id.property_remark, "零钱");
        click(edit.findViewById(R.id.confirm_btn));
        // The page total follows the edited amount, and the server record holds both new values.
        waitFor(() -> text(find(page, R.id.property)).equals("800"));
        assertEquals("零钱", accounts().get(0).getString("remark"));
        assertEquals(800.0, accounts().get(0).getDoubleValue("propertyNum"), 0);

        longPress(list, 1);
        // Deleting asks for confirmation with 确定 before the record is removed.
        clickInDialog("删除");
        clickInDialog("确定");
        // With the last account gone, the page falls back to its empty layout.
        waitFor(() -> find(page, R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(accounts().isEmpty());
    }

    @Test
    public void agentPageAddsEditsAndDeletes() {
        LedgerPropertyAgentFragment page = openPage(LedgerPropertyAgentFragment.class, null);
        waitFor(() -> find(page, R.id.empty_layout).getVisibility() == View.VISIBLE);
        ViewGroup titleBar = (ViewGroup) find(page, R.id.title_bar);
        // Same title bar layout as on the property page: the first child of the third child is the
        // add action.
        click(((ViewGroup) titleBar.getChildAt(2)).getChildAt(0));
        type(dialog(), R.id.agent_name_edit, "孩子压岁钱");
        type(dialog(), R.id.agent_num_edit, "500");
        click(dialog().findViewById(R.id.confirm_btn));
        RecyclerView list = (RecyclerView) find(page, R.id.recycler_view);
        // The adapter can still be null before the first load returns, so it is checked before its
        // count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        PropertyArea area = server.area(PropertyArea.class);
        assertEquals("孩子压岁钱", area.agents(uid).get(0).getString("agentName"));

        longPress(list, 0);
        clickInDialog("编辑");
        // Edit opens with the saved name filled in.
        assertEquals("孩子压岁钱", text(dialog().findViewById(R.id.agent_name_edit)));
        type(dialog(), R.id.agent_num_edit, "650");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> area.agents(uid).get(0).getDoubleValue("agentNum") == 650);
        // One agent after the edit shows that the edit replaced the record rather than adding one.
        assertEquals(1, area.agents(uid).size());

        longPress(list, 0);
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> find(page, R.id.empty_layout).getVisibility() == View.VISIBLE);
        // Deleting the only agent empties the server list and brings back the empty layout.
        assertTrue(area.agents(uid).isEmpty());
    }
}
