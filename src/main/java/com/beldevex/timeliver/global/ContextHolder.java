/*
 * Static holder for one process-wide Context: setContext overwrites it, and getContext returns the
 * latest value, or null before the first set.
 */
package com.beldevex.timeliver.global;

import android.content.Context;

/**
 * 全局上下文（由 XBasicLibInit 设置为 Application）
 */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
