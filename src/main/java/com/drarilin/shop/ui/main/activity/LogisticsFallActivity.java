/*
 * Shows one delivery point of a logistics seller and lets the user switch points, navigate to it,
 * favourite it, claim or join the company, chat with the seller and share a notice. Each onResume
 * starts the refresh layout, whose listener clears the lists and calls fallDetail. The answer
 * reaches showContent, which picks a point and passes it to initData to fill the views.
 * logDetailBean and net_id hold the current point and are read by many click handlers, so those
 * handlers need a load to have finished first. Popups dim the window through backgroundAlpha, and
 * poponDismissListener restores it.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadListBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.presenter.LogisticsPresenter;
import com.drarilin.shop.presenter.contract.LogisticsContract;
import com.drarilin.shop.ui.imonline.activity.ChatActivity;
import com.drarilin.shop.ui.main.adapter.FallDetailAdapter;
import com.drarilin.shop.ui.main.adapter.GardenAdapter;
import com.drarilin.shop.ui.mine.activity.CompantImgActivity;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.ServiceEditActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.MapUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.drarilin.shop.view.PopwCall;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter-backed detail screen; the presenter answers through the LogisticsContract.View
 * callbacks below (showContent, showLoadList, showAddress).
 */
public class LogisticsFallActivity extends BaseActivity<LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.tvPointName)
    TextView tvPointName;
    @BindView(R.id.ivUrl)
    ImageView ivUrl;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.ivCollect)
    CheckBox ivCollect;
    @BindView(R.id.tvNav)
    TextView tvNav;
    @BindView(R.id.ivNav)
    ImageView ivNav;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvDotAddr)
    TextView tvDotAddr;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvAdvantage)
    TextView tvAdvantage;
    @BindView(R.id.layoutRen)
    RelativeLayout layoutRen;
    @BindView(R.id.tvSent)
    TextView tvSent;
    @BindView(R.id.layoutNotice)
    LinearLayout layoutNotice;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.layoutIm)
    LinearLayout layoutIm;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;


    /**
     * Only ever cleared, in onActivityResult.
     */
    List<AddressBean> addList = new ArrayList<>();
    /**
     * net_id identifies the chosen point; while it is empty, showContent treats no point as
     * chosen. threeJson is the serialized bean from the launching intent and is the payload of the
     * top-right share.
     */
    private String logistic_seller_id = "", net_id = "", title = "", threeJson = "", intro = "";
    private View mapView = null, gardenView = null, shareView = null;
    private MapUtils mapUtils = null;
    /**
     * Cleared on each refresh alongside logList.
     */
    Map<String, LogisticDetailBean> mapList = new HashMap<>();
    /**
     * Zones returned by the last load, each with a point list; showPop and the garden picker index
     * into it as zone then point.
     */
    List<LogisticBean> logList = new ArrayList<>();
    /**
     * The currently shown point, set by showContent or by a pick in the garden popup; stays null
     * until one of them runs.
     */
    LogisticDetailBean logDetailBean = null;
    private FallDetailAdapter mAdapter = null;
    /**
     * Image URLs of the current point, rebuilt by initData from the comma-separated imgs field.
     */
    List<String> mItemList = new ArrayList<>();
    private Dialog picDialog;
    NoticeBean noticeBean = null;
    LogisticBean logBean = null;
    private PopupWindow gardenPop, mapPop, sharePop;
    /**
     * selectPosition and selectcholdPosition are the zone and point indexes of the current point.
     * is_collect mirrors the checkbox (1 checked, 0 not) so the code-2 reply in showContent can
     * pick its toast. detailType comes from the intent in getLayout.
     */
    private int selectPosition = 0, selectcholdPosition = 0, is_collect = 0, detailType = 0;

    Bitmap mbitmap = null;
    /**
     * When false, the next checked event of ivCollect sends no request; initData sets it false
     * before checking the box itself, so loading an already favourited point does not send a new
     * favourite request.
     */
    private boolean isFirstCheck = true;
    /**
     * Receives the door photo bitmap from Utils.returnBitMap as a what == 1 message; the share
     * icon appears only once a non-null bitmap arrives, and other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mbitmap = (Bitmap) msg.obj;
                if (null != mbitmap) {
                    id_iv_right.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        // Read here rather than in initEventAndData because the layout choice depends on it: 0
        // gives the plain layout and any other value gives the "mine" layout. The same value later
        // changes how showContent picks a point.
        detailType = getIntent().getIntExtra("detailType", 0);

        if (detailType == 0) {
            return R.layout.activity_logistics_fall;
        } else {
            return R.layout.activity_logistics_mine_fall;
        }

    }

    @Override
    protected void initEventAndData() {
        // Both right-side title items start hidden; the share icon is shown only by mHandler once
        // a bitmap is ready.
        id_tv_right.setVisibility(View.GONE);

        id_iv_right.setVisibility(View.GONE);
        //返回上一页
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsFallActivity.this.finish();
            }
        });
        id_iv_right.setImageResource(R.drawable.icon_share);

        tvTitle.setText("人货通 落地配商家");
        // The optional "bean" extra gives the starting net_id, so showContent can reselect that
        // point after loading. It also gives the JSON used for the top-right share.
        if (getIntent().getSerializableExtra("bean") != null) {
            logBean = (LogisticBean) getIntent().getSerializableExtra("bean");
            net_id = logBean.getNet_id();
            tvCompanyName.setText(logBean.getLogistics_seller_name());
            Gson gson = new Gson();
            threeJson = gson.toJson(logBean);
            LogUtils.d("threeJson" + threeJson);

        }
        // An explicit seller id in the intent wins; otherwise the seller id stored in preferences
        // is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("logistic_seller_id"))) {

            logistic_seller_id = getIntent().getStringExtra("logistic_seller_id");
        } else {
            logistic_seller_id = SPUtils.getString(this, "seller_id");
        }

        // Sends collectCom with is_collect "1" or "0" on each change, except a check made while
        // isFirstCheck is false. Unchecking sets the flag true first, so an uncheck always sends.
        // The flag is reset to true at the end, so only one check event is ever skipped.
        ivCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                //isCheck：true added collection   false delete collection
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", logistic_seller_id);
                params.put("net_id", net_id);
                if ((isCheck)) {
                    is_collect = 1;
                    params.put("is_collect", "1");
                } else {
                    isFirstCheck = true;
                    is_collect = 0;
                    params.put("is_collect", "0");
                }
                if (isFirstCheck) {
                    mPresenter.collectCom(params);
                }
                isFirstCheck = true;
            }
        });
        // The point's image list is shown with FullyLinearLayoutManager.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(manager);

        // The three popup views are inflated once here and reused by every popup built on them.
        mapView = LayoutInflater.from(this).inflate(R.layout.pop_map_nav, null);
        gardenView = LayoutInflater.from(this).inflate(R.layout.pop_select_garden, null);
        shareView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        mapUtils = MapUtils.getInstance();
        // Only pull-to-refresh is used; the whole seller detail is reloaded each time.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared before the request because showContent appends the zone list with
                // addAll; without this each refresh would duplicate the zones.
                mapList.clear();
                logList.clear();
                Map<String, String> params = new HashMap<>();
                params.put("logistics_seller_id", logistic_seller_id);
                mPresenter.fallDetail(params);
            }
        });

        ivNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts how many of the three map apps are installed. Example: only the second is
                // installed, so count goes 3 to 2 to 1 to 1, and count == 1 launches that app
                // directly. Two or more installed open the chooser popup, and none shows the
                // install tip.
                Boolean amapInstalled = mapUtils.isAvilible(LogisticsFallActivity.this, "com.autonavi.minimap");
                Boolean baiduInstalled = mapUtils.isAvilible(LogisticsFallActivity.this, "com.baidu.BaiduMap");
                Boolean tencentInstalled = mapUtils.isAvilible(LogisticsFallActivity.this, "com.tencent.map");
                int count = 3;
                if (!amapInstalled) {
                    count -= 1;
                }
                if (!baiduInstalled) {
                    count -= 1;
                }
                if (!tencentInstalled) {
                    count -= 1;
                }
                // The point's coordinates are copied into a LogisticBean so the chooser popup's
                // listeners can read them.
                final LogisticBean logisticBean = new LogisticBean(logDetailBean.getLongitude(), logDetailBean.getLatitude(), logDetailBean.getAddress(), 0);
                if (count >= 2) {
                    showPopMap(tvTitle, amapInstalled, baiduInstalled, tencentInstalled, logisticBean);
                } else if (count == 0) {

                    mapUtils.showInstallAppTip(LogisticsFallActivity.this);
                } else if (count == 1) {
                    if (amapInstalled) {
                        // Navigation is skipped without a word when the point has no longitude or
                        // latitude, since there is no target.
                        if (TextUtils.isEmpty(logDetailBean.getLongitude()) || TextUtils.isEmpty(logDetailBean.getLatitude())) {
                            return;
                        }
                        mapUtils.startGuide(LogisticsFallActivity.this, logDetailBean.getLatitude(), logDetailBean.getLongitude(), 0, logDetailBean.getAddress());
                    } else if (baiduInstalled) {
                        if (TextUtils.isEmpty(logDetailBean.getLongitude()) || TextUtils.isEmpty(logDetailBean.getLatitude())) {
                            return;
                        }
                        // This app is given an explicit origin: the latitude and longitude stored
                        // in preferences are parsed as doubles, followed by the point's
                        // coordinates and address.
                        mapUtils.openBaiDuNavi(LogisticsFallActivity.this, Double.parseDouble(SPUtils.getString(LogisticsFallActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(LogisticsFallActivity.this, "longitude")), "", Double.parseDouble(logDetailBean.getLatitude()), Double.parseDouble(logDetailBean.getLongitude()), logDetailBean.getAddress());
                    } else if (tencentInstalled) {
                        if (TextUtils.isEmpty(logDetailBean.getLongitude()) || TextUtils.isEmpty(logDetailBean.getLatitude())) {
                            return;
                        }
                        // startGuide is used for both the first and third apps; the integer (0 or
                        // 2) tells it which app to use.
                        mapUtils.startGuide(LogisticsFallActivity.this, logDetailBean.getLatitude(), logDetailBean.getLongitude(), 2, logDetailBean.getAddress());
                    }
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so the detail is reloaded each time the screen
        // returns to the front, for example after editing or applying elsewhere.
        mRefreshLayout.autoRefresh();
    }


    /**
     * One handler for all clickable views. Most branches read logDetailBean, so they need a
     * finished load or a garden pick.
     */
    @OnClick({R.id.ivCuo, R.id.tvEdit1, R.id.tvEdit2, R.id.tvName, R.id.layoutIm, R.id.layoutNotice, R.id.tvBind, R.id.ivEdit1, R.id.ivEdit2, R.id.tv_apply, R.id.ivMore, R.id.tvMore, R.id.tvDotAddr, R.id.id_iv_right})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.ivCuo:
                intent = new Intent(this, ErrorRecoveryActivity.class);
                // The error-report screen gets the point's detailed address as the network name,
                // plus the seller and point ids.
                intent.putExtra("netName", logDetailBean.getDetailed_address());
                intent.putExtra("logistics_seller_id", logistic_seller_id);
                intent.putExtra("net_id", net_id);
                startActivity(intent);
                break;

            case R.id.tvDotAddr:
            case R.id.tvName:
                // Both the address and contact line open the call popup with the point's two phone
                // numbers, anchored on layoutNotice.
                PopwCall call = new PopwCall(mContext, logDetailBean.getContacts_tel(), logDetailBean.getContacts_phone(), new LogisticBean(logistic_seller_id, logDetailBean.getNet_id(), logDetailBean.getAddress_id(), false));
                call.showView(layoutNotice);
                break;
            case R.id.tvEdit1:
            case R.id.ivEdit1:
                intent = new Intent(this, ServiceEditActivity.class);
                // An empty cid is passed to both edit screens; intro is passed as it stands in the
                // field.
                intent.putExtra("cid", "");
                intent.putExtra("intro", intro);
                startActivity(intent);
                break;
            case R.id.tvEdit2:
            case R.id.ivEdit2:
                intent = new Intent(this, CompantImgActivity.class);
                intent.putExtra("cid", "");
                startActivity(intent);
                break;
            case R.id.ivMore:
            case R.id.tvMore:
                showPop(ivMore);
                break;
            case R.id.layoutIm:
                // Asks the presenter for the seller's chat user; showAddress opens the chat when
                // the reply code is 1.
                Map<String, String> params1 = new HashMap<>();
                params1.put("logistics_seller_id", logistic_seller_id);
                mPresenter.chatuser(params1);
                break;
            case R.id.layoutNotice:
                // Stores the first notice in the noticeBean field, because showLoadList later
                // hands that field to noticeDialog.
                if (logDetailBean.getNotice() != null) {
                    if (logDetailBean.getNotice().size() > 0) {
                        noticeBean = logDetailBean.getNotice().get(0);
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("net_id", net_id);
                String through_id = "";
                // Builds the page path encoded in the QR code. through_id is always empty here,
                // and net_id, title and seller id come from the current point.
                String path = "pages/logistics/logistics?through_id=" + through_id + "&net_id=" + logDetailBean.getNet_id() + "&title=" + logDetailBean.getSeller_name() + "&logistics_seller_id=" + logDetailBean.getLogistics_seller_id();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("path", path);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.d("jsonObject.toString()" + jsonObject.toString());
                // Removes every backslash from the JSON text, such as those JSONObject puts before
                // slashes, so the path reaches the server unescaped. The reply goes to
                // showLoadList.
                params.put("path", jsonObject.toString().replaceAll("\\\\",""));
                mPresenter.qrcodeCom(params);
                break;
            case R.id.tvBind:
                // initData sets the button text: "我要认领此公司" when the company is not yet
                // authenticated, "申请加入此公司" when it is. So text containing "加入" opens the join
                // application, and any other text opens company authentication for claiming.
                if (tvBind.getText().toString().trim().contains("加入")) {
                    intent = new Intent(this, ApplyAddActivity.class);
                    intent.putExtra("logDetailBean", logDetailBean);
                    intent.putExtra("seller_alias_name", tvCompanyName.getText().toString().trim());
                } else {
                    intent = new Intent(this, CompanyAuthenActivity.class);
                    intent.putExtra("seller_id", logistic_seller_id);
                    intent.putExtra("bean", logDetailBean);
                }
                startActivity(intent);
                break;
            case R.id.id_iv_right:
                // Sharing waits for the door photo bitmap; until mHandler has received it the tap
                // does nothing.
                if (null != mbitmap) {
                    LogUtils.d("mbitmap" + mbitmap);
                    WxShareAndLoginUtils.WxShareDetailThree(mContext, threeJson, title, mbitmap);
                }
                break;
        }
    }

    //选择
    private void showPop(View v) {
        // Nothing to pick from before a load has filled logList.
        if (logList.size() <= 0) {
            return;
        }
        backgroundAlpha(0.5f);
        // The popup and its adapter are built on the first call only, with the selection indexes
        // as they are at that moment. Later calls show the same popup again.
        if (gardenPop == null) {

            gardenPop = new PopupWindow(gardenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView rvGarden = gardenView.findViewById(R.id.rvGarden);
            if (logList.size() > 0) {
                gardenAdapter = new GardenAdapter(this, logList, selectPosition, selectcholdPosition);
            }
            rvGarden.setLayoutManager(new LinearLayoutManager(this));
            rvGarden.setAdapter(gardenAdapter);
            gardenAdapter.setOnItemClickListener(new GardenAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int childposition, String addressid) {
                    // Switches the screen to the picked point: net_id is updated so later
                    // refreshes keep this point, the views are refilled and the share bitmap is
                    // fetched again.
                    logDetailBean = logList.get(position).getPoint_list().get(childposition);
                    net_id = logDetailBean.getNet_id();
                    initData(logDetailBean);
                    gardenPop.dismiss();
                    Utils.returnBitMap(logDetailBean.getDoor_photo_url(), mHandler);
                }

            });

            gardenPop.setFocusable(true);
            gardenPop.setOutsideTouchable(true);
            // A background drawable is set so that touching outside closes the popup, which also
            // restores the window alpha through the dismiss listener.
            gardenPop.setBackgroundDrawable(new BitmapDrawable());
            gardenPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            gardenPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            gardenPop.setOnDismissListener(new poponDismissListener());
            gardenPop.showAsDropDown(v, 0, Utils.dip2px(this, 10));
        } else {
            gardenPop.showAsDropDown(v, 0, Utils.dip2px(this, 10));
        }
    }

    //显示地图类型对话框
    private void showPopMap(View v, Boolean amapInstalled, Boolean baiduInstalled, Boolean tencentInstalled, final LogisticBean logisticBean) {
        backgroundAlpha(0.5f);
        // A new PopupWindow is created each call but reuses the same mapView, so listeners set
        // here replace those from the previous call.
        mapPop = new PopupWindow(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_1 = mapView.findViewById(R.id.layout_1);
        layout_2 = mapView.findViewById(R.id.layout_2);
        layout_3 = mapView.findViewById(R.id.layout_3);
        layout_4 = mapView.findViewById(R.id.layout_4);
        // Rows for map apps that are not installed are hidden; rows 1 to 3 match the three apps
        // checked in the nav click, and row 4 is cancel.
        if (!amapInstalled) {
            layout_1.setVisibility(View.GONE);
        }
        if (!baiduInstalled) {
            layout_2.setVisibility(View.GONE);
        }
        if (!tencentInstalled) {
            layout_3.setVisibility(View.GONE);
        }

//        amap
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row checks the coordinates itself and does nothing if either is empty.
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude()) || TextUtils.isEmpty(logisticBean.getSrc_latitude())) {
                    return;
                }
                mapUtils.startGuide(LogisticsFallActivity.this, logisticBean.getSrc_latitude(), logisticBean.getSrc_longitude(), 0, logisticBean.getSrc_detailed_address());
            }
        });
//        baidu
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude()) || TextUtils.isEmpty(logisticBean.getSrc_latitude())) {
                    return;
                }
                // Same call as the single-app case in the nav click, with the preferences location
                // as origin.
                mapUtils.openBaiDuNavi(LogisticsFallActivity.this, Double.parseDouble(SPUtils.getString(LogisticsFallActivity.this, "latitude")), Double.parseDouble(SPUtils.getString(LogisticsFallActivity.this, "longitude")), "", Double.parseDouble(logisticBean.getSrc_latitude()), Double.parseDouble(logisticBean.getSrc_longitude()), logisticBean.getSrc_detailed_address());
            }
        });
//        tencent
        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(logisticBean.getSrc_longitude()) || TextUtils.isEmpty(logisticBean.getSrc_latitude())) {
                    return;
                }
                mapUtils.startGuide(LogisticsFallActivity.this, logisticBean.getSrc_latitude(), logisticBean.getSrc_longitude(), 2, logisticBean.getSrc_detailed_address());

            }
        });
//取消
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is restored here as well as by the dismiss listener; setting it twice to 1
                // has no further effect.
                backgroundAlpha(1f);
                mapPop.dismiss();
            }
        });
        mapPop.setFocusable(true);
        mapPop.setOutsideTouchable(true);
        mapPop.setBackgroundDrawable(new BitmapDrawable());
        mapPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mapPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mapPop.setOnDismissListener(new poponDismissListener());
        // Shown at the bottom of the screen, anchored on the title view passed in.
        mapPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showDetail(BaseBean<List<LogisticDetailBean>> listBaseBean) {
    }

    /**
     * Fills every view for the given point and asks the presenter for the claimed store data with
     * visitDetaiFall. The share bitmap is requested from the logDetailBean field, so callers set
     * that field to the same point before calling.
     */
    public void initData(LogisticDetailBean logisticDetailBean){
        // The box is set to the point's favourite state. Before checking it, isFirstCheck is set
        // false so the checked event sends no request.
        if (logisticDetailBean.getIs_collect() == 0) {
            ivCollect.removeTextChangedListener(null);
            ivCollect.setChecked(false);
            is_collect = 0;
            isFirstCheck = true;
        } else {
            ivCollect.removeTextChangedListener(null);
            is_collect = 1;
            isFirstCheck = false;
            ivCollect.setChecked(true);
        }

        //查询商家认领的门店数据
        Map<String, String> params = new HashMap<>();
        params.put("logistics_seller_id", logisticDetailBean.getLogistics_seller_id());
        params.put("net_id", logisticDetailBean.getNet_id());
        mPresenter.visitDetaiFall(params);
        // is_auth "0" means the company is unclaimed. Login_id then picks the action: 0 shows the
        // claim button, 1 shows the pending-review note, and any other value hides both. Chat is
        // offered only for authenticated companies.
        if ("0".equals(logisticDetailBean.getIs_auth())) {
            if (SPUtils.getInt(this, "Login_id") == 0) {
                tvBind.setText("我要认领此公司");
                tvBind.setVisibility(View.VISIBLE);
                tv_apply.setVisibility(View.GONE);
            } else if (1 == SPUtils.getInt(this, "Login_id")) {
                tv_apply.setText("您的认领申请正在审核中!");
                tv_apply.setVisibility(View.VISIBLE);
                tvBind.setVisibility(View.GONE);
            } else {
                tvBind.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
            }

            layoutIm.setVisibility(View.GONE);
        } else {
            layoutIm.setVisibility(View.VISIBLE);
            if (SPUtils.getInt(this, "Login_id") == 0) {
                tvBind.setVisibility(View.VISIBLE);
                tv_apply.setVisibility(View.GONE);
                tvBind.setText("申请加入此公司");
            } else if (1 == SPUtils.getInt(this, "Login_id")) {
                tvBind.setVisibility(View.GONE);
                tv_apply.setVisibility(View.VISIBLE);
                tv_apply.setText("您的加入申请正在审核中!");
            } else {
                // In the authenticated case any other Login_id also hides layoutRen, and nothing
                // here makes it visible again.
                tvBind.setVisibility(View.GONE);
                tv_apply.setVisibility(View.GONE);
                layoutRen.setVisibility(View.GONE);
            }
        }
        tvPointName.setText(Utils.getFilterNull(logisticDetailBean.getPoint_name()));
        mItemList.clear();
        tvNav.setVisibility(View.VISIBLE);
        ivNav.setVisibility(View.VISIBLE);
        tvSent.setVisibility(View.GONE);
        // The door photo is shown directly and also fetched as a bitmap for mHandler; with no
        // photo URL the share icon keeps its previous state.
        if (!TextUtils.isEmpty(logisticDetailBean.getDoor_photo_url())) {
            ImageLoader.load(LogisticsFallActivity.this, logisticDetailBean.getDoor_photo_url(), ivUrl);
            Utils.returnBitMap(logDetailBean.getDoor_photo_url(), mHandler);
        }
        tvName.setText("收货点：" + Utils.getFilterNull(logisticDetailBean.getContacts_phone()) + " " + Utils.getFilterNull(logisticDetailBean.getContacts_tel()));
        tvCompanyName.setText(logisticDetailBean.getSeller_name());
        tvDotAddr.setText("   " + Utils.getFilterNull(logisticDetailBean.getDetailed_address()));
        tvCity.setText(Utils.getFilterNull(logisticDetailBean.getPs_list()));
        tvAdvantage.setText(Utils.getFilterNull(logisticDetailBean.getSeller_intro()));
        // Only the first notice is shown. Types 2 and 3 get their own icon; any other type keeps
        // the icon ivType already has.
        if (logisticDetailBean.getNotice() != null && logisticDetailBean.getNotice().size() > 0) {
            NoticeBean noticeBean = logisticDetailBean.getNotice().get(0);
            noticeBean.setSrc_detailed_address(logisticDetailBean.getDetailed_address());
            if (2 == noticeBean.getNotice_type()) {
                ivType.setImageResource(R.drawable.notice_2);
            } else if (3 == noticeBean.getNotice_type()) {
                ivType.setImageResource(R.drawable.notice_3);
            }
            tvMsg.setText(noticeBean.getNotice_msg());
            ivType.setVisibility(View.VISIBLE);

            layoutNotice.setVisibility(View.VISIBLE);
        } else {
            layoutNotice.setVisibility(View.GONE);
        }

        // imgs is a comma-separated URL list, for example "a.jpg,b.jpg" gives two items. A new
        // adapter is set each time. With no images, the old adapter's list has already been
        // cleared above, so it is notified and the list is hidden.
        if (!TextUtils.isEmpty(logisticDetailBean.getImgs())) {
            String[] imgs = logisticDetailBean.getImgs().split(",");
            for (int i = 0; i < imgs.length; i++) {
                mItemList.add(imgs[i]);
            }
            mAdapter = new FallDetailAdapter(LogisticsFallActivity.this, mItemList);
            rvRoute.setAdapter(mAdapter);
            rvRoute.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            rvRoute.setVisibility(View.GONE);
        }
    }

    private GardenAdapter gardenAdapter;
    LinearLayout layout_1, layout_2, layout_3, layout_4;
    TextView tvMsg1 = null, tvLogs = null, tvAddr = null, tvPhone = null;
    RelativeLayout layoutBg = null;
    /**
     * Height of the notice dialog as a fraction of the screen height.
     */
    float bgscal = 0.75f;

    @Override
    public void showContent(BaseBean<HomeLogisticBean> baseBean) {
        // The refresh spinner is stopped before the reply code is checked, so it stops whatever
        // the answer.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishRefresh();
        // Code 1 carries the zone list from fallDetail; code 2 is the reply to a favourite
        // request.
        if (baseBean.getCode() == 1) {
            if (baseBean.getData() != null) {
                // With no zones, the "more" picker controls are hidden; logDetailBean keeps
                // whatever it held before.
                if (baseBean.getData().getZone_list().size() <= 0) {
                    tvMore.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    if (baseBean.getData().getZone_list().size() > 0) {
                        logList.addAll(baseBean.getData().getZone_list());
                        // Walks every point of every zone and stops at the first one chosen; if
                        // none matches, nothing is shown or changed apart from logList.
                        for (int i = 0; i < logList.size(); i++) {
                            for (int j = 0; j < logList.get(i).getPoint_list().size(); j++) {
                                // With detailType 1 and no point chosen yet, the first point found,
                                // in the first zone that has points, is chosen. Otherwise the
                                // current net_id is matched, so a refresh keeps the chosen point.
                                if (1 == detailType && TextUtils.isEmpty(net_id)) {
                                    selectPosition = i;
                                    selectcholdPosition = j;
                                    logDetailBean = logList.get(i).getPoint_list().get(j);
                                    net_id = logDetailBean.getNet_id();
                                    initData(logDetailBean);
                                    return;
                                } else if (!TextUtils.isEmpty(net_id) && net_id.equals(logList.get(i).getPoint_list().get(j).getNet_id())) {
                                    selectPosition = i;
                                    selectcholdPosition = j;
                                    logDetailBean = logList.get(i).getPoint_list().get(j);
                                    net_id = logDetailBean.getNet_id();
                                    initData(logDetailBean);
                                    return;
                                }
                            }
                        }
                    }

                }
            }

        } else if (2 == baseBean.getCode()) {
            // is_collect was set by the checkbox listener before the request, so it tells which
            // toast to show.
            if (1 == is_collect) {
                showToast("收藏成功!");
            } else {
                showToast("取消收藏!");
            }
        }
    }

    @Override
    public void showLoadList(BaseBean<LoadListBean> baseBean) {
        // The message is the QR code image URL asked for by qrcodeCom; an empty message shows
        // nothing.
        if (!TextUtils.isEmpty(baseBean.getMsg())) {
            noticeDialog(noticeBean, baseBean.getMsg());
        }
    }

    @Override
    public void showAddress(BaseBean<AddressBean> baseBean) {
        if (1 == baseBean.getCode()) {
            String userName;
            // The chat target id is a prefix plus the returned user id, for example user id 42
            // gives "route42". The prefix becomes "testroute" when Constants.App_addre equals
            // "9999".
            if ("9999".equals(Constants.App_addre)) {
                userName = "testroute" + baseBean.getData().getUser_id();
            } else {
                userName = "route" + baseBean.getData().getUser_id();
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("targetId", userName);
            intent.putExtra("draft", "");
            intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
            startActivity(intent);

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // 0.5 dims the screen while a popup is open, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 显示公告对话框
     */
    public void noticeDialog(NoticeBean noticeBean, String imgurl) {
        // Only one notice dialog at a time; a second request while one is showing is dropped.
        if (null != picDialog && picDialog.isShowing()) {
            return;
        }
        final View dialogContentView = LayoutInflater.from(this).inflate(R.layout.pop_notice, null, false);
        final LinearLayout lin_announce = dialogContentView.findViewById(R.id.lin_announce);
        // layoutBg is kept in a field because the share button later renders it into the shared
        // image.
        layoutBg = dialogContentView.findViewById(R.id.layoutBg);
        tvMsg1 = (TextView) dialogContentView.findViewById(R.id.tvMsg);
        ImageView iv_close = dialogContentView.findViewById(R.id.iv_close);
        ImageView ivCode = dialogContentView.findViewById(R.id.ivCode);
        ImageLoader.load(this, imgurl, ivCode);//二维码
        ImageView ivShare = dialogContentView.findViewById(R.id.ivShare);
        tvLogs = dialogContentView.findViewById(R.id.tvLogs);
        tvAddr = dialogContentView.findViewById(R.id.tvAddr);
        tvPhone = dialogContentView.findViewById(R.id.tvPhone);
        // Uses the noticeBean argument for the message but the current point for seller name,
        // address and phone. The phone line prefers contacts_phone and falls back to contacts_tel
        // when it is empty.
        tvMsg1.setText(noticeBean.getNotice_msg());
        tvLogs.setText(logDetailBean.getSeller_name());
        tvAddr.setText("网点: " + Utils.getFilterNull(logDetailBean.getDetailed_address()));
        if (TextUtils.isEmpty(logDetailBean.getContacts_phone())) {
            tvPhone.setText("电话: " + logDetailBean.getContacts_tel());
        } else {
            tvPhone.setText("电话: " + logDetailBean.getContacts_phone());
        }

        final ImageView ivTop = dialogContentView.findViewById(R.id.ivTop);
        // Notice types 3, 2, 1 and 10 each pick their own header image; types 2, 1 and 10 also
        // change the share button, and other types keep the layout defaults.
        if (3 == noticeBean.getNotice_type()) {
            ivTop.setImageResource(R.drawable.icon_notice_3);
        } else if (2 == noticeBean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_2);
            ivTop.setImageResource(R.drawable.icon_notice_2);
        } else if (1 == noticeBean.getNotice_type()) {
            ivShare.setImageResource(R.drawable.icon_share_1);
            ivTop.setImageResource(R.drawable.icon_notice_1);
        } else if (10 == noticeBean.getNotice_type()) {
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
                // Renders the dialog content to a bitmap, which opens the share popup, then closes
                // the dialog.
                getViewBp(layoutBg);
                picDialog.dismiss();
            }
        });

        // A new Dialog is built on each call; the field then points to it so the close and share
        // listeners and the guard above act on this one.
        picDialog = new Dialog(this, R.style.AlertDialogStyle);
        Window dialogWindow = picDialog.getWindow();
        picDialog.setContentView(dialogContentView);
        picDialog.setCancelable(true);
        ViewGroup.LayoutParams lp = lin_announce.getLayoutParams();
        // Sized against the screen, for example 1080 by 1920 gives 864 by 1440 with bgscal 0.75.
        lp.width = (int) (Utils.getScreenWidth(this) * 0.8);
        lp.height = (int) (Utils.getScreenHeight(this) * bgscal);
        lin_announce.setLayoutParams(lp);
        //设置显示位置
        dialogWindow.setGravity(Gravity.CENTER);
        picDialog.show();
    }

    //将一个布局上的view转换为bitmap
    Bitmap shareBitmap = null;

    /**
     * Renders a laid-out view into a new bitmap through its drawing cache, keeps it in shareBitmap
     * and opens the share popup. Returns null only for a null view.
     */
    public Bitmap getViewBp(View v) {
        if (null == v) {
            return null;
        }
        Bitmap bitmap;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        // On newer APIs the view is measured at its current size and laid out again at its current
        // position, so the capture matches what is on screen. The older path measures
        // unconstrained and lays out from 0,0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout((int) v.getX(), (int) v.getY(),
                    (int) v.getX() + v.getMeasuredWidth(),
                    (int) v.getY() + v.getMeasuredHeight());
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        // The bitmap is copied out of the drawing cache before the cache is turned off and
        // destroyed below.
        bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(),
                v.getMeasuredHeight());
        LogUtils.d("bitmap" + bitmap);
        shareBitmap = bitmap;
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        if (null != bitmap) {
            showPopShare(layoutNotice, bitmap);
        }
        return bitmap;
    }

    /**
     * Builds a new share popup on the reused shareView. The two buttons share the same bitmap,
     * differing only in the integer passed to WxBitmapShare.
     */
    private void showPopShare(View v, final Bitmap bitmap) {

        backgroundAlpha(0.5f);
        sharePop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_share_1 = shareView.findViewById(R.id.iv_share_1);
        ImageView iv_share_0 = shareView.findViewById(R.id.iv_share_0);

        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the shareBitmap field but shares the bitmap captured by this call;
                // getViewBp sets both to the same object.
                if (null != shareBitmap) {
                    WxShareAndLoginUtils.WxBitmapShare(LogisticsFallActivity.this, bitmap, 1);
                }
            }
        });
        iv_share_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shareBitmap) {
                    WxShareAndLoginUtils.WxBitmapShare(LogisticsFallActivity.this, bitmap, 0);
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
     * Shared by all three popups to undim the window however they are closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 303 with result 33 is handled, and it just empties addList.
        if (requestCode == 303 && resultCode == 33) {
            addList.clear();
        }
    }

}
