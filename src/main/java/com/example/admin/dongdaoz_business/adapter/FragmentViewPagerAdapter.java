package com.example.admin.dongdaoz_business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * FragmentAdapter2 for pages nested in a fragment; the caller passes getChildFragmentManager().
 */
public class FragmentViewPagerAdapter extends FragmentAdapter2 {

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
