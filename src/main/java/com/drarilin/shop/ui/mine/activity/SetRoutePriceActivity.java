/*
 * Lets the user set or edit the freight prices of one route: a per-kg fee, a bulk fee, a lowest
 * fee, the delivery days and a transport type. When started with a serialized RouteBean under the
 * "bean" extra, the fields are prefilled from it and its sid and transport type are kept. The
 * presenter is then asked for the transport list, and showTransfer fills the adapter and selects
 * the row whose type matches the kept one. Confirm validates the inputs and sends them, together
 * with the route's ids, through routeFreight. showContent shows a toast and closes the screen when
 * the result code is 1.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.drarilin.shop.ui.mine.adapter.TransportAdapter;
import com.drarilin.shop.util.CashierInputFilter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetRoutePriceActivity extends BaseActivity<RoutePresent> implements RouteContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.etKgFee)
    EditText etKgFee;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etSimple)
    EditText etSimple;
    @BindView(R.id.etTime)
    EditText etTime;
    @BindView(R.id.rvTransfer)
    RecyclerView rvTransfer;
    TransportAdapter mAdapter = null;
    /**
     * Passed to TransportAdapter and filled by showTransfer; the item click listener indexes into
     * it by adapter position.
     */
    List<RouteBean> transportList = new ArrayList<>();
    /**
     * Starts empty, is set from the passed bean, and is then set from each tapped row; it is sent
     * as transport_type. While it is empty, showTransfer sets the adapter position to -1.
     */
    private String transport_type = "";//运输方式
    /**
     * Stays empty unless the passed bean has a non-empty sid; it is sent unchanged on confirm.
     */
    private String sid = "";
    /**
     * Set only when the "bean" extra is present; confirm reads the route and point ids from it,
     * and showContent reads its weight fee.
     */
    private RouteBean routeBean = null;
    @Override
    protected void initInject() {//注入
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_price;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("设置/编辑运费价格");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (getIntent().getSerializableExtra("bean")!=null){
            routeBean = (RouteBean) getIntent().getSerializableExtra("bean");
            if (!TextUtils.isEmpty(routeBean.getSid())){
                sid = routeBean.getSid();
            }
            etKgFee.setText(routeBean.getWeight_fee());
            etWeight.setText(routeBean.getBulk_fee());
            etSimple.setText(routeBean.getLowest_fee());
            etTime.setText(routeBean.getArrive_days());
            transport_type = routeBean.getTransport_type();
        }
        mAdapter = new TransportAdapter(this,transportList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvTransfer.setLayoutManager(manager);
        rvTransfer.setNestedScrollingEnabled(false);
        rvTransfer.setAdapter(mAdapter);
        // The transport list request carries no parameters; its result arrives in showTransfer.
        Map<String,String> params = new HashMap<>();
        mPresenter.transports(params);//运输方式列表
        mAdapter.setOnItemClickListener(new TransportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records the selection in the adapter and copies that row's type, so the next
                // confirm sends it.
                mAdapter.setPosiotion(position);
                transport_type = transportList.get(position).getTransport_type();
            }
        });
        // One filter array is shared by the three fee fields; the day field gets no filter.
        InputFilter[] filter = {new CashierInputFilter()};
        etKgFee.setFilters(filter);
        etWeight.setFilters(filter);
        etSimple.setFilters(filter);
    }


    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        if (Utils.isFastrequest(1500)) return;
        // The checks run in a fixed order: all three fees non-empty, then each fee above zero,
        // then the day count non-empty and at least 1. The first failure shows a toast and stops,
        // so a bulk fee of 0 passes the empty check but is stopped by the third check above zero.
        if (TextUtils.isEmpty(etKgFee.getText().toString().trim())){
            showToast("价格不能空！");return;
        }
        if (TextUtils.isEmpty(etSimple.getText().toString().trim())){
            showToast("价格不能空！");return;
        }
        if (TextUtils.isEmpty(etWeight.getText().toString().trim())){
            showToast("价格不能空！");return;
        }
        if (Double.parseDouble(etKgFee.getText().toString().trim())<=0){
            showToast("价格不能小于等于0元！");return;
        }
        if (Double.parseDouble(etSimple.getText().toString().trim())<=0){
            showToast("价格不能小于等于0元！");return;
        }
        if (Double.parseDouble(etWeight.getText().toString().trim())<=0){
            showToast("价格不能小于等于0元！");return;
        }
        if (TextUtils.isEmpty(etTime.getText().toString().trim())){
            showToast("运费时效不能为空！");return;
        }
        if (Integer.parseInt(etTime.getText().toString().trim())<1){
            showToast("运费时效不能少于1天！");return;
        }
        // Keys do not follow the field names: etWeight goes to bulk_fee and etKgFee to weight_fee,
        // the same pairing used when prefilling from the bean.
        Map<String,String> params = new HashMap<>();
        params.put("bulk_fee",etWeight.getText().toString().trim());
        params.put("weight_fee",etKgFee.getText().toString().trim());
        params.put("lowest_fee",etSimple.getText().toString().trim());
        params.put("arrive_days",etTime.getText().toString().trim());
        params.put("transport_type",transport_type);
        params.put("route_id",routeBean.getRoute_id());
        params.put("start_point_id",routeBean.getStart_point_id());
        params.put("end_point_id",routeBean.getEnd_point_id());
        params.put("main_point_id",routeBean.getMain_point_id());
        params.put("sid",sid);
        mPresenter.routeFreight(params);//设置线路运费
    }

    @Override
    public void showTransfer(BaseBean<List<RouteBean>> baseBean) {
        // Only a code of 1 with a non-empty list is used; any other result leaves the list and the
        // selection unchanged.
        if (1 == baseBean.getCode() && baseBean.getData() != null && baseBean.getData().size() > 0){
            transportList.addAll(baseBean.getData());
            if (!TextUtils.isEmpty(transport_type)){
                // Index i counts rows of the new data, so it matches positions in transportList
                // only while this is the first batch added. Each matching row calls init, marks
                // its index true in getCbMap and calls setPosiotion, so with several matches the
                // last call is for the last match.
                for (int i = 0 ; i<baseBean.getData().size() ; i++){
                   if (transport_type.equals(baseBean.getData().get(i).getTransport_type())){
                       mAdapter.init();
                       mAdapter.getCbMap().put(i,true);
                       mAdapter.setPosiotion(i);
                   }
                }
            }else{
                mAdapter.setPosiotion(-1);
            }
        }
    }

    @Override
    public void showRoute(BaseBean<String> baseBean, int position) {

    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> baseBean) {

    }

    @Override
    public void showRouteaAdd(BaseBean<RouteBean> baseBean) {

    }

    @Override
    public void showContent(BaseBean<MineRouteBean> baseBean) {
        if (1 == baseBean.getCode()){
           // The wording depends on whether the passed bean already had a weight fee: empty means
           // a price was set for the first time, otherwise an existing price was changed.
           if (TextUtils.isEmpty(routeBean.getWeight_fee())){
               showToast("运费价格设置成功");
           }else{
               showToast("运费价格修改成功");
           }
           finish();
        }
    }
}
