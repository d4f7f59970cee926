/*
 * Builds the home screen's tab strip and its swipeable pager of child fragments. When the base
 * class runs initEventAndData, initViewPager fills the title and fragment lists, hands both to
 * AdapterTabFragment and links the TabLayout to the ChildViewPager.
 */
package com.drarilin.shop.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.presenter.HomePresenter;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment extends BaseFragment<HomePresenter> {

    @BindView(R.id.id_tab_layout)
    TabLayout idTabLayout;
    @BindView(R.id.id_view_pager)
    ChildViewPager idViewPager;
    private AdapterTabFragment mAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mian_home;
    }

    @Override
    protected void initEventAndData() {
        initViewPager();

    }

    private void initViewPager() {
        tabList.add("首页");
        tabList.add("一区");
        tabList.add("二区");
        tabList.add("三区");
        tabList.add("四区");
        tabList.add("五区");
        tabList.add("六区");
        // Every title gets a tab, but only indices from 1 up get a Bottom2InnerFragment1, so the
        // seven titles yield six fragments.
        for (int i = 0; i < tabList.size(); i++) {
            idTabLayout.addTab(idTabLayout.newTab().setText(tabList.get(i)));
            if (i>0){
                fragmentList.add(Bottom2InnerFragment1.newInstance(tabList.get(i)));
            }
        }
        mAdapter = new AdapterTabFragment(getChildFragmentManager(), fragmentList, tabList);
        idViewPager.setNestedpParent((ViewGroup) idViewPager.getParent());
        idViewPager.setAdapter(mAdapter);
        // The false flag means tabs are not rebuilt when the adapter's data set changes.
        idTabLayout.setupWithViewPager(idViewPager, false);
        // With six fragments the limit is 5, which covers every page's distance from any other, so
        // no page is torn down while swiping.
        idViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

    }

    @Override
    public void showError(String msg) {

    }

}
