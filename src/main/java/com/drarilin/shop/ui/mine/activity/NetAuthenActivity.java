/*
 * Screen built on the recharge layout with its own title, showing four identical offer strings in
 * a two-column grid where the adapter marks the tapped item as selected. Two payment radio buttons
 * are kept mutually exclusive by their own listeners, and the confirm image opens MainActivity.
 * Back navigation depends on the exit extra, as onBackPressed shows.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.mine.adapter.RechargeAdapter;
import com.drarilin.shop.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NetAuthenActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;
    @BindView(R.id.rbAlipy)
    RadioButton rbAlipy;
    @BindView(R.id.rbWx)
    RadioButton rbWx;
    @BindView(R.id.tv_comfirm)
    ImageView tv_comfirm;
    RechargeAdapter rechargeAdapter =null;
    /**
     * Backing list handed to RechargeAdapter; it is filled before the adapter is created.
     */
    List<String>listString =new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("网点认证");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listString.add("充500送300");
        listString.add("充500送300");
        listString.add("充500送300");
        listString.add("充500送300");
        rbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking one button unchecks the other. The resulting false callback on the
                // other button does nothing, so the two listeners do not bounce back and forth.
                // Unchecking a button leaves its partner as it is.
                if(b){
                    rbAlipy.setChecked(false);
                }
            }
        });

        rbAlipy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    rbWx.setChecked(false);
                }
            }
        });
        rechargeAdapter =new RechargeAdapter(this,listString);
        rvRecharge.setItemAnimator(new DefaultItemAnimator());
        rvRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecharge.setAdapter(rechargeAdapter);
        // The selection is kept in the adapter through setSelectPosition.
        rechargeAdapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posstion) {
                rechargeAdapter.setSelectPosition(posstion);
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so it stays under MainActivity on the back
                // stack.
                Intent intent=new Intent(NetAuthenActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // With an empty or missing exit extra the screen only logs and closes; with any non-empty
        // value it opens MainActivity first. Either way, finish() runs last.
        if(TextUtils.isEmpty(getIntent().getStringExtra("exit"))){
            LogUtils.d("exit"+getIntent().getStringExtra("exit"));
        }else{
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
