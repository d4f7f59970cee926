/*
 * Shows one route's visit summary, passed in as the intent extra "bean", and pages through that
 * route's visit records. The header is filled once from the bean. The refresh listener rebuilds
 * the shared params map from the bean and net_id and asks the presenter for page 1. The load-more
 * listener raises pageindex and resends the same map. showDayAccout takes each page's result: it
 * replaces the list on page 1, appends on later pages, and turns load-more off once a page comes
 * back empty.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.ExtendRoutePresent;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.ui.mine.adapter.ExtendsAccoutAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRecordDetailActivity extends BaseActivity <ExtendRoutePresent> implements ExtendRouteContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built over mList, so rows added to mList appear once the adapter is notified.
     */
    ExtendsAccoutAdapter mAdapter = null;
    private int pagesize = 20;
    /**
     * One-based page counter. Refresh resets it to 1 and each load-more adds one; showDayAccout
     * reads it to choose between replacing and appending.
     */
    private int pageindex = 1;
    /**
     * Backing list shared with mAdapter; it only changes in showDayAccout.
     */
    List<AccountDayBean> mList = new ArrayList<>();
    /**
     * Reused across requests. Load-more overwrites only the two paging keys, so the route keys
     * written at refresh are sent again unchanged.
     */
    Map<String, String> params = new HashMap<>();
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvTrans1)
    TextView tvTrans1;
    @BindView(R.id.tvThrough)
    TextView tvThrough;
    @BindView(R.id.tvTrans2)
    TextView tvTrans2;
    /**
     * Stays null unless the "bean" extra is present; the header text and every route key sent to
     * the presenter come from it.
     */
    private AccountDayBean accountDayBean = null;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    /**
     * Becomes false once a page returns no rows, which stops load-more from requesting. Only a
     * refresh sets it back to true.
     */
    private boolean onMore = true;
    private String net_id = "";
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_extend_accout_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("访问详情");
        // Only a non-empty extra replaces the default "", so net_id is sent as "" when the extra
        // is missing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))){
            net_id = getIntent().getStringExtra("net_id");
        }
        if (getIntent().getSerializableExtra("bean") != null) {
            accountDayBean = (AccountDayBean) getIntent().getSerializableExtra("bean");
            tvMonth.setText(accountDayBean.getFor_date());
            tvName.setText(accountDayBean.getStart_point_name());
            tvMoney.setText("总访问:" + accountDayBean.getCnt() + "人");
            // An is_extend_point of 1 shows the main point as a via stop and the transfer label on
            // an orange shape. Any other value hides the via stop and uses the direct label on a
            // red shape.
            if (1 == accountDayBean.getIs_extend_point()){
                iv1.setVisibility(View.VISIBLE);
                tvTrans1.setVisibility(View.VISIBLE);
                tvTrans1.setText(accountDayBean.getMain_point_name());
                tvThrough.setText("中转");
                tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_3));
            }else {
                iv1.setVisibility(View.GONE);
                tvTrans1.setVisibility(View.GONE);
                tvThrough.setText("直达");
                tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_1));
            }
            tvTrans2.setText(accountDayBean.getEnd_point_name());
        }
        // The adapter is not attached here; showDayAccout attaches it when the first page arrives.
        mAdapter = new ExtendsAccoutAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging from page 1 and allows more pages again.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", "" + pagesize);
                params.put("pageindex", "" + pageindex);
                params.put("date_time", accountDayBean.getDate_time());
                params.put("start_point_id", accountDayBean.getStart_point_id());
                params.put("end_point_id", accountDayBean.getEnd_point_id());
                params.put("main_point_id", accountDayBean.getMain_point_id());
                params.put("net_id",net_id);
                mPresenter.routeVisitDetail(params);
                // Turns load-more back on after showDayAccout turned it off on an empty page.
                mRefreshLayout.setEnableLoadMore(true);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    // For example, after page 1 the first load-more asks for page 2 with pagesize
                    // 20.
                    pageindex++;
                    params.put("pagesize", "" + pagesize);
                    params.put("pageindex", "" + pageindex);
                    mPresenter.routeVisitDetail(params);
                }
            }
        });
    }

    @Override
    public void showAccout(BaseBean<WalletBean> response) {

    }
    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> response) {
        // Both indicators are stopped whichever one started the request, and whatever the response
        // code is.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Only code 1 changes the list; any other code leaves the rows as they were.
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0) {
                int counts = response.getData().size();
                if (1 == pageindex) {
                    mList.clear();
                    mList.addAll(response.getData());
                    // Attaching the adapter on page 1 draws the replaced list without a separate
                    // notify call.
                    rvFree.setAdapter(mAdapter);
                    rvFree.setVisibility(View.VISIBLE);
                }else if (pageindex > 1 ){
                    mList.addAll(response.getData());
                    // Example: 20 rows are loaded and page 2 returns 15, so mList grows to 35 and
                    // rows 20 through 34 are reported as inserted.
                    mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
                }
            } else {
                // An empty page ends paging. On page 1 the list is hidden; on later pages the
                // loaded rows stay visible.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                if (pageindex > 1){
                    return;
                }
                rvFree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showString(BaseBean<String> response, int position) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> response) {

    }
    /**
     * The switch has no cases, so a tap on the right text does nothing.
     */
    @OnClick(R.id.id_tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
