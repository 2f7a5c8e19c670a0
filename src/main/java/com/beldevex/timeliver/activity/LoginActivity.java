/*
 * Login screen that fills its content with LoginFragment, sets its own status bar style and turns
 * off swipe-back.
 */
package com.beldevex.timeliver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.beldevex.timeliver.core.BaseActivity;
import com.beldevex.timeliver.fragment.login.LoginFragment;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.q(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //替换Fragment
        showFragment(LoginFragment.class);
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is off, so the login screen can't be dismissed by a gesture.
        return false;
    }

    /**
     * 监听按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When KeyboardUtils.s(keyCode) is false, the super call is skipped and the key is
        // reported as not handled.
        return KeyboardUtils.s(keyCode) && super.onKeyDown(keyCode, event);
    }

}
