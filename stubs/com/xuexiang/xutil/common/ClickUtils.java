// Stand-in for XUtil's ClickUtils (not served): press back twice within the interval to exit.
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public final class ClickUtils {

    private static long lastPress;

    private ClickUtils() {
    }

    /** exitBy2Click: the first press calls onRetry (l), a second press within the interval calls onExit (c). */
    public static void e(long interval, OnClick2ExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (lastPress != 0 && now - lastPress <= interval) {
            lastPress = 0;
            listener.c();
        } else {
            lastPress = now;
            listener.l();
        }
    }

    public interface OnClick2ExitListener {
        /** onExit */
        void c();

        /** onRetry */
        void l();
    }
}
