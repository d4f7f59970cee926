/*
 * Presenter for the home screen. Each public method issues one RetrofitHelper request for routes,
 * waybills, history, banners, seller claims or user info, subscribes on a new thread and delivers
 * the result on the Android main thread to the attached view. Callbacks check the inherited mView
 * for null before use. Several methods share one view callback and rewrite a success code of 1 to
 * 2 or 3 before delivering it, so the code in the wrapper shows which request answered. The IM
 * flow runs regIMuser first and then ImLogin, which logs in to JMessageClient with a name and
 * password both derived from the stored user id.
 */
package com.drarilin.shop.presenter;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.drarilin.shop.app.Constants;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.HomeContract;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Set once by the constructor; it is the only data source for every request in this class.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public HomePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Loads the user's route list into showContent. Timeouts show a fixed network-error text, a
     * CustomException shows its own message, and any other throwable, ConnectException included,
     * is only logged.
     */
    @Override
    public void getData(Map<String, String> params) {
        // The request runs on a new thread, and the callbacks below are delivered on the Android
        // main thread so they can update the view directly.
        mRetrofitHelper.mineRouteList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check is folded into each condition. When mView is null nothing
                        // is shown, but the error is still logged.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> bean) {
                        if (mView != null) {
                            mView.showContent(bean);
                        }
                    }
                });
    }

    /**
     * Fetches a level of contacts for showLevel. The full wrapper is passed on whatever its code.
     */
    public void level4(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.level4(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<Contact>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            // network errors are not shown here
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("e>>>>" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<Contact>> bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.showLevel(bean);
                    }
                });
    }

    /**
     * Requests the logistic list. Failures are reported the same way as in getData.
     */
    public void getWaybill(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.logisticList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> bean) {
                    }
                });
    }


    /**
     * Loads extended routes for showTransfer. Error mapping matches getData: timeouts get the
     * fixed text and a CustomException gets its message.
     */
    public void extendRouteList(Map<String, String> params) {
        mRetrofitHelper.extendRouteList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> bean) {
                        if (mView != null) {
                            mView.showTransfer(bean);
                        }
                    }
                });
    }

    /**
     * Loads history records for showHis and passes the wrapper through with its server code
     * unchanged. Any failure, whatever its type, is reported as showError with an empty string.
     */
    public void listHistory(Map<String, String> params) {
        mRetrofitHelper.listHistory(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> bean) {
                        if (mView != null) {
                            mView.showHis(bean);
                        }
                    }
                });
    }

    /**
     * On any failure this uses the no-argument showError overload, unlike the empty-string form
     * used by the history and info requests.
     */
    public void getBannerList(Map<String, String> params) {
        mRetrofitHelper.getBannerList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<BannerBean> bean) {
                        if (mView != null) {
                            mView.showBanner(bean);
                        }
                    }
                });
    }

    /**
     * Sends a visit log and also feeds showHis, the same view call that listHistory uses.
     */
    public void netVisitlog(Map<String, String> params) {
        mRetrofitHelper.netVisitlog(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> bean) {
                        // Only a success code of 1 reaches the view, and it arrives rewritten to
                        // 2. listHistory leaves codes untouched, so a view reading the code sees 2
                        // for this request and the raw server value for that one.
                        if (mView != null && 1 == bean.getCode()) {
                            bean.setCode(2);
                            mView.showHis(bean);
                        }
                    }
                });
    }

    /**
     * Loads logistic info into showInfo with the code unchanged. getTel feeds the same view call
     * but rewrites code 1 to 2.
     */
    public void judgeInfo(Map<String, String> params) {
        mRetrofitHelper.judgeInfo(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LogisticBean> bean) {
                        if (mView != null) {
                            mView.showInfo(bean);
                        }
                    }
                });
    }

    /**
     * Lists seller authentication entries for ListSeller. Failures are only logged, so the view
     * receives nothing on error.
     */
    public void claimseller(Map<String, String> params) {
        mRetrofitHelper.claimseller(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NameAuthenBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<NameAuthenBean>> bean) {
                        if (mView != null) {
                            mView.ListSeller(bean);
                        }
                    }
                });
    }

    /**
     * Binds the shop and hands the user info to showUserInfo with the server code untouched.
     * afresh and unreadmessage use the same view call but tag success differently: a response with
     * code 1 reaches the view as 1 from here, 2 from afresh and 3 from unreadmessage.
     */
    public void mineBind(Map<String, String> params) {
        mRetrofitHelper.shopBind(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> bean) {
                        if (mView != null) {

                            mView.showUserInfo(bean);
                        }
                    }
                });
    }

    /**
     * Refreshes user info. See mineBind for how the rewritten code marks this response. Codes
     * other than 1 pass through unchanged, and errors are only logged.
     */
    public void afresh(Map<String, String> params) {
        mRetrofitHelper.afresh(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> bean) {
                        if (mView != null) {
                            if (1 == bean.getCode()) {
                                bean.setCode(2);
                            }
                            mView.showUserInfo(bean);
                        }
                    }
                });
    }

    /**
     * Fetches unread-message data in a UserInfo wrapper. Success code 1 becomes 3; other codes
     * pass through as received.
     */
    public void unreadmessage(Map<String, String> params) {
        mRetrofitHelper.unreadmessage(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> bean) {
                        if (mView != null) {
                            if (1 == bean.getCode()) {
                                bean.setCode(3);
                            }
                            mView.showUserInfo(bean);
                        }
                    }
                });
    }

    /**
     * Registers the IM user and then logs in. mContext is captured by the subscriber and later
     * passed to ImLogin, which reads the stored user id through it, so it must stay usable until
     * the response arrives.
     */
    public void regIMuser(Map<String, String> params, Context mContext) {
        mRetrofitHelper.regIMuser(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // -600: the IM user is already registered, so log in directly
                        if (e instanceof CustomException && -600 == ((CustomException) e).getCode()) {
                            ImLogin(mContext);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        // A normal response leads to login only with code 1 and an attached view,
                        // while the -600 error path above logs in without checking mView.
                        if (mView != null && 1 == bean.getCode()) {
                            ImLogin(mContext);
                        }
                    }
                });
    }

    /**
     * Logs in to the JMessage IM service. The user name is a prefix plus the user_id stored
     * through SPUtils, and the password is Utils.MD5Small of that same id, so both come from one
     * stored value.
     */
    public void ImLogin(Context mContext) {
        String user_name;
        // The prefix is "testroute" when Constants.App_addre equals "9999" and "route" otherwise.
        // For example, user_id 42 gives "route42" in the second case.
        if ("9999".equals(Constants.App_addre)) {
            user_name = "testroute" + SPUtils.getString(mContext, "user_id");
        } else {
            user_name = "route" + SPUtils.getString(mContext, "user_id");
        }
        // The login is asynchronous. The callback only logs success (response code 0) or failure
        // and never notifies the view.
        JMessageClient.login(user_name, Utils.MD5Small(SPUtils.getString(mContext, "user_id")), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    LogUtils.d("用户登录成功!");
                } else {
                    LogUtils.d("用户登录失败!");
                }
            }
        });
    }

    /**
     * Fetches data in a LogisticBean wrapper for showInfo. Code 1 is rewritten to 2, so the view
     * sees 2 for this request where judgeInfo would deliver 1; other codes pass unchanged, and
     * errors are only logged.
     */
    public void getTel(Map<String, String> params) {
        mRetrofitHelper.getTel(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<LogisticBean> bean) {
                        if (mView != null) {
                            if (1 == bean.getCode()) {
                                bean.setCode(2);
                            }
                            mView.showInfo(bean);
                        }
                    }
                });
    }
}
