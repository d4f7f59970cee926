/*
 * Lets the user enter a top-up amount and pays it through WeChat Pay. The confirm button checks
 * the amount and sends it to the presenter with pay_type "wechat". showRecharge receives the
 * server's payment parameters, and toWechatPay copies them into a PayReq sent through the WeChat
 * SDK. The two radio buttons uncheck each other through their listeners. While the screen is open,
 * the "pick" intent extra is copied into shared preferences under "Is_pick", and it is reset to 0
 * when the screen is destroyed.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.WalletPresenter;
import com.drarilin.shop.presenter.contract.WalletContract;
import com.drarilin.shop.ui.mine.adapter.RechargeAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述 充值
 */
public class RechargeActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_comfirm)
    ImageView tv_comfirm;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.rbWx)
    RadioButton rbWx;
    @BindView(R.id.rbAlipy)
    RadioButton rbAlipy;

    RechargeAdapter rechargeAdapter = null;
    List<String> listString = new ArrayList<>();
    private int pick=0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("充值");
        App.getInstance().addActivityTwo(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checking one radio button unchecks the other, so at most one stays checked; unchecking a
        // button triggers nothing.
        rbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  if (isChecked){
                       rbAlipy.setChecked(false);
                  }
            }
        });
        rbAlipy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    rbWx.setChecked(false);
                }
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the click early when Utils.isFastrequest(1000) returns true.
                if (Utils.isFastrequest(1000)) {
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    showToast("请输入您的充值金额!");
                    return;
                }
                // Text that is not a number, such as ".", is rejected. Zero and
                // negative amounts are rejected; any positive value passes.
                float amount;
                // Float.parseFloat also accepts forms such as "1e2" or "5.", so these count as
                // valid amounts here.
                try {
                    amount = Float.parseFloat(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入您的充值金额!");
                    return;
                }
                if (amount<=0) {
                    showToast("充值金额必须大于1元!");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("pay_type", "wechat");
                // The trimmed text is sent, not the parsed float, so "10.50" reaches the server
                // exactly as typed.
                params.put("money", etMoney.getText().toString().trim());//金额
                // The server's reply comes back through showRecharge.
                mPresenter.recharge(params);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume and defaults to 0 when the extra is absent; it stays in preferences
        // under "Is_pick" until onDestroy writes 0.
        pick = getIntent().getIntExtra("pick", 0);
        SPUtils.putInt(RechargeActivity.this, "Is_pick", pick);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not close this screen by itself.
        // Without an "exit" extra it only logs; with one it starts MainActivity.
        if (TextUtils.isEmpty(getIntent().getStringExtra("exit"))){
            LogUtils.d("exit"+getIntent().getStringExtra("exit"));
        }else {
            Intent intent = new Intent(RechargeActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.putInt(RechargeActivity.this, "Is_pick", 0);
    }

    @Override
    public void showInfo(BaseBean<WalletBean> userInfo) {

    }

    @Override
    public void showRecharge(BaseBean<ResultStringBean> baseVo) {
        // Only code 1 starts a payment; other codes are ignored here. The first argument is null,
        // so toWechatPay fills the request from the pay_params object.
        if (1 == baseVo.getCode()) {
            toWechatPay(null, baseVo.getData().getPay_params());
        }
    }

    // 调起微信支付的方法
    private void toWechatPay(ResultStringBean datas, ResultStringBean.Payparams data) {
        // Creates the SDK handle and registers the app id before sending, since sendReq is made
        // through this handle.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // A non-null datas takes priority. Otherwise every field comes from data, which must then
        // be non-null.
        if (null != datas) {
            req.appId = datas.getAppid();
            req.partnerId = datas.getPartnerid();
            req.prepayId = datas.getPrepayid();
            req.nonceStr = datas.getNoncestr();
            req.timeStamp = datas.getTimestamp();
            // packageValue is a fixed string rather than a server field; the other six values are
            // copied unchanged.
            req.packageValue = "Sign=WXPay";
            req.sign = datas.getSign();
        } else {
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = data.getSign();
        }
        // Hands the request to the WeChat app; nothing in this method waits for or reads the
        // result.
        msgApi.sendReq(req);

    }


}
