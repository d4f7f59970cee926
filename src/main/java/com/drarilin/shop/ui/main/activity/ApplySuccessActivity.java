/*
 * Confirms that a join request was sent. When ApplyAddActivity passes a LogisticDetailBean, it
 * calls MineAddressPresenter.chatuser with that bean's logistics_seller_id. showAddress then fills
 * in the company name and the reviewer's phone when the reply code is 1. Both confirm and back
 * simply finish.
 */
package com.drarilin.shop.ui.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;
import com.drarilin.shop.presenter.MineAddressPresenter;
import com.drarilin.shop.presenter.contract.MineAddressContract;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请成功
 */
public class ApplySuccessActivity extends BaseActivity<MineAddressPresenter> implements MineAddressContract.View {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_success;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private LogisticDetailBean logDetailBean;
    /**
     * Read from the intent only when logDetailBean is present, and used in the text built by
     * showAddress.
     */
    private String seller_name = "";

    @Override
    protected void initEventAndData() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("申请审核");

        // Without the bean no request is made, so showAddress never runs and the layout's default
        // texts stay.
        if (getIntent().getSerializableExtra("logDetailBean") != null) {
            logDetailBean = (LogisticDetailBean) getIntent().getSerializableExtra("logDetailBean");
            seller_name = getIntent().getStringExtra("seller_name");
            Map<String, String> params = new HashMap<>();
            params.put("logistics_seller_id", logDetailBean.getLogistics_seller_id());
            mPresenter.chatuser(params);
        }
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showContent(BaseBean<List<AddressBean>> result) {

    }

    @Override
    public void showResult(BaseBean<List<LogisticBean>> result) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showAddress(BaseBean<AddressBean> result) {
        // Any code other than 1 leaves both text views unchanged.
        if (1 == result.getCode()) {
            tvCompany.setText("您的申请，已提交给" + seller_name + "管理员");
            // The phone line is filled only when mobile_no is non-empty. The number is passed
            // through Utils.getProtectPhone before display.
            if (!TextUtils.isEmpty(result.getData().getMobile_no())) {
                tvPhone.setText("敬待(" + Utils.getProtectPhone(result.getData().getMobile_no()) + ")审核");
            }

        }
    }

    @Override
    public void showImg(String result) {

    }
}
