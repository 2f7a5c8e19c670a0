/*
 * An empty init hook: calling it changes nothing and ignores the application.
 */
package com.beldevex.timeliver.utils.sdkinit;

import android.app.Application;

/**
 * 版本更新初始化：XUpdate 不在本构建中；版本检查走应用自己的接口（我的页面 checkAppVersion），这里无需初始化
 */
public final class XUpdateInit {

    private XUpdateInit() {
    }

    public static void init(Application application) {
    }
}
