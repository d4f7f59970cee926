/*
 * Shows the stops of one route so the user can complete it. Each onResume clears contactList,
 * reads route_id from the intent and asks the presenter's getData for page 1 of size 10. The reply
 * arrives in showContent, which fills contactList from the first route's detail rows and hands
 * them and that route's id to AddFinishAdapter. Tapping a row opens either
 * TransferRouteAddActivity or SelectTransferActivity, depending on the row's extend point count. A
 * result with request code 1101 and RESULT_OK triggers the same reload.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.drarilin.shop.ui.mine.adapter.AddFinishAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善线路
 */
public class RouteFinishActivity extends BaseActivity<RoutePresent> implements RouteContract.View{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;



    /**
     * List backing the adapter; every reload clears it first so the rows from a reply are not
     * added a second time.
     */
    List<Contact> contactList = new ArrayList<>();
    AddFinishAdapter mAdapter = null;
    /**
     * Sent as the "list_bean" extra to SelectTransferActivity.
     */
    private ArrayList<String> listDot = new ArrayList<>();

    private String route_id = "";//线路id

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_finish_route;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("完善线路");

        // The adapter starts with an empty route id; showContent sets the real one taken from the
        // server reply.
        mAdapter = new AddFinishAdapter(this,"");
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        rvRoute.setLayoutManager(mLayoutManager);
        mAdapter.setData(contactList);
        rvRoute.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AddFinishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent destIntent = new Intent(RouteFinishActivity.this, SearchDestinationActivity.class);
                // Request code 606 is not the 1101 case in onActivityResult, so returning from
                // this search reloads only through onResume.
                startActivityForResult(destIntent,606);
            }
        });
        mAdapter.setOnItemListener(new AddFinishAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                // Stops an index lookup when the list was cleared by a reload whose reply has not
                // arrived yet.
                if(contactList.size()<=0)
                    return;
                Intent intent = null;
                // Rows that already have extend points (count above 0) open the editor for their
                // through_id; rows with none open the transfer picker in type 1 mode.
                if(contactList.get(position).getExtend_point_count() > 0){
                    intent = new Intent(mContext, TransferRouteAddActivity.class);
                    intent.putExtra("through_id",contactList.get(position).getThrough_id());
                    intent.putExtra("bean",contactList.get(position));
                }else {
                    intent = new Intent(mContext, SelectTransferActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("contact",contactList.get(position));
                    intent.putExtra("list_bean",listDot);
                }
                startActivity(intent);

            }
        });

    }

    @OnClick({R.id.id_tv_right, R.id.tvComfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:

                break;
            case R.id.tvComfirm:
                // Confirm only closes the screen; the route data is not sent from here.
                finish();
                break;
        }
    }

    @Override
    public void showContent(BaseBean<MineRouteBean> data) {
        // Only the first entry of routes_list is used, and only when its detail list is non-null
        // and non-empty; otherwise contactList stays cleared and the list shows empty.
        if(1 == data.getCode() && data.getData().getData().getRoutes_list().size() > 0){
            if(data.getData().getData().getRoutes_list().get(0).getDetail() != null
                    && data.getData().getData().getRoutes_list().get(0).getDetail().size()>0){
                contactList.addAll(data.getData().getData().getRoutes_list().get(0).getDetail());
                // The route id is taken from the reply, not from the route_id field read from the
                // intent.
                mAdapter.setRoute_id(data.getData().getData().getRoutes_list().get(0).getRoute_id());
                mAdapter.setData(contactList);
            }

        }
    }

    @Override
    public void showRoute(BaseBean<String> data,int type) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> data) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> data) {

    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        contactList.clear();
        // The id is read again on every resume and kept only when non-empty, so a missing extra
        // leaves the previous or empty value.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("route_id"))){
            route_id = getIntent().getStringExtra("route_id");
        }
        Map<String, String> params = new HashMap<>();
        params.put("route_id", route_id);
        params.put("pagesize", "10");
        params.put("pageindex", "1");
        // Page and size are fixed at 1 and 10; this screen has no paging, so only the detail rows
        // in that first page are shown.
        mPresenter.getData(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1101 with RESULT_OK reloads; other results, including 606, do nothing here.
        if(1101 == requestCode && RESULT_OK == resultCode){
            contactList.clear();
            Map<String, String> params = new HashMap<>();
            params.put("route_id", route_id);
            params.put("pagesize", "10");
            params.put("pageindex", "1");
            mPresenter.getData(params);
        }
    }
}
