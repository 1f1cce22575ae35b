/*
 * Serves a ViewPager from a list of fragments the caller supplies, where page index maps straight
 * to list index and a null list counts as zero pages.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, in list order, without titles.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored by reference and never copied, so the caller's later edits to the list show up on the
     * next getItem or getCount call.
     */
    protected final List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The null check lets a pager start empty.
        return fragments == null ? 0 : fragments.size();
    }
}
