/*
 * Activity that the WeChat SDK opens to deliver a result: onCreate and onNewIntent hand the intent
 * to the IWXAPI, which calls back onReq or onResp. A successful auth response starts an RxJava
 * chain that trades the code for a token and then for the user profile. The chain runs on a new
 * thread and its results are handled on the main thread. Each outcome of onResp ends by posting
 * RxBusBean(false) and finishing, whether it is sign-in, binding or a failure.
 */
package com.drarilin.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarilin.shop.app.App;
import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxBus;
import com.drarilin.shop.moder.bean.RxBusBean;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.bean.WeChatInfo;
import com.drarilin.shop.moder.bean.WechatLoginBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * WeChat's answer to a sign-in asked by WxShareAndLoginUtils.WxLogin. With the code it gets the
 * access token and the user info, stores the profile, then signs in (WxLoginActivity, Wx_bind_login
 * 0) or binds WeChat to the signed-in account (MineSetActivity, Wx_bind_login 1). A RxBusBean
 * with isLogin true keeps WxLoginActivity's progress dialog up while this runs; one with false
 * takes it down.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private RetrofitHelper mRetrofitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RetrofitHelper comes from the application component and is used for both the WeChat
        // calls and the bind request.
        mRetrofitHelper = App.getAppComponent().retrofitHelper();
        api = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID);
        // handleIntent parses the WeChat extras and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a SendAuth response with ERR_OK and a non-empty code goes on; the instanceof test
        // comes first, so the casts after it can't fail.
        if (baseResp instanceof SendAuth.Resp && BaseResp.ErrCode.ERR_OK == baseResp.errCode
                && !TextUtils.isEmpty(((SendAuth.Resp) baseResp).code)) {
            // True keeps WxLoginActivity's progress dialog showing while the two network calls
            // run.
            RxBus.getDefault().post(new RxBusBean(true));
            getWxInfo(((SendAuth.Resp) baseResp).code);
        } else {
            // Cancelled or refused sign-in, or the answer to a share.
            RxBus.getDefault().post(new RxBusBean(false));
            finish();
        }
    }

    /**
     * code -> access token -> user info, which is stored under the keys RetrofitHelper.wechat()
     * reads.
     */
    private void getWxInfo(String code) {
        // flatMap makes the profile request wait for the token response and use its access token
        // and openid; an error in either call goes to onError.
        mRetrofitHelper.wxLogin(Constants.WEIXIN_APP_ID, Constants.APP_SERECET, code)
                .flatMap(new Func1<WechatLoginBean, Observable<WeChatInfo>>() {
                    @Override
                    public Observable<WeChatInfo> call(WechatLoginBean wechatLoginBean) {
                        return mRetrofitHelper.getInfo(wechatLoginBean.getAccess_token(), wechatLoginBean.getOpenid());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeChatInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFailure(e);
                    }

                    @Override
                    public void onNext(WeChatInfo info) {
                        // The profile is written to preferences before either branch runs, because
                        // wxBind and RetrofitHelper.wechat() read it from these keys.
                        SPUtils.putString(WXEntryActivity.this, Constants.Open_id, info.getOpenid());
                        SPUtils.putString(WXEntryActivity.this, Constants.Union_id, info.getUnionid());
                        SPUtils.putString(WXEntryActivity.this, Constants.Nickname, info.getNickname());
                        SPUtils.putInt(WXEntryActivity.this, Constants.Gender, info.getSex());
                        SPUtils.putString(WXEntryActivity.this, Constants.Language, info.getLanguage());
                        SPUtils.putString(WXEntryActivity.this, Constants.City, info.getCity());
                        SPUtils.putString(WXEntryActivity.this, Constants.Province, info.getProvince());
                        SPUtils.putString(WXEntryActivity.this, Constants.Country, info.getCountry());
                        SPUtils.putString(WXEntryActivity.this, Constants.Avatar_url, info.getHeadimgurl());
                        // Wx_bind_login equal to 1 means binding from settings; any other stored
                        // value takes the sign-in branch.
                        if (1 == SPUtils.getInt(WXEntryActivity.this, Constants.Wx_bind_login)) {
                            wxBind();
                        } else {
                            // Opens MainActivity, or BindPhoneActivity when no phone is bound yet.
                            mRetrofitHelper.wechat();
                            RxBus.getDefault().post(new RxBusBean(false));
                            finish();
                        }
                    }
                });
    }

    /**
     * Binds the stored WeChat profile to the signed-in account; MineSetActivity shows "已绑定"
     * once wx_bind holds the nickname.
     */
    private void wxBind() {
        // Missing preferences become empty strings and gender 0, so the request always carries
        // every field.
        Map<String, String> map = new HashMap<>();
        map.put("open_id", SPUtils.getString(this, Constants.Open_id, ""));
        map.put("union_id", SPUtils.getString(this, Constants.Union_id, ""));
        map.put("app_id", Constants.WEIXIN_APP_ID);
        map.put("nickname", SPUtils.getString(this, Constants.Nickname, ""));
        map.put("gender", SPUtils.getInt(this, Constants.Gender, 0) + "");
        map.put("language", SPUtils.getString(this, Constants.Language, ""));
        map.put("city", SPUtils.getString(this, Constants.City, ""));
        map.put("province", SPUtils.getString(this, Constants.Province, ""));
        map.put("country", SPUtils.getString(this, Constants.Country, ""));
        map.put("avatar_url", SPUtils.getString(this, Constants.Avatar_url, ""));
        mRetrofitHelper.wabind(mRetrofitHelper.getParam(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFailure(e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> result) {
                        // The dialog signal is posted before the result check, so it goes out
                        // whether or not binding succeeded.
                        RxBus.getDefault().post(new RxBusBean(false));
                        // Only code 1 records the binding; any other code closes the activity
                        // without a message.
                        if (1 == result.getCode()) {
                            SPUtils.putString(WXEntryActivity.this, Constants.WX_bind, SPUtils.getString(WXEntryActivity.this, Constants.Nickname, ""));
                            Toast.makeText(getApplicationContext(), "微信绑定成功!", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
    }

    private void showFailure(Throwable e) {
        RxBus.getDefault().post(new RxBusBean(false));
        // Network failures get a generic toast, CustomException shows its own message, and any
        // other error is only logged; in every case false is posted and the activity finishes.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            Toast.makeText(getApplicationContext(), "网络异常!", Toast.LENGTH_SHORT).show();
        } else if (e instanceof CustomException) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        LogUtils.d("error>>>>>" + e);
        finish();
    }
}
