/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners. transform crops with TransformationUtils and hands the result to
 * roundBitmap. roundBitmap paints that result through a clamped BitmapShader onto a pooled or
 * newly created ARGB_8888 bitmap of the same size. The corner radius is a static field, so every
 * instance draws with the radius set by the most recently constructed one.
 */
package com.beldevex.timeliver.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private static float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // Converts dp to pixels with the system display density. For example, density 2.0 with the
        // default 4 dp gives an 8 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool,TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }


    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Reuses a same-sized bitmap from Glide's pool when one is available and otherwise
        // allocates a new one. ARGB_8888 has an alpha channel, so pixels outside the rounded
        // rectangle can hold transparency.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps the source pixels onto whatever shape is drawn, so drawing the rounded
        // rectangle copies the image clipped to rounded corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    public String getId() {
        // Class name followed by the rounded radius, for example ending in 8 for an 8.0 px radius.
        return getClass().getName() + Math.round(radius);
    }
}
