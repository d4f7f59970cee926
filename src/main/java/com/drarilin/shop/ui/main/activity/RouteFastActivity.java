/*
 * Completes a delivery route from a waybill passed in the launching intent: it seeds the start and
 * end points, lets the user replace either one or add a single transfer point through a search
 * screen, choose a province/city/county from a bundled JSON asset or a map screen, and enter a
 * loading contact. contactList is shared, position-indexed state (0 start, 1 end, 2 optional
 * transfer), and selectPosition records which slot the next search result fills. On save, the
 * inputs are checked and turned into JSON strings for the presenter's addquick call. A reply with
 * code 1 returns the created RouteBean to the caller with RESULT_OK.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.activity.MapAddressActivity;
import com.drarilin.shop.ui.mine.activity.SearchDestinationActivity;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加线路
 */
public class RouteFastActivity extends BaseActivity<RoutePresent> implements RouteContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_addr)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.layout_5)
    LinearLayout layout_5;

    @BindView(R.id.tvEndName)
    TextView tvEndName;
    /**
     * Province level of the picker, replaced by the parsed asset in initJsonData; options2Items
     * and options3Items are filled in step so that their indexes line up with it.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Route points in send order; index 0 and 1 exist only after a waybill has been passed, and
     * index 2 exists only while a transfer point is chosen.
     */
    private List<Contact> contactList = new ArrayList<>();
    /**
     * Sent as "1" while the transfer checkbox is checked and "0" otherwise.
     */
    private int has_extend_point = 0;
    private String deliver_id = "";


    /**
     * Which contactList slot the pending 606 search result replaces or appends: 0 start, 1 end, 2
     * transfer.
     */
    private int selectPosition = 0;
    /**
     * Created on the main thread when the activity is built, so posted work runs on the UI thread
     * after the current call returns.
     */
    private Handler mHandler = new Handler();
    RouteWaybillBean waybillBean = null;

    ArrayList<String> address_idList = new ArrayList<>();
    /**
     * Stays empty until the user picks a new end point, and while it is empty the transfer
     * checkbox cannot be checked.
     */
    private String selectPoint_id = "";//选择的到达点id

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fast_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("完善路线");
        // Defers the asset parsing until after setup, so the screen is shown first; the picker
        // data is ready only once mRunnable has run.
        mHandler.post(mRunnable);

        // The waybill is optional; without it contactList stays empty and the save handler stops
        // at its size check.
        if (getIntent().getSerializableExtra("waybillBean") != null) {
            waybillBean = (RouteWaybillBean) getIntent().getSerializableExtra("waybillBean");

            tvName.setText(waybillBean.getStart_point_name());
            tvEndName.setText(waybillBean.getMain_point_name());
            // Concatenating with "" turns the id into the string form that the params map needs.
            deliver_id = waybillBean.getDeliver_id() + "";

            // Both seeded points are built with point type "start" and "end", the values that the
            // save step sends as point_type.
            contactList.add(new Contact(waybillBean.getStart_point_name(), "", waybillBean.getSrc_area_id(), waybillBean.getStart_point_id(), waybillBean.getSrc_address_name(), 1, "start"));
            contactList.add(new Contact(waybillBean.getMain_point_name(), "", waybillBean.getDest_area_id(), waybillBean.getMain_point_id(), waybillBean.getDest_area_name(), 1, "end"));
            // Until the user picks a region, the load address defaults to the waybill's
            // destination area.
            RegionId = waybillBean.getDest_area_id();
            tvAddress.setText(waybillBean.getDest_area_name());

            // The emoji filters are only attached when a waybill is present.
            etName.setFilters(new InputFilter[]{emojiFilter});
            etAddress.setFilters(new InputFilter[]{emojiFilter});
        }


        cb_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The box is unchecked again and the handler returns before has_extend_point or
                // the layout change, so a rejected tick leaves the state as it was.
                if (isChecked && TextUtils.isEmpty(selectPoint_id)) {
                    cb_1.setChecked(false);
                    showToast(waybillBean.getMain_point_name() + "已经是此路线终点，不可添加中转点!");
                    return;
                }
                if (isChecked && waybillBean.getMain_point_id().equals(selectPoint_id)) {//选择的终点与运单终点相同
                    cb_1.setChecked(false);
                    showToast(contactList.get(1).getName() + "已经是此路线终点，不可添加中转点!");
                    return;
                }

                if (isChecked) {
                    has_extend_point = 1;
                    layout_5.setVisibility(View.VISIBLE);
                } else {
                    has_extend_point = 0;
                    layout_5.setVisibility(View.GONE);
                    // Unchecking discards the chosen transfer point, so it is never sent with
                    // has_extend_point = 0.
                    if (contactList.size() >= 3) {
                        contactList.remove(2);
                        tvTransfer.setText("");
                    }
                }
            }
        });


    }

    /**
     * Emoji过滤器
     */
    InputFilter emojiFilter = new InputFilter() {

        // Character ranges treated as emoji; CASE_INSENSITIVE has no effect on these symbol
        // ranges.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole source is scanned, not only the start..end range being inserted.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                // Returning an empty string drops the entire inserted text, so pasting "ab" plus
                // one matching character inserts nothing.
                return "";
            }
            // Null tells the framework to accept the input unchanged.
            return null;
        }
    };


    @OnClick({R.id.tv_addr, R.id.tv_save, R.id.iv_11, R.id.tvName, R.id.view_4, R.id.tvTransfer,R.id.tvEndName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr:
                showPickerView();
                break;
            case R.id.iv_11:
                Intent intent = new Intent(RouteFastActivity.this, MapAddressActivity.class);
                // Passes an extra with an empty key and value.
                intent.putExtra("", "");
                startActivityForResult(intent, 707);
                break;

            case R.id.tvName:
                selectPosition = 0;
                Intent intent3 = new Intent(RouteFastActivity.this, SearchDestinationActivity.class);
                // All three search launches use the same request code, 606; selectPosition, set
                // just before each launch, tells onActivityResult which slot to fill.
                intent3.putExtra("address_idList", address_idList);
                intent3.putExtra("type", 5);
                startActivityForResult(intent3, 606);
                break;

            case R.id.tvTransfer:
                selectPosition = 2;
                Intent intent2 = new Intent(RouteFastActivity.this, SearchDestinationActivity.class);
                intent2.putExtra("address_idList", address_idList);
                intent2.putExtra("type", 5);
                startActivityForResult(intent2, 606);
                break;
            // With no break here this case falls through into view_4, so both views open the
            // end-point search with selectPosition 1.
            case R.id.tvEndName:
                selectPosition = 1;
            case R.id.view_4:
                selectPosition = 1;
                Intent intent1 = new Intent(RouteFastActivity.this, SearchDestinationActivity.class);
                intent1.putExtra("address_idList", address_idList);
                intent1.putExtra("type", 5);
                startActivityForResult(intent1, 606);
                break;

            case R.id.tv_save:
                // Skips the save when Utils.isFastrequest(500) returns true.
                if (Utils.isFastrequest(500)) return;
                if (contactList.size() < 2) {
                    showToast("请完善线路的起始点和终点!");
                    return;
                }

                if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    showToast("请选择省/市/区县!");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    showToast("请输入详细地址!");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入联系人!");
                    return;
                }
                // Either number is enough; only the mobile number is format-checked below, and the
                // landline is sent as typed.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) && TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    showToast("请输入手机号码或者电话号码");
                    return;
                }
                if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !Utils.isMobileNO(etPhone.getText().toString().trim())) {
                    showToast("输入的手机号码格式不对");
                    return;
                }
                List<String> pointList = new ArrayList<>();
                for (int i = 0; i < contactList.size(); i++) {
                    pointList.add(contactList.get(i).getPoint_id());
                }
                // Duplicate point ids collapse in the set, so a start and end that are both id "7"
                // give set size 1 against list size 2, and the save stops.
                Set<String> set = new HashSet<>(pointList);
                if (set.size() < pointList.size()) {
                    showToast("同一地区不能同时存在两个物流网点!");
                    return;
                }

                JSONArray jsonLoad = new JSONArray();
                // Runs once, so loads_list always holds exactly one entry built from the address
                // and contact fields.
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("load_name", "");
                        // RegionId comes from the waybill destination, the picker, or the map
                        // result, whichever was set last.
                        jsonObject.put("address_id", RegionId);
                        jsonObject.put("address_name", tvAddress.getText().toString().trim());
                        jsonObject.put("detailed_address", etAddress.getText().toString().trim());
                        jsonObject.put("contacts_person", etName.getText().toString().trim());
                        jsonObject.put("contacts_phone", etPhone.getText().toString().trim());
                        jsonObject.put("contacts_tel", etTel.getText().toString().trim());
                        jsonObject.put("door_photo_url", "");
                        jsonObject.put("is_default", "0");
                        jsonLoad.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // One object per contactList entry in slot order, so the server receives start,
                // end and then any transfer point.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < contactList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("point_id", contactList.get(i).getPoint_id());
                        jsonObject.put("point_name", contactList.get(i).getName());
                        jsonObject.put("address_id", contactList.get(i).getAdcode());
                        jsonObject.put("address_name", contactList.get(i).getFullname());
                        // Carries "start", "end" or "extend", the types set when each point was
                        // seeded or picked.
                        jsonObject.put("point_type", contactList.get(i).getPoint_type());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.d("point_list" + jsonArray.toString() + "loads_list" + jsonLoad.toString());
                // All values are strings: the two lists are serialized JSON arrays and
                // has_extend_point is "0" or "1".
                Map<String, String> params = new HashMap<>();
                params.put("point_list", jsonArray.toString());
                params.put("has_extend_point", has_extend_point + "");
                params.put("loads_list", jsonLoad.toString());
                params.put("deliver_id", deliver_id);


                // The outcome arrives later through showRouteaAdd or showError.
                mPresenter.addquick(params);

                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg + "，请重新添加!");
    }

    /**
     * Only code 1 counts as success; any other code leaves the screen open without a message.
     */
    @Override
    public void showRouteaAdd(BaseBean<RouteBean> b) {
        if (b.getCode() == 1) {
            showToast("线路添加成功!");
            Intent intent = new Intent();
            // The created route goes back to the caller with RESULT_OK, and the screen closes.
            intent.putExtra("RouteBean", b.getData());
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> b) {

    }

    @Override
    public void showRoute(BaseBean<String> b, int position) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> b) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> b) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (RESULT_OK == resultCode) {
            if (requestCode == 606) {
                if (data.getSerializableExtra("contact") != null) {
                    Contact bean = (Contact) data.getSerializableExtra("contact");
                    if (selectPosition == 0) {
                        bean.setPoint_type("start");
                        // set() needs the slot to exist already, which holds only when a waybill
                        // seeded contactList.
                        contactList.set(selectPosition, bean);
                        tvName.setText(bean.getName());
                    } else if (selectPosition == 1) {
                        bean.setPoint_type("end");
                        // Remembering the new end id is what lets the transfer checkbox be ticked
                        // afterwards.
                        selectPoint_id = bean.getPoint_id();
                        contactList.set(selectPosition, bean);
                        tvEndName.setText(bean.getName());
                    } else {
                        bean.setPoint_type("extend");
                        // A second transfer pick replaces slot 2; the first pick appends it,
                        // landing at index 2 when start and end are present.
                        if (contactList.size() >= 3) {
                            contactList.set(selectPosition, bean);
                        } else {
                            contactList.add(bean);
                        }
                        tvTransfer.setText(bean.getName());
                    }

                }
            } else if (requestCode == 707) {
                //详细地址
                if (data == null) return;
                // The map result must carry address_id; the readable address and the detail text
                // come with it and overwrite the fields.
                if (!TextUtils.isEmpty(data.getStringExtra("address_id"))) {
                    tvAddress.setText(data.getStringExtra("address"));
                    etAddress.setText(data.getStringExtra("addressDetail"));
                    RegionId = data.getStringExtra("address_id");
                    LogUtils.d("RegionId" + RegionId);

                }

            }

        }
    }

    /**
     * Start selection of the picker; initJsonData sets defaults and each pick stores the chosen
     * indexes, so reopening shows the last choice.
     */
    int proviceIndex;
    int cityIndex;
    int countyIndex = 0;
    /**
     * Region id sent as the load's address_id.
     */
    private String RegionId;


    /**
     * 选择地址
     */
    private ArrayList<ArrayList<cityItemsBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<areaItemsBean>>> options3Items = new ArrayList<>();

    /**
     * Must run after initJsonData, or the picker receives empty lists.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // A negative options3 means the chosen city has no third level, so only province
                // and city are shown, and RegionId is the city's.
                if (options3 >= 0) {
                    // For picks (2, 0, 3) the label is the three region names joined with no
                    // separator, and RegionId becomes area 3's id.
                    tx = options1Items.get(options1).getRegionName()
                            + options2Items.get(options1).get(options2).getRegionName()
                            + options3Items.get(options1).get(options2).get(options3).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                    countyIndex = options3;

                } else {
                    tx = options1Items.get(options1).getRegionName() + options2Items.get(options1).get(options2).getRegionName();
                    proviceIndex = options1;
                    cityIndex = options2;
                }

                tvAddress.setText(tx);

                if (options3 >= 0) {
                    RegionId = options3Items.get(options1).get(options2).get(options3).getRegionId() + "";
                } else {
                    RegionId = options2Items.get(options1).get(options2).getRegionId() + "";
                }
            }
        })
                .setTitleText("地址选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();

        // Passes the three levels and the remembered indexes as the initial selection.
        pvOptions.setPicker(options1Items, options2Items, options3Items, proviceIndex, cityIndex, countyIndex);//三级选择器
        pvOptions.show();

    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Flattens the asset's nested province > city > county tree into the three parallel lists the
     * picker needs, and records default indexes by matching names.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // A parse failure yields an empty or partial list, leaving the picker short of entries but
        // not crashing here.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // When names repeat, the last match wins; cityIndex is compared in every province, so
            // a same-named city elsewhere would overwrite it.
            if ("浙江省".equals(jsonBean.get(i).getPickerViewText())) {
                proviceIndex = i;
            }

            ArrayList<cityItemsBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<areaItemsBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {//遍历该省份的所有城市
                if ("金华市".equals(jsonBean.get(i).getDistricts().get(c).getPickerViewText())) {
                    cityIndex = c;
                }

                cityItemsBean CityName = jsonBean.get(i).getDistricts().get(c);
                CityList.add(CityName);//添加城市

                ArrayList<areaItemsBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Each city adds one county list, even an empty one, so
                // options3Items.get(p).get(c) exists for every city index.
                for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {//该城市对应地区所有数据
                    //地区为空时添加空对象，防止三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) != null
                            && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        if ("义乌市".equals(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a).getPickerViewText())) {
                            countyIndex = a;
                        }

                        areaItemsBean areaItemsBean = jsonBean.get(i).getDistricts().get(c).getDistricts().get(a);
                        City_AreaList.add(areaItemsBean);//添加该城市所有地区数据
                    } else {
                        // A null county becomes a blank placeholder so list lengths stay aligned,
                        // and the default county index is reset to 0.
                        City_AreaList.add(new areaItemsBean());
                        countyIndex = 0;
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // Appends rather than replaces, so these lists grow again if this method runs twice.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        // Sends message 1 to mHandler.
        mHandler.sendEmptyMessage(1);


    }

    /**
     * Parses each array element separately with Gson into a JsonBean; any exception stops the loop
     * and returns the entries read so far, and invalid JSON gives an empty list.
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops mRunnable if it is still queued, so the parse does not run after the screen is
        // gone.
        mHandler.removeCallbacks(mRunnable);
    }
}
