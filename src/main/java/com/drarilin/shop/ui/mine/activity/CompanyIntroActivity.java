/*
 * Shows the seller's full name and alias, kept in shared preferences under "seller_name" and
 * "seller_alias_name" so that they outlive this screen. It also opens the company certification
 * and nickname screens. initEventAndData copies both names from an optional "userInfo" extra into
 * preferences, and onResume puts the stored values on the labels each time the screen comes to the
 * front. onActivityResult writes non-empty names returned under request code 1033 onto the labels.
 * Of the LoginContract callbacks, only showError does anything.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.util.SPUtils;

public class CompanyIntroActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvRenz)
    TextView tvRenz;
    @BindView(R.id.tv_name)
    TextView tv_name;//机构别名
    @BindView(R.id.tv_all_name)
    TextView tv_all_name;//机构全名

    private String type = "";
    private String union_id = "";
    private String open_id = "";
    UserInfo userInfo = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_company_intro;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("公司简介");

        // The extra is optional. Without it, the labels show whatever names were stored in
        // preferences by an earlier visit or screen.
        if (getIntent().getSerializableExtra("userInfo") != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
            SPUtils.putString(this, "seller_name", userInfo.getSeller_name());
            SPUtils.putString(this, "seller_alias_name", userInfo.getSeller_alias_name());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume. So when a child screen returns, the
        // values read here from preferences are what end up on the labels, replacing any names set
        // in onActivityResult.
        tv_all_name.setText(SPUtils.getString(this, "seller_name"));
        tv_name.setText(SPUtils.getString(this, "seller_alias_name"));
    }

    @Override
    public void showData(BaseBean<Siteinfo> b) {

    }

    @Override
    public void showContent(BaseBean<String> b) {

    }

    @OnClick({R.id.layout_company, R.id.tv_name})
    public void onViewClicked(View view) {
        // Both branches use request code 1033, so onActivityResult handles a result from either
        // child screen the same way and checks both extras each time.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_company://公司认证
                intent = new Intent(this, CompanyAuthenActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("seller_id", SPUtils.getString(this, "seller_id"));
                startActivityForResult(intent, 1033);
                break;
            case R.id.tv_name://昵称设置
                intent = new Intent(this, NikeNameActivity.class);
                intent.putExtra("type", 1);
                // The current alias is passed trimmed, so the nickname screen starts from the text
                // shown here rather than the stored value.
                intent.putExtra("nickname", tv_name.getText().toString().trim());
                startActivityForResult(intent, 1033);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and request code are checked before data is read. TextUtils.isEmpty
        // treats a missing extra (null) like an empty one, so a label changes only when a
        // non-empty name comes back.
        if (RESULT_OK == resultCode && 1033 == requestCode) {
            if (!TextUtils.isEmpty(data.getStringExtra("seller_name"))) {
                tv_all_name.setText(data.getStringExtra("seller_name"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("seller_alias_name"))) {
                tv_name.setText(data.getStringExtra("seller_alias_name"));
            }
        }

    }

    @Override
    public void showError() {
        showToast("请求失败");
    }

    @Override
    public void showInfo(BaseBean<Siteinfo> c) {

    }
}
