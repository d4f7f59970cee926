/*
 * Lists the delivery logistics sellers for a chosen area, loaded page by page, and lets the user
 * open a seller, chat with it, navigate to it, or view and share its notice. A pull-to-refresh or
 * an area picked via tvSelect resets pageindex to 1 and calls getData; the presenter answers in
 * showResult, which fills mItemList and hands the list to visitData. visitData attaches or updates
 * the adapter and reports the shown items back through the presenter. Adapter callbacks drive the
 * rest: the chat button calls chatuser and continues in showAddress, the nav button picks a map
 * app or opens showPopMap, and the notice button opens noticeDialog, whose share button captures a
 * bitmap for showPopShare.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.presenter.contract.SearchRouteContract;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.main.adapter.SearchCompanyAdapter;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.MapUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.drarilin.shop.widget.TopSmoothScroller;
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
 * 搜索落地配公司
 */
public class SearchFallCompanyActivity extends BaseActivity<SearchRoutePresenter> implements SearchRouteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    /**
     * Backing list shared with SearchCompanyAdapter; showResult clears it on page 1 and appends to
     * it on later pages, so the adapter and the click handlers both index into this same list.
     */
    List<LogisticBean> mItemList = new ArrayList<>();
    /**
     * Page size sent with every request; a page with fewer rows does not stop paging, only an
     * empty page does.
     */
    private int pagesize = 4;
    /**
     * Current page number, 1-based; refresh resets it to 1, load-more raises it, and a failed
     * response lowers it again if it is above 1.
     */
    private int pageindex = 1;
    /**
     * Area code sent as the search filter; it stays empty unless the launching intent or the
     * destination picker supplies one.
     */
    private String adcode = "";
    /**
     * Request map reused by every getData call; all three keys are overwritten each time, so no
     * stale value survives between pages.
     */
    Map<String, String> params1 = new HashMap<>();
    LinearLayoutManager manager = null;
    LinearSmoothScroller s1 = null;
    private Dialog picDialog;
    /**
     * Row index saved when the chat button is tapped, so showAddress can read that row's route
     * details once the presenter replies.
     */
    private int imPosition = 0;
    /**
     * Held so onDestroy can unsubscribe from the RxBus stream.
     */
    Subscription rxSbscription;
    private GsonBuilder builder;
    private Gson gson;
    private SearchCompanyAdapter mAdapter;
    private int cityCode = 0;
    private double lat1 = 0.0;
    private double lon1 = 0.0;
    private MapUtils mapUtils = null;
    private String loginsName = "";
    /**
     * Latest draft text received over RxBus; it is passed on to the chat screen.
     */
    private String draft = "";
    private String cityName = "";
    /**
     * Cleared when a page comes back empty, after which load-more no longer requests a new page
     * until a refresh sets it back.
     */
    private boolean isMore = true;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Popup layouts are inflated once here and reused by each new PopupWindow built in showPopMap
     * and showPopShare.
     */
    private View mapView = null;
    private View shareView = null;
    private String wxString = "";
    LinearLayout layout_4 = null;
    /**
     * Last bitmap captured by getViewBp; the share popup's buttons act only while it is non-null.
     */
    Bitmap shareBitmap = null;
    TextView tvMsg = null;
    TextView tvLogs = null;
    TextView tvAddr = null;
    TextView tvPhone = null;
    RelativeLayout layoutBg = null;
    /**
     * Fraction of the screen height used for the notice dialog's content.
     */
    float bgscal = 0.75f;
    private PopupWindow mapPop;
    private PopupWindow sharePop;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_fall_company;
    }

    /**
     * Sets up the title bar, reads an optional start area from the intent, subscribes to RxBus,
     * builds the adapter and wires its callbacks; the first load comes from autoRefresh, which
     * runs the refresh listener below.
     */
    @Override
    protected void initEventAndData() {
        id_tv_right.setVisibility(View.GONE);
        id_iv_right.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("落地配物流商家");
        layoutImg.setVisibility(View.VISIBLE);
        // When the caller passes an adcode, the search starts filtered to that area and the picker
        // label shows the passed name.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("adcode"))) {//全城搜索地址
            adcode = getIntent().getStringExtra("adcode");
            tvSelect.setText(getIntent().getStringExtra("comName"));
        }
        mapUtils = MapUtils.getInstance();
        id_iv_right.setImageResource(R.drawable.icon_share);
        tvRight.setVisibility(View.GONE);
        // Each RxBus event of this type replaces draft; no other field is touched by the stream.
        rxSbscription = RxBus.getDefault().toObservable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBusBean) {
                draft = rxBusBean.getDraft();
            }
        });
        mapView = LayoutInflater.from(this).inflate(R.layout.pop_map_nav, null);
        shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        s1 = new TopSmoothScroller(this);
        // Starts the refresh animation, whose refresh listener resets to page 1 and calls getData.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and re-enables load-more, which showResult
                // disables once an empty page arrives.
                pageindex = 1;
                isMore = true;
                getData();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While isMore is false the page number is not raised and no request goes out.
                if (isMore) {
                    pageindex = pageindex + 1;
                    getData();
                }
            }
        });
        // The adapter is built here but set on the RecyclerView only in visitData when page 1
        // arrives.
        mAdapter = new SearchCompanyAdapter(this, mItemList, mPresenter, 1);
        manager = new LinearLayoutManager(this);
        rv_route.setLayoutManager(manager);
        // A row tap opens the seller detail screen with the row's bean and the ids it needs; the
        // logo handler below sends the same extras.
        mAdapter.setOnItemClickListener(new SearchCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SearchFallCompanyActivity.this, LogisticsFallActivity.class);
                intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                intent.putExtra("bean", mItemList.get(position));
                intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                intent.putExtra("through_id", mItemList.get(position).getThrough_id());//传递干线id
                intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                startActivity(intent);
            }
        });
        mAdapter.setOnImgListener(new SearchCompanyAdapter.OnImgListener() {
            @Override
            public void onItemClick(int position, ImageView logo) {
                Intent intent = new Intent(SearchFallCompanyActivity.this, LogisticsFallActivity.class);
                intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                intent.putExtra("bean", mItemList.get(position));
                intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                intent.putExtra("through_id", mItemList.get(position).getThrough_id());//传递干线id
                intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                startActivity(intent);
            }
        });
        // Saves the row and seller name, then asks the presenter for the seller's chat user; the
        // reply arrives in showAddress.
        mAdapter.setOnItemIm(new SearchCompanyAdapter.OnItemIm() {
            @Override
            public void onItemIm(int position) {
                imPosition = position;
                loginsName = mItemList.get(position).getLogistics_seller_name();
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", mItemList.get(position).getLogistics_seller_id());
                mPresenter.chatuser(params);
            }
        });
        mAdapter.setOnItemNotice(new SearchCompanyAdapter.OnItemNotice() {
            @Override
            public void onItemClick(int position, NoticeBean noticeBean) {
                noticeDialog(noticeBean);
            }
        });
        // Counts which of three map apps are installed, checked by package name, and picks the
        // path from that count.
        mAdapter.setOnItemNav(new SearchCompanyAdapter.OnItemNav() {
            @Override
            public void onItemClick(int position) {
                // Starts at 3 and loses one per missing app. Example: only the second app
                // installed gives 3-1-1 = 1, so the single-app branch opens it directly.
                int count = 3;
                boolean isGD = mapUtils.isAvilible(SearchFallCompanyActivity.this, "com.autonavi.minimap");
                boolean isBD = mapUtils.isAvilible(SearchFallCompanyActivity.this, "com.baidu.BaiduMap");
                boolean isTX = mapUtils.isAvilible(SearchFallCompanyActivity.this, "com.tencent.map");
                if (!isGD) {
                    count = count - 1;
                }
                if (!isBD) {
                    count = count - 1;
                }
                if (!isTX) {
                    count = count - 1;
                }
                // Two or more apps show the chooser popup, none shows the install tip, and exactly
                // one launches that app straight away.
                if (count >= 2) {
                    showPopMap(tvTitle, isGD, isBD, isTX, mItemList.get(position));
                } else if (count == 0) {
                    mapUtils.showInstallAppTip(SearchFallCompanyActivity.this);
                } else if (count == 1) {
                    if (isGD) {
                        // A row without both coordinates is skipped silently, so nothing opens.
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude())) {
                            return;
                        }
                        mapUtils.startGuide(SearchFallCompanyActivity.this, mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 0, mItemList.get(position).getSrc_detailed_address());
                    } else if (isBD) {
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude())) {
                            return;
                        }
                        // Uses the user's position stored under "latitude" and "longitude" as the
                        // start; both stored strings must parse as numbers, since
                        // Double.parseDouble throws otherwise.
                        mapUtils.openBaiDuNavi(SearchFallCompanyActivity.this, Double.parseDouble(SPUtils.getString(SearchFallCompanyActivity.this, "latitude")),
                                Double.parseDouble(SPUtils.getString(SearchFallCompanyActivity.this, "longitude")), "", Double.parseDouble(mItemList.get(position).getLatitude()),
                                Double.parseDouble(mItemList.get(position).getLongitude()), mItemList.get(position).getSrc_detailed_address());
                    } else if (isTX) {
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude())) {
                            return;
                        }
                        mapUtils.startGuide(SearchFallCompanyActivity.this, mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 2, mItemList.get(position).getSrc_detailed_address());
                    }
                }
            }
        });
    }

    /**
     * Sends the current page, page size and area code to the presenter; the result comes back in
     * showResult.
     */
    public void getData() {
        params1.put("pagesize", "" + pagesize);
        params1.put("pageindex", "" + pageindex);
        params1.put("adcode", adcode);
        mPresenter.searchFall(params1);
    }

    @Override
    public void showString(String s) {

    }

    @Override
    public void showAddress(BaseBean<AddressBean> baseData) {
        // Runs after the chatuser request; only a response code of 1 opens the chat screen, other
        // codes are ignored.
        if (1 == baseData.getCode()) {
            String userName = "";
            // The chat target id is the returned user_id with a "testroute" prefix when
            // Constants.App_addre equals "9999", and a "route" prefix otherwise.
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + baseData.getData().getUser_id();
            } else {
                userName = "route" + baseData.getData().getUser_id();
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("conv_title", loginsName);
            intent.putExtra("targetId", userName);
            intent.putExtra("draft", draft);
            intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
            // Route details come from the row saved in imPosition by the chat button handler.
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

    @Override
    public void showLogistic(String b, int level, int position) {

    }

    @OnClick({R.id.id_iv_right, R.id.layoutCall, R.id.tvSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_right:
                break;
            case R.id.layoutCall:
                break;
            case R.id.tvSelect:
                Intent intent = new Intent(this, SearchDestinationActivity.class);
                intent.putExtra("isCom", 1);
                intent.putExtra("isSearch", "ssss");
                // Opens the destination picker with request code 708; the chosen area is read back
                // in onActivityResult.
                startActivityForResult(intent, 708);
                break;
        }
    }

    /**
     * Handles a page of search results: a code of 1 ends the refresh or load-more animation as
     * successful, any other code ends it as failed.
     */
    @Override
    public void showResult(BaseBean<List<LogisticBean>> baseBean) {
        if (1 == baseBean.getCode()) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rv_route.setVisibility(View.VISIBLE);
            id_iv_right.setVisibility(View.GONE);
            // Number of rows in this page, used by visitData to place the insertion. Example: page
            // 2 with 3 rows after 4 earlier rows gives an insert at index 7-3 = 4...
            int counts = baseBean.getData() == null ? 0 : baseBean.getData().size();
            // Page 1 replaces the list; if it is empty the empty view is shown in place of the
            // list and paging stops.
            if (pageindex == 1) {
                mItemList.clear();
                if (baseBean.getData() == null || baseBean.getData().size() <= 0) {
                    isMore = false;
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rv_route.setVisibility(View.GONE);
                    id_iv_right.setVisibility(View.GONE);
                    return;
                }
            } else {
                // A later empty page keeps the rows already shown, shows a toast and disables
                // load-more until the next refresh.
                if (baseBean.getData() == null || baseBean.getData().size() <= 0) {
                    isMore = false;
                    showToast("没有更多搜索结果!");
                    mRefreshLayout.setEnableLoadMore(false);
                    return;
                }
            }
            // Appending before visitData matters, because visitData derives the inserted range
            // from the list's new size.
            mItemList.addAll(baseBean.getData());
            visitData(mItemList, counts);//递送点访问埋点
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
            // Moving the page back on failure makes the next load-more ask for the same page
            // again.
            if (pageindex > 1) {
                pageindex--;
            }
        }
    }

    // 递送点访问埋点
    public void visitData(List<LogisticBean> visitList, int count) {
        // Page 1 attaches the adapter, which redraws the whole list; later pages only notify the
        // new range. Example: 4 rows then a page of 3 gives size 7, so rows 4 to 6 are inserted.
        if (pageindex == 1) {
            rv_route.setAdapter(mAdapter);
        } else if (pageindex > 1) {
            mAdapter.notifyItemRangeInserted(visitList.size() - count, count);
        }
        // Builds one JSON entry per row in the whole list passed in, each with seller id, current
        // adcode and net_id, and sends the array as visit_info; a failed put leaves that entry
        // partly filled but still adds it.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < visitList.size(); i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("logistics_seller_id", visitList.get(i).getLogistics_seller_id());
                json.put("adcode", adcode);//获取地理编码
                json.put("net_id", visitList.get(i).getNet_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        LogUtils.d("jsonArray.toString()" + jsonArray.toString());
        Map<String, String> params2 = new HashMap<>();
        params2.put("visit_info", jsonArray.toString());
        mPresenter.visitFall(params2);
    }

    LinearLayout layout_1, layout_2, layout_3;

    /**
     * Dims the window, then shows a bottom popup listing only the installed map apps; each entry
     * launches navigation to the given seller, and the last entry just closes the popup.
     */
    private void showPopMap(View v, Boolean isGD, Boolean isBD, Boolean isTX, LogisticBean logisticBean) {
        backgroundAlpha(0.5f);
        mapPop = new PopupWindow(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_1 = mapView.findViewById(R.id.layout_1);
        layout_2 = mapView.findViewById(R.id.layout_2);
        layout_3 = mapView.findViewById(R.id.layout_3);
        layout_4 = mapView.findViewById(R.id.layout_4);
        // Entries are only hidden, never shown again, and mapView is reused across calls; this
        // works here because the installed apps do not change between taps.
        if (!isGD) {
            layout_1.setVisibility(View.GONE);
        }
        if (!isBD) {
            layout_2.setVisibility(View.GONE);
        }
        if (!isTX) {
            layout_3.setVisibility(View.GONE);
        }
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) || TextUtils.isEmpty(logisticBean.getLatitude())) {
                    return;
                }
                mapUtils.startGuide(SearchFallCompanyActivity.this, logisticBean.getLatitude(), logisticBean.getLongitude(), 0, logisticBean.getSrc_detailed_address());
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) || TextUtils.isEmpty(logisticBean.getLatitude())) {
                    return;
                }
                mapUtils.openBaiDuNavi(SearchFallCompanyActivity.this, Double.parseDouble(SPUtils.getString(SearchFallCompanyActivity.this, "latitude")),
                        Double.parseDouble(SPUtils.getString(SearchFallCompanyActivity.this, "longitude")), "", Double.parseDouble(logisticBean.getLatitude()),
                        Double.parseDouble(logisticBean.getLongitude()), logisticBean.getSrc_detailed_address());
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) || TextUtils.isEmpty(logisticBean.getLatitude())) {
                    return;
                }
                mapUtils.startGuide(SearchFallCompanyActivity.this, logisticBean.getLatitude(), logisticBean.getLongitude(), 2, logisticBean.getSrc_detailed_address());
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mapPop.dismiss();
            }
        });
        // Focusable and outside-touchable with a background drawable, so a tap outside or the back
        // key dismisses it and the dismiss listener restores the window alpha.
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mapPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mapPop.setOnDismissListener(new poponDismissListener());
        mapPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows a bottom share popup for a captured bitmap; its two buttons pass the bitmap to the
     * share helper with target 1 and 0 respectively.
     */
    private void showPopShare(View v, Bitmap b) {
        backgroundAlpha(0.5f);
        sharePop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = shareView.findViewById(R.id.iv_share_0);
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    WxShareAndLoginUtils.WxBitmapShare(SearchFallCompanyActivity.this, b, 1);
                }
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    WxShareAndLoginUtils.WxBitmapShare(SearchFallCompanyActivity.this, b, 0);
                }
            }
        });
        sharePop.setFocusable(true);
        sharePop.setOutsideTouchable(true);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        sharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sharePop.setOnDismissListener(new poponDismissListener());
        sharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Restores full window alpha whenever either popup closes, however it was closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Dims or restores the activity window by setting its alpha, from 0.0 for fully transparent to
     * 1.0 for opaque; the popups use 0.5 while open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1098 keeps reopening the system location settings until location is switched on.
        if (1098 == requestCode) {
            if (!Utils.isOPen(SearchFallCompanyActivity.this)) {
                //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1098);
            }
        } else if (708 == requestCode) {//选择地址返回
            // A picker result counts only if it carries an adcode; then the label is updated and
            // autoRefresh reloads from page 1 with the new area.
            if (data != null && null != data.getStringExtra("adcode")) {
                adcode = data.getStringExtra("adcode");
                tvSelect.setText(data.getStringExtra("comName"));
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 用户通知公告弹窗，按通知类型(1、2、3、10)显示不同图片
     */
    public void noticeDialog(NoticeBean bean) {
        // A second notice is ignored while a notice dialog is still on screen.
        if (picDialog != null && picDialog.isShowing()) {
            return;
        }
        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.pop_notice, null, false);
        LinearLayout lin_announce = dialogContentView.findViewById(R.id.lin_announce);
        layoutBg = dialogContentView.findViewById(R.id.layoutBg);
        tvMsg = dialogContentView.findViewById(R.id.tvMsg);
        ImageView iv_close = dialogContentView.findViewById(R.id.iv_close);
        ImageView ivCode = dialogContentView.findViewById(R.id.ivCode);
        ImageView ivShare = dialogContentView.findViewById(R.id.ivShare);
        tvLogs = dialogContentView.findViewById(R.id.tvLogs);
        tvAddr = dialogContentView.findViewById(R.id.tvAddr);
        tvPhone = dialogContentView.findViewById(R.id.tvPhone);
        tvMsg.setText(bean.getNotice_msg());
        tvLogs.setText(bean.getLogistics_seller_name());
        tvAddr.setText("网点: " + bean.getSrc_detailed_address());
        tvPhone.setText("电话: " + bean.getTelePhone());
        ImageView ivTop = dialogContentView.findViewById(R.id.ivTop);
        // Type 3 changes only the top image; types 1, 2 and 10 also swap the share icon; any other
        // type keeps the layout's default images.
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
            public void onClick(View view) {
                picDialog.dismiss();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the notice content at full height, which also opens the share popup,
                // then closes the dialog.
                getViewBp(layoutBg, 0);
                picDialog.dismiss();
            }
        });

        picDialog = new Dialog(this, R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(dialogContentView);
        picDialog.setCancelable(true);
        ViewGroup.LayoutParams lp = lin_announce.getLayoutParams();
        // The content takes 80% of the screen width and bgscal of its height. Example: a 1080x1920
        // screen gives 864x1440 pixels.
        lp.width = (int) (Utils.getScreenWidth(this) * 0.8);
        lp.height = (int) (Utils.getScreenHeight(this) * bgscal);
        lin_announce.setLayoutParams(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.show();
    }

    /**
     * Renders a view into a bitmap through its drawing cache; type 0 captures it at full height
     * and opens the share popup, any other type captures only the top half and opens nothing.
     * Returns null for a null view.
     */
    public Bitmap getViewBp(View v, int type) {
        if (null == v) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // On API 11 and up, the view is measured at exactly its current size and laid out at its
        // current position, so the capture matches what is on screen; older versions measure
        // unconstrained from origin 0,0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());
            LogUtils.d("v.getMeasuredHeight()" + v.getMeasuredHeight());
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap b;
        if (type == 0) {
            b = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            shareBitmap = b;
        } else {
            // Integer division drops the odd pixel. Example: a 600x901 view gives a 600x450
            // bitmap.
            b = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight() / 2);
            shareBitmap = b;
        }
        // The drawing cache is released only after the bitmap has been made, since createBitmap
        // reads from it.
        if (null != b) {
            if (type == 0) {
                showPopShare(tvTitle, b);
            }
            v.setDrawingCacheEnabled(false);
            v.destroyDrawingCache();
        }
        return b;
    }


    /**
     * Ends the RxBus subscription so events stop reaching this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSbscription != null && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }
}
