/*
 * Runs the review step, where the user enters an SMS verification code. The phone number arrives
 * in the launching Intent and is shown in a hint line. A 60-second countdown on the code label
 * blocks repeat taps until it finishes. Once the trimmed code passes the empty and length checks,
 * it is forwarded with the phone to HasPwdActivity. Of the presenter callbacks, only showError
 * does anything.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.util.Utils;

/**
 * 审核：验证码校验
 */

public class ToExamineActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    private String type = "";
    private String phone = "";
    /**
     * Set by onTick and cleared by onFinish. It stops a second start() while a countdown is
     * running.
     */
    private boolean runningThree = false;
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            // Integer division truncates, so 42500 ms remaining shows as "42秒".
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            tvCode.setText("重新发送");
        }
    };
    @Override
    protected void initInject() {//注入
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_veriy_code;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("审核");
        // With no phone extra, phone and type stay "" and tvEnd keeps its layout text.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone")))return;
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        tvEnd.setText("已向您的手机尾号为"+phone+"发送验证码");
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (runningThree)return;
                // In this handler, tapping only starts the countdown. No request is issued here.
                downTimer.start();
                break;
            case R.id.tv_next:
                // Ignores the tap when Utils.isFastrequest(500) returns true.
                if (Utils.isFastrequest(500))return;
                if (TextUtils.isEmpty(etCode.getText().toString().trim())){
                    showToast("验证码不能为空");return;
                }
                // Only codes shorter than 6 are rejected, so "12345" fails but "1234567" passes.
                if (etCode.getText().toString().trim().length()<6){
                    showToast("验证码的长度不够6位");return;
                }
                Intent intent = new Intent(this,HasPwdActivity.class);
                intent.putExtra("phone", phone);
                // The "pwd" extra carries a fixed value rather than user input.
                intent.putExtra("pwd","pwd");
                intent.putExtra("authcode",etCode.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showContent(BaseBean<String> baseBean) {

    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showError() {
        // Any failed request reports the same generic toast.
        showToast("请求失败");
    }
}
