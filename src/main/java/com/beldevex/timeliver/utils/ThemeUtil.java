package com.beldevex.timeliver.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

/**
 * Colours of the current theme, read from its attributes.
 */
public class ThemeUtil {

    /**
     * @return the colour the context's theme gives the attribute (0 when the theme lacks it)
     */
    public static int getAttrColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /**
     * @return the attribute's colour as "#RRGGBB", for CSS
     */
    public static String getAttrColorString(Context context, @AttrRes int attr) {
        return String.format("#%06X", getAttrColor(context, attr) & 0xFFFFFF);
    }
}
