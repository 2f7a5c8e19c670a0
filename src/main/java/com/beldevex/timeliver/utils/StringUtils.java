package com.beldevex.timeliver.utils;

import android.widget.TextView;

/**
 * Null-safe conversions to String: each gives "" for null.
 */
public class StringUtils {

    public static String asString(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** A view's tag (or any value) as text. */
    public static String objectToString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The text a view shows. */
    public static String getText(TextView view) {
        return view == null ? "" : asString(view.getText());
    }
}
