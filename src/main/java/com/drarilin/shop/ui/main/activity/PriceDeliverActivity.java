/*
 * Shows the priced-receipt screen with a fixed title and a back arrow that closes it; it requests
 * no data and sets up nothing else.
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
 * 定价收货
 */
public class PriceDeliverActivity extends BaseActivity<LoginPresenter> {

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
        return R.layout.activity_price_deliver;
    }

    @Override
    protected void initEventAndData() {

        // The back arrow only finishes the activity, returning to the screen that started it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PriceDeliverActivity.this.finish();
            }
        });

        tvTitle.setText("定价收货");
    }
}
