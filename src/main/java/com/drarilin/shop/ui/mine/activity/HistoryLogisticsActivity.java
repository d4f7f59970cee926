/*
 * Lists waybills page by page, with pull-to-refresh and load-more. One params map carries the
 * filter and the current pageindex. The filter is the search key, an optional through_id from the
 * intent's WaybillBean, logistic_status and the seller id stored in SPUtils. Refresh resets to
 * page 1 and load-more moves to the next page; showContent replaces the list for page 1 and
 * appends for later pages. An empty page stops further loading through onMore, and showError takes
 * back a failed page step so that a retry asks for the same page.
 */
package com.drarilin.shop.ui.mine.activity;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.presenter.WaybillPresenter;
import com.drarilin.shop.presenter.contract.WaybillContract;
import com.drarilin.shop.ui.main.adapter.WaitDeliverAdapter;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryLogisticsActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvOn)
    TextView tvOn;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    WaitDeliverAdapter mAdapter = null;

    List<WaybillBean> mList = new ArrayList<>();
    /**
     * Read from the intent with 1 as the default; any other value hides layoutImg and the
     * right-hand text.
     */
    private int mine = 1;
    private String search_key = "";//查询关键字
    WaybillBean waybillBean = null;
    /**
     * Six items per page.
     */
    private int pagesize = 6;
    private int pageindex = 1;
    /**
     * Becomes false after an empty page and stays false until a refresh sets it back to true.
     */
    private boolean onMore = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_logistics;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mine = getIntent().getIntExtra("mine", 1);
        if (null != getIntent().getSerializableExtra("WaybillBean")) {
            waybillBean = (WaybillBean) getIntent().getSerializableExtra("WaybillBean");
        }
        if (1 == mine) {
            tvTitle.setText("历史运单");
        } else {
            tvTitle.setText("历史运单");

            layoutImg.setVisibility(View.GONE);
            id_tv_right.setVisibility(View.GONE);
        }


        // params is declared further down as a field, and field initializers run before
        // initEventAndData, so the map already exists here.
        params.put("search_key", search_key);
        params.put("pagesize", pagesize + "");
        params.put("pageindex", pageindex + "");

        if (null != waybillBean) {
            // through_id is added only when a WaybillBean extra exists and is never removed, so
            // refreshes and later pages keep the same filter.
            params.put("through_id", waybillBean.getMain_through_id() + "");
        }
        params.put("logistic_status", "8");
        params.put("logistic_seller_id", SPUtils.getString(this, "seller_id"));
        mPresenter.listlogistic(params);
        mAdapter = new WaitDeliverAdapter(HistoryLogisticsActivity.this, mList, 8);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvOrder.setLayoutManager(manager);
        rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 20-pixel gap above every item, including the first.
                outRect.top = 20;
            }
        });
        rvOrder.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts again from page 1 and re-enables load-more, which an earlier
                // empty page may have turned off.
                pageindex = 1;
                onMore = true;
                params.put("pageindex", "" + pageindex);
                mPresenter.listlogistic(params);
                mRefreshLayout.setEnableLoadMore(true);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载更多
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", "" + pageindex);
                    mPresenter.listlogistic(params);
                }


            }
        });


    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> result) {

    }

    Map<String, String> params = new HashMap<String, String>();

    @Override
    public void showContent(BaseBean<RouteWaybillBean> result) {
        // Both indicators are finished whichever gesture started the request, and also when the
        // code is not 1.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        tvOn.setVisibility(View.GONE);
        rvOrder.setVisibility(View.VISIBLE);
        if (1 == result.getCode()) {
            if (null != result.getData().getData() && result.getData().getData().size() > 0) {
                // Page 1 replaces the list and later pages append to it; for example, a full page
                // 2 takes mList from 6 to 12 items.
                if (pageindex == 1) {
                    mList.clear();
                }

                mList.addAll(result.getData().getData());
                // The adapter is set again, which makes the RecyclerView redraw from mList.
                rvOrder.setAdapter(mAdapter);
            } else {
                // An empty first page shows tvOn in place of the list; an empty later page keeps
                // the rows already loaded.
                if (pageindex == 1) {
                    mList.clear();
                    tvOn.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);

                }

                // Any empty page turns off load-more until the next refresh.
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;

            }
        }
    }

    @Override
    public void showCount(BaseBean<NumberDetail> result) {

    }

    @Override
    public void showImg(String result) {

    }

    @Override
    public void showSign(BaseBean<ResultBean> result) {

    }

    @Override
    public void showBanner(BaseBean<BannerBean> result) {

    }

    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                break;
        }
    }

    /**
     * Falls through to the no-argument showError, so failures reported with a message also roll
     * back the page number.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        showError();
    }

    @Override
    public void showError() {
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        // If loading page 3 fails, pageindex goes back to 2, so the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (pageindex > 1) {
            pageindex--;
            params.put("pageindex", "" + pageindex);
        }
    }
}
