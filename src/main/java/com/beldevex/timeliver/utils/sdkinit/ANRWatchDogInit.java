/*
 * Starts one watchdog thread that logs through Logger when the main thread stalls for 4000 ms.
 * Stalls while a debugger is attached are ignored.
 */
package com.beldevex.timeliver.utils.sdkinit;

import com.github.anrwatchdog.ANRWatchDog;
import com.orhanobut.logger.Logger;

/**
 * ANR 监测：主线程卡顿超过 ANR_DURATION 时记录日志
 */
public final class ANRWatchDogInit {

    private static final int ANR_DURATION = 4000;

    private static ANRWatchDog watchDog;

    private ANRWatchDogInit() {
    }

    public static void init() {
        if (watchDog != null) {
            //应用重新创建时停掉上一个
            watchDog.interrupt();
        }
        watchDog = new ANRWatchDog(ANR_DURATION);
        watchDog.setIgnoreDebugger(true).setANRListener(error -> Logger.e(error, "ANR"));
        // A daemon thread does not keep the process alive.
        watchDog.setDaemon(true);
        watchDog.start();
    }
}
