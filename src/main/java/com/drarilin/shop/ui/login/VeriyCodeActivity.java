/*
 * Confirms a phone number with an SMS code and binds it to a WeChat account. The number, open_id,
 * union_id and type come from the intent. Tapping tv_code asks mPresenter.authcode for a code and
 * runs a 60-second countdown on tvCode, which showContent resets on failure. Tapping tv_next
 * checks the code and calls mPresenter.mobibind with the WeChat ids, the number and the code, and
 * showData saves the resulting account values with SPUtils before opening MainActivity.
 */
package com.drarilin.shop.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 输入短信验证码
 */
public class VeriyCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Filled from the intent only when a phone extra is present; otherwise they stay empty
     * strings.
     */
    private String type = "";
    private String phone = "";
    private String open_id = "";
    private String union_id = "";
    @Override
    protected void initInject() {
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
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("输入短信验证码");
        // Without a phone extra none of the extras are read, and tvEnd keeps its layout text.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {

        } else {
            phone = getIntent().getStringExtra("phone");
            open_id = getIntent().getStringExtra("open_id");
            union_id = getIntent().getStringExtra("union_id");
            type = getIntent().getStringExtra("type");
            // substring(7, 11) takes characters 7 to 10 of the space-free number, the last four
            // digits of an 11-digit number: 13812345678 gives 5678; a number shorter than 11
            // characters throws StringIndexOutOfBoundsException.
            tvEnd.setText("已向您的手机尾号为" + phone.replaceAll(" ", "").substring(7, 11) + " 发送验证码");
        }



    }

    @OnClick({R.id.tv_next, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code: {
                // Unlike LoginCodeActivity, the number is not checked here; it is the one passed
                // in through the intent.
                if (runningThree) {
                    return;
                }
                //获取验证码
                downTimer.start();
                Map<String, String> params = new HashMap<>();
                params.put("mobile_no", phone.replaceAll(" ", ""));
                // nonce is the current time in whole seconds, so 1234567890123 ms gives
                // "1234567890".
                params.put("nonce", new Date().getTime() / 1000 + "");
                mPresenter.authcode(params);
            }
            break;
            case R.id.tv_next: {
                if (Utils.isFastrequest(500)) {//过快的双击。
                    return;
                }
                // Checks run in order: empty code, then a code shorter than 6 characters.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (etCode.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("open_id", open_id);
                params.put("union_id", union_id);
                params.put("app_id", "YOUR_WECHAT_APP_ID");
                // Spaces are removed from the number; the code is only trimmed.
                params.put("mobile_no", phone.replaceAll(" ", ""));
                params.put("authcode", etCode.getText().toString().trim());
                mPresenter.mobibind(params);
            }
            break;
        }
    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {
        if (1 == baseBean.getCode()) {
            showToast("手机号绑定成功!");
            SPUtils.putString(VeriyCodeActivity.this, "user_id", baseBean.getData().getUser_info().getUser_id());
            SPUtils.putString(VeriyCodeActivity.this, "access_token", baseBean.getData().getAccess_token());
            SPUtils.putBoolean(VeriyCodeActivity.this, "is_login", true);
            // login_phone comes from the intent's number, not from the server reply, and
            // Login_type is not written here, unlike LoginCodeActivity.showData.
            SPUtils.putString(VeriyCodeActivity.this, "login_phone", phone.replaceAll(" ", ""));
            // is_manager is only ever set to 1, and only when either manager flag is 1.
            if (1 ==baseBean. getData().getUser_info().getIs_manager()||1 ==baseBean. getData().getUser_info().getIs_assign_manager()) {
                SPUtils.putInt(VeriyCodeActivity.this, "is_manager", 1);
            }
            // is_auth must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            SPUtils.putInt(VeriyCodeActivity.this, "is_auth", Integer.parseInt(baseBean.getData().getUser_info().getIs_auth()));

            //进入首页
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showContent(BaseBean<String> baseBean) {
        //发送验证码
        if (1 == baseBean.getCode()) {
            showToast("获取验证码成功!");
        } else {
            // A failure shows the server message and stops the countdown.
            showToast(baseBean.getData());
            // cancel() does not run onFinish, so it is called directly to clear runningThree and
            // show the resend label.
            downTimer.cancel();
            downTimer.onFinish();
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {

    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    /**
     * Declared after the methods, but field initializers still run during construction, before
     * initEventAndData; the timer first touches tvCode on its first tick after a tap.
     */
    private boolean runningThree = false;//是否正在进行倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            tvCode.setText("重新发送");
        }

    };
}
