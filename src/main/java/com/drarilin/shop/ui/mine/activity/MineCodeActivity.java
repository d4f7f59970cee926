/*
 * Displays the seller's company QR code. The alias name passed in the launching intent is shown as
 * text, and together with the seller_id read through SPUtils it is encoded into a square bitmap
 * that is set on ivCode.
 */
package com.drarilin.shop.ui.mine.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.util.QRCodeUtil;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

public class MineCodeActivity extends BaseActivity<LoginPresenter> {

    /************** 界面控件**********************/
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    /************** 定义变量**********************/
    private String seller_alias_name = "";//卖家简称

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_code;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("公司二维码");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        /************************** 获取上级页面传入信息 *************************/

        if (!TextUtils.isEmpty(getIntent().getStringExtra("seller_alias_name"))) {
            // The alias is kept only when the extra is non-empty; otherwise seller_alias_name
            // stays empty and tvCompany keeps its layout text.
            this.seller_alias_name = getIntent().getStringExtra("seller_alias_name");
            tvCompany.setText(seller_alias_name);
        }

        /************************** 二维码界面显示 传入卖家编号和卖家名称 *************************/
        String url = "seller_id=" + SPUtils.getString(this, "seller_id") + "&seller_alias_name=" + seller_alias_name;
        // The payload is a query-style string: seller_id 12 and alias A give
        // seller_id=12&seller_alias_name=A. Width and height both come from Utils.dip2px(this,
        // 150.0F), so the bitmap is square.
        Bitmap bm = QRCodeUtil.createQRCodeBitmap(url, Utils.dip2px(this, 150.0F), Utils.dip2px(this, 150.0F), null);
        ivCode.setImageBitmap(bm);

    }
}
