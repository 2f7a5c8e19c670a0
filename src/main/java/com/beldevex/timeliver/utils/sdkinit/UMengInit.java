/*
 * Writes one info log line when called and does nothing else; the application argument goes
 * unused.
 */
package com.beldevex.timeliver.utils.sdkinit;

import android.app.Application;
import android.util.Log;

/**
 * 友盟统计初始化：统计 SDK 不在本构建中，不做上报
 */
public final class UMengInit {

    private UMengInit() {
    }

    public static void init(Application application) {
        Log.i("UMengInit", "UMeng analytics is not part of this build: no statistics are sent");
    }
}
