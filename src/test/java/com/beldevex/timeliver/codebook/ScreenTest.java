package com.beldevex.timeliver.codebook;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.utils.SettingUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Driving the password book, anniversary and time capsule screens. */
abstract class ScreenTest extends AppTest {

    /** A record posted to the server as the app's screens post it (key, value, key, value...). */
    protected static void post(String url, Object... keyValues) {
        HttpParams params = new HttpParams();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Rebuilds the key, value pairs into params; an odd count ends in
        // ArrayIndexOutOfBoundsException and a non-String key in ClassCastException.
        XHttp.L(url).D(SettingUtils.getToken()).K(params).X(true).u(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            // A server error becomes an AssertionError, so a post the server refuses is a test
            // failure rather than a silent skip.
            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }
        });
    }

    /**
     * The fake clock moves a second before each press, so no two presses in a test share a
     * timestamp; idle() then runs what the press posted.
     */
    protected void longClick(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performLongClick();
        idle();
    }

    /** The title bar's action at that index. */
    protected static View titleAction(Fragment page, int index) {
        // Actions are taken from the title bar's third child, so a change in that bar's child
        // order moves every index.
        ViewGroup titleBar = page.requireView().findViewById(R.id.title_bar);
        return ((ViewGroup) titleBar.getChildAt(2)).getChildAt(index);
    }

    protected void clickInDialog(String text) {
        // Searches the whole window of the showing dialog, not only its content view.
        click(withText(dialog().getWindow().getDecorView(), text));
    }

    /** The row of the page's list showing that text, once the list is laid out. */
    protected static View row(Fragment page, String text) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // A fixed 480 by 2000 size forces a layout pass, so rows exist before they are searched;
        // rows past that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View view = withText(list, text);
        // Null when no laid-out row shows the text; otherwise the row's item view, not the matched
        // child.
        return view == null ? null : list.findContainingItemView(view);
    }

    /** The row of the page's list at that position, once the list is laid out. */
    protected static View item(Fragment page, int position) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Called only for its layout pass; its result is ignored.
        row(page, "");
        // A position with no laid-out holder gives a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Zero before an adapter is set, so waitFor can poll before the list has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected void waitForToast(String text) {
        // Only the latest toast counts; an earlier toast with that text does not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page shown on top in the page's container. */
    protected static Fragment topPage(Fragment page) {
        // Found by the container id android.R.id.content, not by the page passed in.
        return page.requireActivity().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
