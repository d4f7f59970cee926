/*
 * Lets the user pick a location on an AMap map and hands it back to the caller in one of two
 * forms. The first is an address with region code and coordinates. The second, when the screen is
 * opened for a chat conversation, is a map screenshot with coordinates and street. Starting
 * coordinates come from the intent or stored preferences; after the permission check, init places
 * the map and initLocation starts a device fix only when neither starting coordinate is positive.
 * A location fix or a finished camera move starts a reverse geocode, whose result fills the
 * address fields and can run a keyword POI search on the detail text. POI results fill a
 * deduplicated list, and the confirm button uses the chosen item or else the last camera centre.
 */
package com.drarilin.shop.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.PoiItemAdapter;
import com.drarilin.shop.util.BitmapLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Geocoder and POI search results both arrive through this activity's own listener methods, so
 * each new result overwrites list and address state held in fields.
 */
public class MapAddressActivity extends BaseActivity<LoginPresenter> implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;

    @BindView(R.id.ivDingw)
    ImageView ivDingw;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    /**
     * Filled by reverse geocoding and overwritten by a chosen list item on confirm; an empty
     * address_id means no reverse geocode with a result has arrived yet, which blocks keyboard
     * search.
     */
    private String address_id = "";
    private String address = "";
    private String addressDetail = "";

    /**
     * Street text sent with a location message, taken from a location fix or from the selected
     * item's snippet.
     */
    private String mStreet = "";

    GeocodeSearch geocoderSearch;
    PoiSearch.Query query;
    PoiSearch poiSearch;
    PoiItemAdapter poiItemAdapter = null;
    /**
     * Shared with the adapter; onPoiSearched refills this same list in place, so the adapter sees
     * the new items.
     */
    List<PoiItem> poiItems = new ArrayList<>();


    private boolean isSearch = false;

    /**
     * Index of the tapped list item, or -1 when nothing is chosen; every new search result and
     * every finished camera move resets it to -1.
     */
    private int selectPosition = -1;

    @BindView(R.id.id_tv_right)
    TextView id_tv_right;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.map)
    MapView mapView;

    private AMap aMap;
    Marker marker;
    private final int SDK_PERMISSION_REQUEST = 127;
    private MarkerOptions markerOption;
    BitmapDescriptor myLocationIcon;

    /**
     * Zoom level used for the first camera setup and for each moveMap call.
     */
    private float target = 17;

    /**
     * Centre of the map after the last finished camera move; 0 until the first one, and the
     * fallback coordinate on confirm when no item is chosen.
     */
    private double latPosition = 0f;
    private double lonPosition = 0f;


    /**
     * Starting coordinates from the intent or stored preference; the map is moved to them only
     * when both are positive.
     */
    private double lat;
    private double lon;

    /**
     * lat1 and lot1 hold the latest chosen point, from the starting values, a location fix or a
     * selected item; a positive lat1 enables the message fallback on confirm.
     */
    private double lat1;
    /**
     * Set only when getPersimmions finds coarse location granted on API 23 and later; it decides
     * what the relocate button does.
     */
    private boolean isLocation = false;


    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;
    Conversation conv = null;
    ConversationType convType = null;
    private double lot1 = 0;
    /**
     * Never changed in this class, so the type == 0 test on confirm always passes.
     */
    private int type = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_map_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MapView must receive onCreate with the saved state before the map is used; the other
        // lifecycle callbacks are forwarded further down.
        mapView.onCreate(savedInstanceState);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // The fallback is parsed before the extra is read, so the stored string must parse as a
        // double even when the caller passes coordinates.
        lat = getIntent().getDoubleExtra("lat", Double.parseDouble(SPUtils.getString(this, "latitude")));
        lon = getIntent().getDoubleExtra("lon", Double.parseDouble(SPUtils.getString(this, "longitude")));
        LogUtils.d("lat" + lat + "lon" + lon);
        // Can run init, which starts a reverse geocode, so it must come after lat and lon are read
        // and after the geocoder exists.
        getPersimmions();

        // A conversation type switches the screen into message mode, where confirm sends a map
        // screenshot instead of an address. Group and chat room ids are parsed as long, while the
        // app key is used only for single chats.
        if (getIntent().getSerializableExtra("conversationType")!=null){
            convType = (ConversationType) getIntent().getSerializableExtra("conversationType");
            String targetId = getIntent().getStringExtra("targetId");
            String targetAppKey = getIntent().getStringExtra("targetAppKey");
            if (convType!=null){
                switch (convType){
                    case single:
                        conv = JMessageClient.getSingleConversation(targetId,targetAppKey);
                        break;
                    case group:
                        conv = JMessageClient.getGroupConversation(Long.valueOf(targetId));
                        break;
                    case chatroom:
                        conv = JMessageClient.getChatRoomConversation(Long.valueOf(targetId));
                        break;
                }
            }

        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blue_dingw);
        myLocationIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

        // The adapter is attached to the RecyclerView only when results arrive in onPoiSearched.
        poiItemAdapter = new PoiItemAdapter(this, poiItems);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyboard search runs only once a reverse geocode has set address_id, and then
                // hides the keyboard with flag 2 (HIDE_NOT_ALWAYS). Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(address_id)) {
                        isSearch = true;
                        getPio(etSearch.getText().toString().trim());
                        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                    }
                }
                return false;
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon skips the address_id check that the keyboard action applies.
                getPio(etSearch.getText().toString().trim());
            }
        });
        poiItemAdapter.setOnItemClickListener(new PoiItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                poiItemAdapter.setPosition(position);
                poiItemAdapter.notifyDataSetChanged();
                // Only records the choice; coordinates and address are read from the list when
                // confirm is pressed.
                selectPosition = position;

            }
        });
        ivDingw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isLocation false, which is the case below API 23 or after access came
                // through the dialog, a tap runs the permission check again. That check sets up
                // the map and a new location client when access is now granted.
                if (isLocation) {
                    locationClient.startLocation();
                } else {
                    getPersimmions();
                }
            }
        });
    }

    /**
     * Keyword search with empty category and city, asking for up to 40 results from page 0. A new
     * PoiSearch is created each call, and results come back asynchronously in onPoiSearched,
     * replacing the list.
     */
    public void getPio(String str) {
        query = new PoiSearch.Query(str, "", "");
        LogUtils.d("str" + str);
        LogUtils.d("address_id" + address_id);
        query.setPageSize(40);
        query.setPageNum(0);
        poiSearch = new PoiSearch(MapAddressActivity.this, query);
        poiSearch.setOnPoiSearchListener(MapAddressActivity.this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapAddressActivity.this.finish();
            }
        });
        tvTitle.setText("位置");
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("确定");
        id_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In message mode a chosen item wins; otherwise the camera centre is sent, but
                // only once lat1 is positive. With neither, the press does nothing.
                if (conv!=null) {
                    if (poiItems.size()>0 && selectPosition >= 0) {
                        lat1 = poiItems.get(selectPosition).getLatLonPoint().getLatitude();
                        lot1 = poiItems.get(selectPosition).getLatLonPoint().getLongitude();
                        mStreet = poiItems.get(selectPosition).getSnippet();
                        getIMLocation(lat1, lot1);
                    } else if (lat1 > 0 && type == 0) {
                        // Sends the last camera centre, which stays 0,0 if the map has not
                        // finished a move yet.
                        getIMLocation(latPosition,lonPosition);
                    }
                } else {
                    Intent intent = new Intent();

                    // A chosen item replaces the geocoded address: the region code comes from
                    // adcode, the address joins province, city and district names without
                    // separators, and the detail comes from the snippet. Without a choice, the
                    // camera centre goes back with the reverse-geocoded address fields.
                    if (poiItems.size()>0 && selectPosition>=0){
                        address_id = poiItems.get(selectPosition).getAdCode();
                        address = poiItems.get(selectPosition).getProvinceName() + poiItems.get(selectPosition).getCityName() + poiItems.get(selectPosition).getAdName();
                        addressDetail = poiItems.get(selectPosition).getSnippet();
                        intent.putExtra("lat", poiItems.get(selectPosition).getLatLonPoint().getLatitude());
                        intent.putExtra("lon", poiItems.get(selectPosition).getLatLonPoint().getLongitude());
                    }else {
                        intent.putExtra("lat", latPosition);
                        intent.putExtra("lon", lonPosition);
                    }

                    intent.putExtra("address_id", address_id);
                    intent.putExtra("address", address);
                    intent.putExtra("addressDetail", addressDetail);
                    // The result comes back with RESULT_OK and the keys lat, lon, address_id,
                    // address and addressDetail.
                    setResult(Activity.RESULT_OK, intent);
                    LogUtils.d("auth_info" + address_id);

                    finish();

                }
            }
        });
    }

    private void init() {
        // The map object is fetched once, and later calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();


        // Fully transparent stroke and fill, so no accuracy circle is drawn around the location
        // point.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(target));
        aMap.setMyLocationStyle(myLocationStyle);
        // With this listener, every finished drag or zoom reverse-geocodes the new centre.
        aMap.setOnCameraChangeListener(mapChangedListener);


        // A zero or negative latitude or longitude counts as absent, so no marker is placed until
        // a fix arrives.
        if (lat>0 && lon>0){
            moveMap(lat,lon);
        }
    }


    public void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        // Location starts only when both starting coordinates are zero or negative; otherwise they
        // seed lat1 and lot1. For example, lat 30.5 with lon 0 takes the else branch, while init
        // above did not move the map for it.
        if (lat<=0 && lon<=0){
            locationClient.startLocation();
        }else {
            lat1 = lat;
            lot1 = lon;
        }

    }

    /**
     * Continuous mode with a 2000 ms interval, so fixes keep arriving until onRegeocodeSearched
     * stops the client once an address detail is known.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        // The protocol is set through a static method, so it applies to every location client in
        // the process, not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                } else {
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }

                // A fix is used only when both coordinates are positive, whatever its error code.
                // It updates the chosen point and street, then moves the map, which starts a
                // reverse geocode.
                if (loc.getLatitude() > 0 && loc.getLongitude() > 0) {
                    lat1 = loc.getLatitude();
                    lot1 = loc.getLongitude();
                    mStreet = loc.getStreet();
                    moveMap(loc.getLatitude(), loc.getLongitude());

                }

            } else {
                showToast("定位失败loc is null");
            }
        }
    };


    /**
     * Creates the marker on the first call and moves it on later ones, then centres the camera at
     * zoom target. It also starts a reverse geocode within 25 metres whose result lands in
     * onRegeocodeSearched.
     */
    public void moveMap(double lat, double lon) {
        if (marker == null) {
            markerOption = new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.red_point))
                    .position(new LatLng(lat, lon))
                    .draggable(true);
            marker = aMap.addMarker(markerOption);
        } else {
            marker.setPosition(new LatLng(lat, lon));
        }


        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), target));
        LatLonPoint point = new LatLonPoint(lat, lon);
        RegeocodeQuery query = new RegeocodeQuery(point, 25f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the AMap services success code; any other code leaves every address field as it
        // was.
        if (1000 == rCode) {
            // Without a district code, the city code and province plus city stand in;
            // addressDetail keeps its earlier value and no POI search runs.
            if (TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getAdCode())) {
                address_id = regeocodeResult.getRegeocodeAddress().getCityCode();
                address = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity();
            } else {
                address_id = regeocodeResult.getRegeocodeAddress().getAdCode();
                address = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict();
                addressDetail = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // When the formatted address starts with province, city and district, that prefix
                // is cut off. For example, a 9-character prefix on a 13-character formatted address
                // leaves the last 4 characters. Otherwise the formatted address is kept whole.
                if (addressDetail.startsWith(address)) {
                    addressDetail = addressDetail.substring(address.length(), addressDetail.length());
                }
                LogUtils.d("addressDetail" + addressDetail);
                // Continuous location stops once a non-empty detail is known, so later fixes no
                // longer move the map.
                if (!TextUtils.isEmpty(addressDetail)) {
                    locationClient.stopLocation();
                }
                // selectPosition <= 0 holds both with no choice (-1) and with the first item (0);
                // a choice at index 1 or later keeps the current list.
                if (selectPosition<=0){
                    if (!TextUtils.isEmpty(addressDetail)) {
                        getPio(addressDetail);
                    }
                }

            }

        }
    }

    /**
     * Forward geocoding is never requested here; the empty body only satisfies the listener
     * interface.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (1000 == rCode) {
            // An empty or null result keeps the previous list and selection.
            if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                poiItems.clear();
                selectPosition = -1;
                poiItems.addAll(poiResult.getPois());
                // 去除地址描述重复的条目
                for (int i = 0; i < poiItems.size(); i++) {
                    // The inner loop walks down from the end, so a removal never shifts an index
                    // still to be checked, and the earliest item of each snippet stays. For
                    // snippets A, B, A, C, B, the pass with i=0 removes index 2 and gives A, B, C,
                    // B. The pass with i=1 then removes the last B, leaving A, B, C.
                    for (int j = poiItems.size() - 1; j > i; j--) {
                        if (poiItems.get(i).getSnippet().equals(poiItems.get(j).getSnippet())) {
                            poiItems.remove(j);
                        }
                    }
                }
                // The adapter is set again on each result, rebinding the refilled list.
                rvAddress.setAdapter(poiItemAdapter);
                rvAddress.setVisibility(View.VISIBLE);
                // A new list clears the selection above, so an earlier index is not re-applied.
                if (selectPosition>0){
                    poiItemAdapter.setPosition(selectPosition);
                }
            }
        }
    }

    /**
     * Single-item POI lookups are never issued; the empty body only satisfies the listener
     * interface.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * From API 23 on, missing fine and coarse location are requested together with code 127. The
     * map and location client are set up only when coarse is already granted. If fine is still
     * missing, it is requested anyway, and a grant then runs init and initLocation again.
     */
    @TargetApi(23)
    private void getPersimmions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                isLocation = true;
                init();
                initLocation();
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }

        } else {
            // Below API 23, permissions are granted at install, so setup runs directly.
            init();
            initLocation();
        }

    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 未获得权限且无需说明时,加入待申请列表
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        }
        return true;
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and the request code is not compared; when both
        // permissions were requested, the first one is fine location.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
            initLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause, save and destroy calls forwarded to keep its
        // rendering in step with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if setup ran, so it is null when location was never allowed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    private AMap.OnCameraChangeListener mapChangedListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        // Runs after every drag or zoom. The marker is only moved once moveMap has created it. The
        // camera centre is reverse-geocoded, stored as the fallback coordinate and the selection
        // is cleared, so confirm then uses the centre instead of a list item.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            if (marker != null) {
                marker.setPosition(cameraPosition.target);
            }
            LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 25f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            // Re-centres on the same point while keeping the user's zoom.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude), cameraPosition.zoom));
            isSearch = false;
            latPosition = cameraPosition.target.latitude;
            lonPosition = cameraPosition.target.longitude;
            selectPosition = -1;
        }
    };

    /**
     * Takes a screenshot of the current map and returns it with the given coordinates. The result
     * code is 0x19 (25) rather than RESULT_OK, with the keys latitude, longitude, mapview (the
     * zoom), street and path.
     */
    public void getIMLocation(final double mLatitude, final double mLongitude) {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // Status 0 means the map was not fully drawn, so nothing is returned and the
                // screen stays open.
                if (status == 0) {
                    showToast("地图未渲染完成，截屏有网格");
                    return;
                }

                if (bitmap != null && conv !=null){
                    // A random UUID names the saved image, and the path that saveBitmapToLocal
                    // returns is what gets sent.
                    String path = UUID.randomUUID().toString();
                    path = BitmapLoader.saveBitmapToLocal(bitmap, path);
                    Intent intent = new Intent();
                    intent.putExtra("latitude", mLatitude);
                    intent.putExtra("longitude", mLongitude);
                    intent.putExtra("mapview", aMap.getCameraPosition().zoom);
                    intent.putExtra("street", mStreet);
                    intent.putExtra("path", path);
                    setResult(0x19, intent);
                    finish();
                }else {
                    showToast("位置截图失败或会话为空");
                }

            }
        });
    }

}
