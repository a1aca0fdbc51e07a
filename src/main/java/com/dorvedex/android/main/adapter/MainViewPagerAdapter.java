/*
 * Supplies the main screen's pages to a ViewPager from a list owned by the caller, so the page
 * count and order are exactly those of that list.
 */
package com.dorvedex.android.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages. The pages get setUserVisibleHint (MineFragment relies on it).
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> list;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so each position always maps to the same fragment
        // object.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
