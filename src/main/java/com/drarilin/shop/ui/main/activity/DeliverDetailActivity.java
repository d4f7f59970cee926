/*
 * Shows the details of one waybill: it reads a deliver id from the launching intent, asks the
 * presenter for the waybill's details, and fills the screen's views from the reply in showContent.
 * The route state (hasRoute, through_id) can be set in two places: from the first recommended
 * route in that reply, or from a RouteBean returned to onActivityResult. showSign toasts according
 * to the reply code and then closes the screen. When no route is known yet, it first opens
 * RouteFastActivity with the deliver id and the loaded waybill.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AddServiceBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.GoodsDetailBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.presenter.WaybillPresenter;
import com.drarilin.shop.presenter.contract.WaybillContract;
import com.drarilin.shop.ui.main.adapter.AddServiceAdapter;
import com.drarilin.shop.ui.main.adapter.GoodsAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes part in the waybill MVP contract as its View; the injected WaybillPresenter calls the show
 * methods below.
 */
public class DeliverDetailActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.tvTatal)
    TextView tvTatal;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTatolPrice)
    TextView tvTatolPrice;
    @BindView(R.id.tvDeliverNo)
    EditText tvDeliverNo;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressGet)
    TextView tvAddressGet;

    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvDeliverTime)
    TextView tvDeliverTime;
    @BindView(R.id.tvKg)
    TextView tvKg;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvFaTime)
    TextView tvFaTime;
    @BindView(R.id.tvGetTime)
    TextView tvGetTime;
    @BindView(R.id.tvDeliverId)
    TextView tvDeliverId;
    @BindView(R.id.tvTransNo)
    TextView tvTransNo;
    @BindView(R.id.layoutSign)
    LinearLayout layoutSign;
    @BindView(R.id.layoutDeliver)
    LinearLayout layoutDeliver;
    @BindView(R.id.layoutNo)
    LinearLayout layoutNo;
    @BindView(R.id.layoutVom)
    LinearLayout layoutVom;
    @BindView(R.id.layoutWeight)
    LinearLayout layoutWeight;
    @BindView(R.id.tvWeightKg)
    TextView tvWeightKg;
    @BindView(R.id.tvVom)
    TextView tvVom;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.layoutRoute)
    LinearLayout layoutRoute;
    @BindView(R.id.tvRoute)
    TextView tvRoute;

    /**
     * Wraps listString; it is attached to rvService only once showContent receives a non-empty
     * service list.
     */
    AddServiceAdapter mAdapter = null;
    List<AddServiceBean> listString = new ArrayList<>();


    /**
     * Set only when the intent carries a serialized WaybillBean; here it only supplies deliver_id.
     */
    WaybillBean billBean = null;

    /**
     * Filled from the detail response and forwarded to RouteFastActivity by showSign.
     */
    RouteWaybillBean waybillBean = null;

    /**
     * Stays empty when the intent has neither extra, and is then sent to the presenter as an empty
     * id.
     */
    private String deliver_id = "";
    private String through_id = "";

    /**
     * Decides in showSign whether the route screen is opened before closing; true once a
     * recommended or chosen route is known.
     */
    private boolean hasRoute = false;


    GoodsAdapter goodsAdapter = null;
    List<GoodsDetailBean> goodsList = new ArrayList<>();

    /**
     * Only ever logged in showContent.
     */
    String servicesInfos = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deliver_detail;
    }

    @Override
    protected void initEventAndData() {


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("运单详情");

        // A serialized WaybillBean takes precedence over a plain "deliver_id" string extra; the +
        // "" turns the bean's id into text whatever its type.
        if (getIntent().getSerializableExtra("WaybillBean") != null) {
            billBean = (WaybillBean) getIntent().getSerializableExtra("WaybillBean");
            deliver_id = billBean.getDeliver_id() + "";
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("deliver_id")))
            deliver_id = getIntent().getStringExtra("deliver_id");

        Map<String, String> map = new HashMap<>();
        map.put("deliver_id",deliver_id);

        // The request map carries the single key "deliver_id"; the reply arrives through
        // showContent.
        mPresenter.listloDetail(map);


        // Both adapters share their backing lists with the fields, so showContent fills them by
        // adding to goodsList and listString.
        mAdapter = new AddServiceAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvService.setLayoutManager(manager);
        rvService.setNestedScrollingEnabled(false);

        goodsAdapter = new GoodsAdapter(this, goodsList);
        rvGoods.setLayoutManager(new FullyLinearLayoutManager(this));

    }

    @Override
    public void showContent(BaseBean<RouteWaybillBean> response) {
        // Only reply code 1 with non-null data updates the screen; any other reply leaves every
        // view unchanged and shows nothing.
        if (1 == response.getCode() && response.getData() != null) {
            if (response.getData().getServices()!=null&&response.getData().getServices().size() > 0){
                // addAll appends to the list the adapter already holds, then the adapter is
                // attached; an empty or null service list leaves rvService without an adapter.
                listString.addAll(response.getData().getServices());
                rvService.setAdapter(mAdapter);
            }
            waybillBean = response.getData();
            tvAddress.setText(Utils.getFilterNull(response.getData().getSrc_address_name()));
            tv_2.setText(Utils.getFilterNull(response.getData().getSrc_contacts_person()));
            tvAddressGet.setText(Utils.getFilterNull(response.getData().getDest_address_name()));
            tv_5.setText(Utils.getFilterNull(response.getData().getDest_contacts_person()));
            if(response.getData().getDeliver_pric()!=null){
                // With the leading space at index 0, the range 1 to 2 passed to getSpanStr covers
                // exactly the "¥" character, e.g. " ¥120" spans only "¥".
                String price = " ¥" + response.getData().getDeliver_pric();
                tvTatolPrice.setText(Utils.getSpanStr(price, 1, 2, 12));
            }

            tvStatus.setText(waybillBean.getStatus_name());
            tvTatal.setText("共计" + response.getData().getGoods_qty() + "件 总运费(含增值)");
            tvMark.setText(response.getData().getMemo());

            // Joins category name, a fixed word, the quantity and the unit with no separators, so
            // quantity 3 and unit U give "...共计3U".
            tvGoodsNum.setText(response.getData().getCategory_name() + "等 共计" + response.getData().getGoods_qty() + response.getData().getMeter_unitname());
            // Only the first recommended route is used; it sets hasRoute so showSign will skip the
            // route screen.
            if (response.getData().getRecommend_route_info()!=null&&response.getData().getRecommend_route_info().size() > 0){
                hasRoute=true;
                tvRoute.setText(response.getData().getRecommend_route_info().get(0).getRoute_name());
                through_id=response.getData().getRecommend_route_info().get(0).getThrough_id();
            }
            if (response.getData().getGoods_desc()!=null&&response.getData().getGoods_desc().size() > 0) {
                goodsList.addAll(response.getData().getGoods_desc());
                rvGoods.setAdapter(goodsAdapter);
            }


            LogUtils.d("ervicesInfos" + servicesInfos);
            if (TextUtils.isEmpty(waybillBean.getDelivered_no() + ""))
                layoutNo.setVisibility(View.GONE);
            // Status 2 reveals the deliver section, statuses 4 and 8 reveal both the sign and
            // deliver sections, and any other status leaves them as the layout declares.
            if (2 == waybillBean.getStatus())
                layoutDeliver.setVisibility(View.VISIBLE);
            else if (4 == waybillBean.getStatus() || 8 == waybillBean.getStatus()) {
                layoutSign.setVisibility(View.VISIBLE);
                layoutDeliver.setVisibility(View.VISIBLE);

            }
            // The weight and volume rows are made visible only through these branches.
            if (!TextUtils.isEmpty(waybillBean.getGoods_weight()+""))
            {
                tvWeightKg.setText(waybillBean.getGoods_weight()+"");
                layoutWeight.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(waybillBean.getGoods_volume()+""))
            {
                tvVom.setText(waybillBean.getGoods_volume()+"");
                layoutVom.setVisibility(View.VISIBLE);
            }
            tvFreight.setText(Utils.getFilterNull(waybillBean.getDeliver_price() + ""));
            tvNum.setText(Utils.getFilterNull(waybillBean.getGoods_qty() + ""));


            tvTransNo.setText(Utils.getFilterNull(waybillBean.getDelivered_no() + ""));
            tvDeliverId.setText(Utils.getFilterNull(waybillBean.getDeliver_id() + ""));
            tvFaTime.setText(Utils.getFilterNull(waybillBean.getDelivered_time()));
            // The unit suffix is appended before filtering, so the text passed to getFilterNull
            // always ends in "吨".
            tvKg.setText(Utils.getFilterNull(waybillBean.getGoods_weight() + "吨"));
            tvPay.setText(Utils.getFilterNull(waybillBean.getPay_type_name()));
            tvOrder.setText(Utils.getFilterNull(waybillBean.getBill_time()));
            tvGetTime.setText(Utils.getFilterNull(waybillBean.getReceived_time()));

        }
    }

    /**
     * Like showImg, showBanner, showHis and showError, this contract callback has an empty body,
     * so such replies change nothing here.
     */
    @Override
    public void showCount(BaseBean<NumberDetail> response) {

    }

    @Override
    public void showImg(String response) {

    }

    @Override
    public void showSign(BaseBean<ResultBean> response) {
        // Code 1 and code 2 give different toasts; any other code shows no toast, but the
        // navigation below still runs.
        if (1 == response.getCode()) {//入库
            showToast("入库成功!");
        } else if (2 == response.getCode())
            showToast("发车成功!");
        // Both branches finish this screen; without a route, RouteFastActivity is started first
        // with the deliver id and the possibly null waybillBean.
        if (!hasRoute) {
            Intent intent = new Intent(DeliverDetailActivity.this, RouteFastActivity.class);
            intent.putExtra("deliver_id", deliver_id);
            intent.putExtra("waybillBean", waybillBean);
            startActivity(intent);
            finish();
        }else
            finish();

    }

    @Override
    public void showBanner(BaseBean<BannerBean> response) {

    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> response) {

    }


    @Override
    public void showError() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1020 with RESULT_OK is handled; the result intent must carry a
        // RouteBean under "RouteBean", which replaces the displayed route and sets hasRoute.
        if (Activity.RESULT_OK == resultCode && 1020 == requestCode) {
            RouteBean bean=(RouteBean)data.getSerializableExtra("RouteBean");
            hasRoute=true;
            tvRoute.setText(bean.getRoute_name());
            through_id=bean.getThrough_id();
        }
    }
}
