/*
 * Lets the user open the pickup service on chosen network points, or change the price of an
 * existing one, by setting a base price. An intent extra holding a RouteBean switches the screen
 * into edit mode. The screen first asks the presenter for the remaining points; showRoute loads
 * them with all of them selected, and the adapter callback adds or removes points as the user
 * toggles them. On submit the price and selection are checked, then an add or edit request is
 * sent, and showRoute closes the screen when the reply code reports success.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.NetDotPresenter;
import com.drarilin.shop.presenter.contract.NetDotContract;
import com.drarilin.shop.ui.mine.adapter.MineDotAdapter;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通或修改包提货服务
 */
public class FreePickActivity extends BaseActivity<NetDotPresenter> implements NetDotContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.tvNoHas)
    TextView tvNoHas;
    @BindView(R.id.layoutAgree)
    LinearLayout layoutAgree;
    @BindView(R.id.layoutNet)
    LinearLayout layoutNet;
    MineDotAdapter mAdapter = null;
    /**
     * mList backs the adapter; selectList holds the points to submit, is seeded with every loaded
     * point in showRoute, and changes through the adapter callback.
     */
    List<RouteBean> mList = new ArrayList<>();
    List<RouteBean> selectList = new ArrayList<>();
    private String net_ids = "";
    /**
     * minPice is the server's minimum suggested price; while it is empty the minimum-price check
     * on submit is skipped.
     */
    private String minPice = "";
    /**
     * A non-null routeBean means edit mode, and later branches test it to choose between add and
     * edit behaviour.
     */
    private RouteBean routeBean = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_free_pick;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("开通包提货服务");
        id_iv_right.setVisibility(View.GONE);
        id_tv_right.setText("包提货说明");
        id_tv_right.setVisibility(View.VISIBLE);
        // The LayoutParams object of rvAddress, with its height set to 80dp, is given to
        // layoutNet, so the container keeps that height until showRoute may enlarge it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvAddress.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = Utils.dip2px(this, 80);// 控件的高设成80dp
        layoutNet.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上面

        // Passing a routeBean extra selects edit mode, which changes the title and gives
        // MineDotAdapter 4 instead of 3.
        if (getIntent().getSerializableExtra("routeBean") != null) {
            tvTitle.setText("修改包提货服务");
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
            mAdapter = new MineDotAdapter(this, mList, 4);
        } else {
            mAdapter = new MineDotAdapter(this, mList, 3);
        }

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setNestedScrollingEnabled(false);

        Map<String, String> params1 = new HashMap<>();
        // In edit mode the agreement row is hidden, the current price is filled in, and the
        // point's net_id is sent with the residuenets query; add mode sends empty params.
        if (routeBean != null) {
            layoutAgree.setVisibility(View.GONE);
            tvOpen.setText("确定修改");
            etMoney.setText(routeBean.getMax_pickup_price());
            params1.put("net_id", routeBean.getNet_id());
        }
        mPresenter.residuenets(params1);

        mAdapter.setOnItemClickListener(new MineDotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAllow, CheckBox cb) {
                // Selection is tracked only through this callback: isAllow true adds the point and
                // false removes it.
                if (isAllow) {
                    selectList.add(mList.get(position));
                } else {
                    selectList.remove(mList.get(position));
                }
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(500)) {
                    return;
                }
                // The checks run in order and stop at the first failure: empty price, price not
                // above 0, price below minPice, no point selected, and then the agreement, which
                // is required only in add mode.
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    showToast("请输入基础金额!");
                } else if (Double.parseDouble(etMoney.getText().toString().trim()) <= 0.00) {
                    showToast("基础金额必须大于0!");
                } else if (!TextUtils.isEmpty(minPice) && Double.parseDouble(etMoney.getText().toString().trim()) < Double.parseDouble(minPice)) {
                    showToast("基础金额不能小于建议价的最小值!");
                } else if (selectList.size() <= 0) {
                    showToast("请选择网点进行开通!");
                } else if (!cb_1.isChecked() && routeBean == null) {
                    showToast("请同意人货通用户协议!");
                } else {
                    // 每次提交重新拼接，避免重复提交时累积
                    net_ids = "";
                    for (int i = 0; i < selectList.size(); i++) {
                        net_ids += "," + selectList.get(i).getNet_id();
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("max_pickup_price", etMoney.getText().toString().trim());
                    if (routeBean == null) {
                        // With ids 5 and 8 the loop builds ",5,8", and substring(1) drops the
                        // leading comma to send "5,8".
                        params.put("net_ids", net_ids.substring(1, net_ids.length()));
                        mPresenter.pickupAdd(params);
                    } else {
                        // In edit mode only the edited point's net_id is sent; the selection
                        // matters only for the non-empty check.
                        params.put("net_id", routeBean.getNet_id());
                        mPresenter.pickupEdit(params);
                    }
                }
            }
        });
        id_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreePickActivity.this, NeedKnowActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void showRoute(BaseBean<RouteBean> bean) {
        // Code 1 carries the point list and price range, code 2 reports a successful add, and code
        // 3 reports a successful edit.
        if (1 == bean.getCode()) {
            if (bean.getData() != null) {
                if (bean.getData().getList().size() > 0) {
                    mList.addAll(bean.getData().getList());
                    selectList.addAll(bean.getData().getList());
                    // Three or more points enlarge the container to 250dp, using the same
                    // shared-params approach as at start-up.
                    if (mList.size() >= 3) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rvAddress.getLayoutParams(); //取控件当前的布局参数
                        linearParams.height = Utils.dip2px(this, 250);// 控件的高设成250dp
                        layoutNet.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上面
                    }
                    // The adapter is attached only once data has arrived, then init is called on
                    // it.
                    rvAddress.setAdapter(mAdapter);
                    mAdapter.init();
                } else {
                    // When no other points come back in edit mode, the point being edited is shown
                    // as the only item and stays selected.
                    if (routeBean != null) {
                        mList.add(routeBean);
                        selectList.add(routeBean);
                        rvAddress.setAdapter(mAdapter);
                        mAdapter.init();
                    } else {
                        rvAddress.setVisibility(View.GONE);
                        tvNoHas.setVisibility(View.VISIBLE);
                    }
                }
                // The minimum and the price range label are set whenever data is present, even if
                // the list is empty.
                minPice = bean.getData().getMin_price();
                tv1.setText("建议价格" + bean.getData().getMin_price() + "元/件~" + bean.getData().getMax_price() + "元/件");
            } else {
                rvAddress.setVisibility(View.GONE);
                tvNoHas.setVisibility(View.VISIBLE);
            }
        } else if (2 == bean.getCode()) {
            showToast("开通成功!");
            Map<String, String> params = new HashMap<>();
            // After a successful add this sends pickupAgree with empty params and finishes at
            // once, without waiting for that request's result.
            mPresenter.pickupAgree(params);
            finish();
        } else if (3 == bean.getCode()) {
            showToast("编辑成功!");
            finish();
        }
    }

    @Override
    public void showResult(BaseBean<String> bean) {


    }

    @Override
    public void showPonitList(BaseBean<NetDotBean> bean) {

    }

    @Override
    public void showList(BaseBean<List<RouteBean>> bean) {

    }

    @Override
    public void showImg(String upload_url) {

    }


    /**
     * Any error reported by the presenter is shown only as a toast, and the screen stays open.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }


}
