/*
 * A paged list of collected logistics companies, with the list request and the detail screen
 * chosen by the "type" argument. Pull-to-refresh and load-more both call getData, which writes
 * paging values into the shared params1 map and asks the presenter for data. The presenter answers
 * through showResult, which replaces or extends mItemList, and visitData then attaches the adapter
 * or reports the new range. Row callbacks start a chat (answered in showAddress), a notice dialog
 * (answered in showString) or map navigation. The notice dialog can snapshot itself into a bitmap
 * for the share popup, and both popups dim the activity window until they are dismissed.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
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
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.presenter.SearchRoutePresenter;
import com.drarilin.shop.presenter.contract.SearchRouteContract;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.main.activity.LogisticsDetaiil2Activity;
import com.drarilin.shop.ui.main.activity.LogisticsFallActivity;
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

public class ColletCompanyFragment extends BaseFragment<SearchRoutePresenter> implements SearchRouteContract.View {


    /**
     * Shown instead of the list when the first page comes back empty.
     */
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_route)
    RecyclerView rv_route;

    private SearchCompanyAdapter mAdapter;

    /**
     * Backing list shared with mAdapter. showResult clears it on page 1 and appends to it on later
     * pages, and every row callback reads it by adapter position.
     */
    List<LogisticBean> mItemList = new ArrayList<>();

    private int pagesize = 10;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before each
     * request.
     */
    private int pageindex = 1;

    /**
     * Reused for every list request. Only pagesize and pageindex are written, so each call
     * overwrites the previous values.
     */
    Map<String, String> params1 = new HashMap<>();

    LinearLayoutManager manager = null;
    LinearSmoothScroller s1 = null;


    /**
     * Row index saved when a chat is requested, because the server reply arrives later in
     * showAddress, which reads the row from it.
     */
    private int imPosition = 0;
    private Gson gson;
    private GsonBuilder builder;
    /**
     * Copied from the tapped row when a notice is opened. noticeDialog loads the code image only
     * when this equals 1.
     */
    private int seller_kind = 1;
    /**
     * Read from the arguments. Type 1 requests deliveryCollectlist and opens
     * LogisticsFallActivity; type 0 requests collectComList, opens LogisticsDetaiil2Activity and
     * fetches a code image before showing a notice.
     */
    private int type = 0;
    private MapUtils mapUtils = null;
    private String loginsName = "";
    private PopupWindow mapPop;
    private PopupWindow sharePop;
    private Dialog picDialog;
    private String draft = "";
    /**
     * Cleared when a requested page comes back empty and set again by refresh; load-more asks for
     * a page only while it is true.
     */
    private boolean isMore = true;
    private View mapView = null;
    private View shareView = null;
    /**
     * The notice from the last tap, kept so that showString can build the dialog once the code
     * request answers.
     */
    NoticeBean notice = null;
    private String wxString = "";
    LinearLayout layout_1;
    LinearLayout layout_2;
    LinearLayout layout_3;
    LinearLayout layout_4 = null;
    /**
     * Last snapshot made by getViewBp; the share buttons act only while it is non-null.
     */
    Bitmap shareBitmap = null;

    TextView tvMsg = null;
    TextView tvLogs = null;
    TextView tvAddr = null;
    TextView tvPhone = null;

    RelativeLayout layoutBg = null;

    /**
     * Fraction of the screen height given to the notice panel; the panel width is fixed at 0.8 of
     * the screen width.
     */
    float bgscal = 0.75f;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collet_company;
    }


    /**
     * Stores type in the arguments bundle, where initEventAndData reads it back with a default of
     * 0.
     */
    public static ColletCompanyFragment newInstance(int type) {
        ColletCompanyFragment fragment = new ColletCompanyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        mapUtils = MapUtils.getInstance();
        // Depends on the fragment having arguments, as newInstance provides; getArguments() is
        // null for a fragment built without them, and this call would then throw.
        type = getArguments().getInt("type", 0);
        // Both popup views are inflated once, and each showPopMap or showPopShare call wraps the
        // same view in a new PopupWindow.
        mapView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_map_nav, null);
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_share, null);
        s1 = new TopSmoothScroller(getActivity());


        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and re-enables load-more, which showResult turns
                // off after an empty later page.
                pageindex = 1;
                isMore = true;
                getData();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances only while the last page had data; for example, after pages 1 and 2
                // have loaded, the next pull asks for page 3.
                if (isMore) {
                    ++pageindex;
                    getData();
                }
            }
        });


        // The adapter gets the shared list and the presenter but is not attached here; visitData
        // attaches it when page 1 arrives.
        mAdapter = new SearchCompanyAdapter(getActivity(), mItemList, mPresenter, type);
        manager = new LinearLayoutManager(getActivity());
        rv_route.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new SearchCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Here isThree is true only when the row's seller_kind is 3.
                boolean isThree;
                if (3 == mItemList.get(position).getSeller_kind()) {
                    isThree = true;
                } else {
                    isThree = false;
                }
                Intent intent;
                // Type 0 needs a non-empty seller name and passes isThree; the other branch opens
                // the second screen without either.
                if (type == 0) {
                    if (TextUtils.isEmpty(mItemList.get(position).getLogistics_seller_name()))
                        return;
                    intent = new Intent(getActivity(), LogisticsDetaiil2Activity.class);
                    intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                    intent.putExtra("isThree", isThree);
                    intent.putExtra("bean", mItemList.get(position));
                    intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                    intent.putExtra("through_id", mItemList.get(position).getThrough_id());
                    intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                } else {
                    intent = new Intent(getActivity(), LogisticsFallActivity.class);
                    intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                    intent.putExtra("bean", mItemList.get(position));
                    intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                    intent.putExtra("through_id", mItemList.get(position).getThrough_id());
                    intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                }
                startActivity(intent);


            }
        });

        mAdapter.setOnImgListener(new SearchCompanyAdapter.OnImgListener() {
            @Override
            public void onItemClick(int position, ImageView logo) {
                boolean isThree;
                // Unlike the row click, this listener derives isThree from whether getIs_three()
                // is non-null, not from seller_kind.
                if (mItemList.get(position).getIs_three() != null) {
                    isThree = true;
                } else {
                    isThree = false;
                }
                Intent intent;
                if (type == 0) {
                    if (TextUtils.isEmpty(mItemList.get(position).getLogistics_seller_name()))
                        return;
                    intent = new Intent(getActivity(), LogisticsDetaiil2Activity.class);
                    intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                    intent.putExtra("isThree", isThree);
                    intent.putExtra("bean", mItemList.get(position));
                    intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                    intent.putExtra("through_id", mItemList.get(position).getThrough_id());
                    intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                } else {
                    intent = new Intent(getActivity(), LogisticsFallActivity.class);
                    intent.putExtra("title", mItemList.get(position).getLogistics_seller_name());
                    intent.putExtra("bean", mItemList.get(position));
                    intent.putExtra("src_load_id", mItemList.get(position).getSrc_load_id());
                    intent.putExtra("through_id", mItemList.get(position).getThrough_id());
                    intent.putExtra("logistic_seller_id", mItemList.get(position).getLogistics_seller_id());
                }
                startActivity(intent);
            }
        });


        mAdapter.setOnItemIm((position) -> {
            // The position and name are stored before the request because showAddress builds the
            // chat screen from them when the reply arrives.
            imPosition = position;
            loginsName = mItemList.get(position).getLogistics_seller_name();
            Map<String, String> params = new HashMap<>();
            params.put("logistics_seller_id", mItemList.get(position).getLogistics_seller_id());
            mPresenter.chatuser(params);
        });


        mAdapter.setOnItemNotice((position, noticeBean) -> {
            notice = noticeBean;
            seller_kind = mItemList.get(position).getSeller_kind();

            Map<String, String> params = new HashMap<>();
            params.put("net_id", mItemList.get(position).getNet_id());
            // Falls back to an empty string, so a row without a through_id does not write the text
            // "null" into the query string.
            String through_id = "";
            if (!TextUtils.isEmpty(mItemList.get(position).getThrough_id())) {
                through_id = mItemList.get(position).getThrough_id();
            }
            // Query string for the page path; for example, through_id "", net_id "7", title "A"
            // and seller id "5" give "...?through_id=&net_id=7&title=A&logistics_seller_id=5".
            String path = "pages/logistics/logistics?through_id=" + through_id +
                    "&net_id=" + mItemList.get(position).getNet_id() +
                    "&title=" + mItemList.get(position).getLogistics_seller_name() +
                    "&logistics_seller_id=" + mItemList.get(position).getLogistics_seller_id();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("path", path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.d("jsonObject.toString()" + jsonObject.toString());
            // JSONObject.toString escapes each "/" as "\/". Removing the backslashes turns
            // {"path":"pages\/logistics\/..."} back into {"path":"pages/logistics/..."} before it
            // is sent.
            params.put("path", jsonObject.toString().replaceAll("\\\\", ""));
            // Type 0 first asks the server for a code image, and the dialog opens in showString.
            // Other types open the dialog at once with no image URL.
            if (type == 0) {
                mPresenter.qrcodeCom(params);
            } else {
                noticeDialog(notice, "");
            }
        });


        mAdapter.setOnItemNav(position -> {
            // Starts at 3 and loses one for each map app package not installed. Two or three apps
            // show the chooser popup, none shows an install tip, and exactly one navigates
            // directly. For example, only the second app installed gives count 1 and takes the
            // openBaiDuNavi branch.
            int count = 3;
            Boolean hasAmap = mapUtils.isAvilible(getActivity(), "com.autonavi.minimap");
            Boolean hasBaidu = mapUtils.isAvilible(getActivity(), "com.baidu.BaiduMap");
            Boolean hasTencent = mapUtils.isAvilible(getActivity(), "com.tencent.map");
            if (!hasAmap)
                count--;
            if (!hasBaidu)
                count--;
            if (!hasTencent)
                count--;

            if (count >= 2) {
                showPopMap(rv_route, hasAmap, hasBaidu, hasTencent, mItemList.get(position));

            } else if (count == 0) {
                mapUtils.showInstallAppTip(getActivity());
            } else if (count == 1) {
                if (hasAmap) {
                    // A row without both coordinates is silently skipped, because navigation needs
                    // them.
                    if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) ||
                            TextUtils.isEmpty(mItemList.get(position).getLatitude()))
                        return;
                    // startGuide takes the coordinates as strings plus an app selector: 0 here and
                    // in the first popup row, and 2 for the third app.
                    mapUtils.startGuide(getActivity(), mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 0, mItemList.get(position).getSrc_detailed_address());
                } else if (hasBaidu) {
                    if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) ||
                            TextUtils.isEmpty(mItemList.get(position).getLatitude()))
                        return;
                    // This route also needs a start point, read from the stored "latitude" and
                    // "longitude" strings; these and the row's coordinates must parse as numbers,
                    // or parseDouble throws.
                    mapUtils.openBaiDuNavi(getActivity(), Double.parseDouble(SPUtils.getString(getActivity(), "latitude")),
                            Double.parseDouble(SPUtils.getString(getActivity(), "longitude")),
                            "", Double.parseDouble(mItemList.get(position).getLatitude()), Double.parseDouble(mItemList.get(position).getLongitude()), mItemList.get(position).getSrc_detailed_address());

                } else if (hasTencent) {
                    if (TextUtils.isEmpty(mItemList.get(position).getLongitude()) ||
                            TextUtils.isEmpty(mItemList.get(position).getLatitude()))
                        return;
                    mapUtils.startGuide(getActivity(), mItemList.get(position).getLatitude(), mItemList.get(position).getLongitude(), 2, mItemList.get(position).getSrc_detailed_address());
                }
            }
        });

    }


    public void getData() {
        // Paging values are written as strings because the request map holds only strings. The
        // answer comes back through showResult or showError.
        params1.put("pagesize", "" + pagesize);
        params1.put("pageindex", "" + pageindex);

        if (1 == type) {
            mPresenter.deliveryCollectlist(params1);
        } else {
            mPresenter.collectComList(params1);
        }
    }


    @Override
    public void showResult(BaseBean<List<LogisticBean>> response) {
        // Only code 1 changes the list. counts is the size of this page alone, which visitData
        // needs to know how many rows were added.
        if (1 == response.getCode()) {
            mRefreshLayout.finishRefresh(true);
            mRefreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rv_route.setVisibility(View.VISIBLE);
            int counts = response.getData() == null ? 0 : response.getData().size();
            // Page 1 replaces the list. An empty first page swaps in the empty layout and stops
            // further paging.
            if (pageindex == 1) {
                mItemList.clear();
                if (response.getData() == null ||
                        response.getData().size() <= 0) {
                    isMore = false;
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rv_route.setVisibility(View.GONE);
                    return;
                }
            } else {
                // An empty later page keeps the existing rows, shows a toast and turns load-more
                // off until the next refresh.
                if (response.getData() == null
                        || response.getData().size() <= 0) {
                    isMore = false;
                    showToast("没有更多搜索结果!");
                    mRefreshLayout.setEnableLoadMore(false);
                    return;
                }
            }
            mItemList.addAll(response.getData());

            visitData(mItemList, counts);
        }
    }

    /**
     * On page 1 the adapter is set again, so the whole list is redrawn. On later pages only the
     * new tail is reported; for example, with 10 rows and a page of 10, the list grows to 20 and
     * rows 10 to 19 are announced as inserted.
     */
    public void visitData(List<LogisticBean> visitList, int count) {
        if (pageindex == 1) {
            rv_route.setAdapter(mAdapter);
        } else if (pageindex > 1) {
            mAdapter.notifyItemRangeInserted(visitList.size() - count, count);
        }
    }


    @OnClick({R.id.tv_route})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_route:
                break;
        }
    }


    /**
     * 返回创建聊天记录
     */
    @Override
    public void showAddress(BaseBean<AddressBean> response) {
        // Only code 1 opens the chat. The target id is a prefix plus the returned user_id, and the
        // prefix depends on whether Constants.App_addre equals "9999". The route details come from
        // the row saved in imPosition.
        if (1 == response.getCode()) {

            String userName;
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + response.getData().getUser_id();
            } else {
                userName = "route" + response.getData().getUser_id();
            }

            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("conv_title", loginsName);
            intent.putExtra("targetId", userName);
            intent.putExtra("draft", draft);
            intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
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
    public void showError(String msg) {
        // Both the refresh and the load-more indicators are finished as failed, so whichever one
        // is running stops before the message appears.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        showToast(msg);
    }

    @Override
    public void showLogistic(String value, int position, int childPorition) {


    }


    /**
     * Restores full window opacity whenever a popup closes, whether it is closed by an outside
     * touch, the back key or dismiss().
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    /**
     * Dims the window, wraps the shared mapView and hides the rows for apps that are not
     * installed. Each remaining row checks the coordinates and then launches its app. layout_4
     * restores the opacity and closes the popup.
     */
    private void showPopMap(View v, Boolean hasAmap, Boolean hasBaidu, Boolean hasTencent, LogisticBean logisticBean) {
        backgroundAlpha(0.5f);
        mapPop = new PopupWindow(mapView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layout_1 = (LinearLayout) mapView.findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) mapView.findViewById(R.id.layout_2);
        layout_3 = (LinearLayout) mapView.findViewById(R.id.layout_3);
        layout_4 = (LinearLayout) mapView.findViewById(R.id.layout_4);
        if (!hasAmap) {
            layout_1.setVisibility(View.GONE);
        }
        if (!hasBaidu) {
            layout_2.setVisibility(View.GONE);
        }
        if (!hasTencent) {
            layout_3.setVisibility(View.GONE);
        }
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) ||
                        TextUtils.isEmpty(logisticBean.getLatitude()))
                    return;
                mapUtils.startGuide(getActivity(), logisticBean.getLatitude(), logisticBean.getLongitude(), 0, logisticBean.getSrc_detailed_address());
            }
        });

        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) ||
                        TextUtils.isEmpty(logisticBean.getLatitude()))
                    return;
                mapUtils.openBaiDuNavi(getActivity(), Double.parseDouble(SPUtils.getString(getActivity(), "latitude")),
                        Double.parseDouble(SPUtils.getString(getActivity(), "longitude")),
                        "", Double.parseDouble(logisticBean.getLatitude()), Double.parseDouble(logisticBean.getLongitude()), logisticBean.getSrc_detailed_address());

            }
        });

        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getLongitude()) ||
                        TextUtils.isEmpty(logisticBean.getLatitude()))
                    return;
                mapUtils.startGuide(getActivity(), logisticBean.getLatitude(), logisticBean.getLongitude(), 2, logisticBean.getSrc_detailed_address());

            }
        });

        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                mapPop.dismiss();
            }
        });

        // Focus, outside touch and a background drawable together let a tap outside or the back
        // key dismiss the popup, and the dismiss listener then undoes the dimming.
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mapPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mapPop.setOnDismissListener(new poponDismissListener());
        mapPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each share icon passes the snapshot and a mode flag (1 or 0) to the share utility; like the
     * map popup, it dims the window until it is dismissed.
     */
    private void showPopShare(View v, Bitmap bitmap) {
        backgroundAlpha(0.5f);
        sharePop = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = (ImageView) shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = (ImageView) shareView.findViewById(R.id.iv_share_0);
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    WxShareAndLoginUtils.WxBitmapShare(getActivity(), bitmap, 1);
                }
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    WxShareAndLoginUtils.WxBitmapShare(getActivity(), bitmap, 0);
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
     * Changes the alpha of the whole activity window, not of the popup: 0.5 dims the screen behind
     * a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the location settings screen returns with this request code and Utils.isOPen still
        // reports false, it is opened again with the same code, so the user is sent back each time
        // until the check passes.
        if (1098 == requestCode) {
            if (!Utils.isOPen(getActivity())) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1098);
            }
            return;

        }
    }


    /**
     * Returns early while a dialog is already showing, so repeated taps do not stack dialogs. The
     * texts come from the bean, and the code image loads only for seller_kind 1 with a non-empty
     * URL.
     */
    public void noticeDialog(NoticeBean bean, String imgUrl) {
        if (picDialog != null && picDialog.isShowing()) {
            return;
        }
        View dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_notice, null, false);
        LinearLayout lin_announce = (LinearLayout) dialogContentView.findViewById(R.id.lin_announce);

        layoutBg = (RelativeLayout) dialogContentView.findViewById(R.id.layoutBg);

        tvMsg = (TextView) dialogContentView.findViewById(R.id.tvMsg);
        ImageView iv_close = (ImageView) dialogContentView.findViewById(R.id.iv_close);
        ImageView ivCode = (ImageView) dialogContentView.findViewById(R.id.ivCode);
        ImageView ivShare = (ImageView) dialogContentView.findViewById(R.id.ivShare);
        tvLogs = (TextView) dialogContentView.findViewById(R.id.tvLogs);
        tvAddr = (TextView) dialogContentView.findViewById(R.id.tvAddr);
        tvPhone = (TextView) dialogContentView.findViewById(R.id.tvPhone);


        tvMsg.setText(bean.getNotice_msg());
        tvLogs.setText(bean.getLogistics_seller_name());
        tvAddr.setText("网点: " + bean.getSrc_detailed_address());
        tvPhone.setText("电话: " + bean.getTelePhone());

        if (1 == seller_kind) {
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.load(getActivity(), imgUrl, ivCode);
            }
        }
        ImageView ivTop = (ImageView) dialogContentView.findViewById(R.id.ivTop);
        // notice_type selects the icons: 3 changes only the top image, while 2, 1 and 10 also
        // change the share icon. Any other value keeps the layout's default images.
        if (3 == bean.getNotice_type()) {
            ivTop.setImageResource(R.drawable.icon_notice_3);
        }
        else if (2 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_2);
            ivTop.setImageResource(R.drawable.icon_notice_2);
        }
        else if (1 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_1);
            ivTop.setImageResource(R.drawable.icon_notice_1);
        }
        else if (10 == bean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_4);
            ivTop.setImageResource(R.drawable.icon_notice_4);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });

        // Snapshots layoutBg with mode 0, which also opens the share popup, and then closes this
        // dialog.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewBp(layoutBg, 0);
                picDialog.dismiss();

            }
        });

        // The click listeners above read picDialog when they fire, and the field is assigned here
        // before the dialog is shown, so any click already sees the new dialog.
        picDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(dialogContentView);
        picDialog.setCancelable(true);
        ViewGroup.LayoutParams lp = lin_announce.getLayoutParams();
        // The panel is 80% of the screen width and bgscal of its height; for example, a 1080 by
        // 1920 screen gives 864 by 1440 pixels.
        lp.width = (int) (0.8 * Utils.getScreenWidth(getActivity()));
        lp.height = (int) (bgscal * Utils.getScreenHeight(getActivity()));
        lin_announce.setLayoutParams(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        picDialog.show();

    }


    /**
     * Renders the view through its drawing cache into a new bitmap and also stores it in
     * shareBitmap. Mode 0 copies the full height and opens the share popup, and any other mode
     * copies the top half. For example, an 864 by 1440 view gives an 864 by 720 bitmap in mode 1.
     * It returns null only when the view is null.
     */
    public Bitmap getViewBp(View v, int type) {
        if (null == v) {
            return null;
        }

        v.setDrawingCacheEnabled(true);//启用绘图缓存
        v.buildDrawingCache();
        // On API 11 and later the view is measured exactly at its current size and laid out at its
        // current position, so the copy matches what is on screen. Older versions measure it
        // unconstrained from the origin.
        if (Build.VERSION.SDK_INT >= 11) {
            v.measure(MeasureSpec.makeMeasureSpec(v.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(v.getHeight(), MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());
            LogUtils.d("v.getMeasuredHeight()" + v.getMeasuredHeight());
        } else {
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap bitmap;

        if (type == 0) {
            bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            shareBitmap = bitmap;
        } else {
            bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight() / 2);
            shareBitmap = bitmap;
        }

        if (null != bitmap) {
            if (type == 0) {
                showPopShare(rv_route, bitmap);
            }
            // The cache is freed once the copy exists; the bitmap returned does not depend on it.
            v.setDrawingCacheEnabled(false);
            v.destroyDrawingCache();
        }

        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showString(String text) {
        // Reply to the code request: empty text opens nothing. Otherwise the text is used as the
        // image URL, together with the notice saved at the last tap.
        if (!TextUtils.isEmpty(text)) {
            noticeDialog(notice, text);
        }
    }
}
