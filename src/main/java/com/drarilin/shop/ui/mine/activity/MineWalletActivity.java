/*
 * Wallet screen: each resume asks WalletPresenter for wallet data with empty params, and showInfo
 * fills in the total, non-gift and gift balances. Tapping recharge opens RechargeActivity,
 * checking the withdrawal radio opens TiXianActivity and unchecks it again, and the right "明细"
 * text opens BalanceDetailActivity.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.WalletPresenter;
import com.drarilin.shop.presenter.contract.WalletContract;
import com.drarilin.shop.util.LogUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MineWalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.rbRecharge)
    RadioButton rbRecharge;
    @BindView(R.id.rbTixian)
    RadioButton rbTixian;
    @BindView(R.id.tvTatal)
    TextView tvTatal;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tvGift_fee)
    TextView tvGift_fee;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_balance;
    }

    //是否是充值状态
    private boolean isRecharge = true;

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我的钱包");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        id_tv_right.setVisibility(View.VISIBLE);
        id_tv_right.setText("明细");


        // A click listener is used, so every tap opens the recharge screen, even when the button
        // is already checked.
        rbRecharge.setOnClickListener(new View.OnClickListener() { //充值
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineWalletActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });

        rbTixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  //不同状态的跳转
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked(false) fires this listener again with the button unchecked, and this
                // guard stops a second launch; leaving it unchecked lets the next tap fire again.
                if (rbTixian.isChecked()) {
                    Intent intent = new Intent(MineWalletActivity.this, TiXianActivity.class);
                    startActivity(intent);
                    rbTixian.setChecked(false);
                }

            }
        });


    }


    @OnClick({R.id.id_tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right:  //明细
                Intent intent = new Intent(MineWalletActivity.this, BalanceDetailActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume so balances refresh after coming back from recharge or withdrawal.
        Map<String, String> params = new HashMap<>();

        mPresenter.getWallert(params);

    }

    @Override
    public void onBackPressed() {
        // The exit extra only affects logging; back always finishes this screen.
        if (TextUtils.isEmpty(getIntent().getStringExtra("exit"))) {
            LogUtils.d("exit" + getIntent().getStringExtra("exit"));
        }
        finish();
    }

    @Override
    public void showInfo(BaseBean<WalletBean> response) {
        BigDecimal big = new BigDecimal(0);
        if (1 == response.getCode()) {
            // Total is gift_fee plus money rounded half-up to 2 decimals, e.g. 10.005 + 5 = 15.005
            // shown as 15.01; responses other than code 1 leave the old text.
            BigDecimal tatolDecimal = response.getData().getGift_fee().add(response.getData().getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTatal.setText("" + tatolDecimal);
            // The two parts are shown as returned, without rounding, so they can show more
            // decimals than the rounded total.
            tvMoney.setText("非赠款余额(元):" + response.getData().getMoney());
            tvGift_fee.setText("赠款余额(元):" + response.getData().getGift_fee());
        }
    }


    @Override
    public void showRecharge(BaseBean<ResultStringBean> response) {

    }
}
