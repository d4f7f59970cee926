/*
 * Lists points page by page near the device's position and opens a full-screen viewer of their
 * door photos. onResume either starts a one-shot AMap location fix or, once a position is known,
 * triggers a pull-to-refresh. The refresh listener resets paging and writes page size, page index
 * and coordinates into the shared params map; load-more only bumps the page index in that same
 * map. Each request goes to mypoints when the stored seller_kind is "4" and to pointlist2
 * otherwise. showPonitList merges each reply into listString and into the parallel imgList that
 * the photo viewer reads.
 */
package com.drarilin.shop.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.LogisticsNetPresenter;
import com.drarilin.shop.presenter.contract.LogisticsNetContract;
import com.drarilin.shop.ui.mine.adapter.LogisticsNetAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.drarilin.shop.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsComActivity extends BaseActivity<LogisticsNetPresenter> implements LogisticsNetContract.View{

    @BindView(R.id.rvNotice)
    RecyclerView rvRute;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.nv_scroll)
    ObservableScrollView nv_scroll;
    @BindView(R.id.tvCity)
    TextView tvCity;
    /**
     * Built once in initEventAndData around listString, so list changes reach it through
     * notifications or by re-setting it on the RecyclerView.
     */
    LogisticsNetAdapter mAdapter=null;
    List<RouteBean> listString = new ArrayList<>();
    /**
     * Rows per request; with 12, page 3 asks for rows 25 to 36.
     */
    private int pagesize = 12;
    /**
     * Page counter starting at 1; page 1 means the next reply replaces the list, and higher values
     * mean it appends.
     */
    private int pageindex = 1;
    /**
     * One map is reused by every request, so load-more inherits the coordinates and page size
     * written by the last refresh.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Set false by the no-data reply to stop further paging, and set true again by each refresh.
     */
    private boolean onMore = true;

    /**
     * Door photo URLs in the same order as listString, so one row position indexes both lists.
     */
    ArrayList<String> imgList = new ArrayList<>();

    /**
     * Zero for both lat1 and lon1 means no fix has been taken yet, and onResume uses that to
     * choose between locating and refreshing.
     */
    private double lat1 = 0;
    private double lon1 = 0;

    ResutBean resutBean=null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        id_iv_right.setVisibility(View.GONE);
        // Sellers of kind "4" load their own points at once, while the params map is still empty,
        // and the unloading-address button is hidden for them.
        if ("4".equals(SPUtils.getString(LogisticsComActivity.this,"seller_kind"))) {
            mPresenter.mypoints(params);
            tvRight.setVisibility(View.GONE);
        }
        tvRight.setText("我的卸货地址");
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        nv_scroll.scrollTo(0, 0);
        tvTitle.setText("公司档口");

        tvRight.setTextSize(14);
        mAdapter=new LogisticsNetAdapter(this,listString,resutBean);
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(this);
        rvRute.setLayoutManager(manager);
        // Nested scrolling is off so the list moves with the surrounding ObservableScrollView
        // rather than scrolling on its own.
        rvRute.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new LogisticsNetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped photo is swapped into slot 0 because the viewer always opens at index
                // 0. With photos [A, B, C] and a tap on row 2, the list passed on is [C, B, A], so
                // C is shown first.
                imgList.set(0, listString.get(position).getDoor_photo_url());
                imgList.set(position, listString.get(0).getDoor_photo_url());
                lookBigImg(imgList);
                // Swapped back, so the next tap starts from the rows' own photos.
                imgList.set(position, listString.get(position).getDoor_photo_url());
                imgList.set(0, listString.get(0).getDoor_photo_url());
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and turns paging back on, undoing an
                // earlier no-data stop.
                pageindex = 1;
                onMore = true;

                params.put("pagesize", "" + pagesize);
                params.put("pageindex", "" + pageindex);
                params.put("c_latitude", "" + lat1);
                params.put("c_longitude", "" + lon1);
                params.put("src_adcode", "");
                if ("4".equals(SPUtils.getString(LogisticsComActivity.this,"seller_kind"))) {
                    mPresenter.mypoints(params);
                } else {
                    mPresenter.pointlist2(params);
                }
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With onMore false no request is sent and the page index stays where it is.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", "" + pageindex);
                    if ("4".equals( SPUtils.getString(LogisticsComActivity.this,"seller_kind"))) {
                        mPresenter.mypoints(params);
                    } else {
                        mPresenter.pointlist2(params);
                    }

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both coordinates at exactly zero is read as never located. Once a fix is stored, later
        // resumes only refresh and do not locate again.
        if (lat1==0&&lon1==0)
        {
            getPersimmions();
        }
        else
        {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> bean) {

        // Both indicators are stopped first, whichever of refresh or load-more started the
        // request.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        if (1 == bean.getCode()) {
            if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                // Size of this page only. After a second full page of 12, counts is 12 and the
                // list holds 24, so rows 12 to 23 are inserted.
                int counts = bean.getData().getData().size();
                // keep the image list aligned with the adapter positions across pages
                if (pageindex == 1) {
                    imgList.clear();
                }
                // Page 1 replaces the rows and re-sets the adapter, which rebinds every row; later
                // pages append and notify only the new range.
                if (pageindex == 1) {
                    listString.clear();
                    listString.addAll(bean.getData().getData());
                    rvRute.setAdapter(mAdapter);

                } else {
                    listString.addAll(bean.getData().getData());
                    mAdapter.notifyItemRangeInserted(listString.size() - counts, counts);
                }

                // Photos are appended after the rows, so imgList grows by the same count as
                // listString on every non-empty page.
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    imgList.add(bean.getData().getData().get(i).getDoor_photo_url());
                }
            } else {
                // An empty data list on a later page changes nothing and leaves paging on; on page
                // 1 it empties the displayed list.
                if (pageindex == 1) {
                    listString.clear();
                    if(mAdapter!=null)
                    {
                       mAdapter.notifyDataSetChanged();
                    }
                    else {
                        rvRute.setAdapter(mAdapter);
                    }


                }
            }

        } else if (bean.getCode() == 0 && "暂无数据".equals(bean.getMsg())) {
            // This no-data reply turns off load-more until the next refresh enables it again.
            if (pageindex == 1) {
                listString.clear();
                rvRute.setAdapter(mAdapter);
            }
            onMore = false;
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            bean.getCode();
        }
    }
    @OnClick({R.id.tvAdd, R.id.tvCity, R.id.tvRight})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tvAdd:
                // A tap that comes within 1500 ms of the previous one is ignored, so a double tap
                // opens only one screen.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                intent = new Intent(this, EstablishAddressActivity.class);
                intent.putExtra("resutBean",resutBean);
                intent.putExtra("proviceIndex", 0);
                intent.putExtra("is_start", "1");
                intent.putExtra("cityIndex", 0);
                intent.putExtra("countyIndex", 0);
                intent.putExtra("isCom", 1);
                startActivity(intent);
                break;
            case R.id.layoutRoute:
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                intent = new Intent(this, MineRouteActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("resutBean",resutBean);
                startActivity(intent);
                break;

            case R.id.tvCity:
                break;
            case R.id.tvRight:
                // Opens the point list with is_start "0" and type 0; this button is hidden for
                // seller kind "4".
                intent=new Intent(this,LogisticsDotActivity.class);
                intent.putExtra("is_start","0");
                intent.putExtra("type",0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showList(BaseBean<List<NetDotBean>> bean) {

    }
    @Override
    public void showImg(String url) {

    }

    @Override
    public void showResult(BaseBean<String> bean) {

    }

    public void lookBigImg(ArrayList<String> mlist) {
        // Empty or null URLs are dropped, so the viewer can hold fewer photos than there are rows.
        // If the tapped row's photo is empty, the viewer opens on the first remaining one instead.
        ArrayList<String> list = new ArrayList<>();
        for (int j = 0; j < mlist.size(); j++) {
            if (!TextUtils.isEmpty(mlist.get(j))) {
                list.add(mlist.get(j));
            }
        }
        PictureConfig config = new PictureConfig.Builder().setListData(list)     //图片数据List<String> or List<LocalMedia> 注意，此为必填项！
                .setPosition(0)                               //图片下标（从第position张图片开始浏览）
                .setDownloadPath("pictureviewer")       //图片下载地址
                .setIsShowNumber(true)  //是否显示数字下标
                .needDownload(true)  //是否显示下载按钮
                .setPlacrHolder(R.mipmap.ic_launcher)  //占位图
                .build();
        ImagePagerActivity.startActivity(this, config);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @TargetApi(23)
    public void getPersimmions() {
        // Below API 23 permissions are granted at install time, so location starts at once.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Location starts here only when coarse location is already granted; the other two
            // checks only add missing permissions to the local list.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Coordinates are stored and a refresh is started even when the error code is
            // non-zero, so the request uses whatever coordinates the failed result carries.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");

                }else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                lat1 = location.getLatitude();
                lon1 = location.getLongitude();
                mRefreshLayout.autoRefresh();

                String result = sb.toString();
                LogUtils.d( "result" + result);
            } else {
                // With no location object the refresh still runs, using the coordinates already
                // stored.
                mRefreshLayout.autoRefresh();
                showToast("定位失败");
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Asks for one high-accuracy fix, so the listener is called once per startLocation, with a
        // 30 second network timeout.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setOnceLocationLatest(true);//设置是否获取最近精度最高的一次定位结果
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    public void initLocation() {
        // A new client is created on every call, bound to the application context rather than to
        // this activity.
        locationClient = new AMapLocationClient(App.getInstance().getApplication());
        locationOption = getDefaultOption();
        locationOption.isOnceLocation();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();

    }
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true when the permission is already held or a rationale should be shown first.
        // Only otherwise is the permission added to the list, with false returned.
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
        // Only the first entry of grantResults decides. If it is granted, location starts.
        // Anything else refreshes with the stored coordinates (still 0 and 0 if no fix was ever
        // taken) and asks the user to grant the permissions in settings.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        } else {
            mRefreshLayout.autoRefresh();
            showToast("您已经拒绝相关权限，请去手机设置权限!");
        }
    }

}
