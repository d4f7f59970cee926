/*
 * Screen where the user enters a mobile number. Its mode comes from the "type" intent extra. When
 * type is "forget", the title changes and the number is only validated. For any other non-empty
 * type, union_id and open_id are read from the intent. The next button then checks the number and
 * passes phone, ids and type on to VeriyCodeActivity. Of the LoginContract.View callbacks, only
 * showError does anything; the others are empty.
 */
package com.drarilin.shop.ui.login;

import android.content.Intent;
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

public class BindPhoneActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * These default to empty strings. type is replaced only when the type extra is non-empty, and
     * union_id and open_id are replaced only outside the forget case.
     */
    private String type = "";
    private String union_id = "";
    private String open_id = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With no type extra the method returns here, so the agreement text below is never set and
        // the layout's own title and text stay in place.
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            return;
        } else {
            type = getIntent().getStringExtra("type");
            if ("forget".equals(type)) {
                tvTitle.setText("输入手机号");
            } else {
                tvTitle.setText("绑定关联手机号");
                union_id = getIntent().getStringExtra("union_id");
                open_id = getIntent().getStringExtra("open_id");
            }
        }
        String resStr = "点击下一步,即表示你同意《人货通用户协议及隐私政策》";
        tvAgree.setText(Utils.getSpanStrColor(mContext, resStr, 0, 10, 13, R.color.gray_));
    }

    @Override
    public void showData(BaseBean<Siteinfo> result) {

    }

    @Override
    public void showContent(BaseBean<String> result) {

    }

    @Override
    public void showInfo(BaseBean<Siteinfo> result) {

    }

    private Intent intent;

    @OnClick({R.id.tv_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Reset on every click so an intent from an earlier click is never started again; it stays
        // null for tv_skip and for the forget type.
        intent = null;
        switch (view.getId()) {
            case R.id.tv_next:
                // Clicks that Utils.isFastrequest(500) flags are ignored before any validation or
                // toast.
                if (Utils.isFastrequest(500)) {
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // Spaces are stripped both for validation and for the extra passed on, so " 12 34
                // " is checked and sent as "1234".
                if (!Utils.isMobileNO(etPhone.getText().toString().trim().replaceAll(" ", ""))) {
                    showToast("输入的手机号不正确!");
                    return;
                }
                // No intent is built for the forget type, so in that mode tapping next only
                // validates the number.
                if (!"forget".equals(type)) {
                    intent = new Intent(this, VeriyCodeActivity.class);
                    intent.putExtra("phone", etPhone.getText().toString().trim().replaceAll(" ", ""));
                    intent.putExtra("open_id", open_id);
                    intent.putExtra("union_id", union_id);
                    intent.putExtra("type", type);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showError() {
        showToast("请求失败");
    }
}
