/*
 * Collects a phone number and an SMS verification code, then passes both to HasPwdActivity.
 * Without a "type" extra it runs as change-password: it takes the number saved under "login_phone"
 * and shows a hint with its last four digits. With a "type" extra it runs as forgot-password: it
 * shows an editable number field and reads it again on every click. The send-code button asks the
 * presenter for a code, and on success showContent starts a 60-second countdown that blocks repeat
 * requests. The next button only checks the code's length; the code itself travels onward in the
 * intent.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class PwdCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    /**
     * Set on each countdown tick and cleared when the countdown finishes; while true, taps on the
     * send-code button do nothing.
     */
    private boolean runningThree = false;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * The number the code is sent to and passed onward. It comes from preferences, and in
     * forgot-password mode the field's text replaces it at each click.
     */
    private String phone="";//手机号
    /**
     * Last four digits of the stored number, used in the hint text; stays empty when no number is
     * stored.
     */
    private  String subphone="";
    /**
     * Copy of the "type" extra, forwarded to HasPwdActivity; stays empty in change-password mode.
     */
    private  String type="";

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
        if (!TextUtils.isEmpty(SPUtils.getString(PwdCodeActivity.this, "login_phone"))) {
            // substring(7,11) takes indexes 7 to 10, which for an 11-digit number are its last
            // four digits.
            subphone=SPUtils.getString(PwdCodeActivity.this, "login_phone").substring(7,11);
            phone=SPUtils.getString(PwdCodeActivity.this, "login_phone");

        }
        tvTitle.setText("修改密码");
        // Any non-empty "type" extra switches to forgot-password mode: the title changes, the
        // number field is shown prefilled, and the tail-digit hint is hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            tvTitle.setText("忘记密码");
            layout_1.setVisibility(View.VISIBLE);
            et_phone.setText(phone);
            tvEnd.setVisibility(View.GONE);
            type=getIntent().getStringExtra("type");
        }

        tvEnd.setText("请用尾号为"+subphone+"的手机获取6位数字验证码");
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Reads the field again on each click so edits made after launch are used; spaces are
        // removed, so a number typed in groups is sent as one run of digits.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            phone=et_phone.getText().toString().trim().replaceAll(" ", "");
        }
        switch (view.getId()) {
            case R.id.tv_code:
                if (runningThree) {
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入您的手机号!");
                    return;
                }
                if (!Utils.isMobileNO(phone)) {
                    showToast("您输入的手机号格式不对!");
                    return;
                }
                Map<String, String> params1 = new HashMap<>();
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
                    params1.put(" is_check_account","1");
                }
                params1.put("mobile_no", phone);
                // The nonce is the current time in whole seconds since the epoch, from
                // milliseconds divided by 1000.
                params1.put("nonce", (new Date().getTime() / 1000)+"");
                // The reply arrives in showContent, or in showError when the request fails.
                mPresenter.authcode(params1);
                break;
            case R.id.tv_next:
                // Ends the click early when Utils.isFastrequest(500) returns true.
                if (Utils.isFastrequest(500)) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                // Codes with six or more characters pass. Nothing here checks for digits or asks
                // the server about the code, so HasPwdActivity gets it as typed.
                if (etCode.getText().toString().trim().length() < 6) {
                    showToast("验证码的长度不够6位");
                    return;
                }
                Intent intent = new Intent(PwdCodeActivity.this, HasPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("pwd","pwd");
                intent.putExtra("type",type);
                intent.putExtra("authcode",etCode.getText().toString().trim());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void showData(BaseBean<Siteinfo> baseVo) {

    }

    @Override
    public void showContent(BaseBean<String> baseVo) {
        // Code 1 means the code was sent and starts the countdown; any other code shows the
        // server's data string as the message.
        if (1 == baseVo.getCode()) {
            downTimer.start();
            showToast("验证码发送成功!");
        } else {
            showToast(baseVo.getData());
        }
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> userInfo) {
    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    /**
     * Runs 60 s with a tick each second. Integer division shows whole seconds, so a tick with
     * 59400 ms left reads "59秒".
     */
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
