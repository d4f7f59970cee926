/*
 * Shows one logistics seller's routes as a paged list loaded through the presenter, and when a row
 * is tapped it fetches that route's loads and shows them in a centred popup. The seller passed
 * under the "seller" extra seeds params1, a request map that the first load, pull-to-refresh and
 * load-more all reuse; pageindex and onMore track the paging. showRouteList merges each page's
 * route details into listString, which the adapter reads. showImg shows the empty state and ends
 * paging. showLoadList puts the start loads and then the end loads into infoList and opens the
 * popup over the tapped row's view.
 */
package com.drarilin.shop.ui.main.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.LoadBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.ui.main.adapter.DotAdapter;
import com.drarilin.shop.ui.main.adapter.EnterpriseDetailAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseDetailActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    /**
     * Built over listString itself, so whatever showRouteList merges into that list appears once
     * the adapter is set again.
     */
    EnterpriseDetailAdapter mAdapter = null;
    List<RouteBean> listString = new ArrayList<>();
    private DotAdapter dotAdapter = null;
    private PopupWindow popInfo;
    private View infoView = null;
    /**
     * Start loads come first and end loads after them; DotAdapter is told how many of them are
     * start loads.
     */
    List<LoadBean> infoList = new ArrayList<>();
    @BindView(R.id.rvEnterprise)
    RecyclerView rvEnterprise;
    NameAuthenBean nameAuthenBean = null;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    private int pagesize = 10;
    /**
     * Starts at 1 and goes back to 1 on refresh; while it is 1, the next route result replaces the
     * list instead of adding to it.
     */
    private int pageindex = 1;
    /**
     * The tapped row's TextView, kept so showLoadList can anchor the popup to it when the loads
     * arrive.
     */
    TextView tvook = null;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise_datail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without this extra no request is sent and the title is not set, so the list stays empty.
        if (getIntent().getSerializableExtra("seller") != null) {
            nameAuthenBean = (NameAuthenBean) getIntent().getSerializableExtra("seller");
            // params1 is a field, so refresh and load-more only need to change pageindex before
            // sending it again.
            params1.put("logistic_seller_id", nameAuthenBean.getSeller_id());
            params1.put("pagesize", pagesize + "");
            params1.put("pageindex", pageindex + "");
            mPresenter.routeList(params1);
            tvTitle.setText(nameAuthenBean.getSeller_name());
        }

        // Inflated once; each popup built later reuses this same content view.
        infoView = LayoutInflater.from(this).inflate(R.layout.pop_search_route, null);
        mAdapter = new EnterpriseDetailAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvEnterprise.setLayoutManager(manager);
        rvEnterprise.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new EnterpriseDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView tvLook) {
                tvook = tvLook;
                Map<String, String> params = new HashMap<>();
                params.put("logistic_seller_id", nameAuthenBean.getSeller_id());
                // position indexes listString, the flattened list of route details, so through_id
                // belongs to the tapped detail row.
                params.put("through_id", listString.get(position).getThrough_id());
                mPresenter.loadsList(params);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and turns load-more back on, since an empty page
                // turns it off.
                pageindex = 1;
                onMore = true;
                params1.put("pageindex", pageindex + "");
                mPresenter.routeList(params1);
                mRefreshLayout.setEnableLoadMore(true);
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onMore is false after an empty page or after showImg, and then further load-more
                // gestures send nothing. For example, after pages 1 and 2 have loaded, the next
                // gesture asks for page 3.
                if (onMore) {
                    pageindex++;
                    params1.put("pageindex", pageindex + "");
                    mPresenter.routeList(params1);
                }
            }
        });
    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> response) {
        // Both are finished because this single callback answers both the refresh gesture and the
        // load-more gesture.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().getData() != null) {
                if (response.getData().getData().getRoutes_list() != null && response.getData().getData().getRoutes_list().size() > 0) {
                    // Page 1 replaces the rows and later pages add to them. For example, a first
                    // page of 3 routes with 2 details each gives 6 rows.
                    if (1 == pageindex)
                        listString.clear();
                    for (int i = 0; i < response.getData().getData().getRoutes_list().size(); i++) {
                        listString.addAll(response.getData().getData().getRoutes_list().get(i).getDetail());
                        LogUtils.d("listString" + listString.size());
                    }
                    // The adapter is set again on every non-empty page, and that redraws all rows
                    // from listString.
                    rvEnterprise.setAdapter(mAdapter);

                } else {
                    // A page with no routes is taken as the end of the data, so paging stops until
                    // the next refresh.
                    mRefreshLayout.setEnableLoadMore(false);
                    onMore = false;
                }

            }

        }
    }

    @Override
    public void showSeller(BaseBean<NameAuthenBean> result) {

    }


    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> result) {

    }

    @Override
    public void showInfo(BaseBean<SellerFirstBean> response) {

    }

    @Override
    public void showImg(String result) {
        // Only on the first page does this swap the list for the "no data" view; on later pages it
        // just stops paging.
        if (1 == pageindex) {
            tvNoData.setVisibility(View.VISIBLE);
            rvEnterprise.setVisibility(View.GONE);
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @Override
    public void showContent(BaseBean<String> result) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> response) {
        if (1 == response.getCode()) {
            // With no data, a toast is shown and no popup opens.
            if (response.getData() == null) {
                EnterpriseDetailActivity.this.showToast("暂无网点信息!");
                return;
            }
            // Cleared on every response so that one route's loads never mix with loads from an
            // earlier tap.
            infoList.clear();
            if (response.getData().getStart() != null && response.getData().getStart().getLoads_list().size() > 0) {
                infoList.addAll(response.getData().getStart().getLoads_list());
            }

            // setStartLenth is called before the end loads are added, so it gets the count of
            // start loads alone. For example, 3 start loads and 2 end loads give 3, while infoList
            // ends with 5 entries.
            dotAdapter = new DotAdapter(this, infoList);
            dotAdapter.setStartLenth(infoList.size());
            if (response.getData().getEnd() != null && response.getData().getEnd().getLoads_list().size() > 0)
                infoList.addAll(response.getData().getEnd().getLoads_list());

            // The popup opens only when at least one load came back.
            if (infoList.size() > 0)
                showpopInfo(tvook);


        }

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> result) {

    }

    @Override
    public void showError() {

    }

    /**
     * Dims the activity to half opacity and builds a new PopupWindow around the shared infoView,
     * as wide as the screen minus 80 pixels. popInfo then points to this newest window, so the
     * close button and the back key act on it.
     */
    private void showpopInfo(View v) {
        backgroundAlpha(0.5f);
        TextView tvClose = (TextView) infoView.findViewById(R.id.tvClose);
        RecyclerView rvDot = (RecyclerView) infoView.findViewById(R.id.rvDot);
        popInfo = new PopupWindow(infoView, Utils.getScreenWidth(this) - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvDot.setLayoutManager(new LinearLayoutManager(this));
        rvDot.setAdapter(dotAdapter);
        showPop(v, popInfo);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popInfo.dismiss();
            }
        });


    }

    public void showPop(View v, PopupWindow popWindow) {
        //设置PopupWindow获取焦点
        popWindow.setFocusable(true);
        //设置PopupWindow点击外部可取消
        popWindow.setOutsideTouchable(true);
        // PopupWindow needs a background set before outside touches can dismiss it on older
        // platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //防止虚拟软键盘被弹出菜单遮住
        //设置消失监听
        popWindow.setOnDismissListener(new poponDismissListener());

        // Gravity.CENTER places the popup relative to the window, not the view: centred and moved
        // 100 pixels down. The anchor view only supplies the window token.
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 100);
    }

    /**
     * Brings the window back to full opacity however the popup closes: the close button, an
     * outside touch or the back key.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    /**
     * 设置弹出框屏背景透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha applies to the whole activity window, from 0 for fully transparent to 1 for fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, the back key only closes it; a second press finishes the
        // activity.
        if (popInfo != null && popInfo.isShowing()) {
            popInfo.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Declared at the end, but field initializers run when the activity is constructed, so the map
     * exists before initEventAndData uses it.
     */
    Map<String, String> params1 = new HashMap<>();
    private boolean onMore = true;
}
