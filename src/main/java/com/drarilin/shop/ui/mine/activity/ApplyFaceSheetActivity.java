/*
 * Shows a request form whose back arrow finishes the activity and whose apply tap checks the phone
 * and address fields in order. The first failing check shows a toast and ends the handler.
 */
package com.drarilin.shop.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.util.Utils;

public class ApplyFaceSheetActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_address)
    EditText etAddress;  //详细地址
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_sheet;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("我要申请电子面单");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({2131297558, 2131297559, 2131297564})
    public void onViewClicked(View view) {
        // A tv_addr tap reaches a case with no action; only tv_apply runs the checks.
        switch (view.getId()) {
            case R.id.tv_addr:
                break;
            case R.id.tv_apply:
                // The tap is dropped when Utils.isFastrequest(500) returns true, before any field
                // is read.
                if (Utils.isFastrequest(500)) return;
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    showToast("联系电话不能为空");
                    return;
                }
                // The number passes when either the mobile or the fixed-line check accepts it; the
                // toast shows only when both reject it.
                if (!Utils.isMobileNO(etPhone.getText().toString().trim()) &&
                        !Utils.isFixedPhone(etPhone.getText().toString().trim())) {
                    showToast("输入的电话号码格式不对");
                    return;
                }
                // Unlike the phone, these fields are not trimmed, so whitespace counts as content.
                if (TextUtils.isEmpty(etAddress.getText().toString())){
                    showToast("收货人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvAddress.getText().toString())){
                    showToast("详细地址不能为空");
                    return;
                }
                // Length is counted on the untrimmed text: four characters fail, five pass, and
                // five spaces also pass.
                if (etAddress.getText().toString().length() < 5) {
                    showToast("详细地址不能少于5个字");
                    return;
                }

                break;
        }
    }
}
