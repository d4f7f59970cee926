/*
 * Presenter for the bind, certification, route and load screens. Each public method sends one
 * request through the injected RetrofitHelper, subscribes on a new thread and observes on the
 * Android main thread. It then passes the result to a single View callback, but only while mView
 * is non-null. The methods share no state apart from the helper and mView, so they can be called
 * in any order. Error handling differs by method: some report to the view and others only write a
 * log line.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.BindEnterpriseContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds to BindEnterpriseContract.View through RxPresenter, which supplies mView. None of the
 * subscriptions made here are kept, so requests already in flight are not cancelled by this class.
 */
public class BindEnterprisePresenter extends RxPresenter<BindEnterpriseContract.View> implements BindEnterpriseContract.Presenter {
    /**
     * Set once in the constructor and used by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Built by Dagger through BindEnterprisePresenter_Factory, which then runs member injection on
     * the new instance.
     */
    @Inject
    public BindEnterprisePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Loads shop data with shopList and passes the BaseBean<SellerFirstBean> to showInfo.
     * onCompleted is left empty because all the work happens in onNext and onError.
     */
    @Override
    public void getData(Map<String, String> map) {
        mRetrofitHelper.shopList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<SellerFirstBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Splits errors into timeouts and the rest. A SocketTimeoutException or
                        // TimeoutException shows the fixed 网络异常! text through showError. A
                        // CustomException passes its message to showImg, not showError. Any other
                        // exception type only reaches the log.
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                String imgPhth;
                                imgPhth = ((CustomException) e).getMessage();
                                mView.showImg(imgPhth);
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<SellerFirstBean> b) {
                        // The result is dropped if mView is null when it arrives on the main
                        // thread.
                        if (mView != null) {
                            mView.showInfo(b);
                        }
                    }
                });
    }

    /**
     * Calls mRetrofitHelper.comAuth, not shopBind, and sends the BaseBean<UserInfo> to
     * showUserInfo.
     */
    public void shopBind(Map<String, String> map) {
        mRetrofitHelper.comAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same split as getData, except that a CustomException message goes to
                        // showError.
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                String imgPhth;
                                imgPhth = ((CustomException) e).getMessage();
                                mView.showError(imgPhth);
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> b) {
                        if (mView != null) {
                            mView.showUserInfo(b);
                        }
                    }
                });
    }

    /**
     * Calls mRetrofitHelper.shopBind and sends the result to showUserInfo, the same callback
     * shopBind uses. A view therefore cannot tell the two responses apart by callback.
     */
    public void mineBind(Map<String, String> map) {
        mRetrofitHelper.shopBind(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here are only logged, so the view gets no signal and must not
                        // wait for a response.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> b) {
                        if (mView != null) {
                            mView.showUserInfo(b);
                        }
                    }
                });
    }

    /**
     * 保存个人认证信息
     */
    public void saveAuth(Map<String, String> map) {
        // Posts the personal certification fields and passes the BaseBean<String> to showContent.
        // Errors are only logged.
        mRetrofitHelper.saveAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * 申请入驻分公司
     */
    public void applyemplyee(Map<String, String> map) {
        // Sends the branch application and reports success through showContent, the same callback
        // as saveAuth, auth and affirm. Errors are only logged.
        mRetrofitHelper.applyemplyee(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * 查询可认领分部
     */
    public void claimseller(Map<String, String> map) {
        // Fetches claimable branches as a list and passes them to ListSeller. certsInfo uses this
        // same callback.
        mRetrofitHelper.claimseller(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NameAuthenBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<NameAuthenBean>> b) {
                        if (mView != null) {
                            mView.ListSeller(b);
                        }
                    }
                });
    }

    /**
     * 获取已提交的个人认证信息
     */
    public void getAuth(Map<String, String> map) {
        // Loads previously submitted certification data into showSeller. serchAuth shares this
        // callback. Errors are only logged.
        mRetrofitHelper.getAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NameAuthenBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<NameAuthenBean> b) {
                        if (mView != null) {
                            mView.showSeller(b);
                        }
                    }
                });
    }

    /**
     * 个人认证
     */

    public void auth(Map<String, String> map) {
        // Submits personal certification. A timeout shows 网络异常!, a CustomException shows its own
        // message, and both go through showError.
        mRetrofitHelper.auth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                mView.showError(((CustomException) e).getMessage());
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * 个人认证查询
     */

    public void serchAuth(Map<String, String> map) {
        // Queries certification status and, like getAuth, passes the result to showSeller.
        // Failures are not reported to the view.
        mRetrofitHelper.serchAuth(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NameAuthenBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<NameAuthenBean> b) {
                        if (mView != null) {
                            mView.showSeller(b);
                        }
                    }
                });
    }

    /**
     * Fetches a NameAuthenBean list and passes it to ListSeller. Errors are only logged.
     */
    public void certsInfo(Map<String, String> map) {
        mRetrofitHelper.certsInfo(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NameAuthenBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<NameAuthenBean>> b) {
                        if (mView != null) {
                            mView.ListSeller(b);
                        }
                    }
                });
    }

    /**
     * Loads the route list into showRouteList.
     */
    public void routeList(Map<String, String> map) {
        mRetrofitHelper.routeList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteListBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Follows the getData pattern: a CustomException message goes to showImg,
                        // and a timeout goes to showError.
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                String imgPhth;
                                imgPhth = ((CustomException) e).getMessage();
                                mView.showImg(imgPhth);
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<RouteListBean> b) {
                        if (mView != null) {
                            mView.showRouteList(b);
                        }
                    }
                });
    }

    /**
     * Loads the load list into showLoadList. finishCert also uses this callback. Errors are only
     * logged.
     */
    public void loadsList(Map<String, String> map) {
        mRetrofitHelper.loadsList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LoadBeanlList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LoadBeanlList> b) {
                        if (mView != null) {
                            mView.showLoadList(b);
                        }
                    }
                });
    }

    /**
     * Uploads one multipart file. The response is a plain String rather than a BaseBean, and on
     * success it is passed to showImg.
     */
    public void upLoad(MultipartBody.Part file) {
        mRetrofitHelper.upfile(file)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            // The error code decides where a CustomException goes. For example,
                            // code 101 sends the message to showImg, the same path as a successful
                            // upload, while code 102 sends it to showError. Timeouts show 网络异常!.
                            if (mView != null && e instanceof CustomException && ((CustomException) e).getCode() == 101) {
                                String imgPhth;
                                imgPhth = ((CustomException) e).getMessage();
                                mView.showImg(imgPhth);
                            } else if (mView != null && e instanceof CustomException) {
                                mView.showError(e.getMessage());
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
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
     * Sends a confirmation request and reports the result through showContent. CustomException and
     * timeout errors both go to showError.
     */
    public void affirm(Map<String, String> map) {
        mRetrofitHelper.affirm(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                mView.showError(((CustomException) e).getMessage());
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }
                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView != null) {
                            mView.showContent(b);
                        }
                    }
                });
    }

    /**
     * Finishes certification. The BaseBean<LoadBeanlList> response goes to showLoadList, and the
     * error handling matches auth and affirm.
     */
    public void finishCert(Map<String, String> map) {
        mRetrofitHelper.finishCert(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<LoadBeanlList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof SocketTimeoutException) && !(e instanceof TimeoutException)) {
                            if (mView != null && e instanceof CustomException) {
                                String imgPhth;
                                imgPhth = ((CustomException) e).getMessage();
                                mView.showError(imgPhth);
                            }
                        } else if (mView != null) {
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<LoadBeanlList> b) {
                        if (mView != null) {
                            mView.showLoadList(b);
                        }
                    }
                });
    }
}
