/*
 * Sets up the freight-editing screen: a list of three rows, each backed by an empty string, so
 * EditFreeAdapter gets one row per entry with no prefilled text.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.EditFreeAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class EditFreeActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvFree)
    RecyclerView rvFree;
    EditFreeAdapter mAdapter = null;
    List<String> listString = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_free;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("编辑运费");

        // The row count comes only from this list's size. Adding or removing entries here changes
        // how many rows appear.
        listString.add("");
        listString.add("");
        listString.add("");
        mAdapter = new EditFreeAdapter(this, listString);
        // FullyLinearLayoutManager is used together with nested scrolling switched off below. With
        // it off, the RecyclerView takes no part in nested scrolling with a scrolling parent.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvFree.setLayoutManager(manager);
        rvFree.setAdapter(mAdapter);
        rvFree.setNestedScrollingEnabled(false);
    }
}
