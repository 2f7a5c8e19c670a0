/*
 * Sets the shared context, initializes XUtil and sets the XHttp base URL from the base_url string.
 * It must run before SettingUtils or XToastUtils, which read ContextHolder.
 */
package com.beldevex.timeliver.utils.sdkinit;

import android.app.Application;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.global.ContextHolder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xutil.XUtil;

/**
 * 基础库初始化：全局上下文、工具类、网络请求的服务器地址
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    public static void init(Application application) {
        ContextHolder.setContext(application);
        XUtil.init(application);
        //服务器地址（设置项 base_url）
        XHttp.setBaseUrl(application.getString(R.string.base_url));
    }
}
