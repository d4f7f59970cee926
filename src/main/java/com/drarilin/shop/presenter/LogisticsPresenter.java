/*
 * Fetches logistics records, QR data, chat-user addresses and visit details through the injected
 * RetrofitHelper and hands the results to the attached LogisticsContract.View. Every request
 * method follows the same path: it calls one RetrofitHelper endpoint with the caller's parameter
 * map, runs the request on a new background thread, switches to the Android main thread, and then
 * forwards the result or error to mView. Callbacks that touch the view check mView for null first,
 * so a response that arrives after the view is gone is dropped. getData is empty, so callers must
 * use the named methods.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadListBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.LogisticsContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流
 */

public class LogisticsPresenter extends RxPresenter<LogisticsContract.View> implements LogisticsContract.Presenter {

    /**
     * The only collaborator; every request in this class goes through it, and it is set once by
     * the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * LogisticsPresenter_Factory calls this with the helper taken from its provider.
     */
    @Inject
    public LogisticsPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Required by the contract but does nothing; calling it makes no request.
     */
    @Override
    public void getData(Map<String, String> params) {
    }

    /**
     * Loads one logistics detail record and passes the whole BaseBean to showContent, whatever its
     * code.
     */
    public void fallDetail(Map<String, String> params) {
        // subscribeOn(newThread) starts a fresh thread for the network work on each call;
        // observeOn(mainThread) is what lets the callbacks below touch the view.
        mRetrofitHelper.fallDetail(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<HomeLogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may be null if it detached before the response arrived; the
                        // error is still logged below either way.
                        if (mView != null) {
                            mView.showError("网络异常，服务器错误!");
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<HomeLogisticBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Same flow as fallDetail against a different endpoint, but the response code is adjusted
     * before display.
     */
    public void fallMineDetail(Map<String, String> params) {
        mRetrofitHelper.fallMineDetail(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<HomeLogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("网络异常，服务器错误!");
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<HomeLogisticBean> b) {
                        if (mView != null) {
                            // A bean returned with code 1 reaches the view with code 2, and any
                            // other code, such as 0, is passed on unchanged; the bean is changed
                            // in place before showContent receives it.
                            if (1 == b.getCode()) {
                                b.setCode(2);
                            }
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Seller-side detail; the handling is identical to fallDetail.
     */
    public void logsellerDetail(Map<String, String> params) {
        mRetrofitHelper.logsellerDetail(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<HomeLogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("网络异常，服务器错误!");
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<HomeLogisticBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Same flow as fallDetail, but a failure reaches the view as showError with an empty string
     * and is not logged.
     */
    public void collectCom(Map<String, String> params) {
        mRetrofitHelper.collectCom(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<HomeLogisticBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError("");
                        }

                    }

                    @Override
                    public void onNext(BaseBean<HomeLogisticBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Requests a string payload; only a response with code 1 is forwarded, repackaged for
     * showLoadList.
     */
    public void qrcodeCom(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.qrcodeCom(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and both timeout types show a short network message;
                        // a CustomException is only logged, and any other error type produces
                        // neither a view call nor a log line.
                        if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            if (mView != null) {
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            CustomException exception = (CustomException) e;
                            int code = exception.getCode();

                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            // Responses with any other code are dropped, so the view gets no
                            // callback for them.
                            if (1 == b.getCode()) {

                                String str = b.getData();
                                // showLoadList takes a BaseBean<LoadListBean>, so the returned
                                // string travels in the new bean's msg field rather than its data,
                                // and the view must read it from there.
                                BaseBean<LoadListBean> c = new BaseBean<LoadListBean>();
                                c.setMsg(str);
                                mView.showLoadList(c);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches an address for a chat user and passes it to showAddress; errors are only logged, so
     * the view is never told of a failure.
     */
    public void chatuser(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.chatuser(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<AddressBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<AddressBean> b) {
                        if (mView != null) {
                            mView.showAddress(b);
                        }
                    }
                });
    }

    /**
     * Sends a visit request; onNext ignores the string response and errors are only logged, so the
     * view is never called.
     */
    public void visitDetaiFall(Map<String, String> params) {

        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.visitDetaiFall(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(String b) {
                    }
                });
    }


}
