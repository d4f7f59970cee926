/*
 * Lets a user apply to join a logistics company. The launching intent supplies the company display
 * name and a LogisticDetailBean, and the form collects the user's name and phone number. On submit
 * the inputs are validated and sent through BindEnterprisePresenter.applyemplyee. showContent
 * reports the reply; on success it stores Login_id 1, forwards the bean and company name to
 * ApplySuccessActivity, and finishes. The remaining contract callbacks are empty here.
 */
package com.drarilin.shop.ui.main.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.BindEnterprisePresenter;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 加入该企业
 */
public class ApplyAddActivity extends BaseActivity<BindEnterprisePresenter> implements BindEnterpriseContract.View {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_add;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("加入该企业");

        // The company line is set only when the name extra is non-empty; otherwise the layout's
        // text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("seller_alias_name"))) {
            tvCompany.setText("您申请加入" + getIntent().getStringExtra("seller_alias_name"));
        }
        // Submit reads logistics_seller_id from logDetailBean, so callers are expected to pass
        // this extra.
        if (getIntent().getSerializableExtra("logDetailBean") != null) {
            logDetailBean = (LogisticDetailBean) getIntent().getSerializableExtra("logDetailBean");
            // The phone field is prefilled from the stored login_phone, but only inside this
            // branch, that is, when the bean was supplied.
            if (!TextUtils.isEmpty(SPUtils.getString(ApplyAddActivity.this, "login_phone"))) {
                tv_name.setText(SPUtils.getString(this, "login_phone"));
            }

        }
        // Only the name field gets the emoji filter; the phone field has none.
        tv_all_name.setFilters(new InputFilter[]{emojiFilter});
    }

    @BindView(R.id.tv_all_name)
    EditText tv_all_name;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Per the InputFilter contract, returning "" drops the whole inserted chunk, so pasting text
     * containing one matching character rejects all of it. Returning null keeps the input as
     * typed. The pattern covers two surrogate-pair ranges and one single-char range.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };
    private LogisticDetailBean logDetailBean;

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Checks run in order and stop at the first failure with a toast. The phone is
                // validated with spaces removed, so "138 0000 0000" is checked as "13800000000".
                if (TextUtils.isEmpty(tv_all_name.getText().toString().trim())) {
                    showToast("请输入您的姓名!");
                    return;
                }
                if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    showToast("请输入您手机号码!");
                    return;
                }
                if (!Utils.isMobileNO(tv_name.getText().toString().trim().replaceAll(" ", ""))) {
                    showToast("请输入您手机号码不正确!");
                    return;
                }

                // Sends the same trimmed, space-stripped values that passed validation.
                Map<String, String> params5 = new HashMap<>();
                params5.put("logistics_seller_id", logDetailBean.getLogistics_seller_id());
                params5.put("user_name", tv_all_name.getText().toString().trim());
                params5.put("mobile_no", tv_name.getText().toString().trim().replaceAll(" ", ""));
                mPresenter.applyemplyee(params5);
                break;
        }
    }

    @Override
    public void showContent(BaseBean<String> result) {
        // Every reply toasts its data field, not its message, whether or not it succeeded.
        showToast(result.getData());
        // Code 1 is success. finish() removes this form, so back from the success screen does not
        // return to it.
        if (1 == result.getCode()) {
            SPUtils.putInt(this, "Login_id", 1);
            Intent intent = new Intent(ApplyAddActivity.this, ApplySuccessActivity.class);
            intent.putExtra("logDetailBean", logDetailBean);
            intent.putExtra("seller_name", getIntent().getStringExtra("seller_alias_name"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showError() {
        // Any request failure shows a generic toast; the form keeps its input for a retry.
        showToast("请求失败");
    }

    @Override
    public void showSeller(BaseBean<NameAuthenBean> result) {

    }

    @Override
    public void showInfo(BaseBean<SellerFirstBean> result) {

    }

    @Override
    public void showRouteList(BaseBean<RouteListBean> result) {

    }

    @Override
    public void showLoadList(BaseBean<LoadBeanlList> result) {

    }

    @Override
    public void ListSeller(BaseBean<List<NameAuthenBean>> result) {

    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> result) {

    }

    @Override
    public void showImg(String result) {

    }
}
