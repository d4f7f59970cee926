/*
 * Shows the withdrawal record list with pull-to-refresh and load-more. The adapter is given four
 * fixed labels at start, and rbAll is checked. The refresh listener resets the paging state and
 * the load-more listener advances it; neither listener touches the list itself.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.TixianDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class TiXianDetailActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.noDetail)
    TextView noDetail;
    @BindView(R.id.rbAll)
    RadioButton rbAll;

    /**
     * Paging state: cpage starts at 1 and goes back to 1 on every refresh.
     */
    private int cpage = 1;
    /**
     * Number of records per page; it is not read anywhere else in this class.
     */
    private int pageSize = 10;
    /**
     * Gates load-more: cpage advances only while this is true, and refresh sets it back to true.
     */
    private boolean onMore = true;
    TixianDetailAdapter detailAdapter = null;
    private ArrayList<String> stringList = new ArrayList<>();
    @Override
    protected void initInject() {//注入
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian_detail;
    }

    @Override
    protected void initEventAndData() {
        tvHomeTitle.setText("提现记录");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        stringList.add("微信提现");
        stringList.add("微信提现");
        stringList.add("支付提现");
        stringList.add("微信提现");
        rbAll.setChecked(true);

        detailAdapter = new TixianDetailAdapter(this,stringList);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(detailAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onMore = true;
                cpage = 1;
            }
        });
        //上拉更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (onMore) {
                    // With onMore true, two load-more gestures take cpage from 1 to 3.
                    cpage++;
                }
            }
        });
    }
}
