/*
 * Shows a URL inside the app. openUrl stores the URL in the launch Intent under KEY_URL. onCreate
 * reads it back and loads it into a WebView that it adds to the binding's container. onDestroy
 * destroys that WebView before the activity is torn down.
 */
package com.beldevex.timeliver.core.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevex.timeliver.databinding.ActivityAgentWebBinding;

/**
 * Shows a web page inside the app.
 */
public class AgentWebActivity extends AppCompatActivity {

    private static final String KEY_URL = "url";

    private WebView webView;

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class).putExtra(KEY_URL, url);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws an exception.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAgentWebBinding binding = ActivityAgentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built in code from the Lollipop-adjusted subclass, not inflated from the layout, with
        // JavaScript enabled.
        webView = new LollipopFixedWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        binding.container.addView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
