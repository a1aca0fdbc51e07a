/*
 * Feeds a fixed list of lazy fragments and their tab titles to a ViewPager. Position i pairs
 * fragments.get(i) with titles.get(i), and the caller's lists are kept as given.
 */
package com.dorvedex.android.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvedex.android.base.LazyBaseFragments;

import java.util.List;

/**
 * Tab pages with titles (for TabLayout.setupWithViewPager). The pages get setUserVisibleHint,
 * which LazyBaseFragments uses to load on first view.
 */
public class HomeTabViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<LazyBaseFragments> fragments;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, List<LazyBaseFragments> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list, so titles must have at least as many entries.
        // Otherwise getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
