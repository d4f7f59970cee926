/*
 * Runs the form for creating or editing a service point (type 1), or for applying to join (any
 * other type), and sends contact details, a region, a detailed address, coordinates and three
 * photo paths to NetDotPresenter. initEventAndData branches on the intent extras: editing fills
 * the form from a serialized RouteBean, creating starts location, and applying calls applyinfo,
 * whose reply arrives in showRoute. A background thread parses province.json into three parallel
 * lists that back the region picker, while location fixes supply the area code that saving
 * compares with the picked region. A four-tab ViewPager holds a map and three photo fragments,
 * built once by getImgFragment, and each photo fragment reports its path through getImgPath.
 * Server replies come back through showPonitList and showResult, and captured images are run
 * through OCR into an address-resolution request.
 */
package com.drarilin.shop.ui.mine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.ui.main.adapter.AdapterTabFragment;
import com.drarilin.shop.ui.mine.adapter.EstabishAdapter;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.ui.mine.fragment.MapFragment;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.OCRManager;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description 申请网点
 */
public class EstablishAddressActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View, ImgFragment.OnGetFragmentValueListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.tv_addr)
    TextView tvAddress;
    @BindView(R.id.etCompany)
    EditText etCompany;
    @BindView(R.id.etLine)
    EditText etLine;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etpointName)
    EditText etpointName;
    /**
     * Shows the rejection reason from showRoute and is hidden when the reason is empty.
     */
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Crop overlay: setImgBig shows it and hides ivBack, and any pager scroll-state change
     * reverses both.
     */
    @BindView(R.id.layoutCrop)
    RelativeLayout layoutCrop;
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Label whose text initEventAndData changes for service-point mode.
     */
    @BindView(R.id.tv_11)
    TextView tv_11;
    /**
     * Main-thread handler: initJsonData sends message 1 to it when parsing ends, and onDestroy
     * clears mRunnable from it.
     */
    private Handler mHandler = new Handler();
    /**
     * Three parallel picker levels: options2Items.get(i) holds the cities of options1Items.get(i),
     * and options3Items.get(i).get(c) holds the areas of that city. All three are filled on the
     * background thread by initJsonData.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();
    /**
     * Non-null only in edit mode, and setData uses it to choose pointSave (edit) over getData
     * (create).
     */
    private RouteBean routeBean = null;
    /**
     * Photo paths, where an empty string means no photo. They are filled from loaded data or by
     * getImgPath, and setData sends them as-is.
     */
    private String bscard_f = "";
    private String bscard_b = "";
    private String door_photo_url = "";
    private String point_name = "";
    /**
     * Defaults to "1" and is replaced by a non-empty "is_start" extra. When it is "1", the name
     * and the door photo are required on save.
     */
    private String is_start = "1";
    /**
     * Region id sent as address_id. It is replaced by the picker choice, the edited point's adcode
     * or the applyinfo data, and on save it is compared with locationAcoad.
     */
    private String area_id = "330782";
    /**
     * Overwritten in initEventAndData by the "type" extra, which defaults to 1 there. 1 selects
     * service-point mode and any other value selects application mode.
     */
    private int type = 0;
    /**
     * Becomes true once the map screen returns (request 707). After that, location fixes no longer
     * overwrite c_longitude and c_latitude.
     */
    private boolean isMap = false;
    EstabishAdapter mAdapter = null;
    FullyLinearLayoutManager manager = null;
    private String logistics_zone_id = "";
    /**
     * Set by a code 9 reply and written to preferences as "pro_tel" after a successful submit.
     */
    private String citycode = "";

    /**
     * Rejects the whole inserted text when any character in it matches the pattern. Returning ""
     * drops the insertion, and null accepts it unchanged, so pasting "ab☀" inserts nothing.
     */
    InputFilter emojiFilter = new InputFilter() {

        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches against the whole source sequence, not only the start..end slice.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    AdapterTabFragment adapterTabFragment = null;
    /**
     * Index 0 holds a MapFragment and indices 1 to 3 hold ImgFragments, matching mTitles_3. A
     * non-empty list also marks the tabs as already built.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        // A missing extra gives 1, so this screen opens in service-point mode by default.
        type = getIntent().getIntExtra("type", 1);

        if (1 == type) {
            tvTitle.setText("新建网点");
            tv_11.setText("网点简称");
            etCompany.setHint("请输入网点简称");
            // A "bean" extra means editing an existing point, and its values prefill every field.
            if (getIntent().getSerializableExtra("bean") != null) {
                tvTitle.setText("修改网点");


                routeBean = (RouteBean) getIntent().getSerializableExtra("bean");
                // Builds the tabs from the bean's coordinates and photo URLs before the fields are
                // filled.
                getImgFragment(routeBean);
                tvAddress.setText(routeBean.getDetailed_area());
                etCompany.setText(routeBean.getPoint_name());
                etName.setText(routeBean.getContacts_person());
                // Hyphens are stripped for display, so "12-34" shows as "1234".
                etTel.setText(routeBean.getContacts_tel().replaceAll("-", ""));
                etPhone.setText(routeBean.getContacts_phone());
                point_name = routeBean.getPoint_name();
                if (!TextUtils.isEmpty(routeBean.getPoint_name())) {
                    etpointName.setText(routeBean.getPoint_name());
                }
                // locationAcoad and area_id both take the bean's adcode, so saving skips the
                // mismatch dialog unless the user picks another region.
                locationAcoad = routeBean.getAdcode();
                dialogString = routeBean.getDetailed_area();

                // An empty coordinate becomes 0, and that value is later sent as "0.0".
                if (!TextUtils.isEmpty(routeBean.getLongitude()))
                    c_longitude = Double.parseDouble(routeBean.getLongitude());
                else
                    c_longitude = 0;

                if (!TextUtils.isEmpty(routeBean.getLatitude()))
                    c_latitude = Double.parseDouble(routeBean.getLatitude());
                else
                    c_latitude = 0;

                etAddress.setText(routeBean.getDetailed_address());
                area_id = routeBean.getAdcode();
                bscard_f = Utils.getFilterNull(routeBean.getBscard_f());
                bscard_b = Utils.getFilterNull(routeBean.getBscard_b());
                door_photo_url = Utils.getFilterNull(routeBean.getDoor_photo_url());


            } else {
                // A new point has no stored position, so location permission is requested and
                // location starts.
                getPersimmions();
            }
        } else {
            tvTitle.setText("申请入驻");
            Map<String, String> params1 = new HashMap<>();
            // Application mode asks for earlier application data with empty params, and the reply
            // arrives in showRoute with code 4.
            mPresenter.applyinfo(params1);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("is_start")))
            is_start = getIntent().getStringExtra("is_start");
        // Puts the cursor after any prefilled point name.
        etpointName.setSelection(etpointName.getText().toString().length());

        // setFilters replaces the view's whole filter array with just emojiFilter.
        etAddress.setFilters(new InputFilter[]{emojiFilter});
        etpointName.setFilters(new InputFilter[]{emojiFilter});
        etName.setFilters(new InputFilter[]{emojiFilter});


        // Requests the OCR access token up front. Both outcomes are only logged.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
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

        // Parses province.json off the main thread, and isShow turns true as provinces finish.
        new Thread(mRunnable).start(); //启动子线程异步加载城市数据
        etpointName.setSelection(etpointName.getText().toString().length());

        etAddress.setFilters(new InputFilter[]{emojiFilter});
        etpointName.setFilters(new InputFilter[]{emojiFilter});
        etName.setFilters(new InputFilter[]{emojiFilter});

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click when Utils.isFastrequest(500) reports true after parsing has
                // begun setting isShow.
                if (Utils.isFastrequest(500)) {
                    if (isShow) {
                        return;
                    }
                }
                // Hides the keyboard so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);

                // Before any province has been parsed the lists are empty and the click does
                // nothing.
                if (options3Items.size() > 0) {
                    showPickerView();
                }
            }
        });

    }

    @Override
    public void showImg(String img) {

    }

    @Override
    public void showList(BaseBean<List<RouteBean>> baseBean) {

    }

    /**
     * Only code 4 (the applyinfo reply) is handled. With data it prefills the form, and without
     * data it falls back to locating the device.
     */
    @Override
    public void showRoute(BaseBean<RouteBean> baseBean) {
        if (4 == baseBean.getCode()) {
            if (baseBean.getData() != null) {
                tvAddress.setText(baseBean.getData().getArea());
                etName.setText(baseBean.getData().getContacts_person());
                etTel.setText(baseBean.getData().getContacts_tel().replaceAll("-", ""));
                etPhone.setText(baseBean.getData().getContacts_phone());
                etCompany.setText(baseBean.getData().getSeller_name());
                // Both the located code and area_id take address_id, so an unchanged region saves
                // without the mismatch dialog.
                locationAcoad = baseBean.getData().getAddress_id();
                dialogString = baseBean.getData().getArea();

                // Unlike the edit path, an empty coordinate here keeps the previous value instead
                // of resetting it to 0.
                if (!TextUtils.isEmpty(baseBean.getData().getLongitude()))
                    c_longitude = Double.parseDouble(baseBean.getData().getLongitude());
                if (!TextUtils.isEmpty(baseBean.getData().getLatitude()))
                    c_latitude = Double.parseDouble(baseBean.getData().getLatitude());


                if (!TextUtils.isEmpty(baseBean.getData().getReason())) {
                    tvReason.setText("驳回原因： " + baseBean.getData().getReason());
                    tvReason.setVisibility(View.VISIBLE);
                } else {
                    tvReason.setVisibility(View.GONE);
                }


                etAddress.setText(baseBean.getData().getDetailed_address());
                area_id = baseBean.getData().getAddress_id();
                bscard_f = Utils.getFilterNull(baseBean.getData().getBscard_f());
                bscard_b = Utils.getFilterNull(baseBean.getData().getBscard_b());
                door_photo_url = Utils.getFilterNull(baseBean.getData().getDoor_photo_url());
                // Builds the tabs with the stored photos and coordinates. This does nothing if a
                // location fix has already built them.
                getImgFragment(baseBean.getData());
            } else {
                getPersimmions();
            }
        }
    }

    /**
     * Handles replies from the submit and resolve requests by code: 3 is a submit success, 2 an
     * address-resolution result, -547 a stale point, and 9 a city code. Any other code shows a
     * success toast and closes only in service-point mode.
     */
    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        // Dismissed before the code check so that every reply clears the progress dialog.
        mProgressDialog.dismiss();
        if (3 == baseBean.getCode()) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            // Writes still run after finish(), because finish() only schedules closing and the
            // views remain readable.
            SPUtils.putString(this, "pro_address", tvAddress.getText().toString().trim());
            SPUtils.putString(this, "pro_tel", citycode);
            SPUtils.putString(this, "garden_id", logistics_zone_id);

        } else if (2 == baseBean.getCode()) {
            showToast("地址识别成功!");
            // Takes the first recognized landline. An empty list leaves the current field value in
            // place.
            if ((baseBean.getData().getTel_no()).size() > 0) {
                etTel.setText((baseBean.getData().getTel_no()).get(0));
            } else {
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    etTel.setText("");
                }
            }
            if (!TextUtils.isEmpty(baseBean.getData().getAddress())) {
                etAddress.setText(baseBean.getData().getAddress());
            }
            if ((baseBean.getData().getMobile_no()).size() > 0) {
                etPhone.setText((baseBean.getData().getMobile_no()).get(0));
            } else {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    etPhone.setText("");
                }
            }

        } else if (-547 == baseBean.getCode()) {
            showToast("此网点已被更新,请返回重新刷新!");
            finish();
        } else if (9 == baseBean.getCode()) {
            // The city code is placed in the landline field as its starting text.
            citycode = baseBean.getData().getCitycode();
            etTel.setText(citycode);
        } else {
            if (1 == type) {
                showToast("新增成功!");
                finish();
            }

        }
    }

    /**
     * Runs the checks in order, and the first failure shows a toast and stops the save.
     */
    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            // A second tap within 1500 ms is ignored.
            if (Utils.isFastrequest(1500)) {
                return;
            }

            // The name is required only when is_start is "1". Type 0 gets the company wording, and
            // other types get the point wording.
            if (TextUtils.isEmpty(etCompany.getText().toString()) && "1".equals(is_start)) {
                if (0 == type) {
                    showToast("公司简称不能为空");
                } else {
                    showToast("网点名称不能为空");
                }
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
            // The region text and detailed address share a 60-character limit, so 10 + 51 = 61 is
            // rejected.
            if (tvAddress.getText().toString().trim().length() + etAddress.getText().toString().length() > 60) {
                showToast("网点地址不能超过60个字");
                return;
            }
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                showToast("联系人不能为空!");
                return;
            }

            // The door photo is required only when is_start is "1".
            if (TextUtils.isEmpty(door_photo_url) && "1".equals(is_start)) {
                showToast("门头照不能为空!");
                return;
            }

            // A mobile number is optional, but if given it must pass Utils.isMobileNO.
            if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !Utils.isMobileNO(etPhone.getText().toString().trim())) {
                showToast("输入的手机号码格式不对");
                return;
            }

            if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {
                // A landline starting with "1" is checked as a mobile number. Anything else must
                // be longer than 4 characters and pass isFixedPhone, so "0579" fails with the
                // prompt to complete the number.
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

            // At least one of the two contact numbers must be present.
            if (TextUtils.isEmpty(etPhone.getText().toString().trim()) && TextUtils.isEmpty(etTel.getText().toString().trim())) {
                showToast("请输入输入的手机号码或联系方式!");
                return;
            }


            // A picked region that differs from the located or loaded code asks for confirmation
            // first, and only a match submits directly.
            if (!area_id.equals(locationAcoad)) {
                showExitDialog();
            } else {
                mProgressDialog.show();
                mProgressDialog.setCancelable(false);
                setData();
            }

        }

    }


    /**
     * Gathers the form into one parameter map. In service-point mode it creates or updates the
     * point, and otherwise it sends the application, with replies arriving in showPonitList or
     * showResult.
     */
    public void setData() {
        Map<String, String> params = new HashMap<>();
        params.put("contacts_person", etName.getText().toString().trim());
        params.put("contacts_phone", etPhone.getText().toString().trim());
        if (!TextUtils.isEmpty(etTel.getText().toString().trim())) {
            // Hyphens are removed before sending, so "12-34" is sent as "1234".
            params.put("contacts_tel", etTel.getText().toString().trim().replaceAll("-", ""));
        } else {
            params.put("contacts_tel", "");
        }
        params.put("address_name", tvAddress.getText().toString().trim());
        params.put("detailed_address", etAddress.getText().toString().trim());
        // Coordinates go out as decimal strings, so a missing position is sent as "0.0".
        params.put("c_latitude", "" + c_latitude);
        params.put("c_longitude", "" + c_longitude);
        params.put("door_photo_url", door_photo_url);
        params.put("address_id", area_id);
        // Country fields are fixed values.
        params.put("country_id", "100000");
        params.put("country", "中国");
        params.put("bscard_f", bscard_f);
        params.put("bscard_b", bscard_b);
        if (1 == type) {
            params.put("point_name", etCompany.getText().toString().trim());
            params.put("is_start", is_start);
            mProgressDialog.show();
            if (null == routeBean) {
                mPresenter.getData(params);
            } else {//修改网点
                // The existing point's id comes from the bean's address_id.
                params.put("point_id", routeBean.getAddress_id());
                mPresenter.pointSave(params);
            }

        } else {
            params.put("seller_name", etCompany.getText().toString().trim());
            mPresenter.applyCom(params);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (707 == requestCode) {
            // Set before the null check, so even a cancelled map screen stops location fixes from
            // overwriting coordinates.
            isMap = true;
            if (null != data) {
                dialogString = data.getStringExtra("address");
                locationAcoad = data.getStringExtra("address_id");
                LogUtils.d("locationAcoad" + locationAcoad + "dialogString" + dialogString);

                // The fallbacks come from the last fix saved in preferences by locationListener.
                c_latitude = data.getDoubleExtra("lat", Double.parseDouble(SPUtils.getString(this, "latitude")));//纬度
                c_longitude = data.getDoubleExtra("lon", Double.parseDouble(SPUtils.getString(this, "longitude")));//经度
                double lat = data.getDoubleExtra("lat", Double.parseDouble(SPUtils.getString(this, "latitude")));//纬度
                double lon = data.getDoubleExtra("lon", Double.parseDouble(SPUtils.getString(this, "longitude")));//经度
                ((MapFragment) fragmentList.get(0)).moveMap(lat, lon);
            }
        } else if (111 == requestCode && RESULT_OK ==resultCode) {
            // selectPosition follows the tab and pager listeners, so the result reaches the
            // fragment that is showing.
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (112 == requestCode) {
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (114 == requestCode) {
            fragmentList.get(selectPosition).onActivityResult(requestCode, resultCode, data);
        } else if (RESULT_OK == resultCode) {
            // Every other request code that returns RESULT_OK is treated as an OCR capture of the
            // saved file.
            String filePath = Utils.getSaveFile(this).getAbsolutePath();
            LogUtils.d("content" + filePath);
            // The recognized text is sent to addressResolve, and its reply comes back in
            // showPonitList with code 2.
            if (!TextUtils.isEmpty(filePath)) {
                OCRManager.recognizeAccurateBasic(this, filePath, new OCRManager.OCRCallBack<GeneralResult>() {
                    @Override
                    public void succeed(GeneralResult data) {
                        String content = OCRManager.getResult(data);
                        LogUtils.d("content" + content);

                        JSONObject json = null;
                        try {
                            json = new JSONObject(content);
                            JSONArray jsonArray = null;
                            // Joins every "words" value with no separator, so ["A Rd", "5"] gives
                            // "A Rd5". A missing key is caught and nothing is sent.
                            jsonArray = new JSONArray(json.get("words_result").toString());
                            String str2 = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                str2 = str2 + jsonObject.getString("words");
                                LogUtils.d("str2" + str2);
                            }
                            Map<String, String> params1 = new HashMap<>();
                            params1.put("sentence", str2);
                            mPresenter.addressResolve(params1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void failed(OCRError data) {
                        LogUtils.d("错误信息：" + data.getMessage());
                    }
                });
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client so no more fixes reach locationListener.
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 地址选择
     */
    private void showPickerView() {// 弹出选择器
        // A negative options3 means the city has no third level, so the text and area_id use the
        // city instead.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                if (options3 >= 0) {
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName()
                            + options3Items.get(options1).get(options2).get(options3).getRegionName();
                    // Keeps the chosen positions so the next opening starts on them.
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
                    // An area choice sends the area's region id, for example in place of its
                    // city's id.
                    area_id = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    area_id = options2Items.get(options1).get(options2).getRegionId() + "";
                }

            }
        }).setTitleText("地址选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // Opens on the indices from the last choice, the location fix or the parse step.
        pvOptions.setPicker(options1Items, options2Items, options3Items, proviceIndex, cityIndex, countyIndex);
        pvOptions.show();
    }

    /**
     * Runs on the background thread and builds the three picker levels from the asset. It sets the
     * initial indices by matching province, cityName and district, which may already hold values
     * from a location fix.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        //过滤二级联动
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            //遍历省份
            if (TextUtils.isEmpty(province)) {
                // With no located province, index 0 is used. Otherwise only a matching name moves
                // the index.
                proviceIndex = 0;
            } else {
                if (province.equals(jsonBean.get(i).getPickerViewText())) {
                    proviceIndex = i;//记录省的 位置
                }
            }
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {
                //遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                if (TextUtils.isEmpty(cityName)) {
                    cityIndex = 0;
                } else {
                    if (cityName.equals(jsonBean.get(i).getDistricts().get(c).getPickerViewText())) {
                        cityIndex = c;//记录市的 位置
                    }
                }


                // A city without districts gets one empty area so that the third level stays
                // aligned with the second.
                if (jsonBean.get(i).getDistricts().get(c).getDistricts() == null) {
                    City_AreaList.add(new areaItemsBean());
                    countyIndex = 0;
                } else {

                    for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {
                        //该城市对应地区所有数据
                        if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) == null || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                            City_AreaList.add(new areaItemsBean());
                            countyIndex = 0;


                        } else {
                            City_AreaList.add((jsonBean.get(i).getDistricts().get(c).getDistricts().get(a)));
                            if (TextUtils.isEmpty(district)) {
                                countyIndex = 0;
                            } else {
                                if (district.equals(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a).getPickerViewText())) {
                                    countyIndex = a;//记录县的 位置
                                }

                            }


                        }
                    }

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
            // Set after each province, which lets tvAddress clicks be debounced while parsing
            // continues.
            isShow = true;
        }
        // Signals the main-thread handler that parsing has finished.
        mHandler.sendEmptyMessage(1);

    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Converts each array element with Gson. Invalid JSON yields an empty list, and a failure
     * partway returns the entries parsed so far.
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
     * Coordinates sent on save. They come from the edited point, the applyinfo data, location
     * fixes (until a map result arrives) or the map screen.
     */
    private double c_longitude = 0;//经度
    private double c_latitude = 0;//纬度

    /**
     * Index of the visible tab, updated by both the tab and pager listeners and used to route
     * activity results.
     */
    private int selectPosition = 0;

    /**
     * The titles also act as keys in getImgPath and are passed to each ImgFragment.
     */
    private String[] mTitles_3 = {"地址定位", "门头照", "名片正面", "名片背面"};

    @Override
    public void setImgBig(Bitmap bitmap) {
        layoutCrop.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        cropView.setBitmap(Utils.imageScale(bitmap, Utils.getScreenWidth(this) - Utils.dip2px(this, 20), Utils.dip2px(this, 225)));
    }

    @Override
    public void getImgPath(String path, String type) {
        // Matched by tab title, and any title other than the first two photo titles sets bscard_b.
        if ("门头照".equals(type)) {
            door_photo_url = path;
        } else if ("名片正面".equals(type)) {
            bscard_f = path;
        } else {
            bscard_b = path;
        }
    }

    @Override
    public void showResult(BaseBean<String> baseBean) {
        // Only code 1 opens the success dialog, and other codes are ignored.
        if (1 == baseBean.getCode()) {
            showPop();
        }


    }

    /**
     * Starts continuous location with the options below, so a fix arrives about every 2000 ms
     * until onDestroy stops it.
     */
    public void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // Uses high-accuracy mode with GPS first, a 30 s network timeout, a 2 s interval and
        // reverse-geocoded address fields.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        // This is a static setter, so it applies at class level rather than to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全靠历史定位结果
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /**
     * Province, city and district are filled from the first fix that has each value, and they
     * later select the picker's starting positions.
     */
    private String province = "";
    private String cityName = "";
    private String district = "";
    /**
     * locationAcoad is the located or loaded area code compared with area_id on save. dialogString
     * is the location text shown in the mismatch dialog.
     */
    private String locationAcoad = "";
    private String dialogString = "";
    private boolean isShow = false;
    /**
     * True after the first fix has set dialogString and locationAcoad, so later fixes do not
     * change them.
     */
    private boolean isLocation = false;
    int proviceIndex = 0;
    int cityIndex = 0;
    int countyIndex = 0;
    /**
     * Handles each fix: stores the coordinates in preferences, builds the tabs once, updates
     * coordinates unless a map result exists, and aligns the province index.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                // Saved even on failure, and used as fallbacks by onActivityResult and
                // getImgFragment.
                SPUtils.putString(EstablishAddressActivity.this, "longitude", String.valueOf(location.getLongitude()));//经度
                SPUtils.putString(EstablishAddressActivity.this, "latitude", String.valueOf(location.getLatitude()));//纬度

                // Only the first call builds tabs, because later calls find fragmentList
                // non-empty.
                getImgFragment(null);
                if (!isMap) {
                    c_longitude = location.getLongitude();
                    c_latitude = location.getLatitude();
                }


                if (TextUtils.isEmpty(province)) {
                    if (!TextUtils.isEmpty(location.getProvince())) {
                        province = location.getProvince();
                    }
                }
                if (TextUtils.isEmpty(cityName)) {
                    if (!TextUtils.isEmpty(location.getCity())) {
                        cityName = location.getCity();

                    }
                }
                if (TextUtils.isEmpty(district)) {
                    if (!TextUtils.isEmpty(location.getDistrict())) {
                        district = location.getDistrict();

                    }
                }

                if (!isLocation) {
                    dialogString = province + cityName + district;
                    locationAcoad = location.getAdCode();
                    isLocation = true;
                }


                // The first province whose name matches sets the picker's starting province.
                for (int i = 0; i < options1Items.size(); i++) {
                    if (province.equals(options1Items.get(i).getRegionName())) {
                        proviceIndex = i;
                        break;
                    }
                }

            } else {
                showToast("定位失败loc is null");
            }
        }
    };


    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidMainfest中设置之外，还要动态获取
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
                initLocation();
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 11111);
            }


        } else {
            initLocation();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides the outcome. A denial still builds the tabs, using stored
        // or default coordinates, so the page stays usable.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        } else {
            getImgFragment(null);
        }
    }


    /*
     * 获取设备标识（ANDROID_ID + 序列号）
     */
    public String getMac(Context mcontext) {
        String androidID = Settings.Secure.getString(mcontext.getContentResolver(), Settings.Secure.ANDROID_ID);//字符串形式的ANDROID_ID
        String id = androidID + Build.SERIAL;//设备的唯一标识的计算

        return id;
    }


    /**
     * Shows a centred success dialog. Cancelling it or tapping its button closes the activity, and
     * the button also dismisses the progress dialog.
     */
    public void showPop() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        TextView tvBind = contentView.findViewById(R.id.tvSubmit);
        // This has to come before the next line because it gives contentView the layout params
        // read there.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is the screen width minus 20dp.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(this, 20);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                mProgressDialog.dismiss();
                finish();
            }
        });


    }


    /**
     * Asks for confirmation when the located region and the chosen region differ. Confirming
     * submits through setData, and cancelling does nothing.
     */
    private void showExitDialog() {
        //这里使用了android.support.v7.app.AlertDialog.Builder
        AlertDialog alertDialog = null;
        alertDialog = new AlertDialog.Builder(mContext)
                .setMessage("提示\n您当前定位：" + dialogString + "与\n网点地址：" + tvAddress.getText().toString().trim() + "不符\n是否确定添加?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mProgressDialog.show();
                        mProgressDialog.setCancelable(false);
                        setData();
                    }
                }).create();
        alertDialog.show();
        // Buttons exist only after show(), so their colours are set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));

    }


    /**
     * Builds the four tabs once, and later calls return at once. The map tab uses the bean's
     * coordinates, then saved preference coordinates, then a fixed default pair. Each photo tab
     * gets the bean's URL, or an empty string without a bean.
     */
    public void getImgFragment(RouteBean routeBean) {
        if (fragmentList.size() > 0) {
            return;
        }
        if (null != routeBean) {
            if (!TextUtils.isEmpty(routeBean.getLatitude()) && !TextUtils.isEmpty(routeBean.getLongitude())) {
                fragmentList.add(MapFragment.newInstance(Double.parseDouble(routeBean.getLatitude()), Double.parseDouble(routeBean.getLongitude())));
            } else {
                fragmentList.add(MapFragment.newInstance(29.328282, 120.108712));
            }
            fragmentList.add(ImgFragment.newInstance(routeBean.getDoor_photo_url(), mTitles_3[1], 0));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_f(), mTitles_3[2], 0));
            fragmentList.add(ImgFragment.newInstance(routeBean.getBscard_b(), mTitles_3[3], 0));

        } else {
            if (!TextUtils.isEmpty(SPUtils.getString(this, "latitude")) && !TextUtils.isEmpty(SPUtils.getString(this, "longitude"))) {
                fragmentList.add(MapFragment.newInstance(Double.parseDouble((SPUtils.getString(this, "latitude"))), Double.parseDouble((SPUtils.getString(this, "longitude")))));
            } else {
                fragmentList.add(MapFragment.newInstance(29.328282, 120.108712));
            }
            fragmentList.add(ImgFragment.newInstance("", mTitles_3[1], 0));
            fragmentList.add(ImgFragment.newInstance("", mTitles_3[2], 0));
            fragmentList.add(ImgFragment.newInstance("", mTitles_3[3], 0));
        }
        // Tab titles and pager pages share order, so tab position equals fragment index.
        mTabLayout_3.setTabData(mTitles_3);

        adapterTabFragment = new AdapterTabFragment(this.getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(adapterTabFragment);
        // Tab taps drive the pager and page changes drive the tab, and both record selectPosition.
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
                // Any drag or settle hides the crop overlay and brings back ivBack, undoing
                // setImgBig.
                layoutCrop.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
            }
        });
        // Opens on the map tab.
        viewPage.setCurrentItem(0);
    }


}
