/*
 * Drives the app's first screens by hand under Robolectric. Each screen is built with
 * Robolectric.buildActivity, and the main looper is idled so that posted work runs. The next
 * screen comes from the intent that the last click left with the shadow application. Before each
 * click the shadow clock moves a second ahead. waitFor loops, idling and sleeping 20 ms in real
 * time, until a condition holds or its time is up, and returns either way without failing.
 */
package com.beldevex.timeliver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.beldevex.timeliver.activity.UserGuideActivity;
import com.beldevex.timeliver.server.TimeliverServer;
import com.xuexiang.xhttp2.XHttp;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts the program (README "Start"): the server stand-in on a loopback port, then the manifest's launcher under
 * Robolectric with the real MyApp. Prints the texts of each screen and writes its screenshot. With -Dphone it goes
 * on through the login by SMS code (typed at the console, where the server prints it; without a console the printed
 * code is taken) to the main window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * Screenshot folder from -Dscreenshots, else target/screens under the working directory; show
     * creates it on demand.
     */
    private final File shots = new File(System.getProperty("screenshots", "target/screens"));

    @Test
    public void start() throws Exception {
        // -Dport picks the port; the default 0 takes a free one, which getBaseUrl then reports,
        // and XHttp is pointed there before any screen sends a request.
        TimeliverServer server = new TimeliverServer(Integer.getInteger("port", 0));
        XHttp.setBaseUrl(server.getBaseUrl());
        System.out.println("Server stand-in: " + server.getBaseUrl());
        try {
            Activity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
            // Clicks the guide view with that text, and the activity that click started becomes
            // the login screen.
            Activity login = next(show(guide, "guide"), "跳过");
            String phone = System.getProperty("phone");
            // Without -Dphone the run ends after capturing the login screen; the finally block
            // still stops the server.
            if (phone == null) {
                show(login, "login");
                return;
            }
            click(AppTest.withText(dialogView(), "同意"));
            click(login.findViewById(R.id.agree_checkbox));
            ((EditText) login.findViewById(R.id.phone)).setText(phone);
            click(login.findViewById(R.id.btn_get_verify_code));
            // Waits up to the default 10 s for the server to hold a code for that phone.
            waitFor(() -> server.getSmsCode(phone) != null);
            show(login, "login");
            String code = null;
            // System.console() is null when the JVM has no terminal attached, for example under a
            // build tool, so the code then comes from the server.
            if (System.console() != null) {
                code = System.console().readLine("SMS code (the server printed it above): ");
            }
            // An empty line typed at the prompt also falls back to the server's code.
            if (code == null || code.trim().isEmpty()) {
                code = server.getSmsCode(phone);
                System.out.println("SMS code: " + code + " (no console: the code the server printed)");
            }
            ((EditText) login.findViewById(R.id.verify_code)).setText(code.trim());
            click(login.findViewById(R.id.phone_login_btn));
            // Only the simple class name is matched; the full name to build the activity is read
            // from the intent's component.
            Intent main = waitForStart("MainActivity");
            Activity mainActivity = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
            // A condition that never holds turns waitFor into a two-second pause of idling, so the
            // main screen's first server answers can land before the capture.
            waitFor(() -> false, 2000);
            show(mainActivity, "main");
        } finally {
            server.stop();
        }
    }

    /** Prints the texts the activity (and a dialog over it) shows and writes its screenshot. */
    private Activity show(Activity activity, String name) throws Exception {
        // Idles first so that pending layout and posted work show in the printed texts and the
        // picture.
        idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        View dialog = dialogView();
        if (dialog != null) {
            System.out.println("---- dialog");
            printTexts(dialog);
        }
        shots.mkdirs();
        // At least 1×1, because createBitmap rejects a zero width or height, which a view not yet
        // laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        return activity;
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it only counts while still showing.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Clicks the view showing that text, then starts the activity it opened. */
    private Activity next(Activity activity, String text) throws Exception {
        click(AppTest.withText(activity.getWindow().getDecorView(), text));
        // Takes the oldest intent not yet consumed from the shadow application's queue of started
        // activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static Intent waitForStart(String simpleName) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every queued start intent; a later match overwrites an earlier one, and
            // intents for other activities are consumed and dropped.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        waitFor(condition, 10_000);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is tested before each idle, so one already true returns after only the
        // final idle.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early instead of failing the run.
                return;
            }
        }
        // One last idle runs whatever the final check or the timeout left queued.
        idle();
    }
}
