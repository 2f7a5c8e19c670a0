package com.beldevex.timeliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.beldevex.timeliver.fragment.privactsetting.PrivacySettingFragment;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.server.TimeliverServer;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.DataSyncUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xpage.base.XPageActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The real app (MyApp from the manifest) talking to the server stand-in started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected TimeliverServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. XHttp must get this base URL before any page
        // sends a request, or requests miss this server.
        server = new TimeliverServer(0);
        XHttp.setBaseUrl(server.getBaseUrl());
        // the click guard's last click time outlives a test, while the clock starts again at each test
        java.lang.reflect.Field lastClick = com.beldevex.timeliver.utils.Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE keeps "now - lastClickTime" from overflowing: a clock value up to
        // about 4.6e18 still gives a positive gap, so the first click of every test passes the
        // guard.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // DataSyncUtil keeps the DAOs of the app it first met in static fields; Robolectric starts a new app per test
        DaoSession session = MyApp.getDaoSession();
        // The names must match DataSyncUtil's static fields exactly. A renamed field throws
        // NoSuchFieldException here, before any test runs.
        Object[][] daos = {{"daoSession", session}, {"diaryEntityDao", session.getDiaryEntityDao()},
                {"notesEntityDao", session.getNotesEntityDao()}, {"notesTypeDao", session.getNotesTypeDao()},
                {"recordEntityDao", session.getRecordEntityDao()}};
        for (Object[] dao : daos) {
            java.lang.reflect.Field field = DataSyncUtil.class.getDeclaredField((String) dao[0]);
            field.setAccessible(true);
            // The target is null because the fields are static.
            field.set(null, dao[1]);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user of the server, logged in on the app as a finished login leaves it. */
    protected User login(String phone) {
        User user = server.addUser(phone);
        SettingUtils.setUserId(user.id);
        SettingUtils.setToken(server.issueToken(user));
        return user;
    }

    /** Opens a page in the page container as XPage does, and returns it once shown. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F openPage(Class<F> page, Bundle args) {
        // XPageActivity reads the page class name and the args bundle from these extras. The shown
        // fragment is tagged with the same class name, which is how it is found below.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), XPageActivity.class)
                .putExtra("xpage_page", page.getName());
        if (args != null) {
            intent.putExtra("xpage_args", args);
        }
        ActivityController<XPageActivity> controller = Robolectric.buildActivity(XPageActivity.class, intent).setup();
        // This runs the fragment transaction. Without it, findFragmentByTag can still return null.
        idle();
        return (F) controller.get().getSupportFragmentManager().findFragmentByTag(page.getName());
    }

    /** The privacy page (mine tab > 隐私设置) once the privacy password is set on it, to turn its switches. */
    protected View privacyPage(String password) {
        SettingUtils.setHasPrivacyPassword(true); // until the page hears from the server that none is set yet
        View page = openPage(PrivacySettingFragment.class, null).requireView();
        // Clicking the password row before this can open the dialog for an existing password
        // instead of a new one.
        waitFor(() -> !SettingUtils.hasPrivacyPassword());
        click(page.findViewById(R.id.privacy_password_layout));
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(R.id.new_password)).setText(password);
        ((TextView) dialog.findViewById(R.id.confirm_password)).setText(password);
        click(dialog.findViewById(R.id.confirm_btn));
        // The dialog closes only after the server answers, so the password is stored by the time
        // the page is returned.
        waitFor(() -> !dialog.isShowing());
        return page;
    }

    /** The page that the last click opened in a new page container. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F startedPage(Class<F> page) {
        // getNextStartedActivity removes the intent it returns. A second call yields the next one
        // or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page container was started", intent);
        assertEquals(page.getName(), intent.getStringExtra("xpage_page"));
        // Robolectric records startActivity without running it, so the container is built here
        // from the recorded intent.
        XPageActivity activity = Robolectric.buildActivity(XPageActivity.class, intent).setup().get();
        idle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(page.getName());
    }

    /** Runs what is queued on the main thread. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets server answers come back (they arrive on the main thread) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes before the timeout assert, so a condition met on the last pass still
            // succeeds. The wait fails after about 10 seconds of wall time.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The sleep lets the server and network threads work. Their answers are posted to
                // the main looper, which the next idle() runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A click after the click guard's interval, on a view that shows on its screen with a size to tap. */
    protected void click(View view) {
        // This moves the shadow clock on, so the click guard sees a gap since the previous click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        assertNotNull(view);
        // performClick fires even on a view that is hidden or has no size, so this assert stops a
        // test from passing through a view a user could not tap.
        assertTrue("nothing to tap: " + view + " is " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        idle();
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        // This can be a dialog that has already been dismissed.
        return ShadowDialog.getLatestDialog();
    }

    /** The view under root showing that text, or null. */
    protected static View withText(View root, String text) {
        // The search is depth-first, and the first exact match in child order wins. Partial text
        // does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing that text in the latest dialog. */
    protected void clickInDialog(String text) {
        View view = withText(dialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        click(view);
    }

    /** Text of a TextView. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
