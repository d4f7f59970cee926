/*
 * Serves ViewPager pages straight from a fragment list that it holds by reference, so the count
 * and order of pages follow that list, and titles come from an optional second list lined up
 * against its end.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, optionally with tab titles.
 */
public class AdapterTabFragment extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public AdapterTabFragment(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public AdapterTabFragment(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * When there are more titles than pages, the leading titles have no page of their own
     * (HomeMainFragment gives "首页" and then one title per zone page), so page i takes the title
     * that stands i places after them.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (titleList == null) {
            return null;
        }
        // There must be at least as many titles as fragments, or the early positions get a
        // negative index. For example, four titles and three pages put page 0 on title 1 and page
        // 2 on title 3.
        return titleList.get(position + titleList.size() - fragmentList.size());
    }
}
