// Stand-in for XUI's ResUtils (not served): reads the app's resources, under the names the app calls.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.beldevex.timeliver.global.ContextHolder;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return ContextHolder.getContext().getString(resId);
    }

    public static String n(int resId) {
        return getString(resId);
    }

    public static String o(int resId) {
        return getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return ContextHolder.getContext().getResources().getStringArray(resId);
    }

    public static String[] p(int resId) {
        return getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(ContextHolder.getContext(), resId);
    }

    public static int c(int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
