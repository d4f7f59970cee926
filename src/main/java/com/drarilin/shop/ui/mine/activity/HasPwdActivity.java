/*
 * Screen for setting or changing the account password. On start, intent extras pick the mode: a
 * non-empty "pwd" extra hides the old-password row and takes phone and authcode from the intent,
 * and a non-empty "type" extra also changes the title. The confirm button checks the two
 * new-password fields, hashes the password with Utils.MD5Small and passes a parameter map to the
 * presenter. The presenter answers through the LoginContract.View callbacks, and showInfo closes
 * the screen on success.
 */
package com.drarilin.shop.ui.mine.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HasPwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.layout_comfirm)
    RelativeLayout layout_comfirm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layoutOld)
    RelativeLayout layoutOld;
    /**
     * Both stay empty unless the "pwd" extra is set, yet they are put into every request map.
     */
    private String authcode = "";
    private String phone = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_has_pwd;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("修改密码");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The same extras are read again on submit and in showInfo, so they decide the mode for
        // the whole life of the screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pwd"))) {
            layoutOld.setVisibility(View.GONE);
            phone = getIntent().getStringExtra("phone");
            authcode = getIntent().getStringExtra("authcode");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                tvTitle.setText("忘记密码");
            }
        }
        etPwd.setFilters(new InputFilter[]{emojiFilter});
        etNewPwd.setFilters(new InputFilter[]{emojiFilter});
        layout_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from Utils.isFastrequest(500) drops the tap before any check runs.
                if (Utils.isFastrequest(500)) {
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    showToast("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
                    showToast("请再次输入新密码!");
                    return;
                }
                // The fields are compared after trimming, so "abc " and "abc" count as equal.
                if (!etPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())) {
                    showToast("两次输入的密码不一样!");
                    return;
                }
                // The limit is 16 trimmed characters, so a 17-character entry is rejected and
                // nothing is sent.
                if (etNewPwd.getText().toString().trim().length() > 16) {
                    showToast("密码最长不可超过16位!");
                    return;
                }
                if (etPwd.getText().toString().trim().length() > 16) {
                    showToast("密码最长不可超过16位!");
                    return;
                }
                Map<String, String> params = new HashMap<>();

                params.put("mobile_no", phone);
                params.put("authcode", authcode);
                // Only the hash of the trimmed password is sent, never the plain text.
                params.put("password", Utils.MD5Small(etPwd.getText().toString().trim()));
                // The old password is added only when there is no "pwd" extra, which is the mode
                // that shows the old-password row.
                if (TextUtils.isEmpty(getIntent().getStringExtra("pwd"))) {
                    params.put("old_password", Utils.MD5Small(etOldPwd.getText().toString().trim()));
                }
                // A non-empty "type" extra routes to pwdset, and otherwise the request goes to
                // pwdSet.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    mPresenter.pwdset(params);
                } else {
                    mPresenter.pwdSet(params);
                }


            }
        });
    }

    /**
     * Android calls this for each edit. Returning "" drops the whole inserted text when the
     * pattern matches anywhere in source, and returning null keeps the input unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source, not just the start to end range.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showData(BaseBean<Siteinfo> result) {

    }

    /**
     * The server's data string is shown directly as the toast text.
     */
    @Override
    public void showContent(BaseBean<String> result) {
        LogUtils.d("b.getData()" + result.getData());
        showToast(result.getData());
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> result) {
        // Only code 1 shows the success toast and closes the screen; any other code leaves it open
        // with no message from this method.
        if (result.getCode() == 1) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                showToast("密码设置成功!");
            } else {
                showToast("密码修改成功!");
            }
            finish();
        }
    }

    @Override
    public void showError() {

    }
}
