/*
 * Shows a fixed confirmation screen titled 提交成功 from activity_net_auth_success. It loads no data,
 * and the back icon just finishes it; the injected LoginPresenter is never called here.
 */
package com.drarilin.shop.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;

/**
 * 认证成功
 */
public class AuthenSuccessActivity extends BaseActivity<LoginPresenter> {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_net_auth_success;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("提交成功");
    }
}
