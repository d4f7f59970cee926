/*
 * Searches logistics sellers by keyword and an optional region, and shows them in a paged
 * pull-to-refresh list with per-row actions for details, chat, map navigation and a QR-code
 * notice. A refresh resets pageindex to 1 and load-more raises it; both call getData, which sends
 * the shared params1 map to the presenter, and showResult replaces or appends rows in mItemList
 * and updates the adapter. Row callbacks store state (imPosition, loginsName, notice, seller_kind)
 * before a presenter request, and showAddress and showString read that state later. Popups and the
 * notice dialog dim the window through backgroundAlpha, and a dismiss listener restores it.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.drarilin.shop.util.ImageLoader;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Overrides the contract callbacks showResult, showAddress, showLogistic and showString; the
 * presenter is mPresenter, which the row listeners and the search methods use for every request.
 */
public class SearchCompanyActivity extends BaseActivity<SearchRoutePresenter> implements SearchRouteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.etSelect)
    EditText etSelect;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    private Gson gson;
    /**
     * Passed to the adapter when it is built and afterwards only changed in place with clear and
     * addAll, never reassigned. Every row callback indexes into it by adapter position.
     */
    List<LogisticBean> mItemList = new ArrayList<LogisticBean>();
    private SearchCompanyAdapter mAdapter;
    private GsonBuilder builder;

    /**
     * Rows requested per page; pageindex is 1-based, set to 1 on refresh, raised on load-more, and
     * lowered again after a failed page load.
     */
    private int pagesize = 10;
    private int pageindex = 1;
    private String deliver_id = "";
    /**
     * Search keyword sent by getData; set from the companyName extra, the search box or the search
     * action, and cleared by the clean button.
     */
    private String keywords = "";
    /**
     * Region code from the region picker result ("acode"); stays empty until a region is chosen,
     * and getData sends it as the adcode filter.
     */
    private String adcode = "";
    /**
     * City and county codes and names from the region picker; only addSearch sends them, not the
     * list query.
     */
    private String city_adcode = "";
    private String city_name = "";
    private String county_adcode = "";
    private String county_name = "";
    /**
     * Reused for every list request; getData overwrites the same four keys each time, so one
     * page's values never linger into the next request.
     */
    Map<String, String> params1 = new HashMap<>();
    LinearLayoutManager manager = null;
    LinearSmoothScroller smoothScroller = null;
    /**
     * Row whose chat button was tapped last; showAddress reads the row data at this index when the
     * chat lookup answers.
     */
    private int imPosition = 0;
    private int cityCode = 0;
    /**
     * Seller kind of the row whose notice was tapped; noticeDialog loads the QR image only when it
     * is 1.
     */
    private int seller_kind = 1;
    private double lat1 = 0;
    private double lon1 = 0;
    private MapUtils mapUtils = null;
    Subscription rxSbscription;
    private String loginsName = "";
    private String draft = "";
    private String cityName = "";
    /**
     * Cleared when a page comes back empty, which stops load-more from asking for further pages
     * until the next refresh sets it again.
     */
    private boolean isMore = true;
    /**
     * Popup contents inflated once in initEventAndData; each showPopMap or showPopShare call wraps
     * the same view in a new PopupWindow.
     */
    private View mapView = null;
    private View shareView = null;
    private PopupWindow mapPop;
    private PopupWindow sharePop;
    private Dialog picDialog;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_company;
    }

    @Override
    protected void initEventAndData() {
        id_tv_right.setVisibility(View.GONE);
        id_iv_right.setVisibility(View.GONE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("查询物流公司");
        layoutImg.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is missing; it is only forwarded to the region picker.
        cityCode = getIntent().getIntExtra("cityCode", 0);
        cityName = getIntent().getStringExtra("cityName");
        // Prefills the search box so that the first automatic refresh already searches for the
        // given company.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("companyName"))) {
            keywords = getIntent().getStringExtra("companyName");
            etSelect.setText(keywords);
        }
        mapUtils = MapUtils.getInstance();
        id_iv_right.setImageResource(R.drawable.icon_share);
        tvRight.setVisibility(View.GONE);
        // Keeps only the latest draft posted on the bus; showAddress passes it to the chat screen.
        // The subscription is released in onDestroy.
        rxSbscription = RxBus.getDefault().toObservable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBean) {
                draft = rxBean.getDraft();

            }
        });
        mapView = LayoutInflater.from(this).inflate(R.layout.pop_map_nav, null);
        shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        smoothScroller = new TopSmoothScroller(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
            deliver_id = getIntent().getStringExtra("deliver_id");
        }
        // Starts the first page load through the refresh path, so the first request goes through
        // the same pageindex reset as a manual pull.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets paging and re-enables load-more, because showResult turns load-more off
                // after an empty later page.
                pageindex = 1;
                isMore = true;
                getData();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Once isMore is false the load-more gesture sends no request, and pageindex stays
                // on the last page that had data.
                if (isMore) {
                    pageindex++;
                    getData();
                }
            }
        });
        // The adapter is not attached here; visitData attaches it when the first page of results
        // arrives.
        mAdapter = new SearchCompanyAdapter(this, mItemList, mPresenter, 0);
        manager = new LinearLayoutManager(this);
        rv_route.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new SearchCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows with no seller name open nothing.
                if (TextUtils.isEmpty(mItemList.get(position).getLogistics_seller_name())) {
                    return;
                }
                // This listener decides isThree from seller_kind equal to 3.
                boolean isThree = (3 == mItemList.get(position).getSeller_kind()) ? true : false;
                Intent intent1 = new Intent(SearchCompanyActivity.this, LogisticsDetaiil2Activity.class);
                intent1.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                intent1.putExtra("isThree", isThree);
                intent1.putExtra("bean", mItemList.get(position));
                intent1.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                intent1.putExtra("through_id", mItemList.get(position).getThrough_id());
                intent1.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                startActivity(intent1);
            }
        });
        mAdapter.setOnImgListener(new SearchCompanyAdapter.OnImgListener() {
            @Override
            public void onItemClick(int position, ImageView logo) {
                if (TextUtils.isEmpty(mItemList.get(position).getLogistics_seller_name())) {
                    return;
                }
                // This listener decides isThree from whether getIs_three returns a non-null value,
                // not from seller_kind.
                boolean isThree = (mItemList.get(position).getIs_three() != null) ? true : false;
                Intent intent1 = new Intent(SearchCompanyActivity.this, LogisticsDetaiil2Activity.class);
                intent1.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                intent1.putExtra("isThree", isThree);
                intent1.putExtra("bean", mItemList.get(position));
                intent1.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                intent1.putExtra("through_id", mItemList.get(position).getThrough_id());
                intent1.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                startActivity(intent1);
            }
        });
        mAdapter.setOnItemIm(new SearchCompanyAdapter.OnItemIm() {
            @Override
            public void onItemIm(int position) {
                // Stores the row and seller name before the request, because showAddress builds
                // the chat intent from mItemList at imPosition and from loginsName.
                imPosition = position;
                loginsName = mItemList.get(position).getLogistics_seller_name();
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", mItemList.get(position).getLogistics_seller_id());
                mPresenter.chatuser(params);
            }
        });
        etSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The empty check runs before the action check, so any editor action on an empty
                // box shows the prompt and starts no search.
                if (TextUtils.isEmpty(etSelect.getText().toString())) {
                    showToast("请输入物流商家名称进行搜索!");
                    return false;
                }
                // Only the search action copies the text into keywords and reloads; the method
                // returns false on every path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSelect.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Goes through the refresh listener, so results start again at page 1 with the
                    // new keywords.
                    mRefreshLayout.autoRefresh();

                    return false;
                }
                return false;
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box does not reload the list; the old results stay until the next
                // search.
                etSelect.setText("");
                keywords = "";
            }
        });
        mAdapter.setOnItemNotice(new SearchCompanyAdapter.OnItemNotice() {
            @Override
            public void onItemClick(int position, NoticeBean noticeBean) {
                // showString later passes this notice to noticeDialog together with the QR image
                // URL, and seller_kind decides whether that image is loaded.
                notice = noticeBean;
                seller_kind = mItemList.get(position).getSeller_kind();
                Map<String, String> params = new HashMap<>();
                params.put("net_id", mItemList.get(position).getNet_id());
                String through_id = "";
                if (!TextUtils.isEmpty(mItemList.get(position).getThrough_id())) {
                    through_id = mItemList.get(position).getThrough_id();
                }
                // A missing through_id becomes an empty string, so the query always has the same
                // four keys, e.g.
                // "pages/logistics/logistics?through_id=&net_id=5&title=A&logistics_seller_id=9".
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
                // Android's JSONObject writes each "/" as "\/", so removing every backslash turns
                // {"path":"pages\/logistics\/logistics?..."} back into
                // {"path":"pages/logistics/logistics?..."}.
                LogUtils.d("jsonObject.toString()"+jsonObject.toString());
                //JSONObject中存在引号，传给服务端会出现解析异常，去除反斜杠
                params.put("path",jsonObject.toString().replaceAll("\\\\", "") );
                mPresenter.qrcodeCom(params);
            }
        });

        mAdapter.setOnItemNav(new SearchCompanyAdapter.OnItemNav() {
            @Override
            public void onItemClick(int position) {
                // Checks three map-navigation packages; the number installed decides between a
                // chooser popup, an install tip and launching the single installed app directly.
                Boolean isAmapInstalled = MapUtils.isAvilible(SearchCompanyActivity.this, "com.autonavi.minimap");
                Boolean isBaiduInstalled = MapUtils.isAvilible(SearchCompanyActivity.this, "com.baidu.BaiduMap");
                Boolean isTencentInstalled = MapUtils.isAvilible(SearchCompanyActivity.this, "com.tencent.map");
                // Starts at 3 and drops one for each package that is missing, e.g. two installed
                // gives 2 and shows the popup with two visible rows.
                int count = 3;
                if (!isAmapInstalled)
                    count--;
                if (!isBaiduInstalled)
                    count--;
                if (!isTencentInstalled)
                    count--;
                if (count >= 2) {
                    showPopMap(tvTitle, isAmapInstalled, isBaiduInstalled, isTencentInstalled, mItemList.get(position));
                } else if (count == 0) {
                    MapUtils.showInstallAppTip(SearchCompanyActivity.this);
                } else if (count == 1) {
                    if (isAmapInstalled) {
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude()))
                            return;
                        MapUtils.startGuide(SearchCompanyActivity.this, mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 0, mItemList.get(position).getSrc_detailed_address());

                    } else if (isBaiduInstalled) {
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude())) {
                            return;
                        }
                        // Reads the user's stored position strings and parses them as doubles, so
                        // both stored values must hold numbers for this launch to work.
                        MapUtils.openBaiDuNavi(SearchCompanyActivity.this, Double.parseDouble(SPUtils.getString(SearchCompanyActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(SearchCompanyActivity.this, "longitude")), "", Double.parseDouble(mItemList.get(position).getLatitude()), Double.parseDouble(mItemList.get(position).getLongitude()), mItemList.get(position).getSrc_detailed_address());
                    } else if (isTencentInstalled) {
                        if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) || TextUtils.isEmpty(mItemList.get(position).getLatitude()))
                            return;
                        MapUtils.startGuide(SearchCompanyActivity.this, mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 2, mItemList.get(position).getSrc_detailed_address());

                    }
                }
            }
        });
    }

    /**
     * 获取搜索结果
     */
    public void getData() {
        // Values go in as strings, e.g. pagesize "10", pageindex "2", adcode "" when no region is
        // chosen.
        params1.put("pagesize", "" + pagesize);
        params1.put("pageindex", "" + pageindex);
        params1.put("adcode", adcode);
        params1.put("keywords", keywords);
        mPresenter.searchCompany(params1);
    }

    @Override
    public void showAddress(BaseBean<AddressBean> response) {
        // Only code 1 opens chat; any other code does nothing on screen.
        if (1 == response.getCode()) {
            String userName;
            // The chat target id is the returned user_id with a prefix chosen by
            // Constants.App_addre, e.g. user 42 gives "route42", or "testroute42" when App_addre
            // is "9999".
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
            // Route details come from the row stored in onItemIm, so a refresh that replaces
            // mItemList before this reply changes which row is read.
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

    @OnClick({R.id.tvSelect, R.id.ivSearch, R.id.layoutSearch, R.id.janButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // An empty box shows the prompt, but the search still runs with empty keywords.
            case R.id.ivSearch:
                //搜索

                if (TextUtils.isEmpty(etSelect.getText().toString())) {
                    showToast("请输入物流商家名称进行搜索!");
                }
                keywords = etSelect.getText().toString();
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tvSelect:
                //选择区域
                Intent intent1 = new Intent(this, SelectComTransferActivity.class);
                intent1.putExtra("cityCode", cityCode);
                intent1.putExtra("cityName", cityName);
                // Request code 708 is matched in onActivityResult, which reads the chosen region
                // from the result intent.
                startActivityForResult(intent1, 708);
                break;
        }
    }

    @Override
    public void showLogistic(String domain, int imType, int position) {

    }

    @Override
    public void showResult(BaseBean<List<LogisticBean>> list) {
        // On success both refresh and load-more animations are finished, whichever of the two
        // started this request.
        if (1 == list.getCode()) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rv_route.setVisibility(View.VISIBLE);
            id_iv_right.setVisibility(View.VISIBLE);
            // Number of rows in this page, later used as the length of the inserted range.
            int counts = null == list.getData() ? 0 : list.getData().size();
            // The first page replaces the list; an empty first page shows the empty layout, hides
            // the list and the share icon, and turns off further paging.
            if (pageindex == 1) {
                mItemList.clear();
                if (null == list.getData() || list.getData().size() <= 0) {
                    isMore = false;
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rv_route.setVisibility(View.GONE);
                    id_iv_right.setVisibility(View.GONE);
                    return;
                }
            } else {
                // An empty later page keeps the existing rows, shows a toast and disables
                // load-more until the next refresh re-enables it.
                if (null == list.getData() || list.getData().size() <= 0) {
                    isMore = false;
                    showToast("没有更多搜索结果!");
                    mRefreshLayout.setEnableLoadMore(false);
                    return;
                }
            }
            mItemList.addAll(list.getData());
            visitData(mItemList, counts);
        } else {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
            // A failed page load steps pageindex back, e.g. page 3 fails and pageindex returns to
            // 2, so the next load-more asks for page 3 again.
            if (pageindex > 1) {
                pageindex--;
            }
        }
    }

    public void visitData(List<LogisticBean> items, int counts) {
        // Setting the adapter again on page 1 makes the list rebind all rows after the clear and
        // refill.
        if (pageindex == 1) {
            rv_route.setAdapter(mAdapter);
        } else if (pageindex > 1) {
            // New rows sit at the end of the list, e.g. 20 rows after adding 10 gives an insert at
            // index 10 of 10 items.
            mAdapter.notifyItemRangeInserted(items.size() - counts, counts);
        }
    }

    /**
     * 弹出Pop地图导航
     */
    private void showPopMap(View parent, Boolean isAmapInstalled, Boolean isBaiduInstalled, Boolean isTencentInstalled, LogisticBean bean) {
        // Halves window brightness; poponDismissListener restores 1 when the popup closes, and the
        // cancel row also restores it directly.
        backgroundAlpha(0.5f);
        mapPop = new PopupWindow(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_1 = (LinearLayout) mapView.findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) mapView.findViewById(R.id.layout_2);
        layout_3 = (LinearLayout) mapView.findViewById(R.id.layout_3);
        layout_4 = (LinearLayout) mapView.findViewById(R.id.layout_4);

        // Rows 1 to 3 match the three map packages checked by the caller; rows for missing apps
        // are hidden.
        if (!isAmapInstalled) {
            layout_1.setVisibility(View.GONE);
        }
        if (!isBaiduInstalled) {
            layout_2.setVisibility(View.GONE);
        }
        if (!isTencentInstalled) {
            layout_3.setVisibility(View.GONE);
        }
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row needs both coordinates of the bean and does nothing if either is empty.
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.startGuide(SearchCompanyActivity.this, bean.getLatitude(), bean.getLongitude(), 0, bean.getSrc_detailed_address());
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.openBaiDuNavi(SearchCompanyActivity.this, Double.parseDouble(SPUtils.getString(SearchCompanyActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(SearchCompanyActivity.this, "longitude")), "", Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()), bean.getSrc_detailed_address());
            }
        });
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bean.getLongitude()) || TextUtils.isEmpty(bean.getLatitude()))
                    return;
                MapUtils.startGuide(SearchCompanyActivity.this, bean.getLatitude(), bean.getLongitude(), 2, bean.getSrc_detailed_address());
            }
        });
        // Row 4 only closes the popup.
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mapPop.dismiss();
            }


        });
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mapPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mapPop.setOnDismissListener(new poponDismissListener());
        mapPop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 弹出Pop分享
     */
    private void showPopShare(View parent, @NonNull Bitmap bitmap) {
        backgroundAlpha(0.5f);
        sharePop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = (ImageView) shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = (ImageView) shareView.findViewById(R.id.iv_share_0);
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the shareBitmap field, but shares the bitmap passed to this method;
                // getViewBp sets both to the same object before calling here.
                if (null != shareBitmap)
                    //1朋友圈；0会话
                    WxShareAndLoginUtils.WxBitmapShare(SearchCompanyActivity.this, bitmap, 1);
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareBitmap)
                    //1朋友圈；0会话
                    WxShareAndLoginUtils.WxBitmapShare(SearchCompanyActivity.this, bitmap, 0);
            }
        });
        sharePop.setFocusable(true);
        sharePop.setOutsideTouchable(true);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        sharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sharePop.setOnDismissListener(new poponDismissListener());
        sharePop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by both popups so that every way of dismissing them restores full window brightness.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the whole activity window, e.g. 0.5 to dim behind a popup and 1 to restore
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While location is still off, each return from the settings screen opens it again with
        // the same code, so this repeats until Utils.isOPen reports true.
        if (1098 == requestCode) {//定位打开或设置
            if (!Utils.isOPen(this)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1098);
            }
        } else if (708 == requestCode) {
            //接收结果回调
            if (null != data && null != data.getStringExtra("acode")) {
                city_name = data.getStringExtra("city_name");
                city_adcode = data.getStringExtra("city_adcode");
                county_adcode = data.getStringExtra("county_adcode");
                county_name = data.getStringExtra("county_name");
                adcode = data.getStringExtra("acode");
                tvSelect.setText(data.getStringExtra("aname"));
                // A region choice with an empty search box only updates the filter and label and
                // starts no search.
                if (TextUtils.isEmpty(etSelect.getText().toString())) {
                    return;
                }
                mRefreshLayout.autoRefresh();
                // Sends the region and keyword through the presenter's getData, not this class's
                // getData.
                addSearch();
            }
        }
    }

    NoticeBean notice = null;

    /**
     * 公告弹窗
     *
     * @param bean
     * @param imgUrl 二维码图片地址
     */
    public void noticeDialog(NoticeBean bean, String imgUrl) {
        // A second tap while the dialog is showing is ignored, so only one dialog is open at a
        // time.
        if (picDialog != null && picDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_notice, null, false);
        LinearLayout lin_announce = view.findViewById(R.id.lin_announce);
        layoutBg = view.findViewById(R.id.layoutBg);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivCode = (ImageView) view.findViewById(R.id.ivCode);
        ImageView ivShare = (ImageView) view.findViewById(R.id.ivShare);
        tvLogs = (TextView) view.findViewById(R.id.tvLogs);
        tvAddr = (TextView) view.findViewById(R.id.tvAddr);
        tvPhone = (TextView) view.findViewById(R.id.tvPhone);
        tvMsg.setText(bean.getNotice_msg());
        tvLogs.setText(bean.getLogistics_seller_name());
        tvAddr.setText("网点: " + bean.getSrc_detailed_address());
        tvPhone.setText("电话: " + bean.getTelePhone());
        // The QR code image is loaded only for seller_kind 1; other kinds leave the image view as
        // the layout defines it.
        if (1 == seller_kind) {
            ImageLoader.load(this, imgUrl, ivCode);
        }
        ImageView ivTop = (ImageView) view.findViewById(R.id.ivTop);
        // Notice types 3, 2, 1 and 10 pick their own header images, and all but 3 also change the
        // share icon; any other type keeps the layout's images.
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
                // Renders the notice background to a bitmap, which opens the share popup, and then
                // closes the dialog.
                Bitmap bitmap = getViewBp(layoutBg, 0);
                picDialog.dismiss();
            }
        });
        picDialog = new Dialog(this, R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(view);
        picDialog.setCancelable(true);      //用户可以点击后退键关闭Dialog

        // The panel takes 80 percent of the screen width and bgscal of its height, e.g. 1080 by
        // 1920 gives 864 by 1440.
        ViewGroup.LayoutParams Params = lin_announce.getLayoutParams();
        int width = Utils.getScreenWidth(this);
        Params.width = (int) (width * 0.8);
        int height = Utils.getScreenHeight(this);
        Params.height = (int) (height * bgscal);
        lin_announce.setLayoutParams(Params);
        dialogWindow.setGravity(Gravity.CENTER);      //此处可以设置dialog显示的位置
        picDialog.show();
    }

    TextView tvMsg = null;
    TextView tvLogs = null;
    TextView tvAddr = null;
    TextView tvPhone = null;
    RelativeLayout layoutBg = null;
    /**
     * Height fraction of the screen used for the notice panel in noticeDialog.
     */
    float bgscal = 0.75f;

    LinearLayout layout_1, layout_2, layout_3, layout_4 = null;
    Bitmap shareBitmap = null;

    /**
     * 获取view的bitmap对象
     *
     * @param v
     * @param type 0：生成完整图片并弹出分享；其他：只截取上半部分
     * @return
     */
    public Bitmap getViewBp(View v, int type) {
        // Returns null for a null view, and then no popup opens and shareBitmap is not changed.
        if (null == v) {
            return null;
        }
        //设置true支持获取bitmap
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        // Re-measures at the view's current size and lays it out at its current position, so the
        // cached drawing matches what is on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(),
                    (int) v.getY() + v.getMeasuredHeight());
            LogUtils.d("v.getMeasuredHeight()" + v.getMeasuredHeight());
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        // Type 0 copies the full view; other types copy only the top half, e.g. 800 pixels tall
        // gives 400 rows.
        if (type == 0) {
            shareBitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        } else {
            shareBitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight() / 2);
        }
        // The share popup opens only for type 0, and the drawing cache is released only when a
        // bitmap was made.
        if (null != shareBitmap) {
            if (type == 0) {
                showPopShare(tvTitle, shareBitmap);
            }
            v.setDrawingCacheEnabled(false);
            v.destroyDrawingCache();
        }
        return shareBitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so its listener stops writing draft after the activity is
        // destroyed.
        if (null != rxSbscription && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }

    private String wxString = "";

    @Override
    public void showString(String result) {
        // An empty result opens no dialog; otherwise the notice stored by the row's notice
        // callback is shown with this string as the QR image URL.
        if (!TextUtils.isEmpty(result)) {
            noticeDialog(notice, result);
        }
    }

    /**
     * Sends the chosen city, county and current keyword to the presenter after a region pick; the
     * list itself is reloaded separately through autoRefresh.
     */
    public void addSearch() {
        Map<String, String> params = new HashMap<>();
        params.put("city_adcode", city_adcode);// 	城市code
        params.put("city_name", city_name);// 	city
        params.put("county_adcode", county_adcode);// 	区
        params.put("county_name", county_name);// 	区
        params.put("keywords", keywords);// 	关键字
        mPresenter.getData(params);
    }
}
