/*
 * Lets the user find a logistics enterprise by area and name, then bind to it or apply to join it.
 * On start it requests location permissions and takes a one-shot AMap location fix. It also asks
 * the presenter to claim sellers for the phone number passed in the intent, and it posts parsing
 * of the region hierarchy for the area picker. Search, the picker, pull-to-refresh, load-more, the
 * location callback and onResume all write into the shared params map and call mPresenter.getData.
 * Results arrive in showInfo or showImg and fill listString for the adapter. pageindex decides
 * whether a page replaces or extends the list, and onMore gates further paging.
 */
package com.drarilin.shop.ui.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.ui.main.adapter.BindEnterpriseAdapter;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.NameAuthenActivity;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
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

import org.json.JSONArray;

// 绑定物流企业
public class BindEnterpriseActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvEnterprise)
    RecyclerView rvEnterprise;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page size, sent to the server as the string "12" under the pagesize key.
     */
    private int pagesize = 12;
    /**
     * One-based page number; the value 1 makes showInfo clear listString and store the returned
     * user ids before adding rows.
     */
    private int pageindex = 1;
    BindEnterpriseAdapter mAdapter = null;
    /**
     * Rows shown in the list. The list is passed to the adapter at creation, and showInfo clears
     * and appends to it before calling notifyDataSetChanged; item clicks index into it by
     * position.
     */
    List<NameAuthenBean> listString = new ArrayList<>();
    /**
     * Starting area code, kept until a location fix or a picker choice replaces it. It is
     * non-empty, so the onResume fetch runs before any fix.
     */
    private String area_id = "330782";
    private String seller_name = "";
    private String mobile_no = "";
    /**
     * Authentication flag cached from SPUtils in initEventAndData; 0 sends the add buttons to
     * NameAuthenActivity, any other value to CompanyAuthenActivity.
     */
    private int is_auth = 0;
    /**
     * Top level of the picker data. options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c in that province, so the three lists
     * must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();


    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<ArrayList<ArrayList<areaItemsBean>>>();
    /**
     * Created on the UI thread with the activity, so runnables posted to it run on the main
     * looper.
     */
    private Handler mHandler = new Handler();

    private AMapLocationClient locationClient = null;
    //声明locationOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Request code passed to requestPermissions for the batched permission request.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    /**
     * Query sent by every getData call. Keys persist between calls, so a load-more that changes
     * only pageindex reuses the area_id, seller_name and pagesize from the last full setup.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Stays 0 until the location listener records a fix; initEventAndData uses it to decide
     * whether to start locating.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Cleared when a page comes back empty or showImg is called, which stops load-more from
     * requesting further pages; pull-to-refresh sets it back to true.
     */
    private boolean onMore = true;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_enterprise;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        //动态权限申请
        getPersimmions();
        // On a fresh start longitude is still 0, so this always starts locating. If getPersimmions
        // already started a client because coarse location was granted, initLocation destroys that
        // client and starts a new one, so only one client stays active.
        if (longitude <= 0) {
            initLocation();
        }
        is_auth = SPUtils.getInt(this, "is_auth");
        // When the extra is missing or empty, mobile_no stays "" and the claim request below is
        // still sent with an empty number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            mobile_no = getIntent().getStringExtra("phone");
        }
        Map<String, String> params1 = new HashMap<>();
        params1.put("mobile_no", mobile_no);
        mPresenter.claimseller(params1);
        tvTitle.setText("绑定物流企业");
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("去添加");
        mAdapter = new BindEnterpriseAdapter(BindEnterpriseActivity.this, listString, 0);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(BindEnterpriseActivity.this);
        rvEnterprise.setLayoutManager(manager);
        rvEnterprise.setAdapter(mAdapter);
        rvEnterprise.setNestedScrollingEnabled(false);
        // Region JSON parsing is posted rather than run inline, so it runs on the main looper
        // after this setup returns; onDestroy removes it if it is still pending.
        mHandler.post(mRunnable);
        mAdapter.setOnItemClickListener(new BindEnterpriseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An entry whose is_auth is "1" opens ApplyAddActivity with its company. Otherwise
                // the route depends on "is_auth" read from SPUtils at click time, not the is_auth
                // field cached in initEventAndData.
                if ("1".equals(listString.get(position).getIs_auth())) {
                    // ApplyAddActivity receives only the seller id, wrapped in a new
                    // LogisticDetailBean.
                    Intent intent = new Intent(BindEnterpriseActivity.this, ApplyAddActivity.class);
                    LogisticDetailBean logDetailBean = new LogisticDetailBean();
                    logDetailBean.setLogistics_seller_id(listString.get(position).getSeller_id());
                    intent.putExtra("logDetailBean", logDetailBean);
                    startActivity(intent);
                } else {
                    Intent intent;
                    if (SPUtils.getInt(BindEnterpriseActivity.this, "is_auth") == 0) {
                        intent = new Intent(mContext, NameAuthenActivity.class);
                    } else {
                        intent = new Intent(mContext, CompanyAuthenActivity.class);
                    }
                    // Both authentication screens receive type 1 with the seller id and the whole
                    // row bean, so they open already tied to this enterprise.
                    intent.putExtra("type", 1);
                    intent.putExtra("seller_id", listString.get(position).getSeller_id());
                    intent.putExtra("logisticBean", listString.get(position));
                    startActivity(intent);
                }
            }
        });
        // A refresh starts over at page 1. It sets isShow so the application-status dialog may
        // appear again, sets onMore, and re-enables load-more, which an empty page had turned off.
        // It does nothing when area_id is empty.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(area_id)) {
                    pageindex = 1;
                    isShow = true;
                    onMore = true;
                    params.put("area_id", area_id);
                    params.put("seller_name", seller_name);
                    params.put("pagesize", pagesize + "");
                    params.put("pageindex", pageindex + "");
                    mPresenter.getData(params);
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
        // Only pageindex changes here; the rest of params comes from the last full request. For
        // example, after page 1 the next pull sends pageindex "2" with the same area and name.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", pageindex + "");
                    mPresenter.getData(params);
                }
            }
        });
        // Runs only for the keyboard's search action. It resets to page 1 but keeps area_id and
        // pagesize from params. Returning false leaves the editor's default handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    seller_name = etSearch.getText().toString().trim();
                    pageindex = 1;
                    params.put("seller_name", seller_name);
                    params.put("pageindex", pageindex + "");
                    mPresenter.getData(params);
                    //搜索时隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /**
     * Handles each location result. On success it chooses the area code, stores the coordinates
     * and street in SPUtils, and fetches enterprises for that area. On failure it only builds a
     * log message.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (aMapLocation.getErrorCode() == 0) {
                    // The adcode is preferred. Only when it is empty and the city code is not does
                    // the city-level code and city name take over; in every other case the adcode
                    // and district name are used.
                    if (TextUtils.isEmpty(aMapLocation.getAdCode()) && !TextUtils.isEmpty(aMapLocation.getCityCode())) {
                        area_id = aMapLocation.getCityCode();
                        tvCity.setText(aMapLocation.getCity());
                    } else {
                        area_id = aMapLocation.getAdCode();
                        tvCity.setText(aMapLocation.getDistrict());
                    }
                    sb.append(aMapLocation.getStreet() + "2");
                    sb.append(aMapLocation.getAddress() + "3");
                    sb.append(aMapLocation.getLocationDetail());
                    // Only longitude is kept in a field; latitude goes only to SPUtils.
                    longitude = aMapLocation.getLongitude();
                    SPUtils.putString(BindEnterpriseActivity.this, "longitude", aMapLocation.getLongitude() + "");
                    SPUtils.putString(BindEnterpriseActivity.this, "latitude", aMapLocation.getLatitude() + "");
                    SPUtils.putString(BindEnterpriseActivity.this, "stree_address", aMapLocation.getStreet());
                    params.put("area_id", area_id);
                    params.put("seller_name", seller_name);
                    params.put("pagesize", pagesize + "");
                    // pageindex is not reset here, so the fetch uses whatever page is current when
                    // the fix arrives.
                    params.put("pageindex", pageindex + "");
                    mPresenter.getData(params);
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }
                String result = sb.toString();
                LogUtils.d("result" + result);
            }

        }
    };

    /**
     * Any earlier client is destroyed before a new one is built on the application context. The
     * client uses getDefaultOption, so it asks for a single fix and reports it through
     * locationListener.
     */
    private void initLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * The search icon repeats the keyboard search. The two add controls share one branch that
     * routes by the is_auth cached at startup, unlike item clicks, which read SPUtils again.
     */
    @OnClick({R.id.ivSearch, R.id.tvAdd, R.id.tvCity, R.id.id_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
                //搜索
                seller_name = etSearch.getText().toString().trim();
                pageindex = 1;
                params.put("seller_name", seller_name);
                params.put("pageindex", pageindex + "");
                mPresenter.getData(params);
                break;
            case R.id.tvAdd:
            case R.id.id_tv_right:
                //添加
                Intent intent;
                if (is_auth == 0) {
                    intent = new Intent(this, NameAuthenActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, CompanyAuthenActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tvCity:
                //选择地区
                showPickerView();
                break;
            default:
                break;
        }
    }


    /**
     * Left empty; responses delivered through this callback have no effect on this screen.
     */
    @Override
    public void showContent(BaseBean<String> response) {

    }

    /**
     * On code 1 it stores the returned seller_id and shop_id in SPUtils, then opens MainActivity
     * on top of this screen.
     */
    @Override
    public void showUserInfo(BaseBean<UserInfo> response) {
        // 认领成功
        if (1 == response.getCode()) {
            showToast("认领成功!");
            SPUtils.putString(BindEnterpriseActivity.this, "seller_id", response.getData().getSeller_id());
            SPUtils.putString(BindEnterpriseActivity.this, "shop_id", response.getData().getShop_id());
            Intent intent = new Intent(BindEnterpriseActivity.this, MainActivity.class);
            intent.putExtra("", "");
            startActivity(intent);
        }
    }

    @Override
    public void showSeller(BaseBean<NameAuthenBean> response) {

    }

    /**
     * Only the first seller in a successful, non-empty result is offered in the bind dialog; any
     * other entries are ignored.
     */
    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> response) {
        if (1 == response.getCode()) {
            if (response.getData() != null && response.getData().size() > 0) {
                showPop(response.getData().get(0).getSeller_name(), response.getData().get(0).getSeller_id());
            }
        }
    }

    /**
     * Treated as the end of the data. On page 1 the empty layout replaces the list. Load-more is
     * finished and disabled, and onMore is cleared so no further pages are asked for.
     */
    @Override
    public void showImg(String response) {
        if (pageindex == 1) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rvEnterprise.setVisibility(View.GONE);
        }
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.setEnableLoadMore(false);
        onMore = false;
    }

    /**
     * Both refresh and load-more indicators are finished first, so they stop whatever the response
     * code is. Only code 1 changes the list. For example, page 1 with 12 rows replaces the list, a
     * page 2 with 5 rows makes 17, and an empty page 2 keeps the 17 and stops paging.
     */
    @Override
    public void showInfo(BaseBean<SellerFirstBean> response) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == response.getCode()) {
            layoutEmpty.setVisibility(View.GONE);
            rvEnterprise.setVisibility(View.VISIBLE);
            if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    listString.clear();
                    if (response.getData().getUser_info() != null) {
                        SPUtils.putString(BindEnterpriseActivity.this, "seller_id", response.getData().getUser_info().getSeller_id());
                        SPUtils.putString(BindEnterpriseActivity.this, "shop_id", response.getData().getUser_info().getShop_id());
                    }
                }
                listString.addAll(response.getData().getData());
                layoutEmpty.setVisibility(View.GONE);
                rvEnterprise.setVisibility(View.VISIBLE);
                // The first row's apply_employee_status decides the outcome. Any status of 0 or
                // above other than 1 shows the status dialog, but only while isShow is set. Status
                // 1 marks Is_renz and opens MainActivity, returning before the adapter is
                // notified. Negative values only refresh the list.
                if (listString.get(0).getApply_employee_status() >= 0 && listString.get(0).getApply_employee_status() != 1) {
                    // 显示提交认领数据提示
                    if (isShow) {
                        showemPop(listString.get(0).getApply_employee_status(), listString.get(0));
                    }
                } else if (1 == listString.get(0).getApply_employee_status()) {
                    //审核成功
                    showToast("审核已通过!");
                    SPUtils.putBoolean(BindEnterpriseActivity.this, "Is_renz", true);
                    Intent intent = new Intent(BindEnterpriseActivity.this, MainActivity.class);
                    startActivity(intent);
                    return;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (pageindex == 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvEnterprise.setVisibility(View.GONE);
                }
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        }
    }

    /**
     * Shows a centred dialog 20dp narrower than the screen with the seller name. Tapping bind
     * sends logistic_seller_id to mPresenter.mineBind. It uses a fresh map, so the shared list
     * query is untouched.
     */
    public void showPop(String content, String logistic_seller_id) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_enterprise, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView tvBind = (TextView) contentView.findViewById(R.id.tvBind);
        tvContent.setText(content);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(BindEnterpriseActivity.this, 20);
        contentView.setLayoutParams(layoutParams);
        //设置可以点击空白，通过setCancelable(false)设置为可消费Touch事件
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("logistic_seller_id", logistic_seller_id + "");
                mPresenter.mineBind(params);
            }
        });
    }

    /**
     * Set when the activity is created and on each refresh, and cleared by showemPop. The status
     * dialog therefore shows at most once between refreshes, even though each page 1 response
     * repeats the check.
     */
    private boolean isShow = true;

    /**
     * Status 0 shows the pending layout at 220dp tall, with the back and failure views hidden. Its
     * phone line is filled only when the manager's number is present and is passed through
     * Utils.getProtectPhone first. Any other status shows the stored reason and the failure image
     * at 280dp.
     */
    public void showemPop(int status, NameAuthenBean bean) {
        isShow = false;
        int height = 280;
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_apply_status, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView tvBack = (TextView) contentView.findViewById(R.id.tvBack);
        TextView tvFalse = (TextView) contentView.findViewById(R.id.tvFalse);
        TextView tvPhone = (TextView) contentView.findViewById(R.id.tvPhone);
        ImageView iv_status = (ImageView) contentView.findViewById(R.id.iv_status);
        if (status == 0) {
            //等待审核
            tvFalse.setVisibility(View.GONE);
            tvBack.setVisibility(View.GONE);
            height = 220;
            if (!TextUtils.isEmpty(bean.getManager_mobile_no()))
                tvPhone.setText("敬待" + Utils.getProtectPhone(bean.getManager_mobile_no()) + "审核");
            tvContent.setText("您的申请，已提交给" + bean.getSeller_alias_name() + "公司管理员");
        } else {
            tvPhone.setVisibility(View.GONE);
            tvContent.setText(bean.getApply_employee_reason());
            iv_status.setImageResource(R.drawable.apply_false);
        }
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(BindEnterpriseActivity.this, 20);
        layoutParams.height = Utils.dip2px(BindEnterpriseActivity.this, height);
        contentView.setLayoutParams(layoutParams);
        //设置可以点击空白，通过setCancelable(false)设置为可消费Touch事件
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

    }

    /**
     * Builds a new picker on each open, preset to proviceIndex, cityIndex and countyIndex. A
     * negative options3 means no third-level entry was chosen, so the city-level name and region
     * id are used. For example, choosing (2, 0, 3) reads options3Items.get(2).get(0).get(3) and
     * stores those indices as the next preset.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BindEnterpriseActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                if (options3 >= 0) {
                    tx = options3Items.get(options1).get(option2).get(options3).getRegionName();
                    proviceIndex = options1;
                    cityIndex = option2;
                    countyIndex = options3;
                } else {
                    tx = options2Items.get(options1).get(option2).getRegionName();
                    proviceIndex = options1;
                    cityIndex = option2;
                }

                tvCity.setText(tx);
                if (options3 >= 0) {
                    area_id = options3Items.get(options1).get(option2).get(options3).getRegionId() + "";
                } else {
                    area_id = options2Items.get(options1).get(option2).getRegionId() + "";
                }
                pageindex = 1;
                params.put("area_id", area_id);
                params.put("seller_name", seller_name);
                params.put("pagesize", pagesize + "");
                params.put("pageindex", pageindex + "");
                // This fetch starts again at page 1 and keeps the current seller_name.
                mPresenter.getData(params);
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        //加载数据
        pvOptions.setPicker(options1Items, options2Items, options3Items, proviceIndex, cityIndex, countyIndex);
        pvOptions.show();
    }

    /**
     * Reads province.json from assets, parses it with parseData, and fills options2Items and
     * options3Items in the same order as options1Items, so picker indices line up. The lists are
     * appended to, not cleared, so the method expects to run once per activity instance.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // Default picker indices come from entries whose names match fixed strings. A later
            // match overwrites an earlier one, and with no match the index keeps its previous
            // value.
            if ("浙江省".equals(jsonBean.get(i).getPickerViewText())) {
                proviceIndex = i;
            }
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                if ("金华市".equals(jsonBean.get(i).getDistricts().get(c).getPickerViewText())) {
                    cityIndex = c;
                }
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空对象，防止数据为null 导致三个选项长度不匹配造成崩溃
                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    // A null area entry becomes an empty areaItemsBean, so the city's area list
                    // keeps one slot per source entry and the picker's third column stays aligned;
                    // the county preset drops back to 0.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) == null || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                        countyIndex = 0;
                        continue;
                    }
                    if ("义乌市".equals(jsonBean.get(i).getDistricts().get(c).getDistricts().get(d).getPickerViewText())) {
                        countyIndex = d;
                    }
                    areaItemsBean AreaName = jsonBean.get(i).getDistricts().get(c).getDistricts().get(d);

                    City_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Parses a JSON array and converts each element to a JsonBean with Gson. Any exception is
     * printed and stops parsing, and the items converted so far are returned; for example, a
     * failure on the third element returns two items, and unparseable text returns an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @Override
    public void showError(String msg) {

    }

    /**
     * Posted from initEventAndData so the region data is built on the main thread after setup;
     * removed in onDestroy.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the activity resumes, including the first start. That first
        // fetch uses the default area_id before any location fix, and it goes back to page 1.
        if (!TextUtils.isEmpty(area_id)) {
            pageindex = 1;
            params.put("area_id", area_id);
            params.put("seller_name", seller_name);
            params.put("pagesize", pagesize + "");
            params.put("pageindex", pageindex + "");
            mPresenter.getData(params);
        }
    }

    /**
     * Picker presets. They are set by name matches in initJsonData and updated after each pick so
     * the picker reopens at the last choice.
     */
    int proviceIndex;
    int cityIndex;
    int countyIndex = 0;

    @Override
    protected void onDestroy() {
        // Pending region parsing is cancelled and the location client is destroyed and released,
        // so no further location callbacks reach this activity.
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Requests a single, most recent, high-accuracy fix with address data; the listener needs the
     * adcode, city code and district that address data provides. setLocationProtocol is a static
     * call, so the HTTP protocol applies to every client in the process, not just this option
     * object.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /**
     * 动态权限检查
     */
    @TargetApi(23)
    private void getPersimmions() {
        // Missing permissions are gathered into one request. When coarse location is already
        // granted, locating starts at once; below API 23 permissions are granted at install time,
        // so locating starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            //检查定位权限
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                initLocation();
            }

            if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_CONTACTS);
            }
            // addPermission returns true when the permission is already granted or a rationale
            // should be shown, and false after adding it to the request list; permissionInfo is
            // appended only in the true case.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        } else {
            initLocation();
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. For example, if the batch was [fine location, coarse
        // location] and fine location was granted, locating restarts through initLocation.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("sssss");
            initLocation();
        }
    }

    /**
     * Only forwards to the superclass; results from the authentication screens are not read here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> response) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> response) {

    }

    /**
     * Confirms leaving the app. The message text from index 3 to its end is passed to
     * Utils.getSpanStr with 14, and the positive button calls Utils.exitApp.
     */
    private void showExitDialog() {
        //"提示\n\n退出后不会清空历史数据,下次登录依然可以使用本账号!"
        String str = "提示\n\n退出后不会清空历史数据,下次登录依然可以使用本账号!";
        SpannableString str1 = Utils.getSpanStr(str, 3, str.length(), 14);
        AlertDialog dialog = new AlertDialog.Builder(BindEnterpriseActivity.this)
                .setMessage(str1)//"提示\n\n退出后不会清空历史数据,下次登录依然可以使用本账号!"
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.exitApp(BindEnterpriseActivity.this);
                    }
                })
                .create();
        dialog.show();
        // Button colours are set after show(), since the dialog's buttons are built only once it
        // is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }
}
