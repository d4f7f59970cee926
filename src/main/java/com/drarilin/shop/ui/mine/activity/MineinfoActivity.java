/*
 * Profile screen that fills its rows from values stored through SPUtils and opens another screen
 * for each tapped row. initEventAndData runs once to wire the back arrow, keep any UserInfo passed
 * in and show or hide the company row. onResume re-reads the avatar, verification flag, nickname
 * and phone each time the screen returns, so changes made in the screens it opens show on return.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

public class MineinfoActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.layout_company)
    RelativeLayout layout_company;
    @BindView(R.id.tvStauts)
    TextView tvStauts;
    @BindView(R.id.tv_username)
    TextView tvUsername;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_info;
    }

    /**
     * Stays null unless the launching intent carries a userInfo extra; onViewClicked uses it to
     * choose between the company intro screen and the company verification screen.
     */
    UserInfo userInfo=null;

    @Override
    protected void initEventAndData() {
        tvTitle.setText("个人资料");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(getIntent().getSerializableExtra("userInfo")!=null){
            userInfo= (UserInfo) getIntent().getSerializableExtra("userInfo");
        }
        tvCompany.setText(SPUtils.getString(this,"seller_alias_name"));
        // Only a stored Login_id of exactly 2 shows the company row; every other value hides it.
        if(2==SPUtils.getInt(this,"Login_id")){
            layout_company.setVisibility(View.VISIBLE);
        }else{
            layout_company.setVisibility(View.GONE);
        }
    }

    /**
     * Cached by onResume so the click handler sees the same value the status label was built from.
     */
    private int is_auth=0;

    @Override
    protected void onResume() {
        super.onResume();
        // Avatar and nickname are set only when a non-empty value is stored, so otherwise whatever
        // the layout or an earlier load put there stays.
        if (!TextUtils.isEmpty(SPUtils.getString(this,"is_headimg"))){
            ImageLoader.load(this, SPUtils.getString(this,"is_headimg"),iv_head);
        }
        is_auth= SPUtils.getInt(this,"is_auth");
        if (0==is_auth){
            tvStauts.setText("未认证");
        }else{
            tvStauts.setText("已认证");
        }
        if (!TextUtils.isEmpty(SPUtils.getString(this,"user_alias_name"))){
            tvUsername.setText(SPUtils.getString(this,"user_alias_name"));
        }
        tvPhone.setText(SPUtils.getString(this,"login_phone"));
    }


    @OnClick({R.id.layout_head, R.id.layout_nick, R.id.layout_card, R.id.layout_renz, R.id.layout_company})
    public void onViewClicked(View view) {
        Intent intent =null;
        switch (view.getId()) {
            case R.id.layout_head:
                intent=new Intent(this,ImageEnlargeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_nick:
                intent=new Intent(this,NikeNameActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_card:
                intent =new Intent(this,MineCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_company:

                // The company intro opens only when a UserInfo was passed and its filtered seller
                // name is non-empty; otherwise the verification form opens. Both receive type 5
                // and the stored seller_id.
                if(userInfo!=null&&!TextUtils.isEmpty(Utils.getFilterNull(userInfo.getSeller_name()))){
                    intent =new Intent(this, CompanyIntroActivity.class);
                }else{
                    intent=new Intent(this,CompanyAuthenActivity.class);
                }
                intent.putExtra("type",5);
                intent.putExtra("seller_id",SPUtils.getString(this, "seller_id"));
                startActivity(intent);
                break;

            case R.id.layout_renz:
                // Only exactly 1 stops here with a toast. Any other value opens the name
                // verification form with type 0, which NameAuthenActivity finishes after a
                // successful submit instead of moving on.
                if(1==is_auth){
                    showToast("个人认证已通过!");
                }else{
                    intent =new Intent(this,NameAuthenActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("seller_id",SPUtils.getString(this, "seller_id"));
                    startActivity(intent);
                }
                break;
        }
    }
}
