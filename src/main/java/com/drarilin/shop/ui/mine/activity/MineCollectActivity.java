/*
 * Shows the collection screen as two tabs over a ViewPager. The activity sets its title, makes the
 * back icon close it, and fills two parallel lists of page labels and ColletCompanyFragment pages,
 * which go together into an AdapterTabFragment. setupWithViewPager then builds the tab strip from
 * that adapter, so the tabs follow the pager's pages.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.WaybillPresenter;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.fragment.ColletCompanyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the collected trunk-line companies (type 0) and last-mile companies (type 1), one page
 * each.
 */
public class MineCollectActivity extends BaseActivity<WaybillPresenter> {

    /**
     * These four fields are null until the binding class fills them. initEventAndData dereferences
     * all four, so it needs them bound already.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tab_layout)
    TabLayout idTabLayout;
    @BindView(R.id.id_view_pager)
    ViewPager idViewPager;
    /**
     * Both lists start empty and get exactly two entries each below; entries at the same index
     * belong together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的收藏");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabList.add("干线");
        tabList.add("落地配");
        // The argument 0 or 1 picks the company type for each page, in the same order as the
        // labels just added.
        fragmentList.add(ColletCompanyFragment.newInstance(0));
        fragmentList.add(ColletCompanyFragment.newInstance(1));
        idViewPager.setAdapter(new AdapterTabFragment(getSupportFragmentManager(), fragmentList, tabList));
        idTabLayout.setupWithViewPager(idViewPager);
    }
}
