/*
 * Serves a fixed list of fragments to a pager, where position i returns the i-th fragment and a
 * null list counts as zero pages.
 */
package com.beldevex.timeliver.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public HomeFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * 不保存页面状态
     */
    @Override
    public Parcelable saveState() {
        // With null there is nothing for the pager to restore, so fragment states kept by
        // FragmentStatePagerAdapter are not brought back when the host is recreated.
        return null;
    }
}
