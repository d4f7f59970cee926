/*
 * Shows the transfer points for the route given by the "through_id" extra as a paged list, and
 * lets the user delete one, add more through SelectTransferActivity, or open a bulk-freight popup.
 * When a RouteBean arrives as "bean1", it also shows three image tabs in a ViewPager kept in step
 * with a SegmentTabLayout. onResume fills the shared params map and calls mPresenter.transitList.
 * The presenter answers through showPonitList or showError, which rebuild or extend strlist and
 * push it to mAdapter. Refresh and load-more reuse that same map, so they rely on onResume having
 * filled it first.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.crop.CropView;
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
import com.drarilin.shop.ui.mine.adapter.TransferRouteAddAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwImg;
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
 * Implements the RouteContract.View callbacks the presenter calls with results, and the
 * ImgFragment listener whose setImgBig shows an enlarged image in the crop overlay.
 */
public class TransferRouteAddActivity extends BaseActivity<RoutePresent> implements RouteContract.View, ImgFragment.OnGetFragmentValueListener {

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    AdapterTabFragment adapterTabFragment = null;
    /**
     * fragmentList and mTitles_3 share indices: 0 is the door photo, 1 the card front and 2 the
     * card back.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles_3 = {"门头照", "名片正面", "名片背面"};
    private int selectPosition = 0;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Backing list for mAdapter; it is replaced when page 1 arrives and extended on later pages.
     */
    List<RouteBean> strlist = new ArrayList<>();
    TransferRouteAddAdapter mAdapter = null;
    private View view = null;
    private String through_id;
    private Contact contact = null;
    /**
     * Each request asks for 100 rows; pageindex counts from 1.
     */
    private int pagesize = 100;
    private int pageindex = 1;
    /**
     * Handed both to the adapter and to SelectTransferActivity; it is cleared on page-1 reloads,
     * and each tvTransfer tap appends the contact's address id to it.
     */
    private ArrayList<String> listDot = new ArrayList<>();
    /**
     * Gate for load-more; it turns false after an empty page or an error and true again on refresh
     * or resume.
     */
    private boolean onMore = true;
    /**
     * Kept as a field so onBackPressed can close the popup instead of leaving the screen.
     */
    private PopupWindow popWindow;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_transfer_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("添加中转线路");
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.GONE);
        id_tv_right.setText("批量设置运费");
        // Inflated once here; showpopw wraps this same view in a new PopupWindow each time it
        // runs.
        view = LayoutInflater.from(this).inflate(R.layout.pop_set_freight, null);
        // The image section is built only when "bean1" is present; otherwise routeBean stays null.
        if (getIntent().getSerializableExtra("bean1") != null) {
            viewPage.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.VISIBLE);
            mTabLayout_3.setVisibility(View.VISIBLE);
            routeBean = (RouteBean) getIntent().getSerializableExtra("bean1");
            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[0], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[1], 1));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[2], 1));
            mTabLayout_3.setTabData(mTitles_3);
            // imgList runs front, back, door, which is not the tab order; it is passed as is to
            // PopwImg.
            imgList.add(routeBean.getBscard_f());
            imgList.add(routeBean.getBscard_b());
            imgList.add(routeBean.getDoor_photo_url());
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);
            // A limit of 4 is more than the three pages, so every image fragment stays alive when
            // the user swipes.
            viewPage.setOffscreenPageLimit(4);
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
                    // Any change of scroll state closes an open crop preview and brings back the
                    // back icon, so an enlarged image never stays over a different tab.
                    layoutCrop.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }
        // The adapter gets listDot as well as the rows; setData below binds strlist, which is
        // still empty until the first response.
        mAdapter = new TransferRouteAddAdapter(this, listDot, 0);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(linearLayoutManager);
        rvRoute.setAdapter(mAdapter);
        mAdapter.setData(strlist);
        mAdapter.setOnItemClickListener(new TransferRouteAddAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showExitDialog(strlist.get(position).getThrough_id(), position);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Only pageindex is overwritten. through_id, pagesize and search_key come from
                // onResume, so without a through_id extra the request goes out without them.
                pageindex = 1;
                onMore = true;
                params.put("pageindex", pageindex + "");
                mPresenter.transitList(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Taps while onMore is false leave pageindex unchanged, so the next successful
                // page is not skipped.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.transitList(params);
                }
            }
        });

    }

    RouteBean routeBean = null;
    PopwImg popwImg = null;
    List<String> imgList = new ArrayList<>();
    /**
     * Shared request map, written by onResume and the refresh and load-more listeners.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, for example after returning from
        // SelectTransferActivity. It restarts at page 1. Without a non-empty through_id
        // extra, no request is made and contact stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))) {
            pageindex = 1;
            onMore = true;
            mRefreshLayout.setEnableLoadMore(true);
            through_id = getIntent().getStringExtra("through_id");
            params.put("through_id", through_id);
            params.put("search_key", "");
            params.put("pagesize", pagesize + "");
            params.put("pageindex", pageindex + "");
            mPresenter.transitList(params);
            contact = (Contact) getIntent().getSerializableExtra("bean");
        }
    }

    /**
     * Scales the bitmap to the screen width minus 20 dp by 225 dp before cropping. For example, on
     * a 1080 px screen where 20 dp is 60 px, the target width is 1020 px.
     */
    @Override
    public void setImgBig(Bitmap path) {
        layoutCrop.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        Bitmap map = Utils.imageScale(path, Utils.getScreenWidth(this) - Utils.dip2px(this, 20), Utils.dip2px(this, 225));
        cropView.setBitmap(map);
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> b) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> b) {

    }

    /**
     * A failed first page empties the list. A failure on any page turns load-more off until the
     * next refresh or resume.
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

    @Override
    public void getImgPath(String path, String type) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {
        // Both animations are finished first, so the spinner stops even when the code is not 1 and
        // the data is left unchanged.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == b.getCode()) {
            if (b.getData().getData() != null && b.getData().getData().size() > 0) {
                // Page 1 replaces the rows and later pages append. For example, two pages of 100
                // give 200 rows.
                if (pageindex == 1) {
                    strlist.clear();
                    listDot.clear();
                }
                strlist.addAll(b.getData().getData());
                mAdapter.setData(strlist);
            } else {
                // An empty or null page means no more data, so load-more stays off until the next
                // refresh. An empty first page empties the list.
                if (pageindex == 1) {
                    strlist.clear();
                    listDot.clear();
                    mAdapter.setData(strlist);
                }
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        }
    }

    /**
     * On code -8 it shows the message and reloads with a fresh map holding the same keys as
     * onResume and the current pageindex, leaving the shared params untouched. Other codes do
     * nothing.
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

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    /**
     * Routes taps on the confirm, delete-preview, bulk-freight, image-popup and add-transfer
     * controls.
     */
    @OnClick({R.id.tv_comfirm, R.id.iv_delete, R.id.id_tv_right, R.id.layout_2, R.id.tvTransfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:
                showpopw(id_tv_right);
                break;
            case R.id.tvTransfer:
                // contact comes from the "bean" extra read in onResume; while it is null the tap
                // does nothing.
                if (contact != null) {
                    listDot.add(contact.getAddress_id());
                    Intent intent = new Intent(mContext, SelectTransferActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("contact", contact);
                    intent.putExtra("list_bean", listDot);
                    startActivity(intent);
                }
                break;
            case R.id.iv_delete:
                layoutCrop.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_2:
                // This local contact hides the field. routeBean must be non-null here, which holds
                // because layout_2 is only shown when "bean1" was given.
                Contact contact=new Contact(through_id,routeBean.getRoute_id());
                String s="";
                // Joins the point names with a trailing comma on each, so points "A" and "B" give
                // "A,B,", and an empty list gives "".
                for (int i=0;i<strlist.size();i++){
                    s=s+strlist.get(i).getThrough_name()+",";
                }
                popwImg = new PopwImg(TransferRouteAddActivity.this, imgList,contact,routeBean,s);
                popwImg.showView(layout_2);
                break;
            case R.id.tv_comfirm:
                finish();
                break;
        }
    }

    /**
     * Nothing is sent unless the positive button is pressed; the row position goes to the
     * presenter together with the id.
     */
    private void showExitDialog(String through_id, int position) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("提示\n确认删除此中转点么!").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> params = new HashMap<>();
                params.put("through_id", through_id);
                mPresenter.transitDelete(params, position);
            }
        }).create();
        dialog.show();
        // The buttons are tinted after show because the dialog creates them when it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    private void showpopw(View view) {
        // Dims the activity to half opacity; the dismiss listener and the close icon both set it
        // back to full.
        backgroundAlpha(0.5f);
        ImageView ivClose = (ImageView) this.view.findViewById(R.id.ivClose);
        this.view.findViewById(R.id.tv_1);
        this.view.findViewById(R.id.tv_2);
        this.view.findViewById(R.id.tv_3);
        this.view.findViewById(R.id.tv_4);
        // A new PopupWindow is created on each call around the single inflated view.
        popWindow = new PopupWindow(this.view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true); //设置PopupWindow可获得焦点
        popWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度（0.0-1.0)
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity however the popup closes, including outside taps and the back handling
     * below.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }


    /**
     * The first back press closes an open popup, and the next one finishes the activity by calling
     * finish directly rather than the superclass method.
     */
    @Override
    public void onBackPressed() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            finish();
        }
    }
}
