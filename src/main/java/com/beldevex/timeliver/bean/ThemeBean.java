/*
 * Describes a selectable theme by name, a background and a style, the last two as ints. Because
 * they are primitives, the no-arg constructor leaves them 0, not null.
 */
package com.beldevex.timeliver.bean;

/**
 * 动态设置主题
 */
public class ThemeBean {


    // 主题中背景
    private int themeBac;

    // 主题样式
    private int themeStyle;

    // 主题名字
    private String themeName;

    public ThemeBean() {
    }

    public int getThemeBac() {
        return themeBac;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getThemeStyle() {
        return themeStyle;
    }

    public void setThemeBac(int themeBac) {
        this.themeBac = themeBac;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    /**
     * Parameter order is name, background, style, which differs from the field declaration order;
     * the two ints can be swapped at a call site without a compile error.
     */
    public ThemeBean(String themeName, int themeBac, int themeStyle) {
        this.themeBac = themeBac;
        this.themeStyle = themeStyle;
        this.themeName = themeName;
    }
}
