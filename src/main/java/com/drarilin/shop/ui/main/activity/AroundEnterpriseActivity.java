/*
 * Shows the list screen titled 沿线物流公司, with a back icon that finishes the activity.
 * initEventAndData adds three empty strings to listString and attaches mAdapter to rvEnterprise.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.main.adapter.BindEnterpriseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边企业
 */
public class AroundEnterpriseActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvEnterprise)
    RecyclerView rvEnterprise;

    BindEnterpriseAdapter mAdapter = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_around_enterprise;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("沿线物流公司");
        listString.add("");
        listString.add("");
        listString.add("");
        rvEnterprise.setAdapter(mAdapter);
        // Turns off nested scrolling, so the list does not take part in nested scrolling with an
        // enclosing scroll container.
        rvEnterprise.setNestedScrollingEnabled(false);

    }

    List<String> listString = new ArrayList<>();
}
