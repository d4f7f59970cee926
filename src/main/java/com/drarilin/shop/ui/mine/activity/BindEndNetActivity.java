/*
 * Shows a paged list of RouteBean entries fetched with transitList for one through_id, a second
 * list of Contact stops from a route query, and, when a route bean is passed in, a tabbed pager of
 * three images taken from it. Intent extras decide the title, through_id, the optional route bean
 * and the route_id for the route query. Every resume triggers a refresh that reloads page 1 of the
 * list and, if a route_id was given, the route details. The presenter answers through
 * showPonitList, showContent, showError and showRoute. Deleting an entry goes through a confirm
 * dialog and then the presenter's transitDelete.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.AddFinishAdapter;
import com.drarilin.shop.ui.mine.adapter.TransferRouteAddAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindEndNetActivity extends
        BaseActivity<RoutePresent>
        implements RouteContract.View, ImgFragment.OnGetFragmentValueListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rvNet)
    RecyclerView rvNet;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;

    /**
     * Entries loaded so far across pages; a tapped row's position in mAdapter indexes this list
     * when deleting.
     */
    List<RouteBean> strlist = new ArrayList<>();
    TransferRouteAddAdapter mAdapter = null;
    AddFinishAdapter routeAdapter = null;
    List<Contact> contactList = new ArrayList<>();
    /**
     * route_id is read from the intent on each refresh. through_id stays null unless the intent
     * carries a non-empty one, and it is sent as it stands in every list request.
     */
    private String route_id = "", through_id;
    private Contact contact = null;
    /**
     * Page size for transitList; the route query uses its own fixed size of 10.
     */
    private int pagesize = 100;
    private int pageindex = 1;
    private ArrayList<String> listDot = new ArrayList<>();
    private boolean onMore = true;

    private RouteBean routeBean = null;
    AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面"};
    /**
     * Read from the intent with default 0, so a missing extra picks the first title; any other
     * value picks the second. It is also passed to mAdapter.
     */
    private int typeNet = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_endnet;
    }

    /**
     * Shared map for transitList paging: refresh fills every key and load-more only changes
     * pageindex, so load-more depends on an earlier refresh having set the rest.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.GONE);

        id_tv_right.setVisibility(View.GONE);
        typeNet = getIntent().getIntExtra("typeNet", 0);
        if (typeNet == 0) {
            tvTitle.setText("编辑线路");
        } else {
            tvTitle.setText("绑定卸货地址");
        }
        // through_id and the contact are taken together, and only when through_id is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))) {
            through_id = getIntent().getStringExtra("through_id");
            contact = (Contact) getIntent().getSerializableExtra("bean");
        }

        // With a route bean the three image tabs are built. Without it the pager and tabs keep
        // their layout visibility, and both adapters receive a null bean.
        if (getIntent().getSerializableExtra("routeBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
            viewPage.setVisibility(View.VISIBLE);
            mTabLayout_3.setVisibility(View.VISIBLE);

            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[1], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[2], 1));
            //设置标签布局内容
            mTabLayout_3.setTabData(mTitles_3);
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);

            // Tabs and pager are kept in step both ways: a tab tap moves the pager, and a swipe
            // moves the selected tab.
            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    viewPage.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//设置页面更新监听
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTabLayout_3.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }

        mAdapter = new TransferRouteAddAdapter(this, listDot, typeNet);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvNet.setLayoutManager(manager);
        rvNet.setAdapter(mAdapter);
        mAdapter.setBean(routeBean);
        mAdapter.setData(strlist);
        // The tapped row is looked up in strlist to get the through_id to delete.
        mAdapter.setOnItemClickListener(new TransferRouteAddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showExitDialog(strlist.get(position).getThrough_id(), position);
            }
        });

        routeAdapter = new AddFinishAdapter(this, "");
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(manager1);
        routeAdapter.setData(contactList);
        routeAdapter.setRouteBean(routeBean);
        rvRoute.setAdapter(routeAdapter);

        // Resets paging and sends two independent requests: the route query, only when the intent
        // has a non-empty route_id, and page 1 of transitList.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                if (!TextUtils.isEmpty(getIntent().getStringExtra("route_id"))) {
                    route_id = getIntent().getStringExtra("route_id");
                    // This local map shadows the field params, so the route query's fixed pagesize
                    // 10 and pageindex 1 never reach the transitList request.
                    Map<String, String> params = new HashMap();
                    params.put("route_id", route_id);
                    params.put("pagesize", "10");
                    params.put("pageindex", "1");
                    mPresenter.getData(params);
                }
                params.put("through_id", through_id);
                params.put("search_key", "");
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                mPresenter.transitList(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        // Example: after a refresh pageindex is 1. One load-more sends pageindex 2, together with
        // pagesize 100, through_id and the empty search_key that the refresh left in params.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.transitList(params);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume performs the first load and reloads both lists after
        // returning from another screen.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Required by the implemented contract; nothing happens on this screen.
     */
    @Override
    public void setImgBig(Bitmap map) {

    }

    /**
     * On failure, a first page clears the entries and pushes the empty list to the adapter, while
     * later pages keep what is shown. In both cases paging stops until the next refresh.
     */
    @Override
    public void showError(String msg) {
        if (pageindex == 1) {
            strlist.clear();
            listDot.clear();
            mAdapter.setData(strlist);
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    /**
     * The list arrives nested as data inside data. With code 1 and rows, the rows are appended
     * after clearing on page 1, and the adapter is given the whole list again. An empty result
     * stops paging and, on page 1, also hides tv_1. Other codes only stop the indicators.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == b.getCode()) {
            if (b.getData().getData() != null && b.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    strlist.clear();
                    listDot.clear();
                }
                strlist.addAll(b.getData().getData());
                mAdapter.setData(strlist);
            } else {
                if (pageindex == 1) {
                    tv_1.setVisibility(View.GONE);
                }
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        }
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    /**
     * A result code of -8 shows the server message and reloads the list at the current page with a
     * fresh map. Other codes are ignored, and position is not used.
     */
    @Override
    public void showRoute(BaseBean<String> b, int position) {
        if (-8 == b.getCode()) {
            showToast(b.getMsg());
            Map<String, String> params = new HashMap<>();
            params.put("through_id", through_id);
            params.put("pagesize", pagesize + "");
            params.put("pageindex", pageindex + "");
            params.put("search_key", "");
            mPresenter.transitList(params);
        }
    }

    /**
     * contactList is emptied before the check, so a result without details clears the route list.
     * The first route's route_id is handed to routeAdapter only when details exist, and a code
     * other than 1 leaves the list as it was.
     */
    @Override
    public void showContent(BaseBean<MineRouteBean> b) {
        if (1 == b.getCode()) {
            contactList.clear();
            // Only the first route's details and route_id are used; no route shows an empty list.
            if (b.getData().getData().getRoutes_list().size() > 0
                    && b.getData().getData().getRoutes_list().get(0).getDetail() != null
                    && b.getData().getData().getRoutes_list().get(0).getDetail().size() > 0) {
                if (1 == pageindex) {
                    contactList.clear();
                }
                contactList.addAll(b.getData().getData().getRoutes_list().get(0).getDetail());
                routeAdapter.setRoute_id(b.getData().getData().getRoutes_list().get(0).getRoute_id());
                routeAdapter.setData(contactList);
            } else {
                routeAdapter.setData(contactList);
            }
        }
    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> b) {

    }

    /**
     * The positive button sends through_id and the row position to transitDelete, and the negative
     * button only closes the dialog.
     */
    private void showExitDialog(String through_id, int position) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("提示\n确认删除此中转点么!").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> params = new HashMap<>();
                params.put("through_id", through_id);
                mPresenter.transitDelete(params, position);
            }
        }).create();
        dialog.show();
        // Colors are set after show() because AlertDialog.getButton returns null until the dialog
        // has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    public void getImgPath(String path, String type) {

    }
}
