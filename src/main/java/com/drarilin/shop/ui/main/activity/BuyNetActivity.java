/*
 * Lets the user pick a certification package for a logistics outlet, choose how to pay, and submit
 * the order. initEventAndData reads the outlet from the launching intent and asks the presenter
 * for the contact phone and the package list, which come back through showInfo and showList. Those
 * callbacks and the list-item clicks share mutable fields (listString, combo_id, combo_type,
 * pay_type, money) that the confirm button later sends to buycert. showBuy then either closes the
 * whole registered activity chain for a free package or hands the server's payment parameters to
 * the WeChat SDK.
 */
package com.drarilin.shop.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.BuyNetPresenter;
import com.drarilin.shop.presenter.contract.BuyNetContract;
import com.drarilin.shop.ui.mine.activity.PayPwdSetActivity;
import com.drarilin.shop.ui.mine.activity.PwdCodeActivity;
import com.drarilin.shop.ui.mine.adapter.SetBuyAdapter;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.PayPassDialog;
import com.drarilin.shop.widget.PayPassView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of the BuyNet contract: the injected presenter sends its results back through
 * showList, showInfo, showBuy and showResult.
 */
public class BuyNetActivity extends BaseActivity<BuyNetPresenter> implements BuyNetContract.View {


    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    SetBuyAdapter rechargeAdapter = null;
    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.rbWx)
    RadioButton rbWx;
    @BindView(R.id.rbAlipy)
    RadioButton rbAlipy;
    @BindView(R.id.rbyu)
    RadioButton rbyu;
    @BindView(R.id.layoutRed)
    LinearLayout layoutRed;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;

    @BindView(R.id.cb_1)
    CheckBox cb_1;

    /**
     * Filled only by showList; item clicks index into it with the adapter position, so positions
     * must match this list's order.
     */
    List<NetDotBean> listString = new ArrayList<>();
    /**
     * Shared across confirm clicks; each submit overwrites the same four keys instead of building
     * a new map.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Set only when an item is tapped, so it stays null if the user submits the default first
     * package without tapping.
     */
    private BigDecimal money;
    /**
     * Holds "free", "wechat" or "wallet" in the code below; showList and item clicks reset it from
     * the chosen package's combo type.
     */
    private String pay_type = "free";
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    private String pwd = "";
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvNet)
    TextView tvNet;
    @BindView(R.id.tvType)
    TextView tvType;

    private boolean isEnough = false;
    /**
     * Index of the tapped package in listString; used only to read its money.
     */
    private int seletion = 0;
    private LogisticDetailBean logDetailBean = null;
    private RouteBean routeBean = null;
    private String logistic_seller_id = "";
    /**
     * "0" when launched with a LogisticDetailBean and "1" when launched with a RouteBean; stays
     * empty if neither extra is present.
     */
    private String is_settled = "";
    private String net_id = "";
    private String tel="";
    private String combo_id = "";
    // combo type "3" is the free trial package
    private String combo_type="3";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_net;
    }

    @Override
    protected void initEventAndData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("选择网点认证套餐");
        tvType.setText("请选择您的支付方式");

        // Registers this screen in the App's second activity list so a successful free-trial order
        // in showBuy can finish it along with the others there.
        App.getInstance().addActivityTwo(this);
        Map<String, String> params1 = new HashMap<>();

        // Seller id comes from the plain extra only if non-empty; the RouteBean branch below
        // replaces it with the bean's own id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("logistic_seller_id"))) {
            logistic_seller_id = getIntent().getStringExtra("logistic_seller_id");
        }

        // A "bean" extra wins over "routeBean"; if neither is present, adcode is never added and
        // net_id stays empty.
        if (getIntent().getSerializableExtra("bean") != null) {
            logDetailBean = (LogisticDetailBean) getIntent().getSerializableExtra("bean");
            tvNet.setText(logDetailBean.getDetailed_address());
            params1.put("adcode", logDetailBean.getAdcode());
            is_settled = "0";
            net_id = logDetailBean.getNet_id();

        } else if (getIntent().getSerializableExtra("routeBean") != null) {
            routeBean = (RouteBean) getIntent().getSerializableExtra("routeBean");
            tvNet.setText(routeBean.getDetailed_address());
            params1.put("adcode", routeBean.getAdcode());
            logistic_seller_id = routeBean.getLogistics_seller_id();
            is_settled = "1";
            net_id = routeBean.getNet_id();
        }



        Map<String, String> params5 = new HashMap<>();
        params5.put("logistics_seller_id", logistic_seller_id);

        // The contact name and number arrive later in showInfo.
        mPresenter.getTel(params5);

        // Added after the branch above so the request carries the RouteBean's seller id when that
        // branch ran.
        params1.put("logistics_seller_id", logistic_seller_id);

        // The package list arrives later in showList.
        mPresenter.getData(params1);


        // Each listener acts only when its button becomes checked and clears the others by hand;
        // unchecking a button leaves pay_type unchanged.
        rbyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rbWx.setChecked(false);
                    pay_type = "wallet";
                }
            }
        });


        rbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    pay_type = "wechat";
                    rbAlipy.setChecked(false);
                    rbyu.setChecked(false);
                }
            }
        });

        // Checking this button clears WeChat but leaves pay_type at its previous value.
        rbAlipy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rbWx.setChecked(false);
                }
            }
        });



        rechargeAdapter = new SetBuyAdapter(BuyNetActivity.this, listString);

        rvRecharge.setItemAnimator(new DefaultItemAnimator());
        // Packages are laid out three per row.
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));

        rvRecharge.setAdapter(rechargeAdapter);

        // Tapping a package copies its id, type and money into the shared fields. Example: a
        // package with combo type "3" sets pay_type to "free" and the free-trial label; one with
        // money 99.00 and another type sets pay_type to "wechat" and shows the ¥ label with 99.00.
        // This runs even if the wallet button is checked, so a tap resets the wallet choice to
        // "wechat".
        rechargeAdapter.setOnItemClickListener(new SetBuyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                seletion = position;
                money = listString.get(seletion).getMoney();
                rechargeAdapter.setSelectPosition(position);

                combo_id = listString.get(position).getCombo_id();

                combo_type=listString.get(position).getCombo_type();

                if("3".equals(listString.get(position).getCombo_type())){
                    pay_type="free";
                    tv_comfirm.setText("免费试用");
                }else {
                    pay_type="wechat";
                    tv_comfirm.setText("¥" + money + "去支付");
                }

            }
        });



        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The agreement checkbox must be ticked before any payment path runs.
                if (!cb_1.isChecked()) {
                    showToast("请同意相关协议!");
                    return;
                }

                // Wallet path: when the stored "is_set_pay_pwd" flag is 0 the pay-password setup
                // screen is opened, and the password dialog is still shown afterwards.
                if (rbyu.isChecked()) {
                    if (SPUtils.getInt(BuyNetActivity.this, "is_set_pay_pwd") == 0) {
                        Intent intent = new Intent(BuyNetActivity.this, PayPwdSetActivity.class);
                        intent.putExtra("type", "余额");
                        startActivity(intent);
                    }

                    payDialog2();
                } else {

                    // Every other path submits the current selection; the server's reply comes
                    // back in showBuy.
                    params.put("pay_type", pay_type);
                    params.put("logistics_seller_id", logistic_seller_id);
                    params.put("combo_id", combo_id);
                    params.put("net_id", net_id);
                    mPresenter.buycert(params);


                }


            }
        });

        layoutRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }



    /**
     * ButterKnife binds these three views; only the phone row does anything.
     */
    @OnClick({R.id.layoutTel, R.id.tv_2, R.id.tv_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layoutTel:


                // tel is empty until showInfo has stored the number.
                showExitDialog(tel);
                break;
            case R.id.tv_2:
                break;
            case R.id.tv_1:
                break;
        }
    }



    @Override
    public void showList(BaseBean<List<NetDotBean>> baseBean) {

        // A code of 1 means success here, and an empty or null list leaves the screen unchanged.
        if (1 == baseBean.getCode()) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // New packages are appended, so the first package of the first non-empty response
                // becomes the default selection below.
                listString.addAll(baseBean.getData());
                rechargeAdapter.notifyDataSetChanged();

                // Preselects the first package so confirm works without a tap; the ¥ label reads
                // its money directly because the money field is still null.
                combo_id = listString.get(0).getCombo_id();

                if("3".equals(listString.get(0).getCombo_type())){
                    tv_comfirm.setText("免费试用");
                    pay_type="free";
                    combo_type="3";
                }else {
                    pay_type="wechat";
                    combo_type=listString.get(0).getCombo_type();
                    tv_comfirm.setText("¥" + listString.get(0).getMoney() + "去支付");
                }

            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Finishes directly rather than delegating to the default back handling.
     */
    @Override
    public void onBackPressed() {


        finish();
    }

    /**
     * Builds a WeChat app-pay request from bean when it is non-null, otherwise from payparams;
     * showBuy always passes null, so its orders use the pay_params branch. packageValue is the
     * fixed "Sign=WXPay" string the WeChat SDK expects for app payments.
     */
    private void toWechatPay(ResultStringBean bean, ResultStringBean.Payparams payparams) {


        // The API object is created without an app id and registered separately before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();

        if (bean != null) {

            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = bean.getSign();
        } else {

            request.appId = payparams.getAppid();
            request.partnerId = payparams.getPartnerid();
            request.prepayId = payparams.getPrepayid();
            request.nonceStr = payparams.getNoncestr();
            request.timeStamp = payparams.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = payparams.getSign();
        }

        api.sendReq(request);

    }


    /**
     * Shows the numeric pay-password pad with randomised key order, then handles finish, close and
     * forgot-password.
     */
    private void payDialog2() {
        final PayPassDialog dialog = new PayPassDialog(BuyNetActivity.this);
        dialog.getPayViewPass().setRandomNumber(true).setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(final String passContent) {

                // Runs 500 ms after the last digit, then stores the raw password, builds an
                // MD5-hashed map with type "1" and closes the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pwd = passContent;

                        Map<String, String> params = new HashMap<>();
                        params.put("password", Utils.MD5Small(passContent));
                        params.put("type", "1");

                        dialog.dismiss();

                    }
                }, 500);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // The dialog is closed before the password-reset screen opens, so it does not
                // remain on top after returning.
                dialog.dismiss();

                Intent intent = new Intent(BuyNetActivity.this, PwdCodeActivity.class);
                intent.putExtra("type", "payforget");
                startActivity(intent);
            }
        });
    }

    @Override
    public void showResult(BaseBean<String> baseBean) {

    }

    /**
     * Success is code 1. For combo type "3" it shows the pending-review toast and finishes every
     * activity in the App's second list, including this one; otherwise it starts WeChat payment
     * with the returned pay_params.
     */
    @Override
    public void showBuy(BaseBean<ResultStringBean> baseBean) {

        if (1 == baseBean.getCode()) {
            if("3".equals(combo_type)){
                    showToast("免费试用申请成功，请等待审核");
                for(int i=0;i<App.getInstance().getTwoListActivity().size();i++){
                    ((Activity) App.getInstance().getTwoListActivity().get(i)).finish();
                }
            }else {
                toWechatPay(null, baseBean.getData().getPay_params());
            }
        } else {
            // Failure shows the server's message as it stands.
            showToast(baseBean.getMsg());
        }

    }




    /**
     * Unlike showList, this response counts as success only with code 2; the mobile number is kept
     * for the phone dialog.
     */
    @Override
    public void showInfo(BaseBean<LogisticBean> baseBean) {
        if (2 == baseBean.getCode()) {

            tel=baseBean.getData().getMobile_no();
            tvTel.setText(baseBean.getData().getUser_name() + " " + baseBean.getData().getMobile_no());

        }
    }

    /**
     * Builds the message from four label characters, two newlines and the number, then colours
     * from index 4 to the end. Example: an 11-digit number gives length 17, so the span covers
     * indices 4 to 17, that is the newlines and the number.
     */
    private void showExitDialog(final String tel) {


        String str = "联系电话" + "\n\n" + tel;

        SpannableString msp = Utils.getSpanStrColor(BuyNetActivity.this, str, 4, str.length(), 16, R.color.Blue);

        AlertDialog dialog = new AlertDialog.Builder(BuyNetActivity.this)
                .setMessage(msp)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming dials the number shown in the dialog.
                        Utils.diallPhone(tel, BuyNetActivity.this);

                    }
                })
                .create();
        dialog.show();

        // Button colours are set after show() because AlertDialog creates its buttons only when
        // the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
    }

}
