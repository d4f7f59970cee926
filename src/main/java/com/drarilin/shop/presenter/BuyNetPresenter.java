/*
 * Presenter for buying a network package. It lists combos, places a purchase and fetches a contact
 * phone. Each request runs on a new thread and delivers its result on the Android main thread to a
 * View callback, but only while mView is non-null. Purchase errors with codes of -900 or lower are
 * turned into a BaseBean and sent through the same showBuy callback as a success. All other errors
 * are only logged.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.BuyNetContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyNetPresenter extends RxPresenter<BuyNetContract.View> implements BuyNetContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public BuyNetPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> map) {
        // Fetches the combo list and passes it to showList. Errors are only logged.
        mRetrofitHelper.comboList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NetDotBean>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<List<NetDotBean>> b) {
                        if (mView != null) {
                            mView.showList(b);
                        }
                    }
                });
    }

    /**
     * Sends the purchase request and passes the BaseBean<ResultStringBean> to showBuy.
     */
    public void buycert(Map<String, String> map) {
        mRetrofitHelper.buycert(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultStringBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (e instanceof CustomException) {
                                String msg = ((CustomException) e).getMessage();
                                BaseBean<ResultStringBean> bean = new BaseBean<>();
                                // Only a non-timeout CustomException with a code of -900 or lower
                                // reaches the view, as a BaseBean carrying that code and message.
                                // For example, code -901 calls showBuy with code -901, while code
                                // -500 is only logged.
                                if (((CustomException) e).getCode() <= -900 && mView != null) {
                                    bean.setMsg(msg);
                                    bean.setCode(((CustomException) e).getCode());
                                    mView.showBuy(bean);
                                }
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<ResultStringBean> b) {
                        if (mView != null) {
                            mView.showBuy(b);
                        }
                    }
                });
    }

    /**
     * Fetches the contact phone as a BaseBean<LogisticBean> and passes it to showInfo.
     */
    public void getTel(Map<String, String> map) {
        mRetrofitHelper.getTel(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LogisticBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every error here, including a CustomException, is only logged.
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (e instanceof CustomException) {
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<LogisticBean> b) {
                        if (mView != null) {
                            // A response code of 1 is rewritten to 2 before the view sees it, and
                            // other codes pass through unchanged. For example, 1 arrives as 2 and
                            // 0 stays 0.
                            if (1 == b.getCode()){
                                b.setCode(2);
                            }
                            mView.showInfo(b);
                        }
                    }
                });
    }
}
