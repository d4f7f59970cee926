/*
 * Lists cooperating merchants in a vertical RecyclerView. The list is filled in initEventAndData
 * with six fixed, identical entries and handed to CoopDetailAdapter. No data is requested from the
 * presenter.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.CoopDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoopDetailActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvCooperation)
    RecyclerView rvCooperation;
    CoopDetailAdapter coopDetailAdapter = null;
    List<String> cooList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coop_detail;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("(上饶)合作商家");

        // The entries are added before the adapter is built, so the first layout already has all
        // six rows. A later change to cooList would need an adapter notify call to show.
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        coopDetailAdapter = new CoopDetailAdapter(this,cooList);

        rvCooperation.setItemAnimator(new DefaultItemAnimator());
        // A RecyclerView draws nothing without a layout manager, so this vertical one must be set
        // before the list can appear.
        rvCooperation.setLayoutManager(new LinearLayoutManager(this));
        rvCooperation.setAdapter(coopDetailAdapter);
    }
}
