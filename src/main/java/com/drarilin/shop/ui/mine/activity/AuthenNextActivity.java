/*
 * Collects company name, contact, phone, region and street address, and submits them through
 * BindEnterprisePresenter.affirm. When a seller id arrives in the intent, the form can be
 * prefilled from a serialized NameAuthenBean and getAuth is requested. A second after setup,
 * province.json is parsed on the main thread into three index-aligned lists that feed the
 * three-level region picker, whose choice sets both the shown region text and address_id. Photo
 * results returned to the activity are uploaded through the presenter.
 */
package com.drarilin.shop.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AuthenNextActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvAddressDetail)
    EditText tvAddressDetail;
    private int type = 0;
    /**
     * Seller id from the intent; it stays empty when none was passed, and then getAuth is not
     * called.
     */
    private String logistic_seller_id = "";
    NameAuthenBean nameAuthenBean = null;
    @BindView(R.id.etCode)
    TextView tvPhone; //联系电话
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    /**
     * Region id kept as text; the picker stores the numeric regionId joined with an empty string,
     * so 110101 becomes "110101".
     */
    private String address_id = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_authen_next;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("完善企业信息");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type", 0);
        // Prefill happens only when a serialized seller extra is present, but the auth request is
        // sent whenever the id is non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("seller_id"))) {
            if (getIntent().getSerializableExtra("seller") != null) {
                nameAuthenBean = (NameAuthenBean) getIntent().getSerializableExtra("seller");
                etName.setText(nameAuthenBean.getSeller_name());
                tvSelect.setText(nameAuthenBean.getSeller_address());
                address_id = nameAuthenBean.getAddress_id();
                tvAddressDetail.setText(nameAuthenBean.getDetail_address());
            }
            logistic_seller_id = getIntent().getStringExtra("seller_id");
            Map<String, String> params = new HashMap<>();
            params.put("logistic_seller_id", logistic_seller_id);
            mPresenter.getAuth(params);

        } else {
            etName.setHint("请输入公司名称");
            tvSelect.setHint("请选择公司所属区域");
            tvAddressDetail.setHint("请输入详细地址");
        }
        // Parsing is deferred one second; mHandler is created during construction on the
        // activity's thread, so the Runnable runs on that thread.
        mHandler.postDelayed(mRunnable, 1000);
    }

    private Handler mHandler = new Handler();
    /**
     * Three parallel levels for the picker: options2Items.get(i) lists province i's cities and
     * options3Items.get(i).get(c) lists the areas of city c in province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }

    };

    /**
     * Reads province.json through GetJsonDataUtil, converts it with parseData, then walks each
     * province's districts as cities and each city's districts as areas. options1Items is replaced
     * while options2Items and options3Items are appended to, so the three levels line up only when
     * the latter start empty.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getDistricts().get(c));//添加城市
                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空实体，防止三个选项长度不匹配
                for (int d = 0; d < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); d++) {//该城市对应地区所有数据
                    // A null area entry becomes an empty areaItemsBean so later positions still
                    // match; a city whose district list has no entries contributes an empty list,
                    // since this loop body does not run.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(d) == null
                            || jsonBean.get(i).getDistricts().get(c).getDistricts().size() == 0) {
                        City_AreaList.add(new areaItemsBean());
                    } else {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(d));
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


        }
        mHandler.sendEmptyMessage(1);
    }


    @Override
    public void showSeller(BaseBean<NameAuthenBean> c) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> b) {

    }

    @Override
    public void showContent(BaseBean<String> b) {

    }


    @OnClick({R.id.tvSelect, R.id.layout_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelect:
                showPickerView();
                break;
            case R.id.layout_comfirm:
                // Checks stop at the first empty field; every value is trimmed, so whitespace-only
                // input counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入公司名称!");
                    return;
                }
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    showToast("请输入联系人手机号!");
                    return;
                }
                // Both the visible region text and address_id must be set, so a region name
                // without an id still blocks submission.
                if (TextUtils.isEmpty(tvSelect.getText().toString().trim()) || TextUtils.isEmpty(address_id)) {
                    showToast("请选择公司所属区域!");
                    return;
                }
                if (TextUtils.isEmpty(tvAddressDetail.getText().toString().trim())) {
                    showToast("请输入详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
                    showToast("请输入联系人姓名!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // address_id comes from the prefilled seller, the picker or a result with request
                // code 707. The region check above stops the request while it is empty.
                params.put("area_id", address_id);
                params.put("legal_person", etContact.getText().toString().trim());
                params.put("legal_phone", tvPhone.getText().toString().trim());
                params.put("seller_name", etName.getText().toString().trim());
                // When the region came from the picker, this is only the last chosen level's name,
                // the area or the city, not the full province-city path.
                params.put("address_part1", tvSelect.getText().toString().trim());
                params.put("address_part2", tvAddressDetail.getText().toString().trim());
                mPresenter.affirm(params);
                break;
        }
    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> c) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = "";
        // A 707 result changes the region only when it carries a non-empty address_id; the address
        // text is copied as given.
        if (requestCode == 707 && data != null && !TextUtils.isEmpty(data.getStringExtra("address_id"))) {
            address_id = data.getStringExtra("address_id");
            tvSelect.setText(data.getStringExtra("address"));
        }
        // For the photo picker's result code, the image URL is read from the result extras under
        // PhotoPickerActivity.URL.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        // Checked after the picker branch, so a RESULT_OK code replaces any URL read above with
        // the camera's stored photo path.
        if (resultCode == Activity.RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();

        }
        // Uploading happens only when one of the branches produced a non-empty path.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.upLoad(UploadFile.upLoad(url));
        }
    }


    @Override
    public void showInfo(BaseBean<SellerFirstBean> c) {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> c) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> c) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed parse so it cannot run after destruction.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the activity stops within the first second, the parse is cancelled and the picker
        // lists stay empty.
        mHandler.removeCallbacks(mRunnable);
    }


    @Override
    public void showImg(String b) {
        if (TextUtils.isEmpty(b)) {
        } else {
        }
    }

    @Override
    public void showError() {

    }

    /**
     * 地址选择器
     */
    private void showPickerView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // The three arguments are positions into the three level lists; a negative third
                // one means the city level is used. Example: (2, 0, 1) reads
                // options3Items.get(2).get(0).get(1), the second area of the first city of the
                // third province.
                if (options3 >= 0) {
                    tx = options3Items.get(options1).get(options2).get(options3).getRegionName();
                } else {
                    tx = options2Items.get(options1).get(options2).getRegionName();
                }
                tvSelect.setText(tx);
                // The id follows the same level as the text, so the name and id describe the same
                // region.
                if (options3 >= 0) {
                    address_id = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    address_id = options2Items.get(options1).get(options2).getRegionId() + "";
                }
            }
        }).setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker opens at the first province, city and area, using whatever initJsonData has
        // loaded so far.
        pvOptions.setPicker(options1Items, options2Items, options3Items, 0, 0, 0);//三级选择器
        pvOptions.show();
    }

    /**
     * Reads result as a JSON array and maps each element to a JsonBean with Gson. Any exception,
     * such as from unparsable text or an element that is not an object, is printed and the beans
     * parsed before it are returned, so bad input gives a shorter or empty list instead of an
     * error.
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
}
