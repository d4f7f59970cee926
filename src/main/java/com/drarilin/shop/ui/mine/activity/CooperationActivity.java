/*
 * Shows logistics merchants along the route as a three-column grid. The grid comes from six fixed
 * entries added in initEventAndData. Tapping any cell opens CoopDetailActivity. The tapped
 * position is not put into the Intent, so every cell leads to the same detail screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.CooperationAdapter;
import com.drarilin.shop.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CooperationActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvCooperation)
    RecyclerView rvCooperation;
    CooperationAdapter cooperationAdapter = null;
    List<String> cooList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("网点沿线物流商家");

        // The entries are identical and hard-coded, so the grid always has two full rows of three
        // cells.
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooList.add("义乌");
        cooperationAdapter = new CooperationAdapter(this,cooList);

        rvCooperation.setItemAnimator(new DefaultItemAnimator());
        // The span count of 3 here and the first argument of the spacing decoration below must
        // stay equal, or the decoration would space the cells as if the grid had a different
        // number of columns.
        rvCooperation.setLayoutManager(new GridLayoutManager(this, 3));
        rvCooperation.addItemDecoration(new GridSpacingItemDecoration(3, 20,false));
        rvCooperation.setAdapter(cooperationAdapter);

        // The listener is registered on the adapter after it is attached. Its callback gets only a
        // position, which this handler ignores.
        cooperationAdapter.setOnItemClickListener(new CooperationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A plain startActivity is used because nothing comes back from the detail screen.
                Intent intent = new Intent(CooperationActivity.this,CoopDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
