// Stand-in for XUI's ViewUtils (not served): fadeIn / fadeOut, under the letters the app calls.
package com.xuexiang.xui.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ViewUtils {

    private ViewUtils() {
    }

    private static void fade(View view, float from, float to, int duration, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /** fadeIn */
    public static void g(View view, int duration, Animation.AnimationListener listener) {
        fade(view, 0f, 1f, duration, listener);
    }

    /** fadeOut */
    public static void i(View view, int duration, Animation.AnimationListener listener) {
        // Unlike XUI's, this never sets visibility; XUI's fadeOut hides the view when done.
        fade(view, 1f, 0f, duration, listener);
    }
}
