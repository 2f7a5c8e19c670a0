// Stand-in for XUI's DrawableUtils (not served): createBitmapFromView, under the letter the app calls.
package com.xuexiang.xui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** createBitmapFromView: draws the view, as laid out, into a new bitmap. */
    public static Bitmap b(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
