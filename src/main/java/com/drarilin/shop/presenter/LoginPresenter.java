/*
 * Runs the login-related requests of RetrofitHelper and forwards their results to the
 * LoginContract view. Each public method calls one helper method with the caller's option map. The
 * request runs on a new thread, and its callbacks are observed on the Android main thread.
 * Connection, socket-timeout and timeout errors become a fixed message shown through showError.
 * The message of a CustomException is either shown directly or wrapped in a BaseBean and delivered
 * like a response. Each view call is guarded by a null check on mView, so a missing view simply
 * skips delivery.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.Siteinfo;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.LoginContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Set once by the constructor and shared by every request method below; each method calls a
     * different method on it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Sends the login request, and a success goes to showData. Here a CustomException's raw
     * message goes to showError, while the other methods wrap it in a BaseBean. Errors of any
     * other type are dropped without being logged.
     */
    @Override
    public void getData(Map<String, String> options) {
        // subscribeOn moves the request onto a new thread, and observeOn delivers every callback
        // on the main thread, so the view can be touched from inside them.
        mRetrofitHelper.login(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: a SocketTimeoutException from a slow server takes this branch,
                        // and the view shows the fixed network message. An error that is neither
                        // one of these three types nor a CustomException matches no branch.
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {

                            mView.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showData(httpBaseBean);
                        }
                    }
                });
    }

    /**
     * Requests an auth code, and the BaseBean<String> response goes to showContent.
     */
    public void authcode(Map<String, String> options) {
        mRetrofitHelper.authcode(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            // A CustomException becomes a BaseBean whose data holds the exception
                            // message. The view receives it through showContent exactly like a
                            // successful response and must read the data to tell the two apart.
                            BaseBean<String> bf = new BaseBean<>();
                            bf.setData(e.getMessage());
                            mView.showContent(bf);
                        }
                        // Logged for every error, including those that reached no branch above,
                        // and even when mView is null.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> httpBaseBean) {
                        if (mView != null) {
                            mView.showContent(httpBaseBean);
                        }
                    }
                });
    }

    /**
     * Calls RetrofitHelper.pwdSet, and a success goes to showInfo. A CustomException's message
     * goes to showContent as the data of a BaseBean<String>, so the view sees results and failures
     * through two different methods.
     */
    public void pwdSet(Map<String, String> options) {
        mRetrofitHelper.pwdSet(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<String> bf = new BaseBean<>();
                            bf.setData(e.getMessage());
                            mView.showContent(bf);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showInfo(httpBaseBean);
                        }
                    }
                });
    }

    /**
     * Same handling as pwdSet, but calls RetrofitHelper.pwdset; the two differ only in which
     * helper method supplies the Observable.
     */
    public void pwdset(Map<String, String> options) {
        mRetrofitHelper.pwdset(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<String> bf = new BaseBean<>();
                            bf.setData(e.getMessage());
                            mView.showContent(bf);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showInfo(httpBaseBean);
                        }
                    }
                });
    }


    /**
     * Calls RetrofitHelper.mobibind, and both a success and a CustomException reach showData. The
     * failure arrives as a BaseBean<Siteinfo> whose msg field, not its data, carries the exception
     * message.
     */
    public void mobibind(Map<String, String> options) {
        mRetrofitHelper.mobibind(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<Siteinfo> bf = new BaseBean<>();
                            bf.setMsg(e.getMessage());
                            mView.showData(bf);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showData(httpBaseBean);
                        }
                    }
                });
    }

    /**
     * Same routing as mobibind but for RetrofitHelper.alogin: showData on success, and showData
     * with msg set on a CustomException.
     */
    public void alogin(Map<String, String> options) {
        mRetrofitHelper.alogin(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<Siteinfo> bf = new BaseBean<>();
                            bf.setMsg(e.getMessage());
                            mView.showData(bf);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showData(httpBaseBean);
                        }
                    }
                });
    }

    /**
     * Calls RetrofitHelper.getTest, and a successful response goes to showInfo.
     */
    public void getToken(Map<String, String> options) {
        mRetrofitHelper.getTest(options)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Siteinfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<Siteinfo> bf = new BaseBean<>();
                            bf.setMsg(e.getMessage());
                            // The failure goes through showInfo, the same method as a success, so
                            // the view has to read msg to tell an error from a result.
                            mView.showInfo(bf);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<Siteinfo> httpBaseBean) {
                        if (mView != null) {
                            mView.showInfo(httpBaseBean);
                        }
                    }
                });
    }
}
