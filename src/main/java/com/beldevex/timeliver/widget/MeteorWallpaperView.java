/*
 * Animates seven streaks that slide diagonally toward the lower left. Each is drawn as a line
 * fading from white at its head to transparent at its tail. A Handler message moves every meteor
 * by its speed, respawns any whose tail left the screen, and invalidates. onDraw then paints them
 * and posts the next message after 5 ms, so stepping and drawing drive each other. Detaching
 * removes pending messages.
 */
package com.beldevex.timeliver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MeteorWallpaperView extends View {
    private static final int METEOR_COUNT = 7;

    /**
     * 45 degrees: the tail sits up and to the right of the head, and each step subtracts speed
     * from x and adds it to y.
     */
    private static final double ANGLE = Math.PI / 4;

    private static final int FRAME_DELAY_MS = 5;
    //流星
    private final List<Meteor> meteors = new ArrayList<>(METEOR_COUNT);
    //速度
    private final int[] speeds = {8, 9, 10, 11, 12, 13, 14, 15, 16};
    //颜色
    private final int[] colors = {0xFFffffff, 0xA0ffffff, 0x00000000};
    /**
     * Opaque white at the head, the second colour by 3% of the length, and fully transparent at
     * the tail.
     */
    private final float[] stops = {0.f, 0.03f, 1.0f};
    private final Random random = new Random();
    /**
     * Built without a Looper argument, so it handles messages on the thread that constructs the
     * view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //流星的走向 斜45度走的
            for (Meteor meteor : meteors) {
                int endX = (int) (meteor.position.x + (Math.cos(ANGLE) * meteor.length));
                int endY = (int) (meteor.position.y - (Math.sin(ANGLE) * meteor.length));
                // A meteor is kept while its tail is right of the left edge and above the bottom;
                // with length 100 the tail lies about 70 px from the head on each axis.
                if (endX > 0 && endY < metrics.heightPixels) {
                    //没有出屏幕
                    meteor.position.x = meteor.position.x - meteor.speed;
                    meteor.position.y = meteor.position.y + meteor.speed;
                } else {
                    //出了屏幕
                    resetMeteor(meteor);
                }
            }
            invalidate();
        }
    };
    private final Paint paint = new Paint();
    private final DisplayMetrics metrics;

    public MeteorWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //取得默认的显示屏参数
        metrics = Resources.getSystem().getDisplayMetrics();
        start();
    }

    private void start() {
        //创建流星
        for (int i = 0; i < METEOR_COUNT; i++) {
            meteors.add(createMeteor());
        }
        handler.sendEmptyMessageDelayed(0, FRAME_DELAY_MS);
    }

    private Meteor createMeteor() {
        Meteor meteor = new Meteor();
        resetMeteor(meteor);
        return meteor;
    }

    private void resetMeteor(Meteor meteor) {
        // Gives alpha values from 75 to 254.
        meteor.alpha = random.nextInt(180) + 75;
        //流星的长度为屏幕宽度的百分之十到百分之十九
        meteor.length = (random.nextInt(10) + 10) * metrics.widthPixels / 100;
        //流星的宽度 1-2 dp
        meteor.strokeWidth = dpToPx(random.nextInt(2) + 1);
        meteor.speed = speeds[random.nextInt(speeds.length)];

        meteor.origin = new Point();
        //开始的位置
        int middle = meteor.length * random.nextInt(5);
        //屏幕宽度 + 流星长度的0到4倍
        meteor.origin.x = metrics.widthPixels + middle;
        //屏幕高度负百分之二十到百分之五十九的位置-middle
        meteor.origin.y = (int) ((metrics.heightPixels * (random.nextInt(80) - 20) / 100.f) - middle);
        // position and origin are the same Point, so moving position also moves origin.
        meteor.position = meteor.origin;
    }

    public int dpToPx(float dp) {
        //像素密度
        float pixelDensity = Resources.getSystem().getDisplayMetrics().density;
        // + 0.5F 四舍五入
        return (int) (dp * pixelDensity + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token clears every pending message, which stops the frame loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Meteor meteor : meteors) {
            //计算出终点的位置
            int endX = (int) (meteor.position.x + (Math.cos(ANGLE) * meteor.length));
            int endY = (int) (meteor.position.y - (Math.sin(ANGLE) * meteor.length));
            paint.setStrokeWidth(meteor.strokeWidth);
            paint.setAlpha(meteor.alpha);
            //渐变色
            paint.setShader(new LinearGradient(meteor.position.x, meteor.position.y, endX, endY, colors, stops, Shader.TileMode.MIRROR));
            canvas.drawLine(meteor.position.x, meteor.position.y, endX, endY, paint);
        }
        // Each draw queues the next movement step.
        handler.sendEmptyMessageDelayed(0, FRAME_DELAY_MS);
    }

    private static class Meteor {
        //透明度 0-255
        int alpha;
        //流星的长度
        int length;
        //宽度
        int strokeWidth;
        //流星的速度
        int speed;
        Point origin;
        Point position;
    }
}
