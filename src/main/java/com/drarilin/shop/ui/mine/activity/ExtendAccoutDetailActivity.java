/*
 * Shows the bill detail for one AccountDayBean passed as the "bean" extra: a header naming the
 * route and total spending, plus a paged list of entries requested through the presenter's
 * costdetail. Pull-to-refresh resets to page 1 and puts date_time and bid_id from the bean into a
 * shared params map. Load-more increments pageindex and reuses that map, so those keys carry over.
 * showDayAccout replaces the list for page 1, appends for later pages, and turns paging off after
 * an empty page through onMore and the load-more switch.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class ExtendAccoutDetailActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvTrans1)
    TextView tvTrans1;
    @BindView(R.id.tvTrans2)
    TextView tvTrans2;
    @BindView(R.id.tvThrough)
    TextView tvThrough;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    ExtendsAccoutAdapter mAdapter = null;
    /**
     * Sent as the "pagesize" parameter with every request. It is a fixed value of 20.
     */
    private int pagesize = 20;//每页显示多少条
    /**
     * Pages are numbered from 1. showDayAccout reads this value to choose between replacing and
     * appending, so it must be set before each request goes out.
     */
    private int pageindex = 1;//当前页数
    List<AccountDayBean> mList = new ArrayList<>();
    /**
     * Shared by refresh and load-more. Load-more depends on the date_time and bid_id put here by
     * the last refresh.
     */
    Map<String, String> params = new HashMap<>();
    private AccountDayBean accountDayBean = null;
    /**
     * Cleared when a page comes back empty, stopping further load-more requests until the next
     * refresh.
     */
    private boolean onMore = true;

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
        tvTitle.setText("账单明细");

        // The refresh handler reads date_time and bid_id from this bean, so loading the list
        // expects the extra to be present.
        if (getIntent().getSerializableExtra("bean") != null) {
            accountDayBean = (AccountDayBean) getIntent().getSerializableExtra("bean");
            tvMonth.setText(accountDayBean.getFor_date());
            tvName.setText(accountDayBean.getStart_point_name());
            // The total is shown after a fixed label and currency sign; for example, a total_money
            // of 12.5 displays as "总支出:¥12.5".
            tvMoney.setText("总支出:" + "¥" + accountDayBean.getTotal_money());
            // A value of 1 marks a transfer route: the main point appears between start and end.
            // Any other value is treated as direct and hides the middle icon and label.
            if (1 == accountDayBean.getIs_extend_point()) {//中转
                iv1.setVisibility(View.VISIBLE);
                tvTrans1.setVisibility(View.VISIBLE);
                tvTrans1.setText(accountDayBean.getMain_point_name());
                tvThrough.setText("中转");
                tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_3));
            } else {
                iv1.setVisibility(View.GONE);
                tvTrans1.setVisibility(View.GONE);
                tvThrough.setText("直达");
                tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_1));
            }
            tvTrans2.setText(accountDayBean.getEnd_point_name());
        }


        // The adapter is built over mList but attached only in showDayAccout when page 1 arrives
        // with data, so the RecyclerView has no adapter until then.
        mAdapter = new ExtendsAccoutAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);

        // Requests a refresh when the screen opens. The onRefresh handler below is what builds and
        // sends the page-1 request.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 also turns paging back on, since an earlier empty
                // page may have switched it off.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                params.put("date_time", accountDayBean.getDate_time());
                params.put("bid_id",accountDayBean.getBid_id());
                mPresenter.costdetail(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    // The page number rises before the request is sent. For example, after page 1
                    // it becomes 2, and showDayAccout then appends instead of replacing.
                    pageindex++;
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    mPresenter.costdetail(params);
                }
            }
        });

    }

    @OnClick({R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

                break;
        }
    }

    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> b) {
        // Both indicators are stopped for every response, whichever gesture started the request.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Only code 1 is handled. Any other code leaves the list as it was.
        if (1 == b.getCode()) {
            if (b.getData() != null && b.getData().size() > 0) {
                int counts = b.getData().size();
                if (1 == pageindex) {
                    mList.clear();
                    mList.addAll(b.getData());
                    rvFree.setAdapter(mAdapter);
                    rvFree.setVisibility(View.VISIBLE);
                } else if (pageindex > 1) {
                    // The old size is where the new rows begin. For example, with 20 rows and 20
                    // more arriving, rows 20 to 39 are reported as inserted.
                    int start = mList.size();
                    mList.addAll(b.getData());
                    mAdapter.notifyItemRangeInserted(start, counts);
                }
            } else {
                // A null or empty page ends paging. On a later page the rows already loaded stay
                // visible; on page 1 the list is hidden.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                if (pageindex > 1)

                    return;
                rvFree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    @Override
    public void showAccout(BaseBean<WalletBean> b) {

    }

    @Override
    public void showString(BaseBean<String> b, int position) {

    }
}
