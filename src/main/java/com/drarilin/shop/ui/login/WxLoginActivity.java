/*
 * Shows the login screen and fetches a token before login is allowed. On each resume it asks
 * LoginPresenter for a token unless stored preferences say one is usable. The showInfo callback
 * saves access_token, seller_id and shop_id and sets isGetToken. Only then does tapping iv_login
 * start the Wx login flow; the other buttons open password login, code login or the agreement
 * page. An RxBus subscription shows a non-cancelable progress dialog while a login event is in
 * progress and dismisses it otherwise, and pressing back twice within two seconds exits the app.
 */
package com.drarilin.shop.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.presenter.LoginPresenter;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.ui.main.activity.WebActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.util.WxShareAndLoginUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 微信登录
 */
public class WxLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initEventAndData() {
        // Logs the "code" extra from the launching intent; onResume compares this same extra with
        // "200".
        LogUtils.d("code" + getIntent().getStringExtra("code"));
        // The check only warns, so setup continues and onResume still requests a token.
        if (!Utils.isNetworkAvailable(this)) {
            showToast("请检查网络设置！");
        }

        // The anonymous Action1 holds this activity, so the subscription is kept in rxSbscription
        // and ended in onDestroy.
        rxSbscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean bean) {
                        // A login event stores the bean and shows the dialog with
                        // setCancelable(false), so back cannot dismiss it while login runs. Any
                        // event with isLogin false dismisses it.
                        if (bean.isLogin()) {
                            rxBusBean = bean;
                            mProgressDialog.show();
                            mProgressDialog.setCancelable(false);
                        } else {
                            mProgressDialog.dismiss();
                        }

                    }
                });


    }

    /**
     * Time of the last back press, used by onKeyDown. It starts at 0, so the first press always
     * takes the toast branch.
     */
    private long mExitTime;
    /**
     * Gates iv_login. It is set by showInfo on success, or by onResume when no token request is
     * needed.
     */
    private boolean isGetToken = false;

    @Override
    public void showInfo(BaseBean<Siteinfo> result) {
        // Code 1 means success. Any other code shows the server message and leaves isGetToken
        // unchanged, so iv_login stays inert.
        if (1 == result.getCode()) {
            SPUtils.putString(this, "access_token", result.getData().getAccess_token());
            SPUtils.putString(this, "seller_id", result.getData().getSeller_id());
            SPUtils.putString(this, "shop_id", result.getData().getShop_id());
            isGetToken = true;
        } else {
            showToast(result.getMsg());
        }
    }

    @OnClick({R.id.iv_login, R.id.tvExplain, R.id.layout_pwd, R.id.layout_code})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_login:
                // Taps made before a token is available do nothing. Wx_bind_login is reset to 0
                // just before the flow starts.
                if (isGetToken) {
                    SPUtils.putInt(this, "Wx_bind_login", 0);
                    WxShareAndLoginUtils.WxLogin(this);
                }
                break;
            case R.id.layout_pwd:
                intent = new Intent(WxLoginActivity.this, LoginActivity.class);
                // Passes code "200", the same marker this activity's onResume checks on its own
                // intent.
                intent.putExtra("code", "200");
                startActivity(intent);
                break;
            case R.id.layout_code:
                intent = new Intent(WxLoginActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.tvExplain:
                intent = new Intent(WxLoginActivity.this, WebActivity.class);
                intent.putExtra("url", "http://www.shop.example/platform-services-agreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500 ms
            // gives 1500, which is not over 2000, so the app exits. A press at 12500 would show
            // the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showToast(getResources().getString(R.string.app_back));
                mExitTime = System.currentTimeMillis();
            } else {
                App.getInstance().exitApp();
            }
            // Returning true consumes the back key, so the default finish does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent(BaseBean<String> result) {

    }

    @Override
    public void showData(BaseBean<Siteinfo> result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> params = new HashMap<>();
        LogUtils.d("cod" + SPUtils.getString(this, "code"));
        // Request a token unless a usable one is already stored
        if ("200".equals(getIntent().getStringExtra("code")) && "0".equals(SPUtils.getString(this, "access_token", "0")) ||
                TextUtils.isEmpty(SPUtils.getString(this, "access_token"))) {
            mPresenter.getToken(params);
        } else if ("403".equals(SPUtils.getString(this, "code"))) {
            mPresenter.getToken(params);
        } else if (TextUtils.isEmpty(SPUtils.getString(this, "code"))) {
            mPresenter.getToken(params);
        } else {
            // No request is needed, so login is enabled straight away without waiting for
            // showInfo.
            isGetToken = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d("onStop()");
    }

    /**
     * Holds the latest login event from the bus and starts with isLogin false.
     */
    private RxBusBean rxBusBean = new RxBusBean(false);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null and for an already-ended subscription before unsubscribing.
        if (rxSbscription != null && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("onStart()");
    }

    @BindView(R.id.iv_login)
    ImageView iv_login;

    Subscription rxSbscription;

}
