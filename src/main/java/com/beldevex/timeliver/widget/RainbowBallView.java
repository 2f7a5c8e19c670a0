/*
 * Lays out six large ColorBallView circles, three hanging off the left edge and three off the
 * right, in a FrameLayout whose height is fixed from the screen width. onFinishInflate creates,
 * adds, colours and offsets the balls. startAnimations then slides them apart: the left balls move
 * half the screen width to the left and the right balls move the remaining width to the right.
 * Each slide takes 200, 300 or 400 ms and holds its end position. startAnimations needs
 * onFinishInflate to have run first, because the ball fields are null until then.
 */
package com.beldevex.timeliver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 色彩彩虹球
 */
public class RainbowBallView extends FrameLayout {
    //小球偏移像素
    private final int ballOffset;
    //屏幕宽度
    private final int screenWidth;
    //速度 快
    private ColorBallView rightBallFast;
    //速度 中等
    private ColorBallView rightBallMedium;
    //速度 慢
    private ColorBallView rightBallSlow;
    //速度 快
    private ColorBallView leftBallFast;
    //速度 中等
    private ColorBallView leftBallMedium;
    //速度 慢
    private ColorBallView leftBallSlow;

    public RainbowBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3 this is 75 px; it spreads the ball centres horizontally and sets the
        // margins.
        ballOffset = (int) (25 * Resources.getSystem().getDisplayMetrics().density);
        // The screen width, not the view width, sizes the balls, their travel and the measured
        // height.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    }

    public void startAnimations() {
        //快
        TranslateAnimation leftBallFastAnimation = new TranslateAnimation(0, -(screenWidth / 2), 0, 0);
        leftBallFastAnimation.setRepeatCount(0);
        leftBallFastAnimation.setDuration(200);
        leftBallFastAnimation.setFillAfter(true);
        //中等
        TranslateAnimation leftBallMediumAnimation = new TranslateAnimation(0, -(screenWidth / 2), 0, 0);
        leftBallMediumAnimation.setRepeatCount(0);
        leftBallMediumAnimation.setDuration(300);
        leftBallMediumAnimation.setFillAfter(true);
        //慢
        TranslateAnimation leftBallSlowAnimation = new TranslateAnimation(0, -(screenWidth / 2), 0, 0);
        leftBallSlowAnimation.setRepeatCount(0);
        leftBallSlowAnimation.setDuration(400);
        leftBallSlowAnimation.setFillAfter(true);
        //右边的球向右移动
        TranslateAnimation rightBallFastAnimation = new TranslateAnimation(0, screenWidth - (screenWidth / 2), 0, 0);
        rightBallFastAnimation.setRepeatCount(0);
        rightBallFastAnimation.setDuration(200);
        rightBallFastAnimation.setFillAfter(true);
        //中等球
        TranslateAnimation rightBallMediumAnimation = new TranslateAnimation(0, screenWidth - (screenWidth / 2), 0, 0);
        rightBallMediumAnimation.setRepeatCount(0);
        rightBallMediumAnimation.setDuration(300);
        rightBallMediumAnimation.setFillAfter(true);
        //慢球
        TranslateAnimation rightBallSlowAnimation = new TranslateAnimation(0, screenWidth - (screenWidth / 2), 0, 0);
        rightBallSlowAnimation.setRepeatCount(0);
        rightBallSlowAnimation.setDuration(400);
        rightBallSlowAnimation.setFillAfter(true);

        // setAnimation only attaches each animation; start() below marks each to begin on the next
        // frame it is drawn.
        leftBallFast.setAnimation(leftBallFastAnimation);
        leftBallMedium.setAnimation(leftBallMediumAnimation);
        leftBallSlow.setAnimation(leftBallSlowAnimation);

        rightBallFast.setAnimation(rightBallFastAnimation);
        rightBallMedium.setAnimation(rightBallMediumAnimation);
        rightBallSlow.setAnimation(rightBallSlowAnimation);

        leftBallFastAnimation.start();
        leftBallMediumAnimation.start();
        leftBallSlowAnimation.start();

        rightBallFastAnimation.start();
        rightBallMediumAnimation.start();
        rightBallSlowAnimation.start();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //左边第一个球
        leftBallFast = new ColorBallView(getContext(), (int) (-ballOffset * 2.1), (int) (screenWidth / 3.5), screenWidth / 2, 0xFF6BCFF4, true);
        addView(leftBallFast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Must follow addView, which attaches the FrameLayout params that setMargin casts.
        leftBallFast.setMargin(-ballOffset - ballOffset / 5, -ballOffset - ballOffset / 5);
        leftBallFast.setColor(0xC86BCFF4, 0xFF6BCFF4);

        //左边第二个球
        leftBallMedium = new ColorBallView(getContext(), (int) (-ballOffset * 1.9), screenWidth / 7, screenWidth / 2, 0xFFFE3E47, true);
        addView(leftBallMedium, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftBallMedium.setColor(0xC8FF4C23, 0xFFE21674);
        leftBallMedium.setMargin(-ballOffset, -ballOffset);
        //左边第三个球
        leftBallSlow = new ColorBallView(getContext(), (int) (-ballOffset * 1.7), 0, screenWidth / 2, 0xFFF4C900, true);
        addView(leftBallSlow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftBallSlow.setColor(0xC8F4C900, 0xFFF4C900);
        leftBallSlow.setMargin(-ballOffset + ballOffset / 5, -ballOffset);
        //右边第一个球
        rightBallMedium = new ColorBallView(getContext(), (int) (screenWidth + ballOffset * 2.1), (int) (screenWidth / 3.5), screenWidth / 2, 0xFF6BCFF4, true);
        addView(rightBallMedium, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightBallMedium.setMargin(Math.abs(-ballOffset - ballOffset / 5), -ballOffset - ballOffset / 5);
        rightBallMedium.setColor(0xC89C27B0, 0xFF9C27B0);
        //Right 第二个球
        rightBallFast = new ColorBallView(getContext(), (int) (screenWidth + ballOffset * 1.9), screenWidth / 7, screenWidth / 2, 0xFFFE3E47, true);
        addView(rightBallFast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightBallFast.setColor(0xC8FF9800, 0xFFFF9800);
        rightBallFast.setMargin(ballOffset, -ballOffset);
        //Right 第三个球
        rightBallSlow = new ColorBallView(getContext(), (int) (screenWidth + ballOffset * 1.7), 0, screenWidth / 2, 0xFFF4C900, true);
        addView(rightBallSlow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightBallSlow.setColor(0xC808995A, 0xFF99CC66);
        rightBallSlow.setMargin(Math.abs(-ballOffset + ballOffset / 5), -ballOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度固定为彩球所需的高度
        int height = (int) (screenWidth / 2 + screenWidth / 3.5 - ballOffset * 2);

        // The width spec passes through unchanged; the height is forced to EXACTLY whatever the
        // parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
