/*
 * Shows an address list screen whose list holds four empty-string entries, with an add icon in the
 * title bar and a confirm button. The add icon opens EstablishAddressActivity and confirm opens
 * MineAddressActivity; neither passes data or finishes this screen.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.AddressSelectAdapter;
import com.drarilin.shop.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.id_iv_right)
    ImageView id_iv_right;
    @BindView(R.id.id_tv_right)
    TextView id_tv_right;
    @BindView(R.id.layoutImg)
    RelativeLayout layoutImg;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    List<String> mList = new ArrayList<>();
    AddressSelectAdapter mAdapter = null;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("地址列表");
        id_iv_right.setImageResource(R.drawable.icon_add_black);
        // The row count comes from the list size, so the adapter gets four entries, each an empty
        // string.
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mAdapter = new AddressSelectAdapter(this, mList);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        rvAddress.setLayoutManager(manager);
        rvAddress.setAdapter(mAdapter);
        rvAddress.setNestedScrollingEnabled(false);
    }

    /**
     * Each tap starts a new screen on top of this one, so going back returns here. No result is
     * read from either screen.
     */
    @OnClick({R.id.tvComfirm, R.id.id_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_right:
                Intent intent1 = new Intent(this,EstablishAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.tvComfirm:
                Intent intent = new Intent(this,MineAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

}
