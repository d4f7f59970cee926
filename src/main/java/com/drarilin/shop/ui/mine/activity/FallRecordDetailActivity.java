/*
 * Shows one day's visit records for a network point, a page at a time, with pull-to-refresh and
 * load-more. The day's AccountBean and the net_id come from the intent, and the header shows the
 * bean's date and total visit count. A refresh resets paging and fills the shared params map; each
 * load-more raises pageindex and reuses that map. showDayAccout replaces or appends rows according
 * to pageindex, and turns load-more off once a page comes back empty.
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
import com.drarilin.shop.moder.bean.AccountBean;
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

public class FallRecordDetailActivity extends BaseActivity<ExtendRoutePresent> implements ExtendRouteContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    ExtendsAccoutAdapter mAdapter = null;
    /**
     * Page size sent with every request; pageindex starts at 1 and is reset there by each refresh.
     */
    private int pagesize = 20;
    private int pageindex = 1;
    List<AccountDayBean> mList = new ArrayList<>();
    /**
     * Reused across requests, so the date_time and net_id set on refresh carry over into later
     * load-more calls.
     */
    Map<String,String> params = new HashMap<>();
    /**
     * Cleared when a page returns no rows, which stops further page requests until the next
     * refresh.
     */
    private boolean onMore = true;
    private String net_id  = "" ;
    private AccountBean bean = null ;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fall_record_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("访问详情");
        if(!TextUtils.isEmpty(getIntent().getStringExtra("net_id"))){
            net_id =  getIntent().getStringExtra("net_id");
        }

        if(getIntent().getSerializableExtra("bean") != null){
            // The bean is needed later: the refresh listener reads its date_time for every
            // first-page request.
            bean =   (AccountBean)getIntent().getSerializableExtra("bean");
            tvMonth.setText(bean.getFor_date()+" "+bean.getWeekStr());
            tvMoney.setText("总访问:"+bean.getCnt()+"人");
        }

        mAdapter = new ExtendsAccoutAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        // The first page is loaded through the refresh listener registered below.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                params.put("pageindex", "" + pageindex);
                params.put("pagesize", "" + pagesize);
                params.put("date_time", bean.getDate_time());
                params.put("net_id", net_id);
                mPresenter.netVisitDetail(params);
                // Load-more is turned back on because an earlier empty page may have disabled it.
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    // Only the page fields are rewritten; date_time and net_id stay from the last
                    // refresh.
                    pageindex++;
                    params.put("pagesize", "" + pagesize);
                    params.put("pageindex", "" + pageindex);
                    mPresenter.netVisitDetail(params);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {


        }
    }

    /**
     * Both indicators are finished so whichever one started the request stops, and this happens
     * before any code check.
     */
    @Override
    public void showDayAccout(BaseBean<List<AccountDayBean>> baseBean) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Any code other than 1 leaves the list and paging state as they are.
        if(1 == baseBean.getCode()) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                int counts = baseBean.getData().size() ;
                if(1 == pageindex){
                    mList.clear();
                    mList.addAll(baseBean.getData());
                    // The adapter is attached on the first page, so a refresh rebinds it with the
                    // replaced rows.
                    rvFree.setAdapter(mAdapter);
                    rvFree.setVisibility(View.VISIBLE);
                }else if(pageindex > 1){
                    mList.addAll(baseBean.getData());
                    // The new rows sit at the end of the list: with 20 rows shown and 20 received,
                    // size becomes 40, so rows 20 to 39 are announced as inserted.
                    mAdapter.notifyItemRangeInserted(mList.size()-counts,counts);
                }
            } else {
                // An empty reply ends paging. On a later page the rows already shown stay visible;
                // on the first page the list is hidden.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                if(pageindex > 1){
                    return;
                }
                rvFree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseBean) {

    }

    @Override
    public void showString(BaseBean<String> baseBean, int position) {

    }

    @Override
    public void showAccout(BaseBean<WalletBean> baseBean) {

    }
}
