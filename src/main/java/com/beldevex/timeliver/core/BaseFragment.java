/*
 * Base page that builds its view from a view binding or, failing that, from a layout id bound with
 * ButterKnife, then runs its setup hooks in a fixed order once the view exists. Subclasses
 * override createBinding or getLayoutId, plus whichever hooks they need.
 */
package com.beldevex.timeliver.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import butterknife.ButterKnife;

/**
 * 页面基类：视图由 createBinding 构建（或旧式的 getLayoutId + ButterKnife），
 * 之后依次 initTitleBar、setupStatusBar、initViews、initListeners、initData
 */
public abstract class BaseFragment<Binding extends ViewBinding> extends XPageFragment {

    protected Binding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        // Reached only when createBinding returned null; the default layout id 0 is not a valid
        // resource, so a subclass must override one of the two.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar comes first, and initData runs last, after the views and listeners are set
        // up.
        initTitleBar();
        setupStatusBar();
        initViews();
        initListeners();
        initData();
    }

    /**
     * 构建视图绑定；返回 null 时使用 getLayoutId
     */
    protected Binding createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * 初始化标题栏，无标题栏时返回 null
     */
    protected TitleBar initTitleBar() {
        // The returned bar is not used by onViewCreated.
        return null;
    }

    protected void setupStatusBar() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }
}
