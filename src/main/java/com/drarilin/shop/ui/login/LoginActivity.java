/*
 * Implements the password login screen, which checks the phone number, password and agreement box
 * and then passes the phone number and the Utils.MD5Small value of the password to the presenter.
 * In onResume it decides from the "code" intent extra and stored preferences whether to ask the
 * presenter for a token. A showData result with code 1 writes the session fields to SPUtils, opens
 * MainActivity and finishes this screen. A showInfo result with code 1 stores the access token,
 * seller id and shop id. The intent field is reused by every navigation path.
 */
package com.drarilin.shop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.drarilin.shop.ui.mine.activity.PwdCodeActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.RongDivisionEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.iv_login)
    ImageView iv_login;

    @BindView(R.id.tv_login)
    ImageView tv_login;

    @BindView(R.id.et_username)
    RongDivisionEditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.cb_1)
    CheckBox cb_1;

    Context mContext = this;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {

        //使用限制表情输入的inputfilter
        etPwd.setFilters(new InputFilter[]{emojiFilter});
        // Pre-fills the phone field with the number saved under "login_phone" by an earlier
        // successful login in showData.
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
                // Only sets the enabled-looking background once the trimmed password reaches six
                // characters. Nothing here sets it back, and the real length checks run on submit.
                if (etPwd.getText().toString().trim().length() >= 6) {
                    tv_login.setImageResource(R.drawable.login_bg);
                }
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap whenever Utils.isFastrequest(500) returns true, before any
                // validation or toast.
                if (Utils.isFastrequest(500)) {
                    return;
                }
                // Spaces are stripped before every phone check and before sending, so an input
                // like "138 0000 0000" is checked and sent as "13800000000".
                if (TextUtils.isEmpty(etUsername.getText().toString().trim().replaceAll(" ", ""))) {
                    showToast("请输入您的手机号!");
                    return;
                }
                if (!Utils.isMobileNO(etUsername.getText().toString().trim().replaceAll(" ", ""))) {
                    showToast("您输入的的手机号不正确");
                    return;
                }

                // The password checks run in order on the trimmed text: empty, then under 6, then
                // over 16. Only lengths 6 through 16 pass, and the first failing rule shows its
                // toast.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }
                if (etPwd.getText().toString().trim().length() < 6) {
                    showToast("密码为至少6位");
                    return;
                }
                if (etPwd.getText().toString().trim().length() > 16) {
                    showToast("密码为不能超过16位");
                    return;

                }
                // Login is blocked until the agreement checkbox is ticked, even when the phone
                // number and password are valid.
                if (!cb_1.isChecked()) {
                    showToast("请同意相关平台协议!");
                    return;
                }

                Map<String, String> params = new HashMap<>();

                params.put("mobile_no", etUsername.getText().toString().trim().replaceAll(" ", ""));
                // Only the hashed form of the trimmed password is sent. showData stores the same
                // hash under "login_pwd".
                params.put("password", Utils.MD5Small(etPwd.getText().toString().trim()));
                mPresenter.getData(params);
            }
        });
    }

    /**
     * Shared by showData and onViewClicked, and each path overwrites it before starting an
     * activity.
     */
    Intent intent;

    @Override
    protected void onResume() {
        super.onResume();

        Map<String, String> params = new HashMap<>();
        // the token value itself is not written to the log
        LogUtils.d("Access_token" + ("0".equals(SPUtils.getString(this, "access_token", "0")) ? "0" : "***"));
        // Because && binds tighter than ||, this branch runs when the extra is "200" and no token
        // is stored (default "0"), or when the stored token is empty regardless of the extra. A
        // "403" extra or an empty stored "code" preference also requests a token, so each resume
        // can trigger a request.
        if ("200".equals(getIntent().getStringExtra("code")) && "0".equals(SPUtils.getString(this, "access_token", "0"))||
                TextUtils.isEmpty(SPUtils.getString(this,"access_token"))) {
            mPresenter.getToken(params);
        } else if ("403".equals(getIntent().getStringExtra("code"))) {
            mPresenter.getToken(params);

        }else if (TextUtils.isEmpty(SPUtils.getString(this,"code"))){

            mPresenter.getToken(params);
        }


    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showContent(BaseBean<String> result) {

    }

    @Override
    public void showData(BaseBean<Siteinfo> result) {
        // The server message is shown for both success and failure, and only code 1 continues.
        showToast(result.getMsg());
        if (1 == result.getCode()) {

            SPUtils.putInt(this, "Login_type", 1);
            SPUtils.putString(this, "access_token", result.getData().getAccess_token());
            SPUtils.putString(this, "user_id", result.getData().getUser_info().getUser_id());
            SPUtils.putString(this, "login_pwd", Utils.MD5Small(etPwd.getText().toString().trim()));
            SPUtils.putString(this, "seller_alias_name", result.getData().getUser_info().getSeller_alias_name());
            // "is_manager" is only ever set to 1 here, when either manager flag equals 1, so a
            // value from an earlier login is not cleared.
            if (1 == result.getData().getUser_info().getIs_manager() || 1 == result.getData().getUser_info().getIs_assign_manager()) {
                SPUtils.putInt(this, "is_manager", 1);
            }
            // An empty seller kind is stored as "1".
            if (TextUtils.isEmpty(result.getData().getUser_info().getSeller_kind())) {
                SPUtils.putString(this, "seller_kind", "1");
            }else{
                SPUtils.putString(this, "seller_kind", result.getData().getUser_info().getSeller_kind());
            }
            SPUtils.putString(this, "login_phone", result.getData().getUser_info().getMobile_no());
            SPUtils.putInt(this, "is_auth", Integer.parseInt(result.getData().getUser_info().getIs_auth()));
            SPUtils.putBoolean(this, "is_login", true);
            if (!TextUtils.isEmpty(result.getData().getUser_info().getSeller_id())){
                SPUtils.putString(this, "seller_id", result.getData().getUser_info().getSeller_id());
            }
            // "Login_id" becomes 2 when the user has a shop id and 0 otherwise. "Is_renz" is set
            // to true under the same condition and is never set to false here.
            if (TextUtils.isEmpty(result.getData().getUser_info().getShop_id())) {
                SPUtils.putInt(this, "Login_id", 0);
            } else {
                SPUtils.putInt(this, "Login_id", 2);
            }
            if (!TextUtils.isEmpty(result.getData().getUser_info().getShop_id())) {
                SPUtils.putBoolean(this, "Is_renz", true);
            }
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the login screen, so Back from MainActivity does not return here.
            finish();

        }


    }

    @Override
    public void showInfo(BaseBean<Siteinfo> result) {
        // On success, overwrites the stored access token, seller id and shop id with the returned
        // values. Any other code only shows the message.
        if (1 == result.getCode()) {
            SPUtils.putString(this, "access_token", result.getData().getAccess_token());
            SPUtils.putString(this, "seller_id", result.getData().getSeller_id());
            SPUtils.putString(this, "shop_id", result.getData().getShop_id());

        } else {
            showToast(result.getMsg());
        }


    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    InputFilter emojiFilter = new InputFilter() {
        // Matches surrogate pairs in two supplementary blocks plus single characters from U+2600
        // to U+27FF. The case flags have no effect on these ranges.
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // find() rejects the whole inserted chunk if any character matches, so pasting "abc"
            // followed by one emoji inserts nothing. Returning null keeps the input unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };


    @OnClick({R.id.layout_wx, R.id.tvExplain, R.id.tv_foget, R.id.layout_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                intent = new Intent(this, WxLoginActivity.class);
                // Passes the same "200" code value that onResume checks in this screen's own
                // intent.
                intent.putExtra("code", "200");
                startActivity(intent);
                break;
            case R.id.layout_code:
                intent = new Intent(this, LoginCodeActivity.class);
                intent.putExtra("code", "200");
                startActivity(intent);
                break;
            case R.id.tvExplain:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.agreements.example/platform-services-agreement.html");
                startActivity(intent);
                break;
            case R.id.tv_foget:
                intent = new Intent(this, PwdCodeActivity.class);
                // The "forget" type is read by PwdCodeActivity to select its flow.
                intent.putExtra("type", "forget");
                startActivity(intent);
                break;

        }
    }
}
