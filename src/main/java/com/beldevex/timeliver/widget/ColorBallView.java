/*
 * Draws one filled circle, optionally with a linear gradient and a glow shadow in its base colour.
 * When floating, it drifts the whole view in an endless chain of two-second translate animations.
 * A layout pass that reports changed bounds seeds the start point from left/top and starts the
 * chain. Each onAnimationEnd then starts the next step, so the chain runs until stopAnimation or
 * detaching cancels it.
 */
package com.beldevex.timeliver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import java.util.Random;

public class ColorBallView extends View implements Animation.AnimationListener {
    private final Paint paint = new Paint();
    //默认半径
    private final int radius;
    //默认圆心位置
    private final int centerX;
    private final int centerY;
    //移动的位置
    private int lastX;
    private int lastY;
    //开始颜色
    private int startColor;
    //结束颜色
    private int endColor;
    //随机移动的幅度
    private int jitter;
    //是否会动
    private final boolean floating;
    private TranslateAnimation animation;
    private int shadowRadius;

    /**
     * 创建彩色小球
     *
     * @param context context
     * @param centerX centerX
     * @param centerY centerY
     * @param radius  默认半径
     * @param color   画笔颜色
     */
    public ColorBallView(Context context, int centerX, int centerY, int radius, int color, boolean floating) {
        this(context, centerX, centerY, radius, color, floating, 20);
    }

    /**
     * centerX, centerY and radius are used as given in this view's own canvas coordinates.
     */
    public ColorBallView(Context context, int centerX, int centerY, int radius, int color, boolean floating, int shadowRadius) {
        //super 构造函数
        super(context, null);
        paint.setAntiAlias(true);
        //画笔样式: 填充
        paint.setStyle(Paint.Style.FILL);
        //半径
        this.radius = radius;
        this.centerX = centerX;
        this.centerY = centerY;
        paint.setColor(color);
        this.floating = floating;
        //移动幅度按屏幕密度换算为像素
        this.jitter = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        this.shadowRadius = shadowRadius;
    }

    private void moveRandomly() {
        //随机的X轴方向
        int randomXDirection = new Random().nextInt(jitter) * -1 + jitter;
        int moveToX = (int) (getX() + randomXDirection);
        //随机的Y轴方向
        int randomYDirection = new Random().nextInt(jitter) * -1 + jitter;
        int moveToY = (int) (getY() + randomYDirection);
        // Starts from the previous target, so consecutive steps join without a jump.
        animation = new TranslateAnimation(lastX, moveToX, lastY, moveToY);
        //移动的时间, 结束后在 onAnimationEnd 中继续移动
        animation.setDuration(2000);
        animation.setRepeatCount(0);
        //动画监听移动
        animation.setAnimationListener(this);
        // Fill-after holds the end offset until the next step replaces it.
        animation.setFillAfter(true);
        startAnimation(animation);
        // Stored after starting so that the next step begins where this one ends.
        lastY = (moveToY);
        lastX = (moveToX);
    }

    public void stopAnimation() {
        // Needs moveRandomly to have run at least once; until then animation is null.
        animation.cancel();
        clearAnimation();
    }

    //OnAnimationListener 移动结束
    @Override
    public void onAnimationEnd(Animation animation) {
        moveRandomly();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //浮动转起来
        if (changed && floating) {
            //默认圆点
            lastX = left;
            //默认圆点
            lastY = top;
            //移动
            moveRandomly();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If either colour is zero the gradient is skipped, and any shader set earlier stays on
        // the paint.
        if (startColor != 0 && endColor != 0) {
            //设置渐变的Shader
            paint.setShader(new LinearGradient(centerX, centerY, radius, radius, startColor, endColor, Shader.TileMode.MIRROR));
        }
        //阴影颜色与画笔颜色相同
        paint.setShadowLayer(shadowRadius, 0, 0, paint.getColor());
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setColor(@ColorInt int circleStartColor, @ColorInt int circleEndColor) {
        this.startColor = circleStartColor;
        this.endColor = circleEndColor;
        invalidate();
    }

    public void setMargin(int leftMargin, int topMargin) {
        // The cast requires FrameLayout params, so call this only after the view has been added to
        // a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        //第三个参数为right  第四个参数为bottom
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
    }
}
