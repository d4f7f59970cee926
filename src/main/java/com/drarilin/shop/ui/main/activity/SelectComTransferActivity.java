/*
 * Lets the user pick a region from three linked lists. The left list holds fixed rows (nationwide,
 * current location, recently used) followed by provinces. The middle list holds the cities for the
 * chosen row, and the right list holds the districts for the chosen city. Province, city and
 * district data are parsed from an assets JSON file on a worker thread and merged into the shared
 * sparse maps on the main thread; recently used cities and their districts come from presenter
 * callbacks. Click listeners write the chosen codes and names into shared fields, which the
 * confirm button returns as the activity result, as does picking a province-wide or nationwide
 * row.
 */
package com.drarilin.shop.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.CityContact;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.CitySelectPresenter;
import com.drarilin.shop.presenter.contract.CitySelectContract;
import com.drarilin.shop.ui.main.adapter.CityTransferAdapter;
import com.drarilin.shop.ui.main.adapter.DistrictTransferAdapter;
import com.drarilin.shop.ui.main.adapter.SelectComTransferAdapter;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SelectComTransferActivity extends BaseActivity<CitySelectPresenter> implements CitySelectContract.View {


    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    CityTransferAdapter mAdapter;
    SelectComTransferAdapter transferAdapter;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    DistrictTransferAdapter disAdapter = null;
    private List<String> point_idList = new ArrayList<>();
    //全国和当前定位的数据
    private SparseArray<List<cityItemsBean>> citySparse = new SparseArray<>();
    /**
     * Maps a city's region id to its district list. Key 1000 holds the nationwide list, and key
     * 1001 holds the districts of the located city once the JSON has loaded.
     */
    private SparseArray<List<areaItemsBean>> areaSparse = new SparseArray<>();

    /**
     * Index of the chosen left row: 0 is nationwide, 1 is current location, 2 is recently used,
     * and 3 and above are provinces appended after loading.
     */
    private int selectPosition = 0;

    private int cityCode = 0;
    /**
     * Middle-list row of the last clicked city; the confirm button treats 0 together with
     * selectPosition 0 as nationwide.
     */
    private int cityPosition = 0;

    /**
     * Left-list rows. The pseudo-ids 1000, 1001 and 1002 mark the fixed rows, and 1000 and 1001
     * double as keys into citySparse.
     */
    private List<CityContact> options1Items = new ArrayList<>();
    private List<cityItemsBean> cityList = new ArrayList<>();//省市
    private List<areaItemsBean> areaList = new ArrayList<>();//区
    private List<cityItemsBean> quanList = new ArrayList<>();//全国数据
    private List<cityItemsBean> loctionCiyList = new ArrayList<>();//定位数据
    private List<cityItemsBean> ofterList = new ArrayList<>();//经常使用
    private List<areaItemsBean> loctionAreaList = new ArrayList<>();//全市数据
    private List<areaItemsBean> quanAreaList = new ArrayList<>();//全国数据 唯一
    private String cityName = "";
    /**
     * Result fields sent back to the caller. A city click clears the county pair, and a district
     * click overwrites comaAdocde and comName, so that pair holds the last clicked city or
     * district.
     */
    private String city_adcode = "";
    private String city_name = "";
    private String county_adcode = "";
    private String county_name = "";
    private String comaAdocde = "";
    private String comName = "";
    Map<String, String> params = new HashMap<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_com_select_transfer;

    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("选择城市");
        ivBack.setOnClickListener(v -> finish());
        id_tv_right.setVisibility(View.VISIBLE);
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setText("确定");
        // The caller's city code and name become the single row under current location and decide
        // which city's districts initJsonData collects for that row.
        cityCode = getIntent().getIntExtra("cityCode", 0);
        cityName = getIntent().getStringExtra("cityName");
        city_adcode = cityCode + "";
        city_name = cityName;
        options1Items.add(new CityContact("全国", 1000));
        options1Items.add(new CityContact("当前定位", 1001));
        options1Items.add(new CityContact("最近使用", 1002));


        quanList.add(new cityItemsBean(1000, "全国"));
        loctionCiyList.add(new cityItemsBean(cityCode, cityName));

        // No entry is put for 1002; recently used cities come from the searchcitylog reply instead
        // of this map.
        citySparse.put(1000, quanList);
        citySparse.put(1001, loctionCiyList);

        //最后一列
        areaSparse.put(1000, quanAreaList);

        transferAdapter = new SelectComTransferAdapter(SelectComTransferActivity.this, options1Items, selectPosition);
        recycler1.setLayoutManager(new LinearLayoutManager(this));
        recycler1.setAdapter(transferAdapter);
        // The middle list starts on the nationwide row, with index 0 checked.
        cityList.addAll(citySparse.get(1000));
        mAdapter = new CityTransferAdapter(SelectComTransferActivity.this, cityList);
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.getCbMap().put(0, true);
        recycler2.setAdapter(mAdapter);

        disAdapter = new DistrictTransferAdapter(SelectComTransferActivity.this, areaList);
        recycler3.setLayoutManager(new LinearLayoutManager(this));
        recycler3.setAdapter(disAdapter);

        // Until the worker posts back, the left list holds only the three fixed rows and no
        // province or district data exists.
        new Thread(mRunnable).start();

        transferAdapter.setOnItemClickListener(new SelectComTransferAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                transferAdapter.setSelectPosition(position);
                selectPosition = position;
                if (options1Items.size() <= 0) {
                    return;
                }
                // Both lists are cleared so the middle and right columns only show data for the
                // newly chosen left row.
                areaList.clear();
                cityList.clear();

                // Current location: the located city's districts fill the right list at once, and
                // the else branch below loads its single city row from key 1001.
                if (selectPosition == 1) {
                    areaList.addAll(loctionAreaList);
                    onItemClick2();
                }
                // Recently used: cityList stays empty here until showContent receives the
                // searchcitylog reply.
                if (selectPosition == 2) {

                    onItemClick1();
                    onItemClick2();
                    Map<String, String> params = new HashMap<>();
                    mPresenter.searchcitylog(params);

                } else {
                    // For every other row, the row's region id keys citySparse; province rows
                    // exist only after the JSON load has posted.
                    cityList.addAll(citySparse.get(options1Items.get(position).getRegionId()));
                    getCityList(position);
                }

            }
        });


        // If nothing beyond the defaults was clicked, selectPosition and cityPosition are both 0,
        // and the result is sent as nationwide with the code "1".
        id_tv_right.setOnClickListener(view -> {


            Intent intent = new Intent();

            //全国
            if (selectPosition == 0 && cityPosition == 0) {
                comName = "全国";
                intent.putExtra("city_adcode", "1");
            } else {
                intent.putExtra("city_adcode", city_adcode);
            }
            intent.putExtra("acode", comaAdocde);
            intent.putExtra("aname", comName);
            intent.putExtra("city_name", city_name);
            intent.putExtra("county_adcode", county_adcode);
            intent.putExtra("county_name", county_name);


            setResult(Activity.RESULT_OK, intent);
            finish();

        });


    }

    /**
     * Resets the middle list after its data changed. It checks the first row for the fixed left
     * rows 0 to 2 and leaves it unchecked for provinces, selects row 0, clears the district
     * selection with -1 and registers the city click listener again.
     */
    public void getCityList(int position) {
        mAdapter.init();
        if (selectPosition <= 2) {
            mAdapter.getCbMap().put(0, true);
        } else {
            mAdapter.getCbMap().put(0, false);
        }
        LogUtils.d("options1Items.get(position).getRegionId()" + options1Items.get(position).getRegionId() + "sss" + cityList.size());


        // When RecyclerView is in a layout pass the selection is posted, so it runs after that
        // pass instead of during it.
        if (recycler2.isComputingLayout()) {
            recycler2.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setSelectPosition(0);
                }
            });
        } else {
            mAdapter.setSelectPosition(0);
        }

        disAdapter.setSelectPosition(-1);
        onItemClick1();
    }

    /**
     * Registers the city click handler, replacing any earlier listener on mAdapter; only clicks
     * reported with b set to true change anything.
     */
    public void onItemClick1() {
        mAdapter.setOnItemClickListener(new CityTransferAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean b, String RegionId, String RegionName, CheckBox cbCity) {

                if (b) {
                    city_adcode = RegionId;
                    city_name = RegionName;
                    cityPosition = position;
                    county_adcode = "";
                    county_name = "";
                    comaAdocde = RegionId;
                    comName = RegionName;

                    Intent intent = new Intent();

                    // Rows named with 全省 (suffixed in initJsonData), autonomous regions and
                    // nationwide have no district step, so the pick is returned and the screen
                    // closes at once. For example, a province ending in 省 closes the screen here,
                    // while a row suffixed 全市 falls through to the district list.
                    if (city_name.contains("全省") || city_name.contains("自治区") || city_name.equals("全国")) {
                        if (city_name.equals("全国")) {
                            comName = "全国";
                            intent.putExtra("city_adcode", "1");
                        } else {
                            intent.putExtra("city_adcode", city_adcode);
                        }
                        intent.putExtra("acode", comaAdocde);
                        intent.putExtra("aname", comName);
                        intent.putExtra("city_name", city_name);
                        intent.putExtra("county_adcode", county_adcode);
                        intent.putExtra("county_name", county_name);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    } else {
                        // In recently used mode the districts are requested from the presenter
                        // through lowercity and shown by showArea, not read from areaSparse.
                        if (2 == selectPosition) {
                            Map<String, String> params = new HashMap<>();
                            params.put("adcode", city_adcode);
                            mPresenter.lowercity(params);
                            LogUtils.d("经常使用");

                        } else {

                            // The clicked city's region id looks up areaSparse; a missing or empty
                            // entry leaves the right list empty.
                            areaList.clear();
                            if (areaSparse.get(cityList.get(position).getRegionId()) != null
                                    && areaSparse.get(cityList.get(position).getRegionId()).size() > 0) {
                                areaList.addAll(areaSparse.get(cityList.get(position).getRegionId()));
                            }
                            if (recycler2.isComputingLayout()) {
                                recycler2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.setSelectPosition(position);
                                    }
                                });
                            } else {
                                mAdapter.setSelectPosition(position);
                            }
                            // The district adapter is reset and redrawn for the new list, and its
                            // click listener is registered again.
                            disAdapter.init();
                            disAdapter.notifyDataSetChanged();
                            onItemClick2();
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the district click handler. It writes the clicked district into the county fields
     * and into the acode/aname pair, then selects its row; the city fields keep the values set by
     * the city click.
     */
    public void onItemClick2() {
        disAdapter.setOnItemClickListener(new DistrictTransferAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean b, String RegionId, String RegionName, CheckBox cbCity) {
                if (b) {
                    county_adcode = RegionId;
                    county_name = RegionName;
                    comName = RegionName;
                    comaAdocde = RegionId;

                    if (recycler3.isComputingLayout()) {
                        recycler3.post(new Runnable() {
                            @Override
                            public void run() {
                                disAdapter.setSelectPosition(position);
                            }
                        });
                    } else {
                        disAdapter.setSelectPosition(position);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the searchcitylog reply. On code 1 with data, the first city becomes the chosen
     * city, and the list is appended to cityList, which the left click had cleared, with row 0
     * checked. That city's districts are then requested through lowercity and arrive in showArea.
     * Empty data leaves the middle list empty.
     */
    @Override
    public void showContent(BaseBean<List<cityItemsBean>> b) {
        if (1 == b.getCode()) {
            if (b.getData() != null && b.getData().size() > 0) {
                city_adcode = b.getData().get(0).getCity_adcode();
                city_name = b.getData().get(0).getCity_name();
                ofterList.clear();
                ofterList.addAll(b.getData());
                cityList.addAll(ofterList);
                mAdapter.init();
                mAdapter.getCbMap().put(0, true);

                Map<String, String> params = new HashMap<>();
                params.put("adcode", b.getData().get(0).getCity_adcode());
                mPresenter.lowercity(params);

            }
            LogUtils.d("经常使用");
        }

    }

    @Override
    public void showString(BaseBean<ResultStringBean> b) {
        b.getCode();
    }

    /**
     * Handles the lowercity reply. On code 1 the district list is replaced, and emptied when no
     * data came; cityPosition is selected again in the middle list, and the right list is redrawn.
     */
    @Override
    public void showArea(BaseBean<List<areaItemsBean>> b) {
        if (1 == b.getCode()) {
            areaList.clear();
            if (b.getData() != null && b.getData().size() > 0) {
                areaList.addAll(b.getData());
            }
            if (recycler2.isComputingLayout()) {
                recycler2.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setSelectPosition(cityPosition);
                    }
                });
            } else {
                mAdapter.setSelectPosition(cityPosition);
            }
            disAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs initJsonData on the worker thread started in initEventAndData.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initJsonData();
        }
    };

    /**
     * Builds everything into local collections, so the worker thread writes none of the lists the
     * adapters display; only the posted block merges them into the fields.
     */
    private void initJsonData() {

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        List<CityContact> provinces = new ArrayList<>();
        SparseArray<List<cityItemsBean>> cities = new SparseArray<>();
        SparseArray<List<areaItemsBean>> areas = new SparseArray<>();
        List<areaItemsBean> located = new ArrayList<>();

        //初始化省
        for (int i = 0; i < jsonBean.size(); i++) {
            // Each province yields a left row, a city list keyed by its id whose first row is the
            // province itself with a suffix, and one district list for each of its cities.
            provinces.add(new CityContact(jsonBean.get(i).getRegionName(), jsonBean.get(i).getRegionId()));

            String syr1 = "";
            //当前省的最后一个字符

            String syr = jsonBean.get(i).getRegionName().substring(jsonBean.get(i).getRegionName().length() - 1);
            // The last character of the name picks the suffix: a name ending in 省 gets 全省, a name
            // ending in 市 gets 全市, and a name ending in 区 or any other character gets none. This
            // suffix later decides whether clicking the row closes the screen.
            if ("省".equals(syr)) {
                syr1 = "全省";

            } else if ("区".equals(syr)) {
                syr1 = "";

            } else if ("市".equals(syr)) {
                syr1 = "全市";

            }
            List<cityItemsBean> CityList = new ArrayList<>();
            //初始化市
            CityList.add(new cityItemsBean(jsonBean.get(i).getRegionId(), jsonBean.get(i).getRegionName() + syr1));
            for (int c = 0; c < jsonBean.get(i).getDistricts().size(); c++) {
                CityList.add(jsonBean.get(i).getDistricts().get(c));
                List<areaItemsBean> City_AreaList = new ArrayList<>();
                //初始化区

                for (int a = 0; a < jsonBean.get(i).getDistricts().get(c).getDistricts().size(); a++) {


                    // Districts of the city whose id equals the caller's cityCode are also
                    // collected for the current-location row.
                    if (cityCode == jsonBean.get(i).getDistricts().get(c).getRegionId()) {

                        if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) != null
                                && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                            located.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));

                        } else {
                            located.add(new areaItemsBean());
                        }
                        // The key 1001 is mapped to loctionAreaList on the main thread below.

                    }

                    // A null district entry is replaced by an empty bean, so the list keeps one
                    // row for each JSON entry.
                    if (jsonBean.get(i).getDistricts().get(c).getDistricts().get(a) != null
                            && jsonBean.get(i).getDistricts().get(c).getDistricts().size() != 0) {
                        City_AreaList.add(jsonBean.get(i).getDistricts().get(c).getDistricts().get(a));

                    } else {
                        City_AreaList.add(new areaItemsBean());
                    }


                }
                // Keyed by city id, which is the key onItemClick1 looks up.
                areas.put(jsonBean.get(i).getDistricts().get(c).getRegionId(), City_AreaList);
            }
            cities.put(jsonBean.get(i).getRegionId(), CityList);
        }
        // Hands the data and the refresh to the main thread, because adapters must be notified there.
        Message message = mHandler.obtainMessage();
        message.what = 1;
        mHandler.post(() -> {
            options1Items.addAll(provinces);
            for (int k = 0; k < cities.size(); k++) {
                citySparse.put(cities.keyAt(k), cities.valueAt(k));
            }
            for (int k = 0; k < areas.size(); k++) {
                areaSparse.put(areas.keyAt(k), areas.valueAt(k));
            }
            // The located districts are registered under 1001 only if any were found; the location
            // row reads loctionAreaList directly in either case.
            loctionAreaList.addAll(located);
            if (located.size() > 0) {
                areaSparse.put(1001, loctionAreaList);
            }
            // handleMessage is called directly inside the posted block rather than sent, so all
            // three adapters refresh right after the merge.
            mHandler.handleMessage(message);
        });


    }

    /**
     * Parses the text as a JSON array and converts each element with Gson. Any exception stops the
     * loop and returns the entries converted so far, so bad input gives a shorter or empty list
     * instead of an error.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mAdapter.notifyDataSetChanged();
                    transferAdapter.notifyDataSetChanged();
                    disAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
