/*
 * Shows a paged, pull-to-refresh list of routes: all routes, or only one outlet's routes when a
 * RouteBean comes in the intent, in which case a three-tab pager of that outlet's photos is also
 * shown. Every resume calls autoRefresh, whose listener resets to page 1 and asks the presenter
 * for the first page; load-more asks for the next page while onMore is true. The presenter answers
 * through the RouteContract.View callbacks: showContent replaces or appends rows depending on
 * pageindex, showError and empty pages stop paging, and showRoute applies per-row action results.
 * One params map is shared by refresh and load-more, and load-more relies on keys that resume and
 * refresh put earlier.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.MineRouteAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.SPUtils;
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

/**
 * 网点线路 / 公司线路列表界面
 */
public class MineRouteActivity extends BaseActivity<RoutePresent> implements RouteContract.View, ImgFragment.OnGetFragmentValueListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    @BindView(R.id.layout_2)
    LinearLayout layout_2;


    /**
     * Rows shown by mAdapter; the adapter is built with this same list, so changes here take
     * effect once a notify call or setAdapter follows.
     */
    List<MineRouteBean.Routes> mList = new ArrayList<>();
    MineRouteAdapter mAdapter = null;
    /**
     * Page size sent with every request and 1-based page counter; onMore gates load-more, is reset
     * to true by each refresh and set false by an error or an empty page.
     */
    private int pagesize = 10;
    private int pageindex = 1;
    private boolean onMore = true;
    /**
     * Load-more overwrites only pageindex, so pagesize and the outlet ids carry over from the last
     * resume and refresh.
     */
    Map<String, String> params = new HashMap<>();
    AdapterTabFragment adapterTabFragment = null;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, in the same order as fragmentList: door photo, card front, card back.
     */
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面"};

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_route;
    }

    private String logistics_seller_id;

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing extra gives 0, the outlet-route mode with the "+绑定线路" button; any other value
        // shows company routes with the button hidden and empty.
        type = getIntent().getIntExtra("type", 0);
        id_iv_right.setVisibility(View.GONE);
        if (type == 0) {
            tvTitle.setText("网点线路");
            id_tv_right.setText("+绑定线路");
            id_tv_right.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("公司线路");
            id_tv_right.setVisibility(View.GONE);
            id_tv_right.setText("");
        }
        id_tv_right.setTextColor(getResources().getColor(R.color.blue));

        // address_id is read only when logistic_seller_id is non-empty; otherwise both keep their
        // "" defaults.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("logistic_seller_id"))) {
            logistic_seller_id = getIntent().getStringExtra("logistic_seller_id");
            address_id = getIntent().getStringExtra("address_id");
        }

        // A RouteBean switches the screen to one outlet: the photo pager is shown and requests use
        // routeNetList instead of routeList2.
        if (getIntent().getSerializableExtra("routeBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
            //添加编辑图片
            viewPage.setVisibility(View.VISIBLE);
            mTabLayout_3.setVisibility(View.VISIBLE);
            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[1], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[2], 1));

            // imgList holds the same three URLs as the tabs but in another order (card front, card
            // back, door photo), so a tab index does not point at the matching entry here.
            imgList.add(routeBean.getBscard_f());
            imgList.add(routeBean.getBscard_b());
            imgList.add(routeBean.getDoor_photo_url());

            mTabLayout_3.setTabData(mTitles_3);
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);

            // Tab and pager are kept in step both ways, and both listeners record the current
            // index in selectPosition.
            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPage.setCurrentItem(position);
                    selectPosition = position;
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectPosition = position;
                    mTabLayout_3.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any change of pager scroll state hides the crop overlay and shows the back
                    // button again.
                    layoutCrop.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }

        // The adapter gets the presenter so row actions can call it; their results come back to
        // showRoute with the row position.
        mAdapter = new MineRouteAdapter(this, mList, mPresenter);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNotice.setLayoutManager(manager);
        rvNotice.setNestedScrollingEnabled(false);

        // routeBean is null here in all-routes mode.
        mAdapter.setRouteBean(routeBean);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showContent replace mList rather than append to it.
                pageindex = 1;
                onMore = true;
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                // Outlet mode adds the outlet ids to params; all-routes mode sends only the paging
                // keys.
                if (routeBean != null) {
                    params.put("logistic_seller_id", routeBean.getLogistics_seller_id() + "");
                    params.put("address_id", routeBean.getAddress_id());
                    mPresenter.routeNetList(params);
                } else {
                    mPresenter.routeList2(params);
                }

                // Load-more is turned back on here because showError or an empty page turns it
                // off.
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When onMore is false no request is sent and pageindex stays unchanged.
                if (onMore) {
                    // Incremented before the request: after page 1 is shown, the next load-more
                    // asks for page 2, which showContent appends.
                    pageindex += 1;
                    params.put("pageindex", pageindex + "");
                    if (routeBean != null)//获取该网点下的线路
                        mPresenter.routeNetList(params);
                    else
                        mPresenter.routeList2(params);//获取所有线路
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pagesize is put before autoRefresh, whose listener reloads page 1, so the list reloads
        // on every return to this screen, e.g. after BindRouteActivity.
        params.put("pagesize", pagesize + "");
        mRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.id_tv_right, R.id.layoutEmpty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                // When Utils.isFastrequest(1500) returns true the tap is dropped and no screen
                // opens.
                if (Utils.isFastrequest(1500)) {
                    return;
                }

                Intent intent = new Intent(mContext, BindRouteActivity.class);
                // routeBean goes out as netBean and is null in all-routes mode.
                intent.putExtra("netBean", routeBean);
                startActivity(intent);

                break;
            case R.id.layoutEmpty:
                // The empty-state view also opens the hotline dialog.
                showExitDialog();
                break;

        }
    }

    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (pageindex == 1) {
            mList.clear();
            layoutEmpty.setVisibility(View.VISIBLE);
            rvNotice.setVisibility(View.GONE);
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> response) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        layoutEmpty.setVisibility(View.GONE);
        rvNotice.setVisibility(View.VISIBLE);
        if (1 == response.getCode()) {
            if (response.getData().getData().getRoutes_list() != null && response.getData().getData().getRoutes_list().size() > 0) {
                int counts = response.getData().getData().getRoutes_list().size();
                if (1 == pageindex) {
                    // Page 1 replaces all rows and sets the adapter again, which rebinds the whole
                    // list.
                    mList.clear();
                    mList.addAll(response.getData().getData().getRoutes_list());
                    rvNotice.setAdapter(mAdapter);
                } else if (pageindex > 1) {
                    mList.addAll(response.getData().getData().getRoutes_list());
                    // counts is the size of the page just received, not the earlier list size. For
                    // example, 10 loaded plus 10 new calls notifyItemRangeInserted(10, 10).
                    mAdapter.notifyItemRangeInserted(mList.size() - counts, counts);
                }
            } else {
                // A null or empty page ends paging: after page 1 it only shows a toast, on page 1
                // it swaps in the empty view.
                onMore = false;
                mRefreshLayout.setEnableLoadMore(false);
                if (pageindex > 1) {
                    showToast("暂无更多线路!");
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvNotice.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Null means all-routes mode; it is set only from the intent in initEventAndData.
     */
    private RouteBean routeBean = null;
    private String logistic_seller_id = "";
    private String address_id = "";

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> b) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {

    }

    @Override
    public void showRoute(BaseBean<String> response, int position) {
        if (1 == response.getCode()) {
            showToast(response.getData());
            mRefreshLayout.autoRefresh();
        }

        if (7 == response.getCode()) {
            // position must still index mList; removing shifts later rows down, so the whole list
            // is rebound.
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
            showToast("线路解绑成功!");
        } else if (5 == response.getCode()) {
            mList.get(position).setIs_off(0);
            mAdapter.setItemChange(position);
        } else if (6 == response.getCode()) {
            mList.get(position).setIs_off(1);
            mAdapter.setItemChange(position);
        } else if (2 == response.getCode()) {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void showExitDialog() {
        // The number comes from shared prefs key agent_tel and is read again when dialing, so the
        // value stored at tap time is dialed.
        String message = "客服热线\n\n" + SPUtils.getString(this, "agent_tel");
        //Content文字大小改为16号
        SpannableString spannedMessage = Utils.getSpanStrColor(this, message, 4, message.length(), 16, R.color.Blue);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(spannedMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.diallPhone(SPUtils.getString(MineRouteActivity.this, "agent_tel"), MineRouteActivity.this);
                    }
                }).create();
        dialog.show();
        //改变按钮颜色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    @Override
    public void getImgPath(String path, String type) {

    }

    /**
     * Updated by the tab and pager listeners.
     */
    private int selectPosition = 0;
    List<String> imgList = new ArrayList<>();

    private int type = 0;

    @Override
    public void setImgBig(Bitmap bitmap) {

    }


}
