// Stand-in for XPage's PageOption (not served): which page to open, with its arguments, and where.
package com.xuexiang.xpage.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;

public class PageOption {

    private final Class<? extends XPageFragment> page;
    private final Bundle args = new Bundle();
    private boolean newActivity;

    private PageOption(Class<? extends XPageFragment> page) {
        this.page = page;
    }

    public static PageOption to(Class<? extends XPageFragment> page) {
        return new PageOption(page);
    }

    public static PageOption I(Class<? extends XPageFragment> page) {
        return to(page);
    }

    public PageOption putString(String key, String value) {
        args.putString(key, value);
        return this;
    }

    public PageOption x(String key, String value) {
        return putString(key, value);
    }

    public PageOption putInt(String key, int value) {
        args.putInt(key, value);
        return this;
    }

    public PageOption r(String key, int value) {
        return putInt(key, value);
    }

    /** putLong */
    public PageOption s(String key, long value) {
        args.putLong(key, value);
        return this;
    }

    /** putBoolean */
    public PageOption n(String key, boolean value) {
        args.putBoolean(key, value);
        return this;
    }

    /** putDouble */
    public PageOption p(String key, double value) {
        args.putDouble(key, value);
        return this;
    }

    /** setNewActivity: open the page in a new container activity. */
    public PageOption D(boolean newActivity) {
        this.newActivity = newActivity;
        return this;
    }

    /** Opens the page from the given one; returns the new page, or null when it opens in a new activity. */
    public Fragment open(XPageFragment from) {
        return ((XPageActivity) from.requireActivity()).openPage(page, args, newActivity);
    }

    public Fragment k(XPageFragment from) {
        return open(from);
    }
}
