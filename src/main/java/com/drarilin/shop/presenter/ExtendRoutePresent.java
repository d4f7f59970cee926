/*
 * Sends each request from the view to the injected RetrofitHelper as a network call, then routes
 * the reply back to the view. Every request method follows the same path. The caller's parameter
 * map goes unchanged to the helper method of the same name, the call is subscribed on a new
 * thread, and the results are observed on the Android main thread, so the view callbacks run
 * there. Successful replies go to showTransfer, showDayAccout, showAccout or showString, depending
 * on the payload type, and most methods forward only replies whose code is 1. Failures fall into
 * three groups: timeouts show a fixed network-error message, CustomException failures carry their
 * own message and code, and all other errors are only logged. The state read here is the helper
 * field and the mView reference inherited from RxPresenter, which every callback checks for null.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.ExtendRouteContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view type comes from ExtendRouteContract, and mView comes from RxPresenter. Each callback
 * tests mView for null before using it, so a reply that arrives while mView is null reaches no
 * view.
 */
public class ExtendRoutePresent extends RxPresenter<ExtendRouteContract.View>
        implements ExtendRouteContract.Presenter {

    /**
     * Set once by the constructor and used by every request method, each of which passes its map
     * unchanged to the helper method of the same name.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * The helper arrives through constructor injection, and ExtendRoutePresent_Factory supplies it
     * from its Provider.
     */
    @Inject
    public ExtendRoutePresent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getData(Map<String, String> map) {

    }

    /**
     * Fetches a route list and hands every reply to showTransfer whatever its code, unlike the
     * statistics methods further down, which forward only code 1.
     */
    public void extendRouteList(Map<String, String> map) {
        // subscribeOn(Schedulers.newThread()) runs the request on a newly created thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError back on the main
        // thread, which is why the view can be called directly inside them. The same pair appears
        // in every method below.
        mRetrofitHelper.extendRouteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    // Completion does nothing; the view is updated only from onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A SocketTimeoutException or a java.util.concurrent TimeoutException gets
                        // the fixed network-error text, and a CustomException shows its own
                        // message. Any other error type reaches no view and is only logged.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        // Logging runs for every error, including those the view was already told
                        // about and those that arrive while mView is null.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> routeBean) {
                        // A reply that arrives while mView is null is discarded without a log
                        // line, unlike errors.
                        if (mView != null) {
                            mView.showTransfer(routeBean);
                        }
                    }
                });
    }

    /**
     * Adds a promotion. On a CustomException failure, position is passed back unchanged to
     * showString, so the view gets the failure together with the caller's position.
     */
    public void promoteAdd(Map<String, String> map, final int position) {
        mRetrofitHelper.promoteAdd(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            // A CustomException is repacked as a BaseBean<String> carrying the
                            // exception's code and message, the same shape that showString
                            // receives from promoteSwitch and promoteDelete.
                            String errorMsg = e.getMessage();
                            // For example, code -901 with message m becomes a bean with code -901
                            // and msg m, and that bean goes to showString with the caller's
                            // position; code 5 reaches showString the same way.
                            BaseBean<String> result = new BaseBean<>();
                            result.setCode(((CustomException) e).getCode());
                            result.setMsg(errorMsg);
                            if (((CustomException) e).getCode() <= -900) {
                                mView.showString(result, position);

                            } else {
                                mView.showString(result, position);

                            }

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> promateAddBean) {

                        // The reply goes to showDayAccout without any code check, so a reply whose
                        // code is not 1 still reaches the view.
                        if (mView != null) {
                            mView.showDayAccout(promateAddBean);
                        }
                    }
                });
    }

    /**
     * Same flow as extendRouteList against another endpoint: every reply goes to showTransfer
     * regardless of its code.
     */
    public void routePlist(Map<String, String> map) {
        mRetrofitHelper.routePlist(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> translatePListBeanBaseBean) {
                        if (mView != null) {
                            mView.showTransfer(translatePListBeanBaseBean);
                        }
                    }
                });
    }

    /**
     * Edits a promotion. Failure codes of -900 or lower reach the view through showString at
     * position 0; timeouts and other failure codes go to showError.
     */
    public void promoteEdit(Map<String, String> map) {
        mRetrofitHelper.promoteEdit(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is logged. Timeouts are shown through showError, and other
                        // errors that are not a CustomException stop here.
                        LogUtils.d("error>>>>>" + e);
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        }
                        if (mView == null || !(e instanceof CustomException)) {
                            return;
                        }
                        // For example, a CustomException with code -950 and message m becomes a
                        // bean with code -950 and msg m, sent to showString at position 0, while
                        // code -10 sends only m to showError.
                        String errorMsg = e.getMessage();
                        BaseBean<String> result = new BaseBean<>();
                        result.setCode(((CustomException) e).getCode());
                        result.setMsg(errorMsg);
                        // Failure codes above -900 go to showError, since the view's showString
                        // reports such codes as a success.
                        if (((CustomException) e).getCode() <= -900) {
                            mView.showString(result, 0);

                        } else {
                            mView.showError(errorMsg);

                        }

                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> promateAddBean) {

                        if (mView != null) {
                            // Only code 1 reaches the view, and it is rewritten to 2 before
                            // showTransfer. The view therefore sees 2 after an edit, while
                            // extendRouteList and routePlist pass the server's code through. Any
                            // other code is dropped without a log line.
                            if (1 == promateAddBean.getCode()) {
                                promateAddBean.setCode(2);
                                mView.showTransfer(promateAddBean);

                            }

                        }
                    }
                });
    }

    /**
     * Switches a promotion: a reply with code 1 is changed to 2 and sent to showString at position
     * 0, and every other code is dropped.
     */
    public void promoteSwitch(Map<String, String> map) {
        mRetrofitHelper.promoteSwitch(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> promateAddBean) {
                        if (mView != null) {
                            // For example, a reply with code 1 and msg m reaches the view with
                            // code 2 and msg m, and a reply with code 0 produces no callback at
                            // all.
                            if (1 == promateAddBean.getCode()) {
                                promateAddBean.setCode(2);
                                mView.showString(promateAddBean, 0);


                            }

                        }
                    }
                });
    }

    /**
     * Deletes a promotion. Unlike promoteSwitch, it leaves code 1 as it is, so showString at
     * position 0 receives code 1 after a delete and code 2 after a switch.
     */
    public void promoteDelete(Map<String, String> map) {
        mRetrofitHelper.promoteDelete(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> promateAddBean) {
                        if (mView != null) {
                            if (1 == promateAddBean.getCode()) {

                                mView.showString(promateAddBean, 0);


                            }

                        }
                    }
                });
    }

    /**
     * 获取账户余额
     */
    public void costtotal(Map<String, String> map) {
        // Replies holding a WalletBean go to showAccout only when their code is 1. netvisit,
        // netFallvisit and pickupstatistics use the same rule and callback.
        mRetrofitHelper.costtotal(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> resultBeanBaseBean) {
                        if (mView != null) {
                            // A reply whose code is not 1 produces no view callback and no log
                            // line.
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * 查询访问总统计
     */
    public void netvisit(Map<String, String> map) {
        // Handled exactly like costtotal, but against another endpoint. showAccout receives only
        // the bean, so a view that has several of these requests outstanding gets no indication of
        // which one replied.
        mRetrofitHelper.netvisit(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as netvisit against the netFallvisit endpoint, ending in showAccout for code 1.
     */
    public void netFallvisit(Map<String, String> map) {
        mRetrofitHelper.netFallvisit(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * 路由访问统计
     */
    public void routeVisit(Map<String, String> map) {
        // List replies holding AccountDayBean items go to showDayAccout only for code 1.
        // daycosttotal, costdetail, costbill, routeVisitDetail, freightroutedetail, netVisitDetail
        // and freightroute repeat this handling and differ only in the helper method they call.
        mRetrofitHelper.routeVisit(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * 按天统计消费
     */
    public void daycosttotal(Map<String, String> map) {
        // The daily consumption list goes to showDayAccout for code 1, the same callback that
        // promoteAdd uses without any code check.
        mRetrofitHelper.daycosttotal(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * 查询账户消费详情
     */
    public void costdetail(Map<String, String> map) {
        // The consumption detail list is handled exactly like daycosttotal.
        mRetrofitHelper.costdetail(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * 查询账户消费账单
     */
    public void costbill(Map<String, String> map) {
        // The bill list is handled like daycosttotal. Only the code is tested, so an empty list
        // with code 1 is still forwarded.
        mRetrofitHelper.costbill(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * Route visit details follow the same code-1 filter. As in every statistics method, errors
     * reach showError only for timeouts and CustomException.
     */
    public void routeVisitDetail(Map<String, String> map) {
        mRetrofitHelper.routeVisitDetail(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * Freight route details follow the same code-1 filter before showDayAccout.
     */
    public void freightroutedetail(Map<String, String> map) {
        mRetrofitHelper.freightroutedetail(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * Network visit details follow the same code-1 filter before showDayAccout.
     */
    public void netVisitDetail(Map<String, String> map) {
        mRetrofitHelper.netVisitDetail(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * The freight route list follows the same code-1 filter. Nine request methods here share
     * showDayAccout, so the view receives the same callback for each of them.
     */
    public void freightroute(Map<String, String> map) {
        mRetrofitHelper.freightroute(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<AccountDayBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<AccountDayBean>> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showDayAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }

    /**
     * For code 1, pickup statistics arrive as a WalletBean and go to showAccout, the callback
     * shared with costtotal, netvisit and netFallvisit.
     */
    public void pickupstatistics(Map<String, String> map) {
        mRetrofitHelper.pickupstatistics(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<WalletBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<WalletBean> resultBeanBaseBean) {
                        if (mView != null) {
                            if (1 == resultBeanBaseBean.getCode()) {
                                mView.showAccout(resultBeanBaseBean);
                            }
                        }
                    }
                });
    }
}
