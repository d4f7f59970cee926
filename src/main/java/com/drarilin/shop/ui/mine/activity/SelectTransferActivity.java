/*
 * Lets the user pick transfer cities for a route, with a province list on the left and a city list
 * on the right, both built from JSON assets. initEventAndData reads the contact extra.
 * initJsonData then fills the province list, the per-province city lists and the check maps, and
 * preselects the province and city that match the contact's address id. Every city adapter gets
 * its listeners from onItemClick1, which adds or removes a point id and a name as boxes change.
 * onViewClicked turns those pairs into a JSON array and posts it, and a success code from either
 * result callback closes the screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarilin.shop.R;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.JsonBean;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.adapter.CityTransferAdapter;
import com.drarilin.shop.ui.mine.adapter.SelectTransferAdapter;
import com.drarilin.shop.util.GetJsonDataUtil;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市中转页
 */

public class SelectTransferActivity extends BaseActivity<RoutePresent> implements RouteContract.View  {


    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;


    SelectTransferAdapter transferAdapter;
    CityTransferAdapter mAdapter;

    /**
     * Scratch list reassigned for each province in initJsonData; each copy of a province's
     * districts ends up in cityMap.
     */
    private List<cityItemsBean> cityList;
    /**
     * Maps a province RegionId to that province's city list; it is filled once in initJsonData and
     * read on every province click.
     */
    private Map<Integer, List<cityItemsBean>> cityMap = new HashMap<>();
    private List<JsonBean> options1Items= new ArrayList<>();
    private List<JsonCityBean> jsoncityBean = null;
    /**
     * Holds city beans keyed by adcode. A RegionId found here can be selected and supplies its
     * point id; otherwise the tick is undone.
     */
    private Map<String,JsonCityBean> jsonMap= new HashMap<>();
    //存储中转站信息
    private List<String> point_idList = new ArrayList<>();
    /**
     * Kept in step with point_idList: both are appended and removed together, so index i of each
     * describes the same selection when onViewClicked pairs them.
     */
    private List<String> nameList = new ArrayList<>();

    private Contact contact = null;

    /**
     * Check flags by city index for the province on screen. mapList holds one such map per
     * province, in options1Items order, so ticks are reused when a province is opened again.
     */
    Map<Integer, Boolean> cbMap = null;
    List<Map<Integer, Boolean>> mapList = new ArrayList<>();

    /**
     * Index of the province whose id matches the contact's address prefix; it stays 0 if none
     * matches.
     */
    private int selectPosition = 0;
    /**
     * Index of the city matching the contact's full address id within that province; it stays 0 if
     * none matches.
     */
    private int cityPosition=0;
    /**
     * Ids passed in as list_bean and handed to every CityTransferAdapter; the list stays empty
     * when no contact extra is given.
     */
    private ArrayList<String> selectList= new ArrayList<>();
    /**
     * City list of the province currently shown; both listeners index into it by position to undo
     * a rejected tick.
     */
    private List<cityItemsBean>  cityItemsBeans = new ArrayList<>();
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_transfer;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("选择中转城市");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectTransferActivity.this.finish();
            }
        });
        // list_bean is read only together with contact. initJsonData later calls
        // contact.getAddress_id(), so the screen depends on the contact extra being present.
        if(getIntent().getSerializableExtra("contact")!=null){
            contact = (Contact) getIntent().getSerializableExtra("contact");
            selectList = (ArrayList<String>) getIntent().getSerializableExtra("list_bean");
        }


        // The adapter is built on options1Items while that list is still empty; initJsonData fills
        // the same list afterwards.
        transferAdapter = new SelectTransferAdapter(this,options1Items);
        recycler1.setLayoutManager(new LinearLayoutManager(this));
        recycler1.setAdapter(transferAdapter);
        initJsonData();

        //按区域编码索引市区
        for (int i = 0;i<jsoncityBean.size();i++){
            jsonMap.put(jsoncityBean.get(i).getAdcode(),jsoncityBean.get(i));
        }
        transferAdapter.setOnItemClickListener(new SelectTransferAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(int position) {
                transferAdapter.setSelectPosition(position);
                // A new city adapter is created on each click, so onItemClick1 is called at the
                // end to attach listeners to this instance; without that call, ticks on the new
                // list would not be recorded.
                cityItemsBeans = cityMap.get(options1Items.get(position).getRegionId());
                mAdapter = new CityTransferAdapter(SelectTransferActivity.this,cityItemsBeans,selectList);
                cbMap = new HashMap<>();
                // initJsonData adds a map for every province, so the stored map for any listed
                // position is non-null and is reused, which keeps the ticks made on an earlier
                // visit.
                if(mapList.size()>position){
                    if(mapList.get(position)==null){
                        for (int i = 0; i < cityItemsBeans.size(); i++) {
                            if(cbMap.size()>i){
                                cbMap.put(i, false);
                            }
                        }
                        mapList.set(position,cbMap);
                    }else{
                        cbMap = mapList.get(position);
                    }
                }
                mAdapter.setCbMap(cbMap);
                recycler2.setAdapter(mAdapter);
                onItemClick1();
            }
        });

        // Attaches listeners to the adapter that initJsonData created for the preselected
        // province.
        onItemClick1();

    }
    public void onItemClick1(){
        mAdapter.setOnItemClickListener(new CityTransferAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isChecked, String RegionId, String RegionName, CheckBox cbCity) {
                // Ticking a city whose RegionId is in jsonMap appends its point id and name.
                // Ticking one that is not in jsonMap unchecks both the bean and the box and shows
                // a toast, so nothing is recorded.
                if(isChecked) {
                    if (jsonMap.get(RegionId) != null) {
                        point_idList.add(jsonMap.get(RegionId).getPoint_id());
                        nameList.add(RegionName);
                    } else {
                        cityItemsBeans.get(position).setCheck(false);
                        cbCity.setChecked(false);
                        showToast("当前区域不允许选择，请选择上一级区域!");
                    }
                }else{
                    // Unticking removes the first entry equal to the region's point id and the
                    // first entry equal to its name.
                    if(point_idList.size()>0){
                        point_idList.remove(jsonMap.get(RegionId).getPoint_id());
                        nameList.remove(RegionName);
                    }
                }
            }
        });

        // Same handling for a district inside a city: when a tick is rejected, childPosition picks
        // the district within cityItemsBeans.get(position).
        mAdapter.setOnItemSelect(new CityTransferAdapter.OnItemSelect() {
            @Override
            public void onItemClick(int position, boolean isChecked, String RegionId, String RegionName, CheckBox cbCity,int  childPosition) {
                if(isChecked) {
                    if (jsonMap.get(RegionId) != null) {
                        point_idList.add(jsonMap.get(RegionId).getPoint_id());
                        nameList.add(RegionName);
                    } else {
                        cityItemsBeans.get(position).getDistricts().get(childPosition).setCheck(false);
                        cbCity.setChecked(false);
                        showToast("当前区域不允许选择，请选择上一级区域!");
                    }
                }else{
                    if(point_idList.size()>0){
                        point_idList.remove(jsonMap.get(RegionId).getPoint_id());
                        nameList.remove(RegionName);
                    }
                }
            }
        });
    }

    /**
     * Bound to the confirm view; it needs at least one recorded selection.
     */
    @OnClick(R.id.tv_comfirm)
    public void onViewClicked() {

        if(point_idList.size()<=0){
            showToast("请选择中转城市!");
            return;
        }

        // Two recorded selections, for example, give an array of two objects, each holding
        // extend_point_id from point_idList and extend_point_name from nameList at the same index.
        JSONArray jsonArray = new JSONArray();
        for(int i = 0 ;i<point_idList.size();i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("extend_point_id", point_idList.get(i));
                json.put("extend_point_name", nameList.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }
        LogUtils.d("jsonArray.toString()"+jsonArray.toString());

        // through_id and route_id come from the contact extra, and point_list carries the array as
        // a JSON string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("through_id", contact.getThrough_id());
        params.put("route_id", contact.getRoute_id());
        params.put("point_list", jsonArray.toString());
        mPresenter.transitAdd(params);
    }

    @Override
    public void showRoute(BaseBean<String> baseBean, int type) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> baseBean) {
        // Only code 1 counts as success; any other code leaves the screen open with no message.
        if(1 == baseBean.getCode()) {
            showToast("添加中转城市成功!");
            finish();
        }

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseBean) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {
        if(1 == baseBean.getCode()) {
            showToast("中转点添加成功!");
            finish();
        }
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> baseBean) {

    }

    /**
     * 解析数据
     *
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        List<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        String JsonCityData;
        // Constants.App_addre decides which city asset is loaded; the province asset is the same
        // in both cases.
        if("9999".equals(Constants.App_addre)){
            JsonCityData = new GetJsonDataUtil().getJson(this,"city1.json");//获取assets目录下的json文件数据
        }else{
            JsonCityData = new GetJsonDataUtil().getJson(this,"city.json");//获取assets目录下的json文件数据

        }
        jsoncityBean = Utils.parseData(JsonCityData);//转成实体

        options1Items.addAll(jsonBean);

        // An address id of 320506 gives the prefix 320000, which is compared with each province's
        // RegionId as a string. An id shorter than two characters makes substring throw.
        String regionPrefix = contact.getAddress_id().substring(0,2)+"0000";
        for (int i = 0;i<jsonBean.size();i++){//遍历省份
            cityList = new ArrayList<>();
            cityList.addAll(jsonBean.get(i).getDistricts());
            cityMap.put(jsonBean.get(i).getRegionId(), cityList);
            LogUtils.d(regionPrefix);
            // One empty check map per province keeps mapList index-aligned with options1Items,
            // which the province click and mapList.set rely on.
            cbMap = new HashMap<>();
            mapList.add(cbMap);
            // With no match selectPosition stays 0; if several provinces matched, the last one
            // would win.
            if(regionPrefix.equals(jsonBean.get(i).getRegionId()+"")){
                selectPosition = i;
            }
        }

        //在所选省份的城市中查找当前城市
        List<cityItemsBean> selectedCities = cityMap.get(jsonBean.get(selectPosition).getRegionId());
        for(int i =0;i<selectedCities.size();i++){
            if(contact.getAddress_id().equals(selectedCities.get(i).getRegionId()+"")){
                cityPosition = i;
                break;
            }

        }
        LogUtils.d("cityMap" + cityMap);

            if(options1Items.size()>0){
                cityItemsBeans = cityMap.get(options1Items.get(selectPosition).getRegionId());
                mAdapter = new CityTransferAdapter(SelectTransferActivity.this,cityItemsBeans,selectList);
                cbMap = new HashMap<>();
                // Every city of the preselected province starts unticked, and this map replaces
                // the empty one stored for that province.
                for (int i = 0; i < cityItemsBeans.size(); i++) {
                    cbMap.put(i, false);
                }
                mapList.set(selectPosition,cbMap);
                recycler1.smoothScrollToPosition(selectPosition); //滚动到所选省份
                transferAdapter.setSelectPosition(selectPosition);

                // recycler2 gets its layout manager only here; later province clicks only swap
                // adapters on it.
                recycler2.setLayoutManager(new LinearLayoutManager(this));
                mAdapter.setCbMap(cbMap);
                recycler2.setAdapter(mAdapter);
                recycler2.smoothScrollToPosition(cityPosition);
            }

    }

    /**
     * Parses a JSON array and converts each element to a JsonBean with Gson. On any exception,
     * such as bad JSON or a non-object element, it logs the error and returns the entries
     * converted before the failure, so malformed data yields an empty or short list instead of an
     * error.
     */
    public List<JsonBean> parseData(String result) {//Gson 解析
        List<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
