package com.drarilin.shop.ui.main.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.main.adapter.TransferAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.drarilin.shop.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a titled screen whose back icon closes it and whose grid lists transfer entries through
 * TransferAdapter.
 */
public class TransferActivity extends BaseActivity<LoginPresenter> {
  @BindView(R.id.rvTransfer)
  RecyclerView rvTransfer;
  TransferAdapter mAdapter = null;
  List<String> listString = new ArrayList<>();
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
    return R.layout.activity_transfer;

  }

  @Override
  protected void initEventAndData() {
    ivBack.setOnClickListener(v -> finish());
    tvTitle.setText("运单转发(邵阳-洞口)");
    // The three empty strings give the adapter three items.
    listString.add("");
    listString.add("");
    listString.add("");

    mAdapter = new TransferAdapter(this, listString);
    new FullyLinearLayoutManager(this);

    // Two columns, with GridSpacingItemDecoration given the same column count of 2 and a spacing
    // of 20.
    rvTransfer.setLayoutManager(new GridLayoutManager(this, 2));
    rvTransfer.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));

    rvTransfer.setAdapter(mAdapter);
  }
}
