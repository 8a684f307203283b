/*
 * Keeps two parallel lists, one of pages and one of titles. addFragment grows both together, so
 * index i of one always matches index i of the other, and the pager reads both by position.
 */
package com.dallavan.sahajagyan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter shared by the tabbed screens: pages and their tab titles, in the order they
 * are added.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages are held for the adapter's life. getItem returns the stored instance rather than
     * making a new one.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Add pages before the adapter is attached to a pager, or call notifyDataSetChanged
     * afterwards. getCount reads the list size directly, and a ViewPager rejects a count that
     * changes without notification.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
