/*
 * Shows the freight-price list of one route as a paged list with pull-to-refresh and load-more.
 * The route id comes from the launching intent. Each refresh or load-more puts route_id, pagesize
 * and pageindex into the shared params map and calls the presenter's routenodes. The reply comes
 * back in showTransfer, which uses pageindex to choose between replacing mList and appending to
 * it. onResume starts a refresh each time the screen becomes visible, so the first page always
 * loads before any load-more. The other view callbacks do nothing here.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.ui.mine.adapter.RouteChildAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteChildListActivity extends BaseActivity<RoutePresent> implements RouteContract.View{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set to false once a page comes back empty, which blocks further load-more requests; only a
     * pull-to-refresh sets it back to true.
     */
    private boolean onMore = true;;
    private int pagesize = 10;
    /**
     * 1-based number of the page last requested; showTransfer reads it to decide whether to
     * replace or append, so it must still hold the requested page when the reply arrives.
     */
    private int pageindex = 1;
    List<RouteBean> mList = new ArrayList<>();
    private String route_id = "";//线路id

    /**
     * One map shared by both listeners: a refresh fills all three keys and a load-more overwrites
     * only pageindex, so a load-more relies on a refresh having run first to set route_id and
     * pagesize.
     */
    Map<String, String> params = new HashMap<>();

    RouteChildAdapter mAdapter = null;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_route_child;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("设置运费价格");

        // If the extra is missing or empty, route_id keeps its empty default and that empty value
        // is sent with every request.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("route_id"))){
            route_id = getIntent().getStringExtra("route_id");
        }


        mAdapter = new RouteChildAdapter(this,mList);
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(mLayoutManager);
        rvRoute.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RouteChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent destIntent = new Intent(RouteChildListActivity.this, SearchDestinationActivity.class);
                // Request code 606; onActivityResult below only calls super, so whatever the
                // search screen returns is not used here.
                startActivityForResult(destIntent,606);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showTransfer clear mList and replace its contents.
                pageindex = 1;
                onMore = true;
                params.put("route_id", route_id);
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex +"");
                mPresenter.routenodes(params);
                // Turns load-more back on, since showTransfer turns it off after an empty page.
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上啦加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    // The page number goes up before the request is sent, so showTransfer sees a
                    // value above 1 and appends the reply.
                    pageindex++;
                    params.put("pageindex", pageindex +"");
                    mPresenter.routenodes(params);
                }
            }
        });

    }

    @Override
    public void showContent(BaseBean<MineRouteBean> data) {

    }

    @Override
    public void showRoute(BaseBean<String> data,int type) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> data) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> data) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> data) {
        //停止刷新
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Both indicators have already stopped, so a reply whose code is not 1 changes nothing
        // else.
        if(1 == data.getCode()){
            if(data.getData() != null && data.getData().size()>0){
                int counts = data.getData().size();
                if(1 == pageindex){
                    mList.clear();
                    mList.addAll(data.getData());
                    mAdapter.notifyDataSetChanged();
                }else if(pageindex>1){
                    mList.addAll(data.getData());
                    // Only the new rows are announced: with 10 rows on screen and 4 arriving, the
                    // size becomes 14 and the insert starts at 14 - 4 = 10 with a count of 4.
                    mAdapter.notifyItemRangeInserted(mList.size()-counts,counts);
                }
            }else {
                // An empty or null page means there is no more data, so load-more stays off until
                // the next refresh.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                if(pageindex>1)
                    return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener above, so the list reloads from page 1 on first
        // start and every time the user returns to this screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
