/*
 * Shows a title bar and a WebView that loads the page named by the intent's WEB_VIEW_URL extra,
 * with the title taken from WEB_VIEW_TITLE. onCreate reads both extras, then configures the
 * WebView before loading. getResources is overridden so that every resource lookup resets the
 * configuration to defaults.
 */
package com.beldevex.timeliver.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WebBrowserActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private WebView webView;

    /**
     * 初始化标题栏
     *
     * @param title 标题
     */
    private void setupTitleBar(String title) {
        // With a null title the two title calls are skipped, but the lambda that calls finish() is
        // still passed to A.
        if (null != title) {
            titleBar.S(title);
            titleBar.t(true);
        }
        titleBar.A(view -> finish());
    }

    @Override
    protected int getLayoutId() {
       return R.layout.activity_web_browser;
    }

    /**
     * keep web view font size when user set app ui font setting large, make web ui keep original size
     */
    @Override
    public Resources getResources() {//keep web view font when user set app ui font large
        // setToDefaults resets every field of the new Configuration, not only the font scale, and
        // updateConfiguration applies it to the shared Resources on each call.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The WebView built here is discarded; any exception from constructing it is only
            // logged, so onCreate continues.
            new WebView(this);
        }catch (Exception e){
            Logger.e("WebBrowserActivity 李代桃僵之术 ");
        }

        webView = findViewById(R.id.web_browser_container);
        // A missing WEB_VIEW_TITLE extra yields null, which setupTitleBar treats as no title.
        setupTitleBar(getIntent().getStringExtra("WEB_VIEW_TITLE"));

        /*
		 * 对WebView容器进行设置
		 */
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true); // 允许操作文件系统
        // File-scheme pages may run JavaScript but cannot read other file URLs or content from
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setBuiltInZoomControls(false);

        // Without WEB_VIEW_URL no load is started.
        if (getIntent().hasExtra("WEB_VIEW_URL")) {
            String urlString = getIntent().getStringExtra("WEB_VIEW_URL");
            webView.loadUrl(urlString);
        }

        // Both overrides only call super, so page start and finish get no extra handling.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

        });
    }

}
