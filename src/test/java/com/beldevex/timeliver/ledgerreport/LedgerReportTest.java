package com.beldevex.timeliver.ledgerreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.LedgerReportArea;
import com.beldevex.timeliver.server.User;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Ledger entries and budgets put on the server as the app posts them; the views of dialogs and lists. */
abstract class LedgerReportTest extends AppTest {

    /**
     * Read once per test instance, so the entries added and the month the page charts agree.
     */
    protected final LocalDate today = LocalDate.now();

    /** Posts the fields to the server path as the user's app does; fails unless answered Code 0. */
    protected JSONObject post(User user, String path, Object... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come as name, value pairs: ("budgetNum", 100) becomes "budgetNum=100", and pairs
        // are joined with "&". Only the values are URL-encoded. An odd count throws on the missing
        // value.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(fields[i + 1]), StandardCharsets.UTF_8));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The user's login token goes in the "token" header.
        conn.setRequestProperty("token", user.token);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, so such an answer fails the test before
        // Code is read.
        try (InputStream in = conn.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The server's Msg becomes the failure message when Code is not 0.
            assertEquals(answer.getString("Msg"), 0, answer.getIntValue("Code"));
            return answer;
        }
    }

    /** A ledger entry (flag 0 spending, 1 income) of a built-in type. */
    protected void addEntry(User user, int flag, int type, String typeName, double num, int year, int month, int day)
            throws Exception {
        // customFlag 0 picks a built-in type by its number and name.
        post(user, AppConstants.SAVE_LEDGER_INFO_URL, "customFlag", 0, "ledgerFlag", flag, "ledgerType", type,
                "typeName", typeName, "ledgerNum", num, "ledgerYear", year, "ledgerMonth", month, "ledgerDay", day);
    }

    /** The page's view of that id. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Fragment page, int id) {
        V view = (V) page.requireView().findViewById(id);
        assertNotNull("no view " + id, view);
        return view;
    }

    protected List<JSONObject> budgets(User user) {
        // Read straight from the server's store, independent of what the page shows.
        return server.area(LedgerReportArea.class).budgets(user.id);
    }

    /** Types the amount into the budget dialog shown last and confirms it. */
    protected void enterBudget(String amount) {
        // Used for both the total and the type budget dialogs, which share these view ids.
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.ledger_total_budget_num)).setText(amount);
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** The content of the dialog shown last. */
    protected static View dialogView() {
        // Throws through the assertion when no dialog has been shown. Otherwise it returns the
        // last one, even if that one is already closed.
        assertNotNull("no dialog shown", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view under root that shows the text. */
    protected void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        click(view);
    }

    protected static void longClick(View view) {
        // The clock moves a second ahead so a long click soon after another click is not taken as
        // a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performLongClick();
    }

    /** The row view of a list at that position, laid out. */
    protected View row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout, so without a measured and laid-out list the
        // holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
