/*
 * Shows a confirmation screen after an outlet authentication submission. The base activity injects
 * dependencies and inflates activity_auth_success, and then initEventAndData sets the title and
 * makes the back arrow close the screen. This class makes no presenter calls of its own.
 */
package com.drarilin.shop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;

/**
 * 网点认证提交成功
 *
 */

public class NetAuthenSuccessActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_success;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sets no result, so the screen that opened this one receives nothing
                // back.
                NetAuthenSuccessActivity.this.finish();
            }
        });
        tvTitle.setText("提交成功");
    }

}
