/*
 * A WebView whose constructors all pass the incoming Context through getFixedContext. On API 21
 * and 22 that method swaps the context for a configuration context built from an empty
 * Configuration. On every other version it returns the context unchanged.
 */
package com.beldevex.timeliver.core.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 修复 Android 5.0/5.1 上 WebView 在 AppCompat 主题下 inflate 崩溃的问题：在那两个版本上用新的配置 Context 创建
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    private static Context getFixedContext(Context context) {
        // Only these two API levels, 21 and 22, are affected; on newer versions the caller's
        // themed context reaches WebView as given.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
