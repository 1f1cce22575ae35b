/*
 * Adds page titles to MyFragmentPagerAdapter, taken from a list matched to the fragments by index.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with titles, paired by index; getPageTitle feeds TabLayout.setupWithViewPager.
 */
public class FragmentAdapter2 extends MyFragmentPagerAdapter {
    private final List<String> titles;

    public FragmentAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is null or shorter than the pages, the extra pages get a null title instead of
        // an exception.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
