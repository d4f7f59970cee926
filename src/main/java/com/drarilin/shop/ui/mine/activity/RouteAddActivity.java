/*
 * Builds a route from a start city, an end city and waypoints, and submits it as a JSON point
 * list. contactList holds one Contact per point in order, and address_idList holds address codes;
 * AddRouteAdapter displays both. Tapping a row opens SearchDestinationActivity. The picked Contact
 * comes back in onActivityResult, which sets its point type from its row and replaces that row.
 * Confirm rejects rows still holding placeholder names and lists of more than five points, then
 * sends the points to the presenter. On success showRouteaAdd opens RouteFinishActivity with the
 * new route id.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.presenter.contract.RouteContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.adapter.AddRouteAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述 添加线路
 */
public class RouteAddActivity extends BaseActivity<RoutePresent> implements RouteContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;

    /**
     * One Contact per point in display order: row 0 is the start, and the seeded second row is the
     * end.
     */
    List<Contact> contactList = new ArrayList<>();
    AddRouteAdapter mAdapter = null;
    /**
     * Address codes shared with the adapter and sent to the search screen; entry i is overwritten
     * with the adcode picked for row i.
     */
    ArrayList<String> address_idList = new ArrayList<>();
    /**
     * The row tapped last; onActivityResult reads it to know which point the returned Contact
     * replaces.
     */
    private int selectPosition = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_route;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("添加线路");


        // Seeds a start row and an end row whose placeholder names mark them as not yet chosen.
        // Each pass adds two empty codes, so the lists start at sizes 2 and 4.
        for (int i=0;i<2;i++) {
            if (i==0){
                contactList.add(new Contact("请输入路线起点城市", "", "", " ", "", 1," start"));
            }else {
                contactList.add(new Contact("请输入路线终点城市", "", "", " ", "", 1,"end"));
            }
            address_idList.add("");
            address_idList.add("");
        }
        mAdapter = new AddRouteAdapter(this);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(manager);
        rvRoute.setAdapter(mAdapter);
        // setData is called again after every pick so the rows show the new names.
        mAdapter.setData(contactList, address_idList);

        /**
         * 点击item 获取对应的position
         */
          mAdapter.setOnItemClickListener(new AddRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                Intent intent = new Intent(RouteAddActivity.this, SearchDestinationActivity.class);
                intent.putExtra("address_idList", address_idList);
                // Request code 606 matches the case handled in onActivityResult; type 5 is an
                // extra passed to the search screen.
                intent.putExtra("type", 5);
                startActivityForResult(intent, 606);
            }
        });

    }

    @Override
    public void showContent(BaseBean<MineRouteBean> baseVo) {
    }

    @Override
    public void showRoute(BaseBean<String> baseVo, int postion) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> baseVo) {
        // Only code 1 moves on. Calling finish removes this form, so the finish screen does not
        // return to it.
        if (1 == baseVo.getCode()) {
            showToast("添加线路成功!");
            Intent intent1 = new Intent(RouteAddActivity.this, RouteFinishActivity.class);
            intent1.putExtra("route_id", baseVo.getData().getRoute_id());
            startActivity(intent1);
            finish();
        }
    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseVo) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseVo) {

    }

    @OnClick({R.id.id_tv_right, R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

                break;
            case R.id.tv_comfirm:
//                最多5个点：起点、终点及最多3个途径点
                if (contactList.size()>0){
                    // A row that still has its placeholder name has not been picked. The start is
                    // checked at row 0, and the end at row 1.
                    if (   "请输入路线起点城市".equals(contactList.get(0).getName())){
                        showToast("请输入路线起点城市!");
                        return;
                    } if ("请输入路线终点城市".equals(contactList.get(1).getName())){
                        showToast("请输入路线终点城市!");
                        return;
                    }
                    if (contactList.size()>2){
                        for (int i=2;i<contactList.size();i++){
                            if ("请输入途径城市".equals(contactList.get(i).getName())) {
                                showToast("请输入途径城市!");
                                return;
                            }
                        }
                     }
                    // At most five points are allowed: start and end plus three waypoints. Six or
                    // more rows are rejected.
                    if (contactList.size()>5){
                        showToast("途径点不能超过3个!");
                        return;
                    }
                }
                JSONArray jsonArray=new JSONArray();
                // Each row becomes an object with point_id, point_name, address_id (the adcode),
                // address_name and point_type. A row whose put throws is logged and left out of
                // the array.
                for (int i=0;i<contactList.size();i++){
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("point_id",contactList.get(i).getPoint_id());
                        jsonObject.put("point_name",contactList.get(i).getName());
                        jsonObject.put("address_id",contactList.get(i).getAdcode());
                        jsonObject.put("address_name",contactList.get(i).getFullname());
                        jsonObject.put("point_type",contactList.get(i).getPoint_type());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Map<String,String> params=new HashMap<>();
                // The whole array is sent as a single string parameter; the reply comes back in
                // showRouteaAdd.
                params.put("point_list",jsonArray.toString());
                LogUtils.d("point_list" + jsonArray.toString());
                mPresenter.addRoutes(params);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled search, leave the rows unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 606:
                    if (data.getSerializableExtra("contact") != null) {
                        Contact contact = (Contact) data.getSerializableExtra("contact");
                        // The type comes from the row's position: row 0 is start, the last row is
                        // end, and any other row is through. With two rows, picking row 1 marks it
                        // end.
                        if (selectPosition==0){
                            contact.setPoint_type("start");
                            contactList.set(selectPosition, contact);
                        }else if (selectPosition==contactList.size()-1){
                            contact.setPoint_type("end");
                            contactList.set(selectPosition, contact);
                        }else {
                            contact.setPoint_type("through");
                            contactList.set(selectPosition, contact);
                        }
                        // Keeps the code at the same index as the row it belongs to, so the search
                        // screen receives current codes.
                        address_idList.set(selectPosition, contact.getAdcode());
                    }
                    // Runs even when no contact came back, so the adapter always gets the current
                    // lists.
                    mAdapter.setData(contactList,address_idList);
                    break;
                default:
                    break;
            }
        }
    }


}
