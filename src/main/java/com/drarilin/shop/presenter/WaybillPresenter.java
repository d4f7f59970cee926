/*
 * Drives the waybill screens: listing and counting logistics records, loading details, signing,
 * receiving and delivering, uploading a file and loading banners, each through one RetrofitHelper
 * call. Every method runs its request on a new thread, delivers the result on the Android main
 * thread, and calls a WaybillContract.View method only if the inherited view is not null. Three
 * list methods share showContent and four sign methods share showSign, so the view tells the sign
 * results apart by the result code, which receiveDeliver and deliverBill rewrite on success. Every
 * error is logged.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.WaybillContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaybillPresenter extends RxPresenter<WaybillContract.View> implements WaybillContract.Presenter {

    /**
     * The only request helper, set once by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WaybillPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Loads the logistics list and passes the parsed BaseBean straight to showContent, with no
     * code check here.
     */
    @Override
    public void getData(Map<String, String> map) {

        // Logs the helper reference before the request; every method below does the same except
        // upLoad and getBannerList.
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.logisticList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The empty first branch keeps the later branches from touching a detached
                        // view, while the log call below still runs.
                        if (mView == null) {
                            // View detached, nothing to show.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // This method shows only the message, while logisticCount,
                            // listlogistic and listloDetail append the numeric code to it.
                            mView.showError(((CustomException) e).getMessage());
                        } else {
                            // Any other exception falls back to the view's default error display.
                            mView.showError();
                        }

                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Fetches the count record and passes it to showCount.
     */
    public void logisticCount(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.logisticCount(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NumberDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                            // View detached, nothing to show.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // Message and code are joined as plain text, so the message "fail"
                            // with code 5 shows as "fail5".
                            mView.showError(((CustomException) e).getMessage()+((CustomException) e).getCode());
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NumberDetail> b) {
                        if (mView != null) {
                            mView.showCount(b);
                        }
                    }
                });

    }

    /**
     * Same handling as getData, but the request goes to the listlogistic endpoint; results also go
     * to showContent.
     */
    public void listlogistic(Map<String, String> map) {

        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.listlogistic(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                            // View detached, nothing to show.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage()+((CustomException) e).getCode());
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Loads a detail record through listloDetail and shows it through showContent, with the same
     * error handling as listlogistic.
     */
    public void listloDetail(Map<String, String> map) {

        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.listloDetail(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteWaybillBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                            // View detached, nothing to show.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage()+((CustomException) e).getCode());
                        } else {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteWaybillBean> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * status is the code the view receives when the server answers with code 1, so the shared
     * showSign callback can tell which action succeeded.
     */
    public void receiveDeliver(Map<String, String> map, int status) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.receiveDeliver(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the list methods, every failure here gives the plain showError,
                        // with no message even for timeouts.
                        if (mView != null) {
                            mView.showError();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<ResultBean> b) {

                        if (mView != null) {
                            // Example: called with status 3, a server code of 1 becomes 3 before
                            // showSign, while a server code of 0 is passed on unchanged.
                            if (1 == b.getCode()) {
                                b.setCode(status);
                            }
                            mView.showSign(b);
                        }
                    }
                });

    }

    /**
     * Confirms receipt into stock; only a result with code 1 reaches the view.
     */
    public void receivestock(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.receivestock(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> b) {
                        if (mView != null) {
                            if (1 == b.getCode()) {
                                // Sets the code to the value it already holds, so the view sees 1;
                                // results with any other code never reach the view.
                                b.setCode(1);
                                mView.showSign(b);
                            }
                        }
                    }
                });
    }

    /**
     * Passes the signing result to showSign with the server's code unchanged.
     */
    public void psigning(Map<String, String> map) {

        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.psigning(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> b) {
                        if (mView != null) {
                            mView.showSign(b);
                        }
                    }
                });

    }

    /**
     * The delivery result goes to showSign with code 1 rewritten to 2, the same as receiveDeliver
     * called with status 2.
     */
    public void deliverBill(Map<String, String> map) {
        LogUtils.d("mRetrofitHelper" + mRetrofitHelper);
        mRetrofitHelper.deliverBill(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ResultBean>>() {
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
                    public void onNext(BaseBean<ResultBean> b) {
                        if (mView != null) {
                            if (1 == b.getCode()) {
                                b.setCode(2);
                            }
                            mView.showSign(b);
                        }
                    }
                });
    }

    /**
     * Uploads one multipart file part; the stream emits a String, which is shown through showImg
     * on success.
     */
    public void upLoad(MultipartBody.Part file) {

        mRetrofitHelper.upfile(file).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Both success paths end in showImg: onNext with the emitted string, or
                        // this handler when the exception carries code 101.
                        if (mView == null) {
                            // View detached, nothing to show.
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException && ((CustomException) e).getCode() == 101) {
                            // An upload's saved address arrives as code 101; any other code is the
                            // server's refusal.
                            mView.showImg(((CustomException) e).getMessage());
                        } else {
                            mView.showError();
                        }

                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(String b) {

                        if (mView != null) {
                            mView.showImg(b);
                        }
                    }
                });


    }

    /**
     * Loads banner data and hands it to showBanner; any failure gives the plain showError.
     */
    public void getBannerList(Map<String, String> map) {
        mRetrofitHelper.getBannerList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(BaseBean<BannerBean> b) {

                        if (mView != null) {
                            mView.showBanner(b);
                        }
                    }
                });
    }

}
