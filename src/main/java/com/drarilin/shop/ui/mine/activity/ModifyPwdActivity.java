/*
 * Password-change menu with two rows: layout_no opens PwdCodeActivity and layout_has opens
 * HasPwdActivity, while the back arrow closes the screen. No data is passed to either screen, and
 * this activity stays on the back stack beneath them.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;

public class ModifyPwdActivity extends BaseActivity<LoginPresenter> {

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
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("修改密码");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.layout_no, R.id.layout_has})
    public void onViewClicked(View view) {
        // Each branch builds its own intent and starts it without finishing, so pressing back in
        // the opened screen returns here.
        Intent intent =null;
        switch (view.getId()) {
            case R.id.layout_no:
                intent =new Intent(this, PwdCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_has:
                intent =new Intent(this, HasPwdActivity.class);
                startActivity(intent);
                break;
        }
    }
}
