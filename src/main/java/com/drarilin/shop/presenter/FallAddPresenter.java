/*
 * Sends shop requests for the region list, region add and delete, a save call, material details
 * and multipart file uploads, and hands each result to the attached view. Each public method
 * builds one request through the injected RetrofitHelper, runs it on a new thread and delivers
 * callbacks on the Android main thread, so the view is only touched from the UI thread. The view
 * reference mView, inherited from RxPresenter, is shared by every callback and is checked for null
 * before use. Timeouts become an error message, while each method treats CustomException in its
 * own way.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.FallAddContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the add screen; apart from its injected helper it keeps no state between requests,
 * so calls can be made in any order and overlap.
 */
public class FallAddPresenter extends RxPresenter<FallAddContract.View> implements FallAddContract.Presenter {

    /**
     * Request source shared by all methods; set once by the injecting constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Built by the injection framework, which supplies the helper, so this class never creates its
     * own network client.
     */
    @Inject
    public FallAddPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {

    }

    /**
     * Save request; the view hears about success only when the response code is 1, and any other
     * code leaves it without a callback.
     */
    public void fallMineSave(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        // Work runs on a fresh thread per call and results come back on the main thread, because
        // the view methods below update the UI.
        mRetrofitHelper.fallMineSave(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The response can arrive after no view is attached; returning early
                        // avoids a NullPointerException.
                        if (mView == null) {
                            return;
                        }
                        // Here a refused connection counts as a network failure too, alongside the
                        // two timeout types that the other methods check.
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            int code = ((CustomException) e).getCode();
                            // A CustomException with code 1 still reaches the view through
                            // showString, but with empty text; other codes are only logged.
                            if (1 == code) {
                                mView.showString("");
                            }
                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (mView == null) {
                            return;
                        }
                        // For example, a bean with code 1 and data "x" produces showString("x"),
                        // while code 0 produces nothing.
                        if (1 == bean.getCode()) {
                            mView.showString(bean.getData());
                        }
                    }
                });
    }

    /**
     * Loads region entries and passes the whole bean, code included, to showContent, leaving any
     * code check to the view.
     */
    public void regionList(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.regionList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<CityChildContact>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Timeouts show the fixed network-error text; every other failure,
                        // including CustomException, only reaches the log.
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<CityChildContact>> bean) {
                        if (mView == null) {
                            return;
                        } else {
                            mView.showContent(bean);
                        }
                    }
                });
    }

    /**
     * Adds a region and hands the response data string to showImg; failures are handled as in
     * regionList.
     */
    public void addRegion(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.addRegion(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        // Unlike the other success paths this uses a positive check, with the same
                        // effect when no view is attached.
                        if (mView != null) {
                            mView.showImg(bean.getData());
                        }
                    }
                });
    }

    /**
     * Deletes a region; success and CustomException both end in showImg, so the view gets one
     * callback shape for either outcome.
     */
    public void delRegion(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.delRegion(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                            // The fixed suffix marks this text as a delete result, so a message
                            // "fail" reaches the view as "fail删除".
                            mView.showImg(msg + "删除");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (mView == null) {
                            return;
                        }
                        // Success data gets the same suffix, so showImg output here differs from
                        // addRegion's plain data string.
                        mView.showImg(bean.getData() + "删除");
                    }
                });
    }

    /**
     * Fetches material details into a HomeLogisticBean and passes the whole bean to showDetail.
     */
    public void getmaterial(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.getmaterial(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<HomeLogisticBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            int code = ((CustomException) e).getCode();
                            // An error with code 1 is turned into an empty showImg call instead of
                            // an error message; other codes are only logged.
                            if (1 == code) {
                                mView.showImg("");
                            }
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<HomeLogisticBean> bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.showDetail(bean);
                    }
                });
    }

    /**
     * Uploads the given multipart parts; the helper yields a bare list of strings, not a BaseBean,
     * so no response code is checked on success.
     */
    public void upfileList(List<MultipartBody.Part> body) {
        mRetrofitHelper.upfileList(body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException && ((CustomException) e).getCode() != 101) {
                            mView.showError(e.getMessage());
                        } else if (e instanceof CustomException) {
                            List<String> list = new ArrayList<String>();
                            // The exception's own image list is preferred; without one, the
                            // message becomes a single-entry list, so "a.png" yields ["a.png"].
                            if (((CustomException) e).getImgList() != null) {
                                list = ((CustomException) e).getImgList();
                            } else {
                                list.add(((CustomException) e).getMessage());
                            }
                            // Both this branch and onNext call showImgList, so the view receives a
                            // list whether the upload succeeded or ended with code 101.
                            mView.showImgList(list);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(List<String> list) {
                        // The list from the helper is forwarded unchanged.
                        if (mView != null) {
                            mView.showImgList(list);
                        }
                    }
                });
    }
}
