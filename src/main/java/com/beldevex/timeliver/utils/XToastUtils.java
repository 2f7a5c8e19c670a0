/*
 * Every public method funnels into show, and the methods differ only in duration. warning and
 * error use LENGTH_LONG, and the rest use LENGTH_SHORT. Toasts use the application context from
 * ContextHolder.
 */
package com.beldevex.timeliver.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.beldevex.timeliver.global.ContextHolder;

/**
 * Toasts, shown on the main thread whatever thread asks.
 */
public class XToastUtils {

    private static void show(CharSequence message, int duration) {
        Runnable toast = () -> Toast.makeText(ContextHolder.getContext(), message, duration).show();
        // On the main thread the toast runs at once. From any other thread it is posted to the
        // main looper, because Toast.makeText needs a thread with a Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    private static CharSequence text(@StringRes int resId) {
        // The string resource is resolved on the calling thread when the call is made, before any
        // posting.
        return ContextHolder.getContext().getText(resId);
    }

    public static void toast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toast(@StringRes int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void info(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void info(@StringRes int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void success(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void warning(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void warning(@StringRes int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void error(String message) {
        show(message, Toast.LENGTH_LONG);
    }
}
