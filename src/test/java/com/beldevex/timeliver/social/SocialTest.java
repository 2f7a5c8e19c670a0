package com.beldevex.timeliver.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.server.User;
import com.github.clans.fab.FloatingActionButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Helpers of the ideas and community tests: clicks past the click guard, rows, dialogs, picked pictures. */
public abstract class SocialTest extends AppTest {

    /** The main button of a floating action menu. */
    protected void clickMenuButton(ViewGroup menu) {
        // Clicks every direct child that is a FloatingActionButton; other children are skipped.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton) {
                click(menu.getChildAt(i));
            }
        }
    }

    /** The root view of the dialog shown last. */
    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // The decor view covers the whole dialog window, so id and text searches reach every view
        // in it.
        return dialog.getWindow().getDecorView();
    }

    /** The item view at that position, the list laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        // An exact 480 by 8000 px layout binds rows far down the list, such as row 20. Without it,
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Lets the auto refresh of a list page (posted one second later) run. */
    protected void refreshed() {
        // Advances the main looper by one second, so posts delayed that long run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Posts to the server as that user (the app's HTTP client, waiting for the answer); files go under fileKey. */
    protected static void call(User user, String url, String fileKey, File file, Object... keyValues) {
        HttpParams params = new HttpParams();
        // keyValues alternate a String key and its value. An odd count throws on the missing
        // value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        PostRequest request = XHttp.post(url).D(user.token).params(params).X(true);
        if (file != null) {
            request.q0(fileKey, Collections.singletonList(file), null);
        }
        // An array, so the callback can set it.
        String[] error = new String[1];
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(ApiException e) {
                error[0] = e.getMessage();
            }
        });
        // Success answers are ignored; any error answer fails with its message.
        assertEquals("error answer of " + url, null, error[0]);
    }

    /** A picture file with those bytes. */
    protected static File picture(String content) throws Exception {
        // The file is removed when the JVM exits. getBytes() uses the default charset, the one
        // read() decodes with.
        File file = File.createTempFile("pic", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** Answers the picture selector the page opened with the file, as the selector returns a choice. */
    protected void pickPicture(Fragment page, File file) {
        ShadowActivity activity = shadowOf((Activity) page.requireActivity());
        // The page must already have started the selector for a result; if not, this is null and
        // the test fails.
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertNotNull("no picture selector opened", started);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both paths name the same file, whichever one the page reads.
        media.setAndroidQToPath(file.getPath());
        activity.receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Lets the page handle the result before the next check.
        idle();
    }
}
