/*
 * Fetches wallet data and sends recharge requests through RetrofitHelper, then hands the results
 * to the attached WalletContract.View. Each request is subscribed on a new thread and observed on
 * the Android main thread, so the view callbacks run on the UI thread. The view field comes from
 * RxPresenter and is checked for null before each use, because a response can arrive after the
 * view has gone. On errors, timeouts show a fixed network message and a CustomException reaches
 * the view only when its code is -8061; every other error is only logged.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.WalletContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter {

    /**
     * Request helper set at construction; every call in this class goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WalletPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * The contract requires this method, but it does nothing here; wallet data is loaded through
     * getWallert instead.
     */
    @Override
    public void getData(Map<String, String> map) {

    }

    /**
     * Sends the map as the wallet query unchanged and passes the returned BaseBean to showInfo.
     */
    public void getWallert(Map<String, String> map) {

        mRetrofitHelper.myWallt(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Both timeout types share one message, and each branch checks the view
                        // for null, so a detached view skips straight to the log line.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            String ss = ((CustomException) e).getMessage();
                            // A CustomException with any other code is not shown, so the user gets
                            // no feedback for it and only the log line below records it.
                            if (-8061 == ((CustomException) e).getCode()) {
                                mView.showError(ss);
                            }
                        }

                        // Runs for every error, whether or not the view was told.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> b) {
                        if (mView != null) {
                            mView.showInfo(b);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getWallert with identical error handling, but the result goes to
     * showRecharge.
     */
    public void recharge(Map<String, String> map) {

        mRetrofitHelper.recharge(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultStringBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            String ss = ((CustomException) e).getMessage();
                            if (-8061 == ((CustomException) e).getCode()) {
                                mView.showError(ss);
                            }
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<ResultStringBean> b) {
                        if (mView != null) {
                            mView.showRecharge(b);
                        }
                    }
                });

    }
}
