/*
 * Reads the search keys from the Intent into one shared params map and drives routeSearch through
 * the SmartRefreshLayout's refresh and load-more callbacks. The presenter answers through the
 * MineAddressContract.View callbacks: showResult for route lists, showAddress for the chat target
 * and showImg for QR codes. RouteAdapter row actions open the detail screen, start a chat
 * (chatuser, then showAddress), fetch a notice QR code (qrcodeCom, then showImg, then
 * noticeDialog), or hand the outlet's coordinates to an installed map app. A notice card can be
 * captured as a bitmap and shared from a popup. The RxBus subscription only keeps the latest draft
 * text and is released in onDestroy.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.presenter.MineAddressPresenter;
import com.drarilin.shop.presenter.contract.MineAddressContract;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.main.adapter.RouteAdapter;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.MapUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 线路搜索结果: the routes from the start city to the end city. The logistics routes come page by
 * page; when there are none, the third-party routes, then the routes of the locked area zones,
 * then the companies of the city are looked up in turn, and the first list found is shown.
 */
public class SearchRouteActivity extends BaseActivity<MineAddressPresenter> implements MineAddressContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    /**
     * Passed to RouteAdapter when it is created; rows are changed in this list and followed by
     * notifyDataSetChanged.
     */
    List<LogisticBean> mItemList = new ArrayList<>();
    private RouteAdapter mAdapter;
    /**
     * Put into params once in initEventAndData, so a later change would not reach any request.
     */
    private int pagesize = 10;
    /**
     * 1-based page number: refresh resets it to 1 and load-more increments it. showResult reads it
     * to tell a first page, which replaces the rows, from a later page, which appends to them.
     */
    private int pageindex = 1;
    /**
     * Set to false when a result ends the paging; load-more then sends no request until the next
     * refresh.
     */
    private boolean isMore = true;
    private String start_adcode = "";
    private String start_adname = "";
    private String end_adcode = "";
    private String end_adname = "";
    private String start_point_id = "";
    private String end_point_id = "";
    /**
     * Read from the "pcoad" extra but sent under the key "pcode".
     */
    private String pcoad = "";
    /**
     * Stays "" unless the extra is non-empty; it is handed to RouteAdapter.
     */
    private String deliver_id = "";
    private int is_pos_out_region = 0;
    private int type = 0;
    /**
     * Used when the Intent carries no level value.
     */
    private int level = 2;
    /**
     * Shared by all the searches, so only pageindex changes between page requests.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Index in mItemList of the row whose chat was requested; showAddress reads that row.
     */
    private int imPosition = 0;
    /**
     * Copied from the row whose notice was tapped; noticeDialog loads the QR image only when it is
     * 1.
     */
    private int seller_kind = 1;
    /**
     * Seller name captured at the chat tap and used as the chat title.
     */
    private String loginsName = "";
    /**
     * Latest draft from RxBus; stays "" until an event arrives.
     */
    private String draft = "";
    Subscription rxSbscription;
    /**
     * Both popup layouts are inflated once; each popup call wraps the same view in a new
     * PopupWindow.
     */
    private View mapView = null;
    private View shareView = null;
    private PopupWindow mapPop;
    private PopupWindow sharePop;
    /**
     * Kept so that a second noticeDialog is ignored while one is showing, and so the close and
     * share buttons can dismiss it.
     */
    private Dialog picDialog;
    /**
     * The notice whose QR code was asked for; showImg shows it once the code comes back.
     */
    NoticeBean notice = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        start_adcode = Utils.getFilterNull(getIntent().getStringExtra("start_adcode"));
        start_adname = Utils.getFilterNull(getIntent().getStringExtra("start_adname"));
        end_adcode = Utils.getFilterNull(getIntent().getStringExtra("end_adcode"));
        end_adname = Utils.getFilterNull(getIntent().getStringExtra("end_adname"));
        start_point_id = Utils.getFilterNull(getIntent().getStringExtra("start_point_id"));
        end_point_id = Utils.getFilterNull(getIntent().getStringExtra("end_point_id"));
        pcoad = Utils.getFilterNull(getIntent().getStringExtra("pcoad"));
        // Only a non-empty extra replaces deliver_id, so a missing or empty one leaves "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
            deliver_id = getIntent().getStringExtra("deliver_id");
        }
        // SearchDestinationActivity sends neither of these two, so HomeFragment's defaults apply.
        is_pos_out_region = getIntent().getIntExtra("is_pos_out_region", 0);
        // The level is read from the extra key "levle", so a sender must use that spelling.
        level = getIntent().getIntExtra("levle", 2);
        type = getIntent().getIntExtra("type", 0);
        // The title joins the two area names, e.g. "A" and "B" give "A-B".
        tvTitle.setText(start_adname + "-" + end_adname);

        // pageindex is not set here; the refresh and load-more callbacks put it just before each
        // routeSearch.
        params.put("start_adcode", start_adcode);
        params.put("end_adcode", end_adcode);
        params.put("start_point_id", start_point_id);
        params.put("end_point_id", end_point_id);
        params.put("pcode", pcoad);
        params.put("is_pos_out_region", is_pos_out_region + "");
        params.put("level", level + "");
        params.put("pagesize", pagesize + "");

        // Only the draft of each RxBusBean is kept, and any RxBusBean posted later overwrites it.
        rxSbscription = RxBus.getDefault().toObservable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBean) {
                draft = rxBean.getDraft();
            }
        });
        mapView = LayoutInflater.from(this).inflate(R.layout.pop_map_nav, null);
        shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);

        mAdapter = new RouteAdapter(this, mItemList, type, mPresenter, deliver_id);
        rv_route.setLayoutManager(new LinearLayoutManager(this));
        rv_route.setAdapter(mAdapter);

        // Refresh resets paging and turns load-more back on, since an empty result may have
        // disabled it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                isMore = true;
                params.put("pageindex", pageindex + "");
                mPresenter.routeSearch(params);
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        // While isMore is false, pageindex does not change and no request is sent.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.routeSearch(params);
                }
            }
        });
        // autoRefresh fires onRefresh, which sends the first request, so it must come after the
        // listener is set.
        mRefreshLayout.autoRefresh();

        // Tapping a row and tapping its image both lead to openDetail.
        mAdapter.setOnItemClickListener(new RouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RelativeLayout view) {
                openDetail(position);
            }
        });
        mAdapter.setOnImgListener(new RouteAdapter.OnImgListener() {
            @Override
            public void onItemClick(int position, ImageView view) {
                openDetail(position);
            }
        });
        mAdapter.setOnItemIm(new RouteAdapter.OnItemIm() {
            @Override
            public void onItemIm(int position) {
                // The chatuser answer reaches showAddress, which reads the row at imPosition.
                imPosition = position;
                loginsName = mItemList.get(position).getLogistics_seller_name();
                // A separate map is used so the chat request does not carry or change the shared
                // search params.
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", mItemList.get(position).getLogistics_seller_id());
                mPresenter.chatuser(params);
            }
        });
        mAdapter.setOnItemNotice(new RouteAdapter.OnItemNotice() {
            @Override
            public void onItemClick(int position, NoticeBean noticeBean) {
                // The QR code of the outlet comes back through showImg, which then shows the
                // notice.
                notice = noticeBean;
                seller_kind = mItemList.get(position).getSeller_kind();
                Map<String, String> params = new HashMap<>();
                params.put("net_id", mItemList.get(position).getNet_id());
                // through_id falls back to "" so the path never holds a null. For example, with no
                // through_id, net_id 5, title X and seller id 7 the path is
                // pages/logistics/logistics?through_id=&net_id=5&title=X&logistics_seller_id=7.
                String through_id = "";
                if (!TextUtils.isEmpty(mItemList.get(position).getThrough_id())) {
                    through_id = mItemList.get(position).getThrough_id();
                }
                String path = "pages/logistics/logistics?through_id=" + through_id
                        + "&net_id=" + mItemList.get(position).getNet_id()
                        + "&title=" + mItemList.get(position).getLogistics_seller_name()
                        + "&logistics_seller_id=" + mItemList.get(position).getLogistics_seller_id();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("path", path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The regex \\\\ matches one backslash, and every backslash is removed from the
                // JSON text, including the escapes that Android's JSONObject writes before each
                // "/" of the path.
                params.put("path", jsonObject.toString().replaceAll("\\\\", ""));
                mPresenter.qrcodeCom(params);
            }
        });
        mAdapter.setOnItemNav(new RouteAdapter.OnItemNav() {
            @Override
            public void onItemClick(int position) {
                Boolean isAmapInstalled = MapUtils.isAvilible(SearchRouteActivity.this, "com.autonavi.minimap");
                Boolean isBaiduInstalled = MapUtils.isAvilible(SearchRouteActivity.this, "com.baidu.BaiduMap");
                Boolean isTencentInstalled = MapUtils.isAvilible(SearchRouteActivity.this, "com.tencent.map");
                // With two or three map apps the user picks one in a popup, with none an install
                // tip shows, and with one that app starts at once.
                int count = 3;
                if (!isAmapInstalled)
                    count--;
                if (!isBaiduInstalled)
                    count--;
                if (!isTencentInstalled)
                    count--;
                LogisticBean bean = mItemList.get(position);
                if (count >= 2) {
                    showPopMap(tvTitle, isAmapInstalled, isBaiduInstalled, isTencentInstalled, bean);
                } else if (count == 0) {
                    MapUtils.showInstallAppTip(SearchRouteActivity.this);
                } else if (count == 1) {
                    // With one app installed but no coordinates on the row, the tap does nothing.
                    if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                        return;
                    if (isAmapInstalled) {
                        MapUtils.startGuide(SearchRouteActivity.this, bean.getLatitude(), bean.getLongitude(), 0, bean.getSrc_detailed_address());
                    } else if (isBaiduInstalled) {
                        // This branch parses the saved latitude and longitude from SPUtils as the
                        // origin; the other two apps get only the destination and the number
                        // passed to startGuide.
                        MapUtils.openBaiDuNavi(SearchRouteActivity.this, Double.parseDouble(SPUtils.getString(SearchRouteActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(SearchRouteActivity.this, "longitude")), "", Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()), bean.getSrc_detailed_address());
                    } else if (isTencentInstalled) {
                        MapUtils.startGuide(SearchRouteActivity.this, bean.getLatitude(), bean.getLongitude(), 2, bean.getSrc_detailed_address());
                    }
                }
            }
        });
    }

    /**
     * Opens the route's detail screen, as a row's child route does; third-party routes carry
     * is_three.
     */
    private void openDetail(int position) {
        // Rows without a seller name are ignored.
        if (TextUtils.isEmpty(mItemList.get(position).getLogistics_seller_name())) {
            return;
        }
        Intent intent = new Intent(this, LogisticsDetaiil2Activity.class);
        intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
        // Any non-null is_three value, whatever it holds, counts as a third-party route.
        intent.putExtra("isThree", mItemList.get(position).getIs_three() != null);
        intent.putExtra("bean", mItemList.get(position));
        intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
        intent.putExtra("through_id", mItemList.get(position).getThrough_id());
        intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
        startActivity(intent);
    }

    /**
     * routeSearch answers with its own code (1 on success), threeRoute with 3, areaZones with 6
     * and cityList with 2.
     */
    @Override
    public void showResult(BaseBean<List<LogisticBean>> bean) {
        // Both spinners are finished for every answer, so neither stays visible.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // Null data is treated the same as an empty list.
        boolean isEmpty = null == bean.getData() || bean.getData().size() <= 0;
        if (1 == bean.getCode()) {
            // On a first page the old rows are cleared before the outcome is known, so rows from
            // any fallback step are added to an empty list.
            if (pageindex == 1) {
                mItemList.clear();
                mAdapter.notifyDataSetChanged();
                if (isEmpty) {
                    // No route of the logistics companies: try the third-party routes.
                    isMore = false;
                    mRefreshLayout.setEnableLoadMore(false);
                    // The fallback reuses params, with pageindex already 1. Load-more is turned
                    // off first, so no later page of the fallback lists is requested.
                    mPresenter.threeRoute(params);
                    return;
                }
            } else if (isEmpty) {
                isMore = false;
                showToast("没有更多搜索结果!");
                mRefreshLayout.setEnableLoadMore(false);
                return;
            }
            showList(bean.getData());
        } else if (3 == bean.getCode()) {
            if (isEmpty) {
                mPresenter.areaZones(params);
            } else {
                showList(bean.getData());
            }
        } else if (6 == bean.getCode()) {
            if (isEmpty) {
                mPresenter.cityList(params);
            } else {
                showList(bean.getData());
            }
        } else if (2 == bean.getCode()) {
            if (isEmpty) {
                showEmpty();
            } else {
                showList(bean.getData());
            }
        } else if (mItemList.size() <= 0) {
            showEmpty();
        }
    }

    /**
     * Appends the rows and reports them as visited.
     */
    private void showList(List<LogisticBean> items) {
        // The list view and the empty view are swapped every time, since a fallback may follow an
        // earlier showEmpty.
        layoutEmpty.setVisibility(View.GONE);
        rv_route.setVisibility(View.VISIBLE);
        mItemList.addAll(items);
        mAdapter.notifyDataSetChanged();
        // The visit report covers only the rows added by this call, one object each, tagged with
        // the search's start and end adcodes.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("logistics_seller_id", items.get(i).getLogistics_seller_id());
                json.put("net_id", items.get(i).getNet_id());
                json.put("start_adcode", start_adcode);
                json.put("end_adcode", end_adcode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        Map<String, String> visitParams = new HashMap<>();
        visitParams.put("visit_info", jsonArray.toString());
        mPresenter.visitSearch(visitParams);
    }

    /**
     * Only the views are switched; mItemList keeps whatever it holds.
     */
    private void showEmpty() {
        layoutEmpty.setVisibility(View.VISIBLE);
        rv_route.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Only the spinners stop; the rows, the empty view and pageindex are left as they are.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showContent(BaseBean<List<AddressBean>> baseBean) {

    }

    @Override
    public void showAddress(BaseBean<AddressBean> response) {
        // Answers with any code other than 1 are ignored and no chat opens.
        if (1 == response.getCode()) {
            String userName;
            // The chat user name is a prefix plus the user_id. For example, user_id 42 gives
            // "route42", or "testroute42" when Constants.App_addre is "9999".
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + response.getData().getUser_id();
            } else {
                userName = "route" + response.getData().getUser_id();
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("conv_title", loginsName);
            intent.putExtra("targetId", userName);
            intent.putExtra("draft", draft);
            intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
            // The route details come from the row at imPosition, which the chat tap set.
            intent.putExtra("start_point_name", mItemList.get(imPosition).getStart_point_name());
            intent.putExtra("main_point_name", mItemList.get(imPosition).getMain_point_name());
            intent.putExtra("end_point_name", mItemList.get(imPosition).getEnd_point_name());
            intent.putExtra("src_contacts_tel", mItemList.get(imPosition).getSrc_contacts_tel());
            intent.putExtra("src_contacts_phone", mItemList.get(imPosition).getSrc_contacts_phone());
            intent.putExtra("detailed_address", mItemList.get(imPosition).getDetailed_address());
            intent.putExtra("dest_detailed_address", mItemList.get(imPosition).getDest_detailed_address());
            intent.putExtra("title", mItemList.get(imPosition).getLogistics_seller_name());
            intent.putExtra("priceString", mItemList.get(imPosition).getPriceString());
            intent.putExtra("is_extend_point", mItemList.get(imPosition).getIs_extend_point());
            startActivity(intent);
        }
    }

    /**
     * Gets the QR code asked for by a notice tap (and the answers of visitSearch, which show
     * nothing).
     */
    @Override
    public void showImg(String img) {
        if (notice != null && !TextUtils.isEmpty(img)) {
            noticeDialog(notice, img);
            // Clearing notice means each notice tap can open at most one dialog.
            notice = null;
        }
    }

    /**
     * 弹出Pop地图导航
     */
    private void showPopMap(View parent, Boolean isAmapInstalled, Boolean isBaiduInstalled, Boolean isTencentInstalled, final LogisticBean bean) {
        // The window is dimmed to half opacity; layout_4 or the dismiss listener sets it back to
        // 1.
        backgroundAlpha(0.5f);
        mapPop = new PopupWindow(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout_1 = (LinearLayout) mapView.findViewById(R.id.layout_1);
        LinearLayout layout_2 = (LinearLayout) mapView.findViewById(R.id.layout_2);
        LinearLayout layout_3 = (LinearLayout) mapView.findViewById(R.id.layout_3);
        LinearLayout layout_4 = (LinearLayout) mapView.findViewById(R.id.layout_4);
        // Rows are hidden only for apps that are not installed; no row is made visible here.
        if (!isAmapInstalled) {
            layout_1.setVisibility(View.GONE);
        }
        if (!isBaiduInstalled) {
            layout_2.setVisibility(View.GONE);
        }
        if (!isTencentInstalled) {
            layout_3.setVisibility(View.GONE);
        }
        // Tapping a map row starts navigation but does not close the popup.
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.startGuide(SearchRouteActivity.this, bean.getLatitude(), bean.getLongitude(), 0, bean.getSrc_detailed_address());
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.openBaiDuNavi(SearchRouteActivity.this, Double.parseDouble(SPUtils.getString(SearchRouteActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(SearchRouteActivity.this, "longitude")), "", Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()), bean.getSrc_detailed_address());
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.startGuide(SearchRouteActivity.this, bean.getLatitude(), bean.getLongitude(), 2, bean.getSrc_detailed_address());
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mapPop.dismiss();
            }
        });
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup or the back key close it, and that runs the dismiss listener.
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setOnDismissListener(new poponDismissListener());
        mapPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹出Pop分享
     */
    private void showPopShare(View parent, final Bitmap bitmap) {
        backgroundAlpha(0.5f);
        // A new PopupWindow wraps the reused shareView, and the click listeners are attached again
        // on every call.
        sharePop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = (ImageView) shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = (ImageView) shareView.findViewById(R.id.iv_share_0);
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1朋友圈；0会话
                WxShareAndLoginUtils.WxBitmapShare(SearchRouteActivity.this, bitmap, 1);
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareAndLoginUtils.WxBitmapShare(SearchRouteActivity.this, bitmap, 0);
            }
        });
        sharePop.setFocusable(true);
        sharePop.setOutsideTouchable(true);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        sharePop.setOnDismissListener(new poponDismissListener());
        sharePop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by both popups so any way of closing them restores the full window opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the activity's own window attributes: 0.5 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 公告弹窗
     *
     * @param imgUrl 二维码图片地址
     */
    public void noticeDialog(NoticeBean bean, String imgUrl) {
        // While a notice dialog is showing, later calls return at once, so taps cannot stack
        // dialogs.
        if (picDialog != null && picDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_notice, null, false);
        LinearLayout lin_announce = view.findViewById(R.id.lin_announce);
        final RelativeLayout layoutBg = view.findViewById(R.id.layoutBg);
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivCode = (ImageView) view.findViewById(R.id.ivCode);
        ImageView ivShare = (ImageView) view.findViewById(R.id.ivShare);
        TextView tvLogs = (TextView) view.findViewById(R.id.tvLogs);
        TextView tvAddr = (TextView) view.findViewById(R.id.tvAddr);
        TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
        ImageView ivTop = (ImageView) view.findViewById(R.id.ivTop);
        tvMsg.setText(bean.getNotice_msg());
        tvLogs.setText(bean.getLogistics_seller_name());
        tvAddr.setText("网点: " + bean.getSrc_detailed_address());
        tvPhone.setText("电话: " + bean.getTelePhone());
        // The QR image is loaded only when seller_kind is 1; otherwise ivCode keeps whatever the
        // layout gives it.
        if (1 == seller_kind) {
            ImageLoader.load(this, imgUrl, ivCode);
        }
        // The notice type picks the artwork. Type 3 changes only the top image, and any type not
        // listed keeps the layout's defaults for both.
        if (3 == bean.getNotice_type()) {
            ivTop.setImageResource(R.drawable.icon_notice_3);
        } else if (2 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_2);
            ivTop.setImageResource(R.drawable.icon_notice_2);
        } else if (1 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_1);
            ivTop.setImageResource(R.drawable.icon_notice_1);
        } else if (10 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_4);
            ivTop.setImageResource(R.drawable.icon_notice_4);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is captured while it is still on screen, then shared.
                Bitmap bitmap = getViewBp(layoutBg);
                picDialog.dismiss();
                if (bitmap != null) {
                    showPopShare(tvTitle, bitmap);
                }
            }
        });
        // The dialog is created after the listeners are set; they read the picDialog field at tap
        // time, so they reach this dialog.
        picDialog = new Dialog(this, R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(view);
        picDialog.setCancelable(true);
        ViewGroup.LayoutParams layoutParams = lin_announce.getLayoutParams();
        // The card is sized from the screen, e.g. a 1080x1920 screen gives 864x1440.
        layoutParams.width = (int) (Utils.getScreenWidth(this) * 0.8);
        layoutParams.height = (int) (Utils.getScreenHeight(this) * 0.75f);
        lin_announce.setLayoutParams(layoutParams);
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.show();
    }

    /**
     * 获取view的bitmap对象
     */
    public Bitmap getViewBp(View v) {
        // The view is measured at exactly its current size and laid out at its current position,
        // so the drawing cache matches what is on screen.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                (int) v.getY() + v.getMeasuredHeight());
        LogUtils.d("v.getMeasuredHeight()" + v.getMeasuredHeight());
        Bitmap bitmap = null;
        // With no drawing cache the method returns null, and the caller then skips the share
        // popup.
        if (v.getDrawingCache() != null) {
            bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        // The bitmap is a copy, so it stays valid after the cache is disabled and destroyed.
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus from keeping the draft callback, and with it this activity,
        // after destruction.
        if (null != rxSbscription && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }
}
