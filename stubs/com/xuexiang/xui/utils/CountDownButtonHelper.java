// Stand-in for XUI's CountDownButtonHelper (not served): a countdown on a button; g() = start, e() = recycle.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * While counting, the button is disabled and shows the seconds left; at the end (or on e()) it gets its
 * text back and is enabled again.
 */
public class CountDownButtonHelper {

    private final TextView button;
    private final int seconds;
    private CharSequence originalText;
    private CountDownTimer timer;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    /** start */
    public void g() {
        e();
        originalText = button.getText();
        button.setEnabled(false);
        button.setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                restore();
            }
        };
        timer.start();
    }

    /** recycle: stops the countdown and gives the button back. */
    public void e() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        button.setEnabled(true);
        button.setText(originalText);
    }
}
