/*
 * Assigns WebBrowserActivity's titleBar from the view with id title_bar under a root view, and
 * unbind() clears it. A second unbind() throws because target is nulled on the first.
 */
package com.beldevex.timeliver.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WebBrowserActivity_ViewBinding implements Unbinder {
    private WebBrowserActivity target;

    @UiThread
    public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebBrowserActivity_ViewBinding(WebBrowserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if title_bar is absent under source or is not a TitleBar,
        // so a layout without it fails at binding time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebBrowserActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
