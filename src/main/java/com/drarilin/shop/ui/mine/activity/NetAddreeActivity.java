/*
 * Shows and edits a paged list of delivery points (网点), either the user's own points or the points
 * of one route, and lets the user add a point through an inline form. The mode comes from the
 * intent's "type": 0 loads with pointlist, and 2 or 5 load with loadsListAddress for a through_id.
 * Search, pull-to-refresh and load-more all write into the shared params map and pageindex, then
 * call the presenter. The presenter answers through showPonitList, showResult or showError, and
 * those callbacks switch on the response code. A province/city/county picker, address-text
 * resolution and OCR of a saved image fill the form, and saving validates it before calling
 * getData.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.ui.crop.CropView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.NetAddressAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.OCRManager;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网点地址
 */
public class NetAddreeActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View, ImgFragment.OnGetFragmentValueListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.etSearch_key)
    EditText etSearch;
    @BindView(R.id.tvAddNot)
    TextView tvAddNot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tvComfirm)
    TextView tvComfirm;
    @BindView(R.id.layoutLoad)
    LinearLayout layoutLoad;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Holds the region text chosen in the picker or returned by address resolution; tv_save
     * refuses an empty value and sends it as address_name.
     */
    @BindView(R.id.tv_addr)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Receives the scaled bitmap in setImgBig; its container layoutCrop is hidden again by
     * iv_delete or by any pager scroll.
     */
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;

    /**
     * Backs mAdapter directly, so the adapter shows this list after setAdapter; page 1 responses
     * replace its contents and later pages append to it.
     */
    List<RouteBean> mList = new ArrayList<>();
    NetAddressAdapter mAdapter = null;
    /**
     * 0 means the user's own points and uses pointlist and pointDelete; any other value uses the
     * load requests. Only 2 and 5 trigger the first load in initEventAndData.
     */
    private int type = 1;
    private int pagesize = 15;
    /**
     * Page number written into params before each request; showPonitList and showError use
     * pageindex == 1 to decide between replacing the list and appending to it.
     */
    private int pageindex = 1;
    private String through_id = "";
    private List<RouteBean> load_idList = new ArrayList<>();
    /**
     * Address ids of every loaded row, rebuilt on each successful list page and handed to
     * SelectDotActivity when tvAdd is pressed.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    Contact contact = null;
    private String title = "";
    /**
     * Cleared once a page comes back empty or with an error, so onLoadMore stops asking for more
     * pages; onRefresh sets it again.
     */
    private boolean onMore = true;
    /**
     * One request map reused for every list call, so keys such as search_key, through_id,
     * src_adcode and the coordinates stay in it between requests.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Region code that tv_save sends as address_id; the intent, the picker and resolve responses
     * (codes 2 and 4) each overwrite it.
     */
    private String area_id = "330782";
    ResutBean resutBean = null;
    private String area_name = "义乌";
    AdapterTabFragment adapterTabFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the business-card page shown now; onActivityResult sends request codes 111 and 112
     * to the fragment at this index.
     */
    private int selectPosition = 0;
    private int position = 0;
    private String[] mTitles_3 = {"名片正面", "名片背面"};
    RouteBean routeBean = null;
    private List<String> imgList = new ArrayList<>();
    /**
     * These three image URLs come from the "bean" extra when it is present and are sent unchanged
     * by tv_save.
     */
    private String door_photo_url = "";
    private String bscard_f = "";
    private String bscard_b = "";


    /**
     * Saved picker selection, used to preselect showPickerView and forwarded to
     * EstablishAddressActivity; all three start at 0.
     */
    int proviceIndex = 0;
    int cityIndex = 0;
    int countyIndex = 0;

    private List<NameAuthenBean> selectList2 = new ArrayList<>();

    /**
     * Three parallel levels for the picker: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(c) holds the counties of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Runs initJsonData on a plain worker thread started from initEventAndData.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_net_address;
    }

    /**
     * Reads the intent, chooses the list mode and sends the first request, builds the
     * business-card pager when a RouteBean is passed, and wires search, refresh and load-more to
     * the shared params.
     */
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
            public void onClick(View view) {
                finish();
            }
        });
        // When the caller omits "type", it defaults to 1, which takes the non-own branch below
        // without any initial request.
        type = getIntent().getIntExtra("type", 1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_id"))) {
            area_id = getIntent().getStringExtra("area_id");
        }
        position = getIntent().getIntExtra("position", 0);


        id_iv_right.setVisibility(View.GONE);
        id_tv_right.setText("+添加网点");


        // Seeds paging with 15 rows per page, page 1 and an empty search before the first request.
        params.put("pagesize", "" + pagesize);
        params.put("pageindex", "" + pageindex);
        params.put("search_key", "");
        if (getIntent().getSerializableExtra("resutBean") != null) {
            resutBean = (ResutBean) getIntent().getSerializableExtra("resutBean");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_id"))) {
            area_id = getIntent().getStringExtra("area_id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area_name"))) {
            area_name = getIntent().getStringExtra("area_name");
        }

        // Own-point mode sends address_id "0" and shows the "+添加网点" action in the title bar.
        if (type == 0) {
            tvTitle.setText("我的网点");
            params.put("address_id", "0");
            mPresenter.pointlist(params);
            id_tv_right.setVisibility(View.VISIBLE);
        } else {
            id_tv_right.setVisibility(View.GONE);
            // contact and title are read only when through_id is present; the title line below
            // reads contact.getPoint_name().
            if (!TextUtils.isEmpty(getIntent().getStringExtra("through_id"))) {
                through_id = getIntent().getStringExtra("through_id");
                contact = (Contact) getIntent().getSerializableExtra("contact");
                title = getIntent().getStringExtra("title");
            }
            // Route mode sends src_adcode "0", the latitude and longitude stored in SPUtils, and
            // the through_id, then shows tvAdd.
            if (2 == type || 5 == type) {
                tvTitle.setText("(" + contact.getPoint_name() + ")" + title);
                params.put("src_adcode", "0");
                params.put("c_latitude", SPUtils.getString(this, "latitude"));
                params.put("c_longitude", SPUtils.getString(this, "longitude"));
                params.put("through_id", through_id);
                mPresenter.loadsListAddress(params);
                tvAdd.setVisibility(View.VISIBLE);
            }

        }

        // A passed RouteBean builds two ImgFragment pages, front and back of a business card. Its
        // card and door photo URLs become the values tv_save sends, and a non-null routeBean makes
        // the add button open the inline form.
        if (getIntent().getSerializableExtra("bean") != null) {
            viewPage.setVisibility(View.VISIBLE);
            mTabLayout_3.setVisibility(View.VISIBLE);
            routeBean = (RouteBean) getIntent().getSerializableExtra("bean");
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[0], 0));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[1], 0));
            imgList.add(routeBean.getBscard_f());
            imgList.add(routeBean.getBscard_b());
            mTabLayout_3.setTabData(mTitles_3);
            bscard_f = routeBean.getBscard_f();
            bscard_b = routeBean.getBscard_b();
            door_photo_url = routeBean.getDoor_photo_url();
            adapterTabFragment = new AdapterTabFragment(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(adapterTabFragment);
            // The tab bar and pager keep each other in step, and both update selectPosition so
            // forwarded image results reach the visible page.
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

                // Any scroll state change closes the crop overlay and brings back the back arrow
                // that setImgBig hid.
                @Override
                public void onPageScrollStateChanged(int state) {
                    layoutCrop.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                }
            });
            viewPage.setCurrentItem(0);
        }


        //初始化文字识别
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            // The access token is only logged here; recognition itself runs later through
            // OCRManager in onActivityResult.
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                LogUtils.d("调用成功");
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.d("调用失败" + error.toString());
            }
        }, this);


        // The adapter gets the mode and area context now, but it is attached to rvAddress only
        // when a list page arrives or showError runs for type 2.
        mAdapter = new NetAddressAdapter(this, mList, type, area_id, resutBean, area_name);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        // When the caller passes provinceBean, its saved indices preselect the picker. In both
        // cases the province JSON is parsed on a worker thread.
        if (getIntent().getSerializableExtra("provinceBean") != null) {//省市
            proviceIndex = getIntent().getIntExtra("proviceIndex", 0);
            cityIndex = getIntent().getIntExtra("cityIndex", 0);
            countyIndex = getIntent().getIntExtra("countyIndex", 0);
            new Thread(mRunnable).start();
        } else {
            new Thread(mRunnable).start();
        }
        rvAddress.setNestedScrollingEnabled(false);

        // In own-point mode the row's address_id is the id deleted; otherwise the load_id is
        // deleted and address_id is passed so it can be removed from selectList.
        mAdapter.setOnItemDelete(new NetAddressAdapter.OnItemDelete() {
            @Override
            public void onItemClick(int position) {
                if (type == 0) {
                    showExitDialog(mList.get(position).getAddress_id(), "");
                } else {
                    showExitDialog(mList.get(position).getLoad_id(), mList.get(position).getAddress_id());
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An IME search restarts at page 1 with the trimmed text. Returning false leaves
                // the editor action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    params.put("pageindex", "" + pageindex);
                    params.put("search_key", etSearch.getText().toString().trim());
                    if (type == 0) {
                        mPresenter.pointlist(params);
                    } else {
                        params.put("through_id", through_id);
                        mPresenter.loadsListAddress(params);
                    }
                    ((InputMethodManager) NetAddreeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NetAddreeActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // A refresh resets to page 1 and re-arms paging, undoing the state showError and empty
        // pages leave behind.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                onMore = true;
                params.put("pageindex", "" + pageindex);
                params.put("search_key", etSearch.getText().toString().trim());
                if (type == 0) {
                    mPresenter.pointlist(params);
                } else {
                    params.put("through_id", through_id);
                    mPresenter.loadsListAddress(params);
                }
                refreshLayout.setEnableLoadMore(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each accepted load-more increments pageindex before the request; for example,
                // after page 1 the next call asks for page 2 with the same search_key.
                if (onMore) {
                    pageindex++;
                    params.put("pageindex", "" + pageindex);
                    params.put("search_key", etSearch.getText().toString().trim());
                    if (type == 0) {
                        mPresenter.pointlist(params);
                    } else {
                        params.put("through_id", through_id);
                        mPresenter.loadsListAddress(params);
                    }
                }
            }
        });

    }

    /**
     * Fits the bitmap into a box the width of the screen minus 20dp and 225dp high, then shows the
     * crop overlay and hides the back arrow while it is open.
     */
    @Override
    public void setImgBig(Bitmap bitmap) {
        layoutCrop.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        cropView.setBitmap(Utils.imageScale(bitmap, Utils.getScreenWidth(this) - Utils.dip2px(this, 20), Utils.dip2px(this, 225)));
    }

    /**
     * An error on page 1 empties the list (type 2) or shows the empty view (type 0). Every error
     * ends the refresh and load-more animations and turns paging off until the next refresh.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (type == 2) {
            if (pageindex == 1) {
                mList.clear();
                rvAddress.setAdapter(mAdapter);
            }
        } else if (type == 0) {
            if (pageindex == 1) {
                layoutEmpty.setVisibility(View.VISIBLE);
                rvAddress.setVisibility(View.GONE);
            }
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        onMore = false;
    }


    /**
     * One handler for every bound click; each case either starts a request, opens another screen
     * or toggles an overlay.
     */
    @OnClick({R.id.tvAddNot, R.id.iv_11, R.id.id_tv_right, R.id.ivSearch, R.id.tvAdd, R.id.tvComfirm, R.id.ivClose, R.id.tvDistinguish, R.id.iv_delete, R.id.tv_save, R.id.tv_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddNot:
            case R.id.id_tv_right:
                // Presses closer together than 1500 ms are ignored, so the add screen is not
                // opened twice.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // With a RouteBean the inline form layoutLoad opens. Without one,
                // EstablishAddressActivity opens with request 909, and a RESULT_OK from it
                // refreshes the list.
                if (routeBean != null) {
                    layoutLoad.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(this, EstablishAddressActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("area_id", area_id);
                    intent.putExtra("resutBean", resutBean);
                    intent.putExtra("area_name", area_name);
                    intent.putExtra("proviceIndex", proviceIndex);
                    intent.putExtra("cityIndex", cityIndex);
                    intent.putExtra("countyIndex", countyIndex);
                    startActivityForResult(intent, 909);
                }
                break;
            case R.id.ivSearch:
                // This restarts at page 1 with the trimmed etSearch text as search_key.
                pageindex = 1;
                params.put("pageindex", "" + pageindex);
                params.put("search_key", etSearch.getText().toString().trim());
                if (type == 0) {
                    mPresenter.pointlist(params);
                } else {
                    params.put("through_id", through_id);
                    mPresenter.loadsListAddress(params);
                }
                break;
            case R.id.ivClose:
                layoutLoad.setVisibility(View.GONE);
                break;
            case R.id.iv_11:
                Intent intent1 = new Intent(this, MapAddressActivity.class);
                intent1.putExtra("", "");
                startActivityForResult(intent1, 707);
                break;
            case R.id.iv_delete:
                layoutCrop.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                break;
            // Passes the route context and the current address ids to SelectDotActivity under
            // request 909, then closes this screen.
            case R.id.tvAdd:
                Intent intent = new Intent(this, SelectDotActivity.class);
                intent.putExtra("through_id", through_id);
                intent.putExtra("contact", contact);
                intent.putExtra("routeCount", mList.size());
                intent.putExtra("area_id", area_id);
                intent.putExtra("type", 1);
                intent.putExtra("title", title);
                intent.putExtra("position", position);
                intent.putExtra("selectList", selectList);
                startActivityForResult(intent, 909);
                finish();
                break;
            // Sends every loaded row in one loadsAdd call. For two rows the array looks like
            // [{"load_name":name1,"address_id":point_id1,"is_default":"0"},{...}], where
            // address_id takes each row's point_id.
            case R.id.tvComfirm:
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < mList.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("load_name", mList.get(i).getPoint_name());
                        json.put("address_id", mList.get(i).getPoint_id());
                        json.put("is_default", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(json);
                }
                LogUtils.d("jsonArray.toString()" + jsonArray.toString());
                Map<String, String> params1 = new HashMap<>();
                params1.put("through_id", through_id);
                params1.put("point_list", jsonArray.toString());
                mPresenter.loadsAdd(params1);
                break;
            // Sends the detailed-address text for parsing; the reply arrives in showPonitList as
            // code 2 and fills the region and area_id.
            case R.id.tvDistinguish:
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    showToast("详细地址不能为空");
                    return;
                }
                Map<String, String> params4 = new HashMap<>();
                params4.put("sentence", etAddress.getText().toString().trim());
                mPresenter.addressResolve(params4);
                break;
            case R.id.tv_addr:
                if (Utils.isFastrequest(500)) {
                    return;
                }
                showPickerView();
                break;
            // Checks run in order: address present, region present, address at least 2 characters,
            // mobile format if given, telephone format if given, and at least one of the two
            // numbers; the first failure shows a toast and stops.
            case R.id.tv_save:
                if (Utils.isFastrequest(1000)) {
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    showToast("详细地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    showToast("所在地区不能为空");
                    return;
                }
                if (etAddress.getText().toString().length() < 2) {
                    showToast("详细地址不能少于2个字");
                    return;
                }
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    showToast("输入的手机号码格式不对");
                    return;
                }

                // A telephone starting with "1" is checked as a mobile number. Anything else must
                // be longer than 4 characters and pass isFixedPhone, so "0579" is rejected with
                // 请补全联系电话.
                if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    if ("1".equals(etTel.getText().toString().trim().substring(0, 1))) {
                        if (!Utils.isMobileNO(etTel.getText().toString().trim())) {
                            showToast("输入的手机号码格式不对");
                            return;
                        }
                    } else {
                        if (etTel.getText().toString().length() <= 4) {
                            showToast("请补全联系电话!");
                            return;
                        }
                        if (!Utils.isFixedPhone(etTel.getText().toString().trim())) {
                            showToast("输入的电话号码格式不对");
                            return;
                        }
                    }

                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) && TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToast("请输入输入的手机号码或联系方式!");
                    return;
                }
                // point_name is sent empty, the country is fixed to China, and the coordinates are
                // "0".
                Map<String, String> params2 = new HashMap<>();
                params2.put("point_name", "");

                params2.put("country_id", "100000");
                params2.put("country", "中国");
                params2.put("address_id", area_id);
                params2.put("address_name", tvAddress.getText().toString().trim());
                params2.put("detailed_address", etAddress.getText().toString().trim());
                params2.put("contacts_person", etName.getText().toString().trim());
                params2.put("contacts_phone", etPhone.getText().toString().trim());
                if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    // Hyphens are stripped before sending, so "0579-1234567" goes out as
                    // "05791234567".
                    params2.put("contacts_tel", etTel.getText().toString().trim().replaceAll("-", ""));
                } else {
                    params2.put("contacts_tel", "");
                }
                params2.put("bscard_f", bscard_f);
                params2.put("bscard_b", bscard_b);
                params2.put("c_latitude", "0");
                params2.put("c_longitude", "0");
                params2.put("door_photo_url", door_photo_url);
                // The progress dialog stays up until showPonitList receives code 3.
                mProgressDialog.show();
                mPresenter.getData(params2);
                break;
        }
    }

    @Override
    public void showList(BaseBean<List<RouteBean>> b) {

    }

    /**
     * Code 1 here follows a delete from showExitDialog. Both modes reload through autoRefresh,
     * which runs onRefresh and so restarts at page 1.
     */
    @Override
    public void showResult(BaseBean<String> baseBean) {
        if (1 == baseBean.getCode()) {
            Map<String, String> params = new HashMap<>();
            if (type == 0) {
                refreshLayout.autoRefresh();
            } else {
                pageindex = 1;
                showToast("(" + contact.getPoint_name() + ")" + title + "地址删除成功!");
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Dispatches on the response code: 3 means the form was saved, 1 is a list page, 2 and 4 are
     * address resolution results, and 0 or the 暂无数据 message means no data.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        // After a successful save, the form closes and the list reloads from page 1.
        if (3 == baseBean.getCode()) {
            mProgressDialog.dismiss();
            showToast("网点添加成功!");
            layoutLoad.setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        } else if (1 == baseBean.getCode()) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            layoutEmpty.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            // selectList is cleared before each page and rebuilt from all of mList, so after
            // appending page 2 it holds the ids from pages 1 and 2.
            selectList.clear();
            if (baseBean.getData() != null && baseBean.getData().getData().size() > 0) {
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().getData());
                // The adapter is reattached on every non-empty page and redraws the whole of
                // mList.
                rvAddress.setAdapter(mAdapter);
                for (int i = 0; i < mList.size(); i++) {
                    selectList.add(mList.get(i).getAddress_id());
                }

            } else {
                // An empty first page shows the empty view. An empty later page keeps the rows
                // already shown and only turns off further loading.
                if (pageindex == 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    rvAddress.setVisibility(View.GONE);
                }
                refreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        } else if (2 == baseBean.getCode()) {
            showToast("地址识别成功!");
            tvAddress.setText(baseBean.getData().getProvince_name() + baseBean.getData().getCity_name() + baseBean.getData().getAd_name());
            if (!TextUtils.isEmpty(baseBean.getData().getAddress())) {
                etAddress.setText(baseBean.getData().getAddress());
            }
            // The resolved adcode replaces area_id, so a following save uses the resolved region.
            area_id = baseBean.getData().getAdcode();
        } else if (4 == baseBean.getCode()) {
            showToast("地址识别成功!");
            tvAddress.setText(baseBean.getData().getProvince_name() + baseBean.getData().getCity_name() + baseBean.getData().getAd_name());
            if (!TextUtils.isEmpty(baseBean.getData().getAddress())) {
                etAddress.setText(baseBean.getData().getAddress());
            }
            area_id = baseBean.getData().getAdcode();
            if (baseBean.getData().getTel_no().size() > 0) {
                etTel.setText(baseBean.getData().getTel_no().get(0));
            } else {
                etTel.setText("");
            }
            if (baseBean.getData().getMobile_no().size() > 0) {
                etPhone.setText(baseBean.getData().getMobile_no().get(0));
            } else {
                etPhone.setText("");
            }
            if (!TextUtils.isEmpty(baseBean.getData().getUser_name())) {
                etName.setText(baseBean.getData().getUser_name());
            }

        } else if (0 == baseBean.getCode() || "暂无数据".equals(baseBean.getMsg())) {
            selectList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            layoutEmpty.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showRoute(BaseBean<RouteBean> b) {

    }

    @Override
    public void showImg(String b) {

    }

    //删除
    private void showExitDialog(String point_id, String address_id) {
        String str = "提示" + "\n\n" + "确认删除此网点么!";
        // Styles the text from index 3 to the end with size 14, which covers the blank lines and
        // the question after "提示".
        SpannableString str1 = Utils.getSpanStr(str, 3, str.length(), 14);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(str1)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<String, String> params = new HashMap<>();
                        if (type == 0) {
                            params.put("point_id", point_id);
                            mPresenter.pointDelete(params);
                        } else {
                            selectList.remove(address_id);
                            params.put("load_id", point_id);
                            mPresenter.loadsDelete(params);
                        }
                    }
                })
                .create();
        // The dialog is shown before its buttons are coloured, because AlertDialog creates its
        // buttons only when it is shown.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Routes returning results by request code: 909 reloads, 111 and 112 go to the visible card
     * page, and any other OK result except 707 starts OCR on the saved image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 909 result of RESULT_OK reloads from page 1 through onRefresh with the shared
        // params.
        if (909 == requestCode) {
            if (RESULT_OK == resultCode) {
                refreshLayout.autoRefresh();
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {//交给当前图片页处理
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 112) {
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && requestCode != 707) {
            // Other request codes that return RESULT_OK run OCR on the file from Utils.getSaveFile.
            String filePath = Utils.getSaveFile(this).getAbsolutePath();
            LogUtils.d("content" + filePath);
            if (!TextUtils.isEmpty(filePath)) {
                OCRManager.recognizeAccurateBasic(this, filePath, new OCRManager.OCRCallBack<GeneralResult>() {
                    @Override
                    public void succeed(GeneralResult data) {
                        // 调用成功，返回GeneralResult对象
                        String content = OCRManager.getResult(data);
                        LogUtils.d("content" + content);
                        try {
                            // Joins every words entry in order with no separator; for example,
                            // lines "浙江省" and "义乌市" become "浙江省义乌市", which is sent to
                            // addressResolve.
                            JSONObject json = new JSONObject(content);
                            JSONArray jsonArray = new JSONArray(json.get("words_result").toString());
                            String str2 = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                str2 += jsonObject.getString("words");
                                LogUtils.d("str2" + str2);
                            }
                            Map<String, String> params4 = new HashMap<>();
                            params4.put("sentence", str2);
                            mPresenter.addressResolve(params4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(OCRError error) {
                        // 调用失败，返回OCRError对象
                        LogUtils.d("错误信息：" + error.getMessage());
                    }
                });

            }
        }
    }

    @Override
    public void getImgPath(String path, String type) {

    }


    /**
     * Reads province.json from assets and flattens its nested districts into the three picker
     * levels. It appends to options2Items and options3Items, so it expects them to be empty when
     * called.
     */
    private void initJsonData() {

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++)
                {//该城市对应地区所有数据
                    // A null county entry is replaced by an empty areaItemsBean, so the county
                    // list keeps one entry per district and the picker indices stay aligned.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) == null
                            || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                    } else {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(d));
                    }

                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(1);


    }

    /**
     * Parses each array element separately with Gson. A malformed array or element stops the loop,
     * and the entries parsed before it are still returned.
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


    /**
     * Builds the three-level picker. A selection writes the joined region names into tvAddress,
     * stores the indices for the next opening, and sets area_id from the deepest level chosen.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A negative options3 means no county level was chosen, so only the province and
                // city names are joined and countyIndex goes back to 0.
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName()
                            + options3Items.get(options1).get(options2).get(options3).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = options3;
                } else {
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = 0;
                }
                tvAddress.setText(tx);
                if (options3 >= 0) {
                    // Example: choosing province 0, city 1, county 2 sets area_id to
                    // options3Items.get(0).get(1).get(2).getRegionId() as a string.
                    area_id = "" + options3Items.get(options1).get(options2).get(options3).getRegionId();
                } else {
                    area_id = "" + options2Items.get(options1).get(options2).getRegionId();
                }
            }
        })

                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Opens with the saved selection, so the picker returns to the last chosen or passed-in
        // province, city and county.
        pvOptions.setPicker(options1Items, options2Items, options3Items, proviceIndex, cityIndex, countyIndex);//三级选泽器
        pvOptions.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }
}
