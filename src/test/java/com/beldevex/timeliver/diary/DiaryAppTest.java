/*
 * Base for diary tests: it logs a fixed user in before each test and offers shared helpers.
 * Diaries are read both from the test server by uid and from the app's local DAO store. Other
 * helpers lay out lists, pick up pages opened in a new activity, and fill and save the edit page.
 * writeDiary builds on fillAndSave and waits on the local count, so it expects each new diary to
 * add one local row.
 */
package com.beldevex.timeliver.diary;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.fragment.diary.DiaryEditFragment;
import com.beldevex.timeliver.server.DiaryArea;
import com.xuexiang.xpage.base.XPageActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** A logged-in user and the helpers the diary screens' tests share. */
public abstract class DiaryAppTest extends AppTest {

    /**
     * Set in logIn; serverDiaries filters the server's diaries by it.
     */
    protected long uid;

    @Before
    public void logIn() {
        uid = login("13800000021").id;
    }

    protected List<JSONObject> serverDiaries() {
        return server.area(DiaryArea.class).list(uid);
    }

    protected static List<DiaryEntity> localDiaries() {
        // The app's local database, kept apart from the server copy; tests check that the two
        // agree.
        return MyApp.getDaoSession().getDiaryEntityDao().loadAll();
    }

    protected static DiaryEntity localDiary(String id) {
        return MyApp.getDaoSession().getDiaryEntityDao().load(id);
    }

    protected void longClick(View view) {
        // The shadow clock moves a second on before the long press, and idle then runs the work it
        // posted, such as showing its menu dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performLongClick();
        idle();
    }

    /** The last view under root that listens to clicks (a title bar's right action). */
    protected static View lastClickable(View root) {
        // Depth-first, with later matches replacing earlier ones, so the result is the last view
        // in tree order with a click listener. The root counts only if nothing below it has one,
        // and the result is null when no view does.
        View found = root.hasOnClickListeners() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = lastClickable(((ViewGroup) root).getChildAt(i));
                found = child != null ? child : found;
            }
        }
        return found;
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Forces a measure and layout at 480 by 4000 pixels so that view holders exist for rows
        // within that height. A position not laid out gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The page a page opened in a new container activity (PageOption...D(true)), once shown. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F startedPage() {
        // Takes the next intent the app started, and fails if there is none. The fragment is then
        // found by the tag held in the intent's xpage_page extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page opened", intent);
        // Robolectric records a started activity without launching it, so the test builds and sets
        // it up from the intent itself.
        XPageActivity activity = Robolectric.buildActivity(XPageActivity.class, intent).setup().get();
        idle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(intent.getStringExtra("xpage_page"));
    }

    /** Fills the edit page (mood and weather as positions in their sheets, -1 keeps them) and saves it. */
    protected void fillAndSave(DiaryEditFragment edit, String title, String content, int mood, int weather) {
        View root = edit.requireView();
        // A negative mood or weather leaves that sheet unopened, keeping the page's current value;
        // zero or more clicks that row of the sheet.
        if (mood >= 0) {
            click(root.findViewById(R.id.diary_edit_mood));
            click(row(dialog().findViewById(R.id.recyclerView), mood).itemView);
        }
        if (weather >= 0) {
            click(root.findViewById(R.id.diary_edit_weather));
            click(row(dialog().findViewById(R.id.recyclerView), weather).itemView);
        }
        ((EditText) root.findViewById(R.id.diary_title)).setText(title);
        ((EditText) root.findViewById(R.id.diary_content)).setText(content);
        // The save action is the title bar's last clickable view.
        click(lastClickable(root.findViewById(R.id.title_bar)));
    }

    /** Writes a diary of that date (yyyy/MM/dd) through the edit page, and waits for the server's answer. */
    protected void writeDiary(String date, String title, int mood, int weather) {
        Bundle args = new Bundle();
        args.putString("diary_date_arg", date);
        DiaryEditFragment edit = openPage(DiaryEditFragment.class, args);
        // Counted after the page opens and before saving, so the wait ends once the save adds one
        // local row; a save that adds none leaves the wait unmet.
        int count = localDiaries().size();
        fillAndSave(edit, title, title + "的内容", mood, weather);
        waitFor(() -> localDiaries().size() == count + 1);
    }
}
