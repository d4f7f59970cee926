/*
 * Signs a user in with a phone number and an SMS code, and offers links to password login, WeChat
 * login and the platform agreement page. Tapping tv_code checks the number, starts a 60-second
 * countdown on tvCode and asks mPresenter.authcode for a code; showContent reports the result and
 * resets the countdown on failure. Tapping tv_login checks the code and the agreement checkbox and
 * calls mPresenter.alogin, and showData saves the returned account fields with SPUtils before
 * opening MainActivity. onResume decides from stored values and the intent whether to call
 * mPresenter.getToken, and showInfo saves access_token, seller_id and shop_id from a successful
 * reply.
 */
package com.drarilin.shop.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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
import com.drarilin.shop.ui.main.activity.WebActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机登录
 */
public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_login)
    ImageView tv_login;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    /**
     * Set in onTick and cleared in onFinish, so it stays true from the first tick until the
     * countdown ends or showContent stops it; the tv_code branch returns early while it is true.
     */
    private boolean runningThree = false;//是否正在进行倒计时
    /**
     * Runs for 60 seconds with a tick each second; it is built with the activity but only touches
     * tvCode after start(), which happens on a tap, after view binding.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            // Integer division drops the remainder, so 59400 ms left shows as 59秒.
            tvCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            // Restores the resend label; showContent also calls this directly when a code request
            // fails.
            tvCode.setText("重新发送");
        }

    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initEventAndData() {
        // Prefills the phone field with the number that showData saved after an earlier successful
        // login.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "login_phone"))) {
            etUsername.setText(SPUtils.getString(this, "login_phone"));
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码满6位且手机号有效时，切换登录按钮背景
                if (etPwd.getText().toString().trim().length() >= 6
                        && !TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    // Spaces are removed before the format check, so "138 1234 5678" is checked as
                    // 13812345678.
                    if (Utils.isMobileNO(etUsername.getText().toString().trim().replaceAll(" ", ""))) {
                        tv_login.setImageResource(R.drawable.login_bg);
                    }

                }
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result ends the tap without sending any request.
                if (Utils.isFastrequest(500)) {//过快的双击。
                    return;
                }
                String phone = etUsername.getText().toString().trim().replaceAll(" ", "");
                // Checks run in this order: empty code, code shorter than 6 characters, then the
                // agreement checkbox; the first failure shows a toast and stops.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (etPwd.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }
                if (!cb_1.isChecked()) {
                    showToast("请同意相关平台协议!");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The number is sent trimmed with every space removed; the code is sent trimmed
                // only.
                params.put("mobile_no", etUsername.getText().toString().trim().replaceAll(" ", ""));
                params.put("authcode", etPwd.getText().toString().trim());
                mPresenter.alogin(params);
            }
        });

    }

    @OnClick({R.id.layoutPwd, R.id.layout_wx, R.id.tv_code, R.id.tvExplain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code: {//获取验证码
                // Ignores taps while the countdown runs, so a new code cannot be requested until
                // the timer ends or showContent resets it.
                if (runningThree) {
                    return;
                }
                // The number is trimmed and stripped of spaces before it is checked for being
                // empty and then for its format with Utils.isMobileNO.
                String phone = etUsername.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号!");
                    return;
                }
                if (!Utils.isMobileNO(phone)) {
                    showToast("您输入的手机号格式不对!");
                    return;
                }
                //获取验证码
                downTimer.start();
                // The countdown has already started when this request is built. It is stopped if
                // the server rejects the request.
                Map<String, String> params = new HashMap<>();
                // Here only spaces are removed, without trim(), unlike the number used for the
                // checks above.
                params.put("mobile_no", etUsername.getText().toString().replaceAll(" ", ""));
                // nonce is the current time in whole seconds as text: 1234567890123 ms gives
                // "1234567890".
                params.put("nonce", new Date().getTime() / 1000 + "");
                mPresenter.authcode(params);
            }
            break;
            case R.id.layoutPwd:
                //密码登陆
                Intent intent1 = new Intent(this, LoginActivity.class);
                // Both login alternatives receive the extra code=200, the same value
                // SplashActivity passes when it opens a login screen.
                intent1.putExtra("code", "200");
                startActivity(intent1);
                break;
            case R.id.layout_wx:
                //微信登陆
                Intent intent = new Intent(this, WxLoginActivity.class);
                intent.putExtra("code", "200");
                startActivity(intent);
                break;
            case R.id.tvExplain:
                //平台协议
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "http://www.shop.example/platform-services-agreement.html");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("SPUtils.getString(LoginCodeActivity.this,Constants.code)" + SPUtils.getString(LoginCodeActivity.this, "code"));
        Map<String, String> params = new HashMap<>();
        // getToken is requested, with an empty map, when the stored code is 200 and access_token
        // reads "0" (with "0" as the fallback), or when access_token is empty; otherwise when this
        // screen was opened with code=403; otherwise when no code is stored at all. If none of
        // these hold, no request is made.
        if (("200".equals(SPUtils.getString(LoginCodeActivity.this, "code")) &&
                "0".equals(SPUtils.getString(LoginCodeActivity.this, "access_token", "0")))
                || TextUtils.isEmpty(SPUtils.getString(LoginCodeActivity.this, "access_token"))) {
            mPresenter.getToken(params);
        } else if ("403".equals(getIntent().getStringExtra("code"))) {
            mPresenter.getToken(params);
        } else if (TextUtils.isEmpty(SPUtils.getString(this, "code"))) {
            mPresenter.getToken(params);
        }
    }

    @Override
    public void showData(BaseBean<Siteinfo> baseBean) {
        if (1 == baseBean.getCode()) {
            // Login_type 2 marks a phone-code login; SplashActivity reads it to reopen this screen
            // when the saved token is empty or "0".
            SPUtils.putInt(LoginCodeActivity.this, "Login_type", 2);
            SPUtils.putString(LoginCodeActivity.this, "access_token", baseBean.getData().getAccess_token());
            SPUtils.putString(LoginCodeActivity.this, "user_id", baseBean.getData().getUser_info().getUser_id());
            SPUtils.putString(LoginCodeActivity.this, "login_phone", baseBean.getData().getUser_info().getMobile_no());
            SPUtils.putString(LoginCodeActivity.this, "seller_alias_name", baseBean.getData().getUser_info().getSeller_alias_name());
            // is_manager is written only when either manager flag is 1; otherwise any earlier
            // stored value is left as it was.
            if (1 ==baseBean. getData().getUser_info().getIs_manager()||1 ==baseBean. getData().getUser_info().getIs_assign_manager()) {
                SPUtils.putInt(LoginCodeActivity.this, "is_manager", 1);
            }
            // is_auth must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            SPUtils.putInt(LoginCodeActivity.this, "is_auth", Integer.parseInt(baseBean.getData().getUser_info().getIs_auth()));
            SPUtils.putBoolean(LoginCodeActivity.this, "is_login", true);
            // An empty seller_id is not written, so any previously stored seller_id remains.
            if (!TextUtils.isEmpty(baseBean.getData().getUser_info().getSeller_id())) {
                SPUtils.putString(LoginCodeActivity.this, "seller_id", baseBean.getData().getUser_info().getSeller_id());
            }
            // An empty seller_kind is stored as "1".
            if (TextUtils.isEmpty(baseBean.getData().getUser_info().getSeller_kind())) {
                SPUtils.putString(LoginCodeActivity.this, "seller_kind", "1");
            } else {
                SPUtils.putString(LoginCodeActivity.this, "seller_kind", baseBean.getData().getUser_info().getSeller_kind());
            }
            // Login_id becomes 0 without a shop_id and 2 with one; Is_renz is set to true only
            // when a shop_id exists and is not cleared here.
            if (TextUtils.isEmpty(baseBean.getData().getUser_info().getShop_id())) {
                SPUtils.putInt(LoginCodeActivity.this, "Login_id", 0);
            } else {
                SPUtils.putInt(LoginCodeActivity.this, "Login_id", 2);
            }
            if (!TextUtils.isEmpty(baseBean.getData().getUser_info().getShop_id())) {
                SPUtils.putBoolean(LoginCodeActivity.this, "Is_renz", true);
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() removes this screen from the back stack, so Back from MainActivity does not
            // return to the login form.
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
            showToast(baseBean.getData());
            // cancel() does not call onFinish, so it is called by hand to clear runningThree and
            // restore the resend label, which lets the user request a code again at once.
            downTimer.cancel();
            downTimer.onFinish();
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> baseBean) {
        if (1 == baseBean.getCode()) {
            // Only a success overwrites access_token, seller_id and shop_id; a failure just shows
            // the server message.
            SPUtils.putString(LoginCodeActivity.this, "access_token", baseBean.getData().getAccess_token());
            SPUtils.putString(LoginCodeActivity.this, "seller_id", baseBean.getData().getSeller_id());
            SPUtils.putString(LoginCodeActivity.this, "shop_id", baseBean.getData().getShop_id());
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    @Override
    public void onBackPressed() {
        // With no exit extra, Back only closes this screen; with any non-empty exit value it opens
        // MainActivity first.
        if (TextUtils.isEmpty(getIntent().getStringExtra("exit"))) {
            LogUtils.d("exit" + getIntent().getStringExtra("exit"));
        } else {
            //进入首页
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
