/*
 * Sends notice requests through RetrofitHelper and passes each response or failure to the attached
 * NoticeContract.View, using mRetrofitHelper and the inherited mView as its only state. Each of
 * the three public methods starts one request on a new thread and delivers its callbacks on the
 * Android main thread. A success goes to showData or showList. Connection and timeout errors
 * become one fixed message, CustomException messages are forwarded, and any other error reaches no
 * view method.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.NoticeBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.NoticeContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {

    /**
     * Set once by the injected constructor, and every request method calls through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public NoticePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;    }

    /**
     * Calls noticeadd with the given parameter map and reports success through showData, the same
     * view callback that noticedel uses.
     */
    @Override
    public void getData(Map<String, String> parm) {
        // subscribeOn starts the request on a fresh thread and observeOn moves the callbacks to
        // the main thread, so the view methods below run on the UI thread.
        mRetrofitHelper.noticeadd(parm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NoticeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ConnectException, SocketTimeoutException and TimeoutException all map to
                        // one fixed message. Any other type that is not a CustomException falls
                        // through both branches and is only logged.
                        if (mView != null && (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            // A CustomException whose message equals this exact string calls the
                            // no-argument showError(). Any other message, including null, is shown
                            // as given.
                            if ("暂无数据".equals(((CustomException) e).getMessage())) {
                                mView.showError();
                            } else {
                                mView.showError(((CustomException) e).getMessage());
                            }
                        }
                        // Logging runs after the branches, whether or not a view was attached.
                        LogUtils.d("e>>>>>>>" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<NoticeBean> backUrlBase) {
                        // The null check drops the result when no view is attached at delivery
                        // time.
                        if (mView != null)
                            mView.showData(backUrlBase);
                    }
                });
    }

    /**
     * Follows the same flow as getData but calls noticelist and delivers success to showList.
     */
    public void noticeList(Map<String, String> parm) {

        mRetrofitHelper.noticelist(parm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NoticeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            if ("暂无数据".equals(((CustomException) e).getMessage())) {
                                mView.showError();
                            } else {
                                mView.showError(((CustomException) e).getMessage());
                            }
                        }
                        LogUtils.d(">>>>>"+e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<NoticeBean> backUrlBase) {
                        if (mView != null)
                            mView.showList(backUrlBase);
                    }
                });
    }

    /**
     * Calls noticedel and reports success through showData. Unlike the other two methods, its
     * error path forwards every CustomException message unchanged, has no no-argument showError()
     * case, and logs nothing.
     */
    public void noticedel(Map<String, String> parm) {
        mRetrofitHelper.noticedel(parm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NoticeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean<NoticeBean> backUrlBase) {
                        if (mView != null)
                            mView.showData(backUrlBase);
                    }
                });
    }
}
