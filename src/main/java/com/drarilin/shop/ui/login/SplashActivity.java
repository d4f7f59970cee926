/*
 * Chooses the first screen after launch from values saved with SPUtils. When is_login is false, it
 * opens the login screen for the saved Login_type: 0 or unset opens WxLoginActivity, 1 opens
 * LoginActivity and 2 opens LoginCodeActivity, each with code=200. When is_login is true but
 * access_token is empty or "0", the same login choice is made. With a token it calls
 * mPresenter.unreadmessage, and showUserInfo and showError both continue to startMain, which opens
 * MainActivity. The tv_skip button runs the same routing at once and clears pending handler work.
 */
package com.drarilin.shop.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarilin.shop.MainActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.app.App;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.SplashPresenter;
import com.drarilin.shop.presenter.contract.SplashContract;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载界面
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    TextView tv_skip;
    ImageView iv_splash;
    /**
     * Bound to the main looper; all of its queued callbacks and messages are dropped when tv_skip
     * is tapped or downTimer finishes.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private long times = 2000;


    private CountDownTimer downTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String login = "跳过" ;
            // Shows the whole seconds left, so 1500 ms left gives 跳过1s.
            tv_skip.setText(login + (millisUntilFinished / 1000) + "s");
        }
        @Override
        public void onFinish() {
            tv_skip.setText("跳过");
            handler.removeCallbacksAndMessages(null);
        }
    };
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash_main;
    }

    @Override
    protected void initEventAndData() {
        // These views are looked up by hand rather than bound, and must be found before setSkip
        // attaches its listener.
        tv_skip = findViewById(R.id.tv_skip);
        iv_splash = findViewById(R.id.iv_splash);
        setSkip();
        App.getInstance().addActivityTwo(this);
        if (SPUtils.getBoolean(SplashActivity.this, "is_login", false)){
            Intent intent=null;
            // A stored token of "0" counts the same as no token, so the user is sent back to a
            // login screen.
            if ("0".equals(SPUtils.getString(SplashActivity.this, "access_token"))||
                    TextUtils.isEmpty(SPUtils.getString(SplashActivity.this, "access_token"))){
                // Login_type is read with 0 as the fallback, so a missing value opens WeChat
                // login.
                if (SPUtils.getInt(this,"Login_type",0)==0){
                    intent = new Intent(this, WxLoginActivity.class);

                }else if (1==SPUtils.getInt(this,"Login_type")) {
                    intent = new Intent(this, LoginActivity.class);

                }else if (2==SPUtils.getInt(this,"Login_type")) {
                    intent = new Intent(this, LoginCodeActivity.class);
                }
                intent.putExtra("code","200");
                startActivity(intent);
                finish();
            }else {
                LogUtils.d("aaaaaaaaa");
                Map<String,String>params =new HashMap<>();
                // No screen is opened here; showUserInfo and showError both call startMain
                // afterwards.
                mPresenter.unreadmessage(params);
            }
        }else {
            startMain();
        }
    }

    public void startMain() {
        Intent intent = null;
        // Checks is_login again because it is also reached from the presenter callbacks after a
        // token was found.
        if (!SPUtils.getBoolean(SplashActivity.this, "is_login", false)) {
            if (SPUtils.getInt(this, "Login_type", 0) == 0) {
                intent = new Intent(this, WxLoginActivity.class);

            } else if (1 == SPUtils.getInt(this, "Login_type")) {
                intent = new Intent(this, LoginActivity.class);

            } else if (2 == SPUtils.getInt(this, "Login_type")) {
                intent = new Intent(this, LoginCodeActivity.class);
            }
            intent.putExtra("code", "200");
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(this, MainActivity.class);
            // msg_type (default 0) and deliver_id are forwarded to MainActivity only when
            // deliver_id is non-empty.
            if (TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
            } else {
                intent.putExtra("msg_type", getIntent().getIntExtra("msg_type",0));
                intent.putExtra("deliver_id", getIntent().getStringExtra("deliver_id"));
            }
            startActivity(intent);
            finish();
        }
    }

    /** 跳过 opens the next screen at once, while the splash still waits. */
    private void setSkip() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=null;
                // Same routing as startMain, except that the single finish() at the end covers
                // both branches.
                if (!SPUtils.getBoolean(SplashActivity.this, "is_login", false)) {
                    if (SPUtils.getInt(SplashActivity.this, "Login_type", 0) == 0) {
                        intent = new Intent(SplashActivity.this, WxLoginActivity.class);

                    } else if (1 == SPUtils.getInt(SplashActivity.this, "Login_type")) {
                        intent = new Intent(SplashActivity.this, LoginActivity.class);

                    } else if (2 == SPUtils.getInt(SplashActivity.this, "Login_type")) {
                        intent = new Intent(SplashActivity.this, LoginCodeActivity.class);
                    }
                    intent.putExtra("code", "200");
                    startActivity(intent);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    if (TextUtils.isEmpty(getIntent().getStringExtra("deliver_id"))) {
                    } else {
                        intent.putExtra("msg_type", getIntent().getIntExtra("msg_type",0));
                        intent.putExtra("deliver_id", getIntent().getStringExtra("deliver_id"));
                    }
                    startActivity(intent);
                }
                // Clearing the handler before finish() keeps any queued work from running after
                // the user has skipped.
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }

    @Override
    public void showUserInfo(BaseBean<UserInfo> baseBean) {
        // A non-success code also continues to startMain.
        if (1 == baseBean.getCode()) {
            startMain();
        } else {
            startMain();
        }
    }



    @Override
    public void showError() {
        // A failed request still leaves the splash through startMain.
        startMain();;
    }
}
