/*
 * Lists the waybills of one line, or of every line when no waybill is passed, under three status
 * tabs with the codes "1", "2" and "4", and pages through them with pull-to-refresh and load-more.
 * getData builds the request map and the presenter answers through showContent, which fills the
 * list shared with the adapter. On the tab "2", rows ticked one by one or with select-all collect
 * delivery ids, and the confirm dialog sends them to deliverBill. The single sign dialog needs a
 * receipt picture: the pick comes back in onActivityResult, the upload URL in showImg, and only
 * then can psigning be sent. Tab taps, showSign and onActivityResult reuse the map that getData
 * builds, so getData (started by onResume's autoRefresh) must run before them.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.presenter.WaybillPresenter;
import com.drarilin.shop.presenter.contract.WaybillContract;
import com.drarilin.shop.ui.main.adapter.WaitDeliverAdapter;
import com.drarilin.shop.ui.mine.activity.HistoryLogisticsActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WaitDeliverActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {
    @BindView(R.id.tvOn)
    TextView tvOn;
    @BindView(R.id.tvUndelivered)
    TextView tvUndelivered;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.tvUnsigned)
    TextView tvUnsigned;
    @BindView(R.id.layout_4)
    RelativeLayout layout4;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.tvUnreceived)
    TextView tvUnreceived;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.tvDeliver)
    TextView tvDeliver;
    @BindView(R.id.layoutSelect)
    RelativeLayout layoutSelect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rbWait)
    RadioButton rbWait;
    @BindView(R.id.rbDeliver)
    RadioButton rbDeliver;
    @BindView(R.id.rbSignFor)
    RadioButton rbSignFor;
    /**
     * A new adapter is built on each tab tap, but it only reaches the RecyclerView in showContent,
     * when a page with rows arrives.
     */
    WaitDeliverAdapter mAdapter = null;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;

    /**
     * Built afresh by getData. showSign, the tab taps and onActivityResult only patch "pageindex"
     * and "logistic_status" in this map and send it again, so they keep the search key, line and
     * seller of the last getData call.
     */
    Map<String, String> params;

    /**
     * The same list instance is handed to every adapter built here, so filling it in showContent
     * is what the adapter draws. It is cleared only when page 1 arrives.
     */
    List<WaybillBean> mList = new ArrayList<>();

    /**
     * Read from the intent with a default of 1. At 1 the title shows the line's end points, the
     * picture layout is hidden and the history button shows.
     */
    private int mine = 1;
    WaybillBean waybillBean = null;

    private String search_key = "";
    /**
     * Request filter and adapter mode. The tabs set "1", "2" or "4", and the adapter gets it
     * parsed to an int.
     */
    private String logistic_status = "1";
    /**
     * Position-to-checked map handed to the adapter only by the select-all box.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();//全选时选中集合

    /**
     * Display labels "运输编号: " plus the number, added only for rows whose number is not empty. It
     * can therefore hold fewer entries than deliverList, and showPop(List) relies on that.
     */
    private List<String> noList = new ArrayList<>();//运输编号集合
    /**
     * Ids of the ticked rows. Each tick adds one id, whether or not the row has a number.
     */
    private List<Integer> deliverList = new ArrayList<>();//发车ID集合
    // The row listeners, set again on the adapter each tab tap builds.
    private WaitDeliverAdapter.OnItemClickListener onTick;
    private WaitDeliverAdapter.OnItemUpimg onSign;

    /**
     * URL from the last upload. Empty means no receipt yet, and that blocks the sign confirm.
     */
    private String imgPic = "";

    /**
     * Six rows per request. pageindex counts from 1.
     */
    private int pagesize = 6;
    private int pageindex = 1;
    /**
     * Turns false once a page comes back empty. Load-more then does nothing until a refresh or a
     * tab tap sets it true again.
     */
    private boolean onMore = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_deliver;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Seeds one empty slot so showImg can replace index 0. This list is what the big-picture
        // viewer is given.
        imgList.add("");

        mine = getIntent().getIntExtra("mine",1);
        if (getIntent().getSerializableExtra("WaybillBean")!=null){
            waybillBean = (WaybillBean) getIntent().getSerializableExtra("WaybillBean");//线路信息
        }
        if (1 == mine){
            tvTitle.setText(waybillBean.getStart_point_name() + "→" + waybillBean.getEnd_point_name());
            layoutImg.setVisibility(View.GONE);
            id_tv_right.setVisibility(View.VISIBLE);
            id_tv_right.setText("历史运单");
        }

        if (waybillBean != null){
            // The bean's int status becomes the request filter. A status other than 1 or 2 checks
            // the sign tab but keeps its own number as the filter. Only status 2 shows the
            // select-all box and the batch button.
            logistic_status = waybillBean.getStatus()+"";
            if (1 == waybillBean.getStatus()){
                rbWait.setChecked(true);
            }else if (2 == waybillBean.getStatus()){
                rbDeliver.setChecked(true);
                tvDeliver.setVisibility(View.VISIBLE);
                layoutSelect.setVisibility(View.VISIBLE);
            }else {
                rbSignFor.setChecked(true);
            }
        }


        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 and re-enables load-more, since an earlier empty page may
                // have turned it off.
                pageindex = 1;
                onMore = true;
                getData();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onMore) {
                    // The page is raised before the request. After a refresh the first load-more
                    // asks for pageindex 2 with pagesize 6.
                    pageindex++;
                    getData();
                }
            }
        });


        // The starting adapter mode comes from the status set above, so a waybill with status 2
        // opens in the deliver layout.
        mAdapter = new WaitDeliverAdapter(this,mList,Integer.parseInt(logistic_status));
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvOrder.setLayoutManager(manager);

        rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 20 px gap above every row.
                outRect.top = 20;
            }
        });

        mAdapter.setOnItemClickListener(onTick = new WaitDeliverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,boolean b) {
                // b is the row's new checked state. Unticking removes the label and the id by
                // value; Integer.valueOf makes remove take an object, whereas an int argument
                // would remove by index.
                if (b){
                    if (!TextUtils.isEmpty(mList.get(position).getDelivered_no())){
                        noList.add("运输编号: " + mList.get(position).getDelivered_no());
                    }
                    deliverList.add(mList.get(position).getDeliver_id());
                }else {
                    noList.remove("运输编号: " + mList.get(position).getDelivered_no());
                    deliverList.remove(Integer.valueOf(mList.get(position).getDeliver_id()));
                }
            }
        });

        mAdapter.setOnItemImg(onSign = new WaitDeliverAdapter.OnItemUpimg() {
            @Override
            public void onItemClick(int position) {
                // The sign icon opens the single dialog with a heading naming the number, or with
                // no heading when the row has none.
                if (!TextUtils.isEmpty(mList.get(position).getDelivered_no())){
                    showPop("运输编号: " + mList.get(position).getDelivered_no() + "的回单", mList.get(position).getDeliver_id() + "");
                }else {
                    showPop("", mList.get(position).getDeliver_id() + "");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every return to this screen. Opened from Mine without a waybill,
        // it lists the waybills of every line.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void showContent(BaseBean<RouteWaybillBean> result) {
        // Both spinners stop whatever the result code is, so a failed answer does not leave the
        // list stuck refreshing.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        tvOn.setVisibility(View.GONE);
        rvOrder.setVisibility(View.VISIBLE);
        // Only code 1 touches the list and counters. Other codes leave them as they were.
        if (1 == result.getCode()){
            // A badge shows only when its count is above 0. INVISIBLE keeps its space in the
            // layout.
            if (result.getData().getSummary_info().getUnreceived_cnt()>0){
                layout1.setVisibility(View.VISIBLE);
            }else {
                layout1.setVisibility(View.INVISIBLE);
            }
            if (result.getData().getSummary_info().getUndelivered_cnt()>0){
                layout2.setVisibility(View.VISIBLE);
            }else {
                layout2.setVisibility(View.INVISIBLE);
            }
            if (result.getData().getSummary_info().getUnsigned_cnt()>0){
                layout4.setVisibility(View.VISIBLE);
            }else {
                layout4.setVisibility(View.INVISIBLE);
            }
            tvUnreceived.setText(result.getData().getSummary_info().getUnreceived_cnt()+"");
            tvUndelivered.setText(result.getData().getSummary_info().getUndelivered_cnt()+"");
            tvUnsigned.setText(result.getData().getSummary_info().getUnsigned_cnt()+"");

            if (result.getData().getData() != null && result.getData().getData().size() > 0) {
                // Page 1 replaces the list and later pages append to it. setAdapter is called
                // every time, which attaches the adapter a tab tap may have just swapped in.
                if (pageindex == 1) {
                    mList.clear();
                }
                mList.addAll(result.getData().getData());
                rvOrder.setAdapter(mAdapter);
            } else {
                // An empty page 1 swaps the list for the empty view and hides the batch controls.
                // An empty later page only stops paging: with 8 rows, page 1 gives 6, page 2 gives
                // 2, and page 3 comes back empty and turns load-more off.
                if (pageindex == 1) {
                    mList.clear();
                    tvDeliver.setVisibility(View.GONE);
                    tvOn.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);
                    layoutSelect.setVisibility(View.GONE);
                }
                mRefreshLayout.setEnableLoadMore(false);
                onMore = false;
            }
        }
    }

    @Override
    public void showImg(String result) {
        // Answer to upload. It writes into the views of the sign dialog opened last, fills slot 0
        // for the viewer, hides the add placeholder and shows the delete button. An empty result
        // changes nothing, so confirm stays blocked.
        if (!TextUtils.isEmpty(result)){
            imgPic = result;
            imgPic = result;
            imgList.set(0, imgPic);
            layout_1.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            ImageLoader.load(this, result, ivPic);
        }
    }

    @Override
    public void showSign(BaseBean<ResultBean> result) {
        // Shared answer for batch deliver and sign. Either way the current tab reloads from page
        // 1.
        params.put("logistic_status", logistic_status);
        pageindex = 1;
        params.put("pageindex", pageindex+"");
        //添加回调之后，重新获取列表数据
        //入库
        if ("1".equals(logistic_status) || "2".equals(logistic_status)) {
            if (1 == result.getCode()) {
                showToast("入库成功!");
                mPresenter.listlogistic(params);
            } else if (2 == result.getCode()) {
                showToast("发车成功!");
                deliverList.clear();
                noList.clear();
                mPresenter.listlogistic(params);
            }
        } else if ("4".equals(logistic_status)) {
            showToast("签收成功!");
            mPresenter.listlogistic(params);
        }
    }

    @Override
    public void showBanner(BaseBean<BannerBean> result) {

    }

    @Override
    public void showHis(BaseBean<List<LogisticBean>> result) {

    }

    @Override
    public void showError() {

    }

    @OnClick({R.id.id_tv_right, R.id.rbWait, R.id.rbDeliver, R.id.rbSignFor, R.id.tvDeliver,R.id.cb_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check:
                // Select-all rebuilds both lists from every loaded row and marks each position
                // true. Unticking clears both lists and marks each position false.
                if (cb_check.isChecked()){
                    noList.clear();
                    deliverList.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        if (!TextUtils.isEmpty(mList.get(i).getDelivered_no())){
                            noList.add("运输编号: "+mList.get(i).getDelivered_no());
                        }
                        deliverList.add(mList.get(i).getDeliver_id());
                        cbMap.put(i, true);
                    }
                }else {
                    noList.clear();
                    deliverList.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        cbMap.put(i, false);
                    }
                }

                // The whole map goes to the adapter and every row redraws, so the row boxes follow
                // the master box.
                mAdapter.setCbMap(cbMap);
                mAdapter.notifyDataSetChanged();

                break;
            case R.id.id_tv_right:
                // History opens with the same waybill this screen was given.
                Intent intent = new Intent(this, HistoryLogisticsActivity.class);
                intent.putExtra("WaybillBean", waybillBean);
                startActivity(intent);
                break;
            case R.id.rbWait:
                // Each tab tap resets paging, drops the selections, builds an adapter for its
                // status and hooks the same two listeners on it, because the new adapter has none.
                // It then asks for page 1 with the shared map.
                pageindex = 1;
                onMore = true;
                mRefreshLayout.setEnableLoadMore(true);
                noList.clear();
                deliverList.clear();
                logistic_status = "1";
                layoutSelect.setVisibility(View.GONE);
                tvDeliver.setVisibility(View.GONE);
                mAdapter = new WaitDeliverAdapter(this,mList,1);
                mAdapter.setOnItemClickListener(onTick);
                mAdapter.setOnItemImg(onSign);
                params.put("pageindex", pageindex+"");
                params.put("logistic_status", logistic_status);
                mPresenter.listlogistic(params);
                mPresenter.listlogistic(params);
                break;
            case R.id.rbDeliver:
                // Only this tab shows the select-all box and the batch button.
                logistic_status = "2";
                pageindex = 1;
                onMore = true;
                mRefreshLayout.setEnableLoadMore(true);
                noList.clear();
                deliverList.clear();
                layoutSelect.setVisibility(View.VISIBLE);
                tvDeliver.setVisibility(View.VISIBLE);
                mAdapter = new WaitDeliverAdapter(this,mList,2);
                mAdapter.setOnItemClickListener(onTick);
                mAdapter.setOnItemImg(onSign);
                params.put("pageindex", pageindex+"");
                params.put("logistic_status", logistic_status);
                mPresenter.listlogistic(params);
                break;
            case R.id.rbSignFor:
                pageindex = 1;
                onMore = true;
                mRefreshLayout.setEnableLoadMore(true);
                noList.clear();
                deliverList.clear();
                // The sign tab filters on "4".
                logistic_status = "4";
                layoutSelect.setVisibility(View.GONE);
                tvDeliver.setVisibility(View.GONE);
                mAdapter = new WaitDeliverAdapter(this,mList,4);
                mAdapter.setOnItemClickListener(onTick);
                mAdapter.setOnItemImg(onSign);
                params.put("pageindex", pageindex+"");
                params.put("logistic_status", logistic_status);
                mPresenter.listlogistic(params);
                break;
            case R.id.tvDeliver://批量发车
                // The batch dialog needs at least one ticked id. It lists the labels of the ticked
                // rows.
                if (deliverList.size()<=0){
                    showToast("请选择待发车的运单!");
                    return;
                }else {
                    showPop(noList);
                }
                break;
        }
    }

    public void getData() {
        // A new map on each call, so later patches never touch a map already handed to the
        // presenter. through_id is empty when there is no waybill. The seller id is read from the
        // "seller_id" preference.
        params = new HashMap<>();
        params.put("search_key", search_key);
        params.put("pagesize", pagesize+"");
        params.put("pageindex", pageindex+"");
        params.put("through_id", waybillBean == null ? "" : waybillBean.getMain_through_id() + "");
        params.put("logistic_seller_id", SPUtils.getString(this, "seller_id"));
        params.put("logistic_status", logistic_status);

        mPresenter.listlogistic(params);
    }

    /**
     * jsonArray collects the bare numbers and is only written to the log. jsons holds the ids that
     * confirm sends and is rebuilt on each showPop(List) call.
     */
    JSONArray jsonArray = new JSONArray();
    JSONArray jsons = new JSONArray();

    /**
     * 批量发车
     */
    public void showPop(List<String> numbers) {

        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_deliver, null);

        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        String str = "";
        jsons = new JSONArray();
        // Ids and labels are walked by one index. Only the first numbers.size() steps add label
        // text.
        for (int i = 0; i < deliverList.size(); i++) {
            jsons.put(deliverList.get(i));

            if (i < numbers.size()){
                // substring(6) cuts the six characters of "运输编号: " (four characters, the colon and
                // the space), so "运输编号: A12" leaves "A12".
                jsonArray.put(numbers.get(i).substring(6, numbers.get(i).length()));
                // Labels are joined with newlines, and no newline follows the last: two labels A
                // and B give "A\nB".
                if (i == numbers.size() - 1) {
                    str = str + numbers.get(i);
                } else {
                    str = str + numbers.get(i) + "\n";
                }
            }

        }

        LogUtils.d("sonArray.toString()" + jsonArray.toString());
        LogUtils.d("jsons.toString()" + jsons.toString());

        tvContent.setText(str);
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        //宽度为屏幕宽度减去两侧边距
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(this, 30);
        contentView.setLayoutParams(layoutParams);
        //设置可以点击外部取消
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = bottomDialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        bottomDialog.show();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deliver_no is sent empty and the ids go as JSON array text, such as "[12,15]".
                // The dialog closes at once and the answer arrives in showSign.
                Map<String, String> params = new HashMap<>();
                params.put("deliver_no", "");
                params.put("deliver_id_list", jsons.toString());

                mPresenter.deliverBill(params);

                bottomDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });


    }


    /**
     * Fields so that showImg, which arrives later, can reach the views of the sign dialog. Each
     * showPop(String, String) call points them at its new dialog.
     */
    PopwIcon iconPopw;
    LinearLayout layout_1 = null;
    ImageView ivPic = null;
    ImageView iv_delete = null;

    /**
     * 单个上传
     */
    public void showPop(String content, String deliver_id) {

        // Single sign dialog for one delivery id. The dialog views are stored in fields before any
        // other step.
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_sgin, null);

        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);
        layout_1 = contentView.findViewById(R.id.layout_1);
        iv_delete = contentView.findViewById(R.id.iv_delete);
        ivPic = contentView.findViewById(R.id.ivPic);
        RelativeLayout layoutPic = contentView.findViewById(R.id.layoutPic);

        // An empty heading hides the text view, so no blank line is left.
        if (TextUtils.isEmpty(content)){
            tvContent.setVisibility(View.GONE);
        }

        tvContent.setText(content);
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        //宽度为屏幕宽度减去两侧边距
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - Utils.dip2px(mContext, 30);
        contentView.setLayoutParams(layoutParams);
        //设置可以点击外部取消
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = bottomDialog.getWindow();
        //设置dialog在屏幕中间
        window.setGravity(Gravity.CENTER);
        bottomDialog.show();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm stays blocked until an upload has set imgPic. It then sends the delivery
                // id and the picture URL to psigning, and the answer comes back in showSign.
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
                // With a picture present, a tap opens the big viewer on imgList. Otherwise it
                // opens the picker popup anchored at the placeholder, and the pick returns through
                // onActivityResult.
                if (!TextUtils.isEmpty(imgPic)) {

                    Utils.lookBigImg(imgList, WaitDeliverActivity.this);
                } else {
                    iconPopw = new PopwIcon(WaitDeliverActivity.this, 0);
                    iconPopw.showView(layout_1);
                }
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing imgPic blocks confirm again, and the placeholder and gray shape return.
                imgPic = "";
                iv_delete.setVisibility(View.GONE);
                layout_1.setVisibility(View.VISIBLE);
                ivPic.setImageResource(R.drawable.shape_gray_1);
            }
        });
    }


    ArrayList<String> imgList = new ArrayList<>();
    private int requeCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 505 result for request 506 only reloads the current tab with the shared map. It skips
        // the photo handling below.
        if (resultCode == 505 && requestCode == 506) {
            params.put("logistic_status", logistic_status);
            mPresenter.listlogistic(params);
            return;
        }

        String url = "";

        this.requeCode = requestCode;
        // A picker result carries its URL in the extras. RESULT_OK instead takes the path the
        // camera helper stored for the photo.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);     //获得拍照或从相册获得图片
        }
        if (resultCode == RESULT_OK) {
            url = CameraUtil.getInstance().getPhotoPath();
        }
        // The upload result comes back through showImg. Nothing is uploaded without a url.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.upLoad(UploadFile.upLoad(url));
        }
    }

    @Override
    public void showCount(BaseBean<NumberDetail> result) {

    }
}
