/*
 * Settings screen: shows the app version and WeChat binding state, and sends taps to password
 * change, the service agreement page, a Bugly upgrade check, WeChat login, or logout. The label
 * reads as bound when nick_name comes in the intent or, on each resume, when shared pref wx_bind
 * is non-empty; the same nick_name value decides whether a bind tap starts login. Logout asks for
 * confirmation, then requests deletion of the push alias for the stored user_id before exiting the
 * app.
 */
package com.drarilin.shop.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.ui.main.activity.WebActivity;
import com.drarilin.shop.ui.receiver.TagAliasOperatorHelper;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;
import com.tencent.bugly.beta.Beta;

/**
 * 设置界面
 */
public class MineSetActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tv_packName)
    TextView tvPackName;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    /**
     * Non-empty means already bound, and then tapping tvBind does nothing.
     */
    private String nick_name = "";

    @Override
    protected void initEventAndData() {
        tvTitle.setText("设置");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only ever sets the bound text; with no extra the label keeps its layout text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nick_name"))) {
            nick_name = getIntent().getStringExtra("nick_name");
            tvBind.setText("已绑定");
        }

        tvPackName.setText(Utils.getAppVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a wx_bind value saved while this screen was in the
        // background shows as bound on return.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "wx_bind"))) {
            nick_name = SPUtils.getString(this, "wx_bind");
            tvBind.setText("已绑定");
        }
    }

    @OnClick({R.id.layout_pwd, R.id.layout_exit, R.id.layout3, R.id.layout_update, R.id.tvBind})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_pwd:
                intent = new Intent(this, PwdCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout3:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.shop-platform.example/platform-services-agreement.html");
                startActivity(intent);
                break;
            case R.id.layout_update:
                // Asks the Bugly Beta library to check for a new app version.
                Beta.checkUpgrade();
                break;
            case R.id.layout_exit:
                showExitDialog();
                break;
            case R.id.tvBind://绑定微信
                if (TextUtils.isEmpty(nick_name)) {
                    // Stores Wx_bind_login = 1 in shared prefs before WeChat login starts, so the
                    // flag is already saved when the login flow runs.
                    SPUtils.putInt(MineSetActivity.this, "Wx_bind_login", 1);
                    WxShareAndLoginUtils.WxLogin(MineSetActivity.this);
                }
                break;
        }
    }


    private void showExitDialog() {
        String message = "提示\n\n退出后不会清空历史数据,下次登录依然可以使用本账号!";
        //Content文字大小改为14号
        SpannableString spannedMessage = Utils.getSpanStr(message, 3, message.length(), 14);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(spannedMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //logout unbinding the alias.
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
                        // The alias to delete is the user_id saved in shared prefs, and deletion
                        // is requested before exitApp is called.
                        tagAliasBean.alias = SPUtils.getString(MineSetActivity.this, "user_id");

                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 2, tagAliasBean);

                        Utils.exitApp(MineSetActivity.this);

                    }
                }).create();
        dialog.show();
        //改变按钮颜色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));

    }


}
