/*
 * Shows one waybill, fetched by its deliver id, and lets the user act on it according to its
 * status: price and receive it, load and dispatch it, or sign for it with a receipt photo.
 * initEventAndData reads the id from the launching intent and asks the presenter for the detail.
 * showContent then fills the views, picks the editable or the read-only layout, and builds the
 * services JSON string that goDeliver later sends. Action taps pass through a confirmation dialog
 * into goDeliver, which sends one of three presenter requests, and the reply lands in showSign,
 * which closes the screen. onActivityResult collects results from the route picker, the barcode
 * scanner and the photo sources, and an uploaded photo's url comes back through showImg and is
 * required before signing.
 */
package com.drarilin.shop.ui.main.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.drarilin.shop.ui.receiver.SoundHelper;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the View of WaybillContract: the injected mPresenter sends the requests, and results are
 * handed back through the show methods below.
 */
public class ReceiveGoodsActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.layoutNo)
    LinearLayout layoutNo;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.layoutEt)
    LinearLayout layoutEt;
    @BindView(R.id.layoutTv)
    LinearLayout layoutTv;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTatolPrice)
    TextView tvTatolPrice;
    /**
     * Created in initEventAndData over listString, but attached to rvService only in showContent,
     * once services have been added.
     */
    AddServiceAdapter mAdapter = null;
    /**
     * Added services from the detail response; showContent appends to it and then serializes it
     * into servicesInfos.
     */
    List<AddServiceBean> listString = new ArrayList<>();
    @BindView(R.id.tvDeliverNo)
    EditText tvDeliverNo;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.cb_up)
    CheckBox cb_up;
    /**
     * Set only when the launching intent carries a serialized WaybillBean; its deliver id then
     * takes precedence over a plain deliver_id extra.
     */
    WaybillBean billBean = null;
    /**
     * Detail from the presenter; it is null until showContent runs, and the click handler and
     * showSign read its status.
     */
    RouteWaybillBean waybillBean = null;
    /**
     * If the intent carries neither extra, this stays empty and is still sent as the request
     * parameter.
     */
    private String deliver_id = "";
    /**
     * Route id sent with receive requests; it comes from the first recommended route or from the
     * route picker's result, and is otherwise empty.
     */
    private String through_id = "";
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Becomes true once a route is known; while false, tapping the route row opens the picker and
     * showSign opens the route screen before finishing.
     */
    private boolean hasRoute = false;
    GoodsAdapter goodsAdapter = null;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvDeliver)
    TextView tvDeliver;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressGet)
    TextView tvAddressGet;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvStarAddress)
    TextView tvStarAddress;
    @BindView(R.id.etKg)
    EditText etKg;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvKg)
    TextView tvKg;
    @BindView(R.id.tvGetTime)
    TextView tvGetTime;
    @BindView(R.id.tvFaTime)
    TextView tvFaTime;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvStName)
    TextView tvStName;
    @BindView(R.id.tvEnName)
    TextView tvEnName;
    @BindView(R.id.iv_11)
    ImageView iv_11;
    @BindView(R.id.tvDeliverId)
    TextView tvDeliverId;
    @BindView(R.id.layoutWeight)
    LinearLayout layoutWeight;
    @BindView(R.id.layoutVom)
    LinearLayout layoutVom;
    @BindView(R.id.etVom)
    EditText etVom;
    @BindView(R.id.tvVom)
    TextView tvVom;
    @BindView(R.id.tvWeightKg)
    TextView tvWeightKg;
    @BindView(R.id.tvTransNo)
    TextView tvTransNo;
    @BindView(R.id.layoutSign)
    LinearLayout layoutSign;
    @BindView(R.id.tvDeliverTime)
    TextView tvDeliverTime;
    @BindView(R.id.layoutDeliver)
    LinearLayout layoutDeliver;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.etFreight)
    EditText etFreight;
    @BindView(R.id.tvTatal)
    TextView tvTatal;
    @BindView(R.id.tvWaybill)
    TextView tvWaybill;
    @BindView(R.id.layoutRoute)
    LinearLayout layoutRoute;
    @BindView(R.id.tvStauts1)
    TextView tvStauts1;
    @BindView(R.id.layoutOrder)
    LinearLayout layoutOrder;
    @BindView(R.id.ivScan)
    ImageView ivScan;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_receiver_goods;
    }


    /**
     * Sets up listeners and adapters and fires the detail request; the views themselves are filled
     * only when showContent is called with the response.
     */
    @Override
    protected void initEventAndData() {


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


        // This is the default title, and a non-empty title extra replaces it.
        tvTitle.setText("定价收货");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // A full WaybillBean extra wins over a plain deliver_id string; with neither, deliver_id
        // stays empty.
        if (getIntent().getSerializableExtra("WaybillBean") != null) {
            billBean = (WaybillBean) getIntent().getSerializableExtra("WaybillBean");
            // Concatenating with an empty string turns the bean's id into text, whatever its
            // declared type.
            deliver_id = "" + billBean.getDeliver_id();
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
            deliver_id = getIntent().getStringExtra("deliver_id");
        }
        Map<String, String> params = new HashMap<>();
        params.put("deliver_id", deliver_id);
        // Nothing from the detail is read here; the views are filled when showContent is called
        // with the response.
        mPresenter.listloDetail(params);
        mAdapter = new AddServiceAdapter(this, listString);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvService.setLayoutManager(manager);
        rvService.setNestedScrollingEnabled(false);
        // Reserves slot 0 so showImg can use set(0, url) rather than add; on an empty list that
        // set call would throw.
        imgList.add("");

        // Weight accepts digits and a decimal point; getGet then strips any keystroke that
        // Utils.isOnlyPointNumber rejects, for weight, freight and volume alike.
        etKg.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        getGet(etKg);
        getGet(etFreight);
        getGet(etVom);
        goodsAdapter = new GoodsAdapter(this, goodsList);
        rvGoods.setLayoutManager(new FullyLinearLayoutManager(this));


        // The goods list is visible only while the box is checked; for every status but 1,
        // showContent hides the box and shows the list.
        cb_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rvGoods.setVisibility(View.VISIBLE);
                } else {
                    rvGoods.setVisibility(View.GONE);
                }
            }
        });
        // The price label mirrors the freight field, and goDeliver later reads deliver_fee back
        // from that label, so editing etFreight is what sets the fee.
        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                tvTatolPrice.setText(" ¥" + s);

            }
        });
        // Keeps the quantity summary in step with etNum, which showContent pre-fills from
        // goods_qty.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTatal.setText("共计" + s + "件 总运费");
            }
        });

    }

    /**
     * Acts only on an error whose digits, as Utils.getString_Num extracts them, equal 464: its
     * non-digit text, with hyphens removed, is toasted and the screen closes. Any other message is
     * dropped without feedback.
     */
    @Override
    public void showError(String msg) {
        if (Utils.HasDigit(msg) && "464".equals(Utils.getString_Num(msg))) {
            showToast(Utils.splitNotNumber(msg).replaceAll("-", ""));
            finish();
        }

    }


    /**
     * Photo-source popup, opened from the receipt dialog when no photo is attached yet.
     */
    PopwIcon iconPopw;

    /**
     * Called with the uploaded photo's url, and an empty url is ignored. It relies on showPop
     * having inflated the dialog first, because layout_1, iv_delete and ivPic are null until then.
     */
    @Override
    public void showImg(String url) {

        if (!TextUtils.isEmpty(url)) {
            imgPic = url;
            // Slot 0 is the one reserved in initEventAndData; the large-image viewer is shown this
            // list.
            imgList.set(0, imgPic);
            layout_1.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            ImageLoader.load(ReceiveGoodsActivity.this, url, ivPic);
        }
    }

    @Override
    public void showCount(BaseBean<NumberDetail> baseBean) {

    }


    /**
     * Uses only a response with code 1 and non-null data; anything else leaves the screen as
     * initEventAndData set it.
     */
    @Override
    public void showContent(BaseBean<RouteWaybillBean> baseBean) {
        if (1 == baseBean.getCode()) {
            if (baseBean.getData() != null) {
                if (baseBean.getData().getServices() != null && baseBean.getData().getServices().size() > 0) {
                    // Services are added before the adapter is attached, so the list shows them on
                    // its first layout; with no services rvService never gets an adapter.
                    listString.addAll(baseBean.getData().getServices());
                    rvService.setAdapter(mAdapter);
                }
                waybillBean = baseBean.getData();

                //路线检查
                if (waybillBean.getRecommend_route_info() != null && waybillBean.getRecommend_route_info().size() > 0) {
                    // Uses only the first recommended route. It marks the route as set, hides
                    // iv_11, labels the route as transfer when is_extend_point is 1 and as direct
                    // otherwise, and supplies through_id.
                    hasRoute = true;
                    tvStauts1.setVisibility(View.VISIBLE);
                    if (1 == waybillBean.getRecommend_route_info().get(0).getIs_extend_point()) {
                        tvStauts1.setText("中转");
                    } else {
                        tvStauts1.setText("直达");
                    }
                    iv_11.setVisibility(View.GONE);
                    tvRoute.setText(waybillBean.getRecommend_route_info().get(0).getStart_point_name() + "→" + waybillBean.getRecommend_route_info().get(0).getEnd_point_name());
                    through_id = waybillBean.getRecommend_route_info().get(0).getThrough_id();
                }
                // Status 1 shows the editable pricing layout with the bottom bar. Every other
                // status shows the read-only layout with the order section and hides both the bar
                // and the goods checkbox.
                if (1 == waybillBean.getStatus()) {//开单中（收货）

                    layoutEt.setVisibility(View.VISIBLE);
                    layoutTv.setVisibility(View.GONE);
                    layoutOrder.setVisibility(View.GONE);
                    layout_bottom.setVisibility(View.VISIBLE);
                    tvTitle.setText("定价收货");
                } else {
                    tvTitle.setText("运单详情");
                    cb_up.setVisibility(View.GONE);
                    rvGoods.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.GONE);
                    layoutEt.setVisibility(View.GONE);
                    layoutTv.setVisibility(View.VISIBLE);

                    layoutOrder.setVisibility(View.VISIBLE);

                    // Relabels the action button by status: 2 loads and dispatches, 4 signs, and 8
                    // hides it. Any other status keeps the text the layout gives it, and tvStock
                    // is hidden for all three.
                    if (2 == waybillBean.getStatus()) {//待发货（发货）
                        tvStock.setVisibility(View.GONE);
                        tvDeliver.setText("装货发车");
                        layoutDeliver.setVisibility(View.VISIBLE);

                    } else if (4 == waybillBean.getStatus()) {//已发出（签收）
                        tvStock.setVisibility(View.GONE);
                        tvDeliver.setText("签收");
                        layoutSign.setVisibility(View.VISIBLE);
                        layoutDeliver.setVisibility(View.GONE);
                    } else if (8 == waybillBean.getStatus()) {//已签收
                        tvDeliver.setVisibility(View.GONE);
                        tvStock.setVisibility(View.GONE);
                        layoutSign.setVisibility(View.VISIBLE);
                        layoutDeliver.setVisibility(View.GONE);
                    }
                    // A null price shows as --, otherwise the amount is shown with a ¥ prefix. For
                    // status 1 the label instead follows etFreight's watcher.
                    if (waybillBean.getDeliver_price() != null) {
                        tvTatolPrice.setText(" ¥" + waybillBean.getDeliver_price());
                    } else {
                        tvTatolPrice.setText("--");
                    }

                }
                tvStatus.setText(waybillBean.getStatus_name());
                // The sender's phone passes through Utils.getProtectPhone before display, while
                // the receiver's phone on tv_5 is shown as it is.
                tv_2.setText(Utils.getFilterNull(waybillBean.getSrc_contacts_person()) + " " + Utils.getProtectPhone(waybillBean.getCreate_user_phone()));
                tvAddress.setText(Utils.getFilterNull(waybillBean.getSrc_area_name()));
                tvAddressGet.setText(Utils.getFilterNull(waybillBean.getDest_address_name()));
                tv_5.setText(Utils.getFilterNull(waybillBean.getDest_contacts_person() + " " + waybillBean.getDest_address_phone()));
                tvMark.setText(Utils.getFilterNull(waybillBean.getMemo()));
                tvGoodsNum.setText(waybillBean.getCategory_name() + "等 共计" + waybillBean.getGoods_qty() + "件");
                // Pre-filling etNum fires its watcher, which rewrites tvTatal; the explicit
                // tvTatal set below produces the same text.
                etNum.setText(waybillBean.getGoods_qty() + "");
                if (waybillBean.getGoods_desc() != null && waybillBean.getGoods_desc().size() > 0) {
                    // goodsList is appended to, and goodsAdapter is attached only when the detail
                    // has goods.
                    goodsList.addAll(waybillBean.getGoods_desc());
                    rvGoods.setAdapter(goodsAdapter);
                }
                if (!TextUtils.isEmpty(waybillBean.getGoods_weight() + "")) {
                    tvWeightKg.setText(waybillBean.getGoods_weight() + "");
                    layoutWeight.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(waybillBean.getGoods_weight() + "")) {
                    tvVom.setText(waybillBean.getGoods_volume() + "");
                    layoutVom.setVisibility(View.VISIBLE);
                }

                tvFreight.setText(Utils.getFilterNull(waybillBean.getDeliver_price() + ""));
                tvNum.setText(Utils.getFilterNull(waybillBean.getGoods_qty() + ""));
                tvTatal.setText("共计" + baseBean.getData().getGoods_qty() + "件 总运费");


                // Builds the services_detail parameter with one object per added service, holding
                // its id and price as strings. For example, one service with id 3 and price 5
                // gives [{"services_id":"3","fee":"5"}], and no services gives [].
                JSONArray jsonArray = new JSONArray();
                for (int i = 0, count = listString.size(); i < count; i++) {
                    JSONObject tmpObj = new JSONObject();
                    try {
                        tmpObj.put("services_id", "" + listString.get(i).getServices_id());
                        tmpObj.put("fee", "" + listString.get(i).getServices_price());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(tmpObj);
                }
                // goDeliver sends this string unchanged; it stays empty until a detail response
                // has been handled.
                servicesInfos = jsonArray.toString();
                tvTransNo.setText(Utils.getFilterNull(waybillBean.getDelivered_no() + ""));
                tvDeliverId.setText(Utils.getFilterNull(waybillBean.getDeliver_id() + ""));
                tvFaTime.setText(Utils.getFilterNull(waybillBean.getDelivered_time()));
                // The weight label appends a tonne unit to the raw weight value.
                tvKg.setText(Utils.getFilterNull(waybillBean.getGoods_weight() + "吨"));
                tvPay.setText(Utils.getFilterNull(waybillBean.getPay_type_name()));
                tvOrder.setText(Utils.getFilterNull(waybillBean.getBill_time()));
                tvGetTime.setText(Utils.getFilterNull(waybillBean.getReceived_time()));

                LogUtils.d("ervicesInfos" + servicesInfos);

            }
        }
    }

    @Override
    public void showBanner(BaseBean<BannerBean> baseBean) {

    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> baseBean) {

    }

    @Override
    public void showError() {

    }


    /**
     * One handler serves three kinds of result: the route picker under 1020, the barcode scanner
     * under REQUEST_CODE_SCAN, and the photo sources.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode && 1020 == requestCode) {
            // Has the same effect as a recommended route in showContent: it marks the route as
            // set, fills through_id, and labels transfer or direct from is_extend_point.
            RouteBean bean = (RouteBean) data.getSerializableExtra("RouteBean");
            hasRoute = true;
            tvStauts1.setVisibility(View.VISIBLE);
            tvRoute.setText(bean.getStart_point_name() + "→" + bean.getEnd_point_name());
            through_id = bean.getThrough_id();
            iv_11.setVisibility(View.GONE);
            if (1 == bean.getIs_extend_point()) {
                tvStauts1.setText("中转");
            } else {
                tvStauts1.setText("直达");
            }
        }
        String url = "";
        // A picker result carries the chosen file in its extras. A RESULT_OK result other than a
        // route or scan result (the camera shares request code 111 with the scanner, but brings no
        // "codedContent") takes the path CameraUtil last recorded, and because it is checked
        // second, it replaces any earlier url. Nothing is uploaded without a url.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        if (resultCode == RESULT_OK && requestCode != 1020 && (data == null || !data.hasExtra("codedContent"))) {
            url = CameraUtil.getInstance().getPhotoPath();
        }
        if (!TextUtils.isEmpty(url)) {
            mPresenter.upLoad(UploadFile.upLoad(url));
        }
        // Utils.includingNUM must accept the scanned text with its hyphens removed; otherwise the
        // scan is refused with a toast and the delivery number field keeps its old value.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("codedContent");
            LogUtils.d("content" + content);
            if (!Utils.includingNUM(content.replaceAll("-", ""))) {
                showToast("请扫描正确的条形码!");
                return;
            }
            // The scanned code becomes the deliver_no that goDeliver sends.
            tvDeliverNo.setText(content);

        }
    }


    /**
     * These three views belong to the receipt dialog. showPop rebinds them each time it opens, and
     * showImg and the delete button change their state.
     */
    LinearLayout layout_1 = null;
    ImageView iv_delete = null;
    ImageView ivPic = null;


    /**
     * Dispatches the four clickable views. The stock and deliver actions go through
     * showExitDialog, whose positive button calls goDeliver with the chosen status code.
     */
    @OnClick({R.id.tvStock, R.id.tvDeliver, R.id.layoutRoute, R.id.ivScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutRoute://线路
                // Once a route is set, whether from the recommendation or the picker, the row no
                // longer opens the picker.
                if (!hasRoute) {
                    Intent intent = new Intent(ReceiveGoodsActivity.this, RouteFastActivity.class);
                    intent.putExtra("waybillBean", waybillBean);
                    startActivityForResult(intent, 1020);
                }
                break;
            case R.id.tvStock://库存
                // Freight must be non-empty and parse to a non-zero number; for example, 0.00
                // parses to 0 and is refused.
                if (TextUtils.isEmpty(etFreight.getText().toString().trim()) || Double.parseDouble(etFreight.getText().toString().trim()) == 0) {
                    showToast("请输入货物总费用!");
                    return;
                }
                // Quantity is checked as text, and only an empty value or exactly 0 is refused.
                if (TextUtils.isEmpty(etNum.getText().toString().trim()) || "0".equals(etNum.getText().toString().trim())) {
                    showToast("请输入货物总数量!");
                    return;
                }
                String message = "提示" + "\n\n" + "是否要收货入库!";
                // Code 1 makes goDeliver send the stock-in request.
                showExitDialog(message, 1);
                break;
            case R.id.tvDeliver://发货
                String msg = "";
                // The same button acts by waybill status. Status 1 validates as stock-in does and
                // confirms with code 2 (receive and dispatch), status 2 confirms with code 3 (load
                // and dispatch), and any other status opens the receipt dialog for signing.
                if (1 == waybillBean.getStatus()) {
                    if (TextUtils.isEmpty(etFreight.getText().toString().trim()) || Double.parseDouble(etFreight.getText().toString().trim()) == 0) {
                        showToast("请输入货物总费用!");
                        return;
                    }
                    if (TextUtils.isEmpty(etNum.getText().toString().trim()) || "0".equals(etNum.getText().toString().trim())) {
                        showToast("请输入货物总数量!");
                        return;
                    }
                    msg = "提示" + "\n\n" + "是否要收货发车!";
                    showExitDialog(msg, 2);
                } else if (2 == waybillBean.getStatus()) {
                    msg = "提示" + "\n\n" + "是否要装货发车!";
                    showExitDialog(msg, 3);

                } else {

                    // The dialog header names the transport number when there is one; with an
                    // empty message, showPop hides the header.
                    if (!TextUtils.isEmpty(waybillBean.getDelivered_no())) {
                        showPop("运输编号: " + waybillBean.getDelivered_no() + "的回单", waybillBean.getDeliver_id() + "");
                    } else {
                        showPop("", waybillBean.getDeliver_id() + "");
                    }

                }
                break;
            // The scanner opens only after the camera permission check; when permission has to be
            // requested, onRequestPermissionsResult opens it instead.
            case R.id.ivScan:

                /**
                 * 申请权限
                 */
                getPersimmions();
                break;
        }
    }


    /**
     * Builds one parameter map from the screen and picks the request by code: 1 is stock-in, 2 is
     * receive-and-dispatch, and 3 is dispatch of a list holding only this deliver id. Any other
     * code sends nothing.
     */
    public void goDeliver(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("deliver_id", deliver_id);

        // The fee comes from the price label rather than from etFreight: " ¥12.5" trims to
        // "¥12.5", and removing ¥ leaves 12.5. For code 3 this map is built but not sent.
        params.put("deliver_fee", tvTatolPrice.getText().toString().trim().replaceAll("¥", ""));
        // Empty weight and volume are written back into the fields as 0, so the request carries 0
        // rather than an empty value and the user sees the zero.
        if (TextUtils.isEmpty(etKg.getText().toString().trim())) {
            etKg.setText("0");
        }
        if (TextUtils.isEmpty(etVom.getText().toString().trim())) {
            etVom.setText("0");
        }
        params.put("deliver_no", tvDeliverNo.getText().toString().trim());
        params.put("through_id", through_id);
        params.put("quantity", etNum.getText().toString().trim());
        params.put("weight", etKg.getText().toString().trim());
        params.put("volume", etVom.getText().toString().trim());
        params.put("services_detail", servicesInfos);
        if (1 == status) {
            mPresenter.receivestock(params);
        } else if (2 == status) {
            mPresenter.receiveDeliver(params, status);
        } else if (3 == status) {
            // Dispatch uses its own map, holding only a JSON array of ids; for example, deliver id
            // 57 gives ["57"].
            Map<String, String> params1 = new HashMap<>();
            JSONArray jsons = new JSONArray();
            jsons.put(deliver_id + "");
            params1.put("deliver_id_list", jsons.toString());
            LogUtils.d("jsons.toString()" + jsons.toString());
            mPresenter.deliverBill(params1);
        }

        LogUtils.d("ervicesInfos" + servicesInfos);
    }

    /**
     * Handles the reply to any of the actions. The toast depends on the status loaded when the
     * screen opened and on the reply code (1 for stock-in, 2 for dispatch), and status 4 reports a
     * signing. The screen then closes, opening the route screen with this waybill first if no
     * route was chosen.
     */
    @Override
    public void showSign(BaseBean<ResultBean> baseBean) {
        if (1 == waybillBean.getStatus() || 2 == waybillBean.getStatus()) {
            if (1 == baseBean.getCode()) {
                showToast("入库成功!");
            } else if (2 == baseBean.getCode()) {
                showToast("发车成功!");
            }
            // The confirmation sound plays for statuses 1 and 2 whatever the reply code is.
            SoundHelper.get().palySure();

        } else if (4 == waybillBean.getStatus()) {
            showToast("签收成功!");
        }
        if (!hasRoute) {
            Intent intent = new Intent(ReceiveGoodsActivity.this, RouteFastActivity.class);
            intent.putExtra("deliver_id", deliver_id + "");
            intent.putExtra("waybillBean", waybillBean);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }


    /**
     * Services JSON built by showContent and sent by goDeliver; it is empty until a detail
     * response arrives.
     */
    String servicesInfos = "";


    /**
     * 显示弹窗
     *
     * @param message
     */
    private void showExitDialog(String message, int status) {
        // Utils.getSpanStr receives the range from index 3 to the end and size 14. With the
        // two-character heading and two line breaks, the question starts at index 4, so the range
        // covers the second break and the whole question.
        SpannableString spannable = Utils.getSpanStr(message, 3, message.length(), 14);//设置字号

        AlertDialog dialog = new AlertDialog.Builder(ReceiveGoodsActivity.this).setMessage(spannable).setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // status is captured from the method parameter, so each dialog runs
                        // goDeliver with the code it was opened for.
                        goDeliver(status);

                    }


                }).
                create();
        // AlertDialog creates its buttons on show, so getButton and the recolouring below must
        // come after this call.
        dialog.show();
        //修改按钮文字颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Url of the uploaded receipt photo; empty means there is none, which blocks confirming the
     * signature.
     */
    private String imgPic = "";
    List<GoodsDetailBean> goodsList = new ArrayList<>();
    /**
     * Single-slot list handed to the large-image viewer.
     */
    ArrayList<String> imgList = new ArrayList<>();

    /**
     * Builds the sign-for dialog from a fresh view on each call and rebinds the photo fields to
     * it. The deliver_id parameter shadows the field of the same name.
     */
    public void showPop(String message, String deliver_id) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_sgin, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        layout_1 = (LinearLayout) contentView.findViewById(R.id.layout_1);
        iv_delete = (ImageView) contentView.findViewById(R.id.iv_delete);
        ivPic = (ImageView) contentView.findViewById(R.id.ivPic);
        RelativeLayout layoutPic = (RelativeLayout) contentView.findViewById(R.id.layoutPic);
        if (TextUtils.isEmpty(message)) {
            tvContent.setVisibility(View.GONE);
        }
        tvContent.setText(message);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The dialog is the screen width less 30 dp; for example, 1080 px less 90 px at 3x density
        // gives 990 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(mContext, 30);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs an uploaded receipt; the request carries deliver_feedback_pic,
                // and the dialog closes right after it is sent.
                if (TextUtils.isEmpty(imgPic)) {
                    showToast("请上传回单!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("deliver_id", deliver_id);
                params.put("deliver_feedback_pic", imgPic);
                mPresenter.psigning(params);

                bottomDialog.dismiss();


            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        layoutPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a photo attached, a tap opens it large; without one, the PopwIcon picker is
                // shown anchored on layout_1.
                if (!TextUtils.isEmpty(imgPic)) {
                    Utils.lookBigImg(imgList, ReceiveGoodsActivity.this);
                } else {
                    iconPopw = new PopwIcon(ReceiveGoodsActivity.this, 0);
                    iconPopw.showView(layout_1);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing imgPic is what blocks confirming again; imgList keeps the old url until
                // the next upload replaces slot 0.
                imgPic = "";
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivPic.setImageResource(R.drawable.shape_gray_1);

            }
        });

    }


    /***
     *  EditText 格式
     * @param et
     */
    public void getGet(final EditText et) {
        // Each field gets its own watcher. When Utils.isOnlyPointNumber rejects the non-empty
        // text, the character before the cursor (normally the one just typed) is deleted and the
        // cursor moves to the end; the toast describes the limit as three decimal places.
        et.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count,

                                          int after) {


            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before,

                                      int count) {

                temp = s;

            }

            @Override

            public void afterTextChanged(Editable s) {


                selectionStart = et.getSelectionStart();

                selectionEnd = et.getSelectionEnd();

                if (!Utils.isOnlyPointNumber(et.getText().toString()) && !TextUtils.isEmpty(et.getText().toString())) {
                    showToast("您输入的数字保留在小数点后三位");

                    s.delete(selectionStart - 1, selectionEnd);
                    // Deleting from s and setting it back both change the text, so the check runs
                    // again on the shorter value.
                    et.setText(s);
                    // The cursor moves to the end, whatever its position was before.
                    et.setSelection(et.getText().toString().length());
                }

            }

        });

    }

    /**
     * 扫描条形码
     */
    public void capTure() {
        // Configures the scanner for barcodes, with a beep, no vibration and green framing; its
        // result returns to onActivityResult under REQUEST_CODE_SCAN.
        Intent intent = new Intent(ReceiveGoodsActivity.this, CaptureActivity.class);
    /*ZxingConfig是配置类
     * 是否播放提示音  震动
     * 设置扫描框颜色等
     *
     * */
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(false);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.green);
        config.setFrameLineColor(R.color.green);
        config.setScanLineColor(R.color.green);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /***
     * 获取权限
     */
    @TargetApi(23)
    private void getPersimmions() {

        // Below API 23 permissions are granted at install, so the scanner opens directly. From 23
        // on, camera access is checked at runtime and, if missing, requested with code 127.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                capTure();
                return;
            }
            permissions.add(Manifest.permission.CAMERA);
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 127);
            }
        } else {
            capTure();
            return;
        }
    }

    /**
     * Returns true when the permission is held or a rationale should be shown; only otherwise does
     * it add the permission to the list and return false.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked here; the first grant result alone decides between
        // opening the scanner and a toast that points to the system settings.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("sssss");
            capTure();
        } else {
            showToast("您已经拒绝相机权限，请去手机设置权限!");
        }
    }

}
