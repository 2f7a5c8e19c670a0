/*
 * Base activity that applies the saved theme, sets its content from a view binding or a layout id
 * (or sets none when it only hosts pages), sets up the status bar, and closes itself on a right
 * swipe that starts at the left edge. Subclasses override createBinding or getLayoutId, and can
 * turn the swipe off through isSwipeBackEnabled.
 */
package com.beldevex.timeliver.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.utils.SettingUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

import butterknife.ButterKnife;

/**
 * Activity 基类：主题、视图（createBinding，或 getLayoutId + ButterKnife，或承载页面）、状态栏、边缘右滑返回
 */
public class BaseActivity<Binding extends ViewBinding> extends XPageActivity {

    protected Binding binding;

    /**
     * 右滑返回：按下点在左边缘内的横坐标，-1 表示未从边缘开始
     */
    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate because views inflated afterwards take their
        // attributes from it; 0 keeps the manifest theme.
        int themeStyle = SettingUtils.getThemeStyle();
        if (themeStyle != 0) {
            setTheme(themeStyle);
        }
        super.onCreate(savedInstanceState);
        // The binding wins when both it and a layout id are given; ButterKnife is bound only on
        // the layout-id path, and only after setContentView, so the views exist by then.
        binding = createBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        setupStatusBar();
    }

    /**
     * 构建视图绑定；返回 null 时使用 getLayoutId，都没有时本 Activity 只承载页面
     */
    protected Binding createBinding(LayoutInflater inflater) {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void setupStatusBar() {
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * 在本 Activity 中显示页面（参数取自启动的 Intent）
     */
    public void showFragment(Class<? extends XPageFragment> page) {
        // Passes on the launching Intent's extras, so the page receives the arguments this
        // activity was started with, or null when there are none.
        openPage(page, getIntent().getExtras(), false);
    }

    /**
     * 在新的页面容器中打开页面
     */
    public void startFragment(Class<? extends XPageFragment> page) {
        openPage(page, null, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float density = getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only a touch-down within 24 dp of the left edge starts a swipe, e.g. 72 px at
                // density 3; any other touch-down resets the start to -1.
                swipeStartX = ev.getX() < 24 * density ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                // The finger must travel more than a third of the window width, e.g. over 360 px
                // on a 1080 px window; the start is cleared either way.
                boolean swiped = ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f;
                swipeStartX = -1;
                if (swiped) {
                    finish();
                    // Returning true consumes the up event, so no child view treats it as a tap.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
