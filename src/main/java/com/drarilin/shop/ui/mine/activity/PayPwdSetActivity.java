/*
 * Collects a 6-digit payment password through PswInputView. The mode depends on whether the intent
 * carries a non-empty "editPwd" extra. Each completed entry reaches onInputFinish, which fills
 * firstStr, second and threeStr in turn. In set mode the first two entries must match; in edit
 * mode the first entry is the current password and the next two must match. tv_confirm requires
 * the first two slots and puts an MD5 of second into a map, and tvCode moves to PwdCodeActivity in
 * "pay" mode.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.presenter.WalletPresenter;
import com.drarilin.shop.presenter.contract.WalletContract;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.widget.PswInputView;

import java.util.HashMap;
import java.util.Map;

// 设置支付密码
public class PayPwdSetActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.psw_input)
    PswInputView pswInput; //      密码输入框 "输入6位密码"
    @BindView(R.id.tv_pwd)
    TextView tvPwd;//提示输入密码前标题
    @BindView(R.id.tvCode)
    TextView tvCode;//忘记密码？

    /**
     * Whether each slot is empty decides which one the next finished entry fills, so resetting a
     * slot to "" reopens that step.
     */
    private String firstStr = "";
    private String second = "";
    private String threeStr = "";
    private String type = "";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    protected void initEventAndData() {
        // The same editPwd check is repeated inside the input callback to choose each step's
        // behaviour.
        if (TextUtils.isEmpty(getIntent().getStringExtra("editPwd"))) {
            tvTitle.setText("设置支付密码");
        } else {
            tvTitle.setText("修改支付密码");
            tvPwd.setText("输入当前支付密码，用于验证身份");
            tvCode.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(v -> finish());

        //    密码键盘的输入监听回调
        pswInput.setInputCallBack(new PswInputView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                // Set-mode trace: entering 123456 stores firstStr, clears the box and asks for a
                // repeat. Entering 123455 then stores second, finds a mismatch, resets both slots
                // and restarts at the first step.
                if (TextUtils.isEmpty(firstStr)) {
                    firstStr = result;
                    pswInput.clearResult();
                    if (TextUtils.isEmpty(getIntent().getStringExtra("editPwd"))) {
                        tvPwd.setText("请再次输入6位数字支付密码");
                    } else {
                        // In edit mode the first entry is taken as the current password and packed
                        // with type "1" into a local map.
                        Map<String, String> params1 = new HashMap<>();
                        params1.put("password", firstStr);
                        params1.put("type", "1");
                    }
                } else if (TextUtils.isEmpty(second)) {
                    second = result;
                    // In set mode a matching second entry is left in the box, because clearResult
                    // is called only on a mismatch.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("editPwd"))) {
                        if (!firstStr.equals(second)) {
                            showToast("两次输入的6位数字支付密码不一致，请重新输入!");
                            firstStr = "";
                            second = "";
                            pswInput.clearResult();
                        }
                    } else {
                        // In edit mode second holds the new password, so the box is cleared and a
                        // repeat is requested.
                        tvPwd.setText("请再次输入6位数字支付密码");
                        pswInput.clearResult();
                    }
                } else {
                    // Reached only when the first two slots are filled. A mismatch clears second
                    // and threeStr but keeps firstStr, so the new password is entered twice again.
                    threeStr = result;
                    if (!threeStr.equals(second)) {
                        showToast("两次输入的6位数字支付密码不一致，请重新输入!");
                        second = "";
                        threeStr = "";
                        pswInput.clearResult();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.tvCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishes after starting the code screen, so Back does not return here.
            case R.id.tvCode:
                Intent intent = new Intent(this, PwdCodeActivity.class);
                intent.putExtra("type", "pay");//网点支付密码
                startActivity(intent);
                finish();
                break;
            case R.id.tv_confirm:
                if (Utils.isFastrequest(1500)) return;
                // Only firstStr and second are required here, in either mode.
                if (TextUtils.isEmpty(firstStr)) {
                    showToast("请设置6位数字支付密码!");
                    return;
                }
                if (TextUtils.isEmpty(second)) {
                    showToast("请再次输入6位数字支付密码!");
                    return;
                }
                Map<String, String> params1 = new HashMap<>();
                // second is hashed with Utils.MD5Small before going into the map, so the raw
                // digits are never placed in params.
                params1.put("password", Utils.MD5Small(second));
                break;
        }
    }

    /**
     * The WalletContract.View callbacks have empty bodies, so no server reply changes this screen.
     */
    @Override
    public void showInfo(BaseBean<WalletBean> result) {
    }

    @Override
    public void showRecharge(BaseBean<ResultStringBean> result) {

    }

    @Override
    public void showError(String string){

    }
}
