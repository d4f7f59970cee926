/*
 * Presenter for route screens: each public method sends a request map through the injected
 * RetrofitHelper, runs the call on a new thread and hands the result to the attached view on the
 * Android main thread. Every method builds the same RxJava chain, and each Subscriber's onError
 * shows a fixed message for timeouts and, in some methods, passes a CustomException's message or
 * code on; any other error is only logged. The view, mView from RxPresenter, is checked for null
 * before each view call, so responses that arrive after the view is gone are dropped. Several
 * methods rewrite a server code of 1 into a method-specific code before calling showRoute, so one
 * view callback can tell which action finished.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.RouteContract;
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
 * Implements RouteContract.Presenter; the view type comes from RxPresenter's type parameter, and
 * the only field this class adds is the helper below.
 */
public class RoutePresent extends RxPresenter<RouteContract.View> implements RouteContract.Presenter{

    /**
     * The source of every request in this class; set once by the constructor and shared by all
     * methods.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger calls this constructor through RoutePresent_Factory, which supplies the helper before
     * running member injection.
     */
    @Inject
    public RoutePresent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper=mRetrofitHelper;
    }


    /**
     * Loads the caller's route list from mineRouteList and shows it through showContent; the map
     * is handed straight to the helper as request parameters.
     */
    @Override
    public void getData(Map<String, String> maps) {
        // subscribeOn starts the network call on a new thread for each call, and observeOn moves
        // every callback to the main thread, so the view methods below run on the UI thread.
        mRetrofitHelper.mineRouteList(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    // Nothing happens on completion; results go through onNext and failures
                    // through onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The empty first branch skips every view call when no view is attached,
                        // while the log line below still runs for any error.
                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            // Socket read timeouts and concurrent timeouts share this one fixed
                            // message.
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // The CustomException's own message is shown as is; error types other
                            // than timeouts and CustomException reach only the log.
                            mView.showError(((CustomException) e).getMessage());
                        }
                        // Runs for every error, including when the view is gone.
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> response) {
                        // A response that arrives after the view is gone is dropped.
                        if (mView != null) {
                            mView.showContent(response);
                        }
                    }
                });
    }

    /**
     * Requests extendRouteList with the same threading as getData; timeouts and CustomException
     * messages reach the view through showError.
     */
    public void extendRouteList(Map<String, String> maps){
        mRetrofitHelper.extendRouteList(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> response) {
                    }
                });
    }

    /**
     * Deletes a transit point and reports the result through showRoute, always with position 0; a
     * CustomException here reaches only the log.
     */
    public void transitDelete(Map<String, String> map){
        mRetrofitHelper.transitDelete(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                         String msg = ((CustomException) e).getMessage();

                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        if (mView != null) {
                            // Position 0 is fixed here; the overload below forwards the caller's
                            // position instead.
                            mView.showRoute(response,0);
                        }
                    }
                });
    }



    /**
     * Same delete request as the overload above, but both server responses and the bean built on
     * error carry the caller's position.
     */
    public void transitDelete(Map<String, String> map,int position){
        mRetrofitHelper.transitDelete(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            // Timeouts get only the fixed message; no bean is built for them.
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {

                            String msg = ((CustomException) e).getMessage();
                            // On a CustomException a new bean with code -8 and a fixed message is
                            // built and sent to showRoute with the same position, so this error
                            // type still produces a showRoute call.
                            BaseBean<String> bean=new BaseBean<>();
                            bean.setCode(-8);
                            bean.setMsg("中转点删除成功");
                            mView.showRoute(bean,position);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        if (mView != null) {
                            mView.showRoute(response,position);
                        }
                    }
                });
    }


    /**
     * Sends an on/off request for a route; is_off only decides which code the view sees on
     * success.
     */
    public void offonroutes(Map<String, String> map,int position,int is_off){
        mRetrofitHelper.offonroutes(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {
                        // The view is checked before the code is rewritten, so nothing is changed
                        // once the view is gone.
                        if (mView != null) {
                             // Only a server code of 1 is rewritten: is_off 0 gives 5, is_off 1
                             // gives 6, and any other is_off leaves 1. Example: code 1 with is_off
                             // 1 reaches showRoute as 6, while a code of 0 passes through
                             // unchanged.
                             if(1==response.getCode()){
                                 if(is_off==0){
                                     response.setCode(5);
                                 }else if(1==is_off){
                                     response.setCode(6);
                                 }
                             }
                            // Called for every response, rewritten or not.
                            mView.showRoute(response,position);
                        }
                    }
                });
    }


    /**
     * Adds a route and hands the returned RouteBean to showRouteaAdd; a CustomException reaches
     * only the log.
     */
    public void addRoutes(Map<String, String> maps) {
        mRetrofitHelper.addRoutes(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> response) {
                        if (mView != null) {
                           mView.showRouteaAdd(response);
                        }
                    }
                });
    }

    /**
     * Same flow as addRoutes against addquick, except that a CustomException's message is shown
     * through showError.
     */
    public void addquick(Map<String, String> maps) {
        mRetrofitHelper.addquick(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> response) {
                        if (mView != null) {
                            mView.showRouteaAdd(response);
                        }
                    }
                });
    }



    /**
     * Loads transit points as a NetDotBean and passes them to showPonitList.
     */
    public void transitList(Map<String, String> map){
        mRetrofitHelper.transitList(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> response) {
                        if (mView != null) {
                            mView.showPonitList(response);
                        }
                    }
                });
    }


    /**
     * Adds a transit point; as in addRoutes the result goes to showRouteaAdd, so the view handles
     * both through one callback, and a CustomException reaches only the log.
     */
    public void transitAdd(Map<String, String> map){
        mRetrofitHelper.transitAdd(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> response) {
                        if (mView != null) {
                            mView.showRouteaAdd(response);
                        }
                    }
                });
    }

    /**
     * Same flow as getData against routeNetList; showContent gets no marker of which request
     * produced the data.
     */
    public void routeNetList(Map<String, String> maps) {
        mRetrofitHelper.routeNetList(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> response) {
                        if (mView != null) {
                            mView.showContent(response);
                        }
                    }
                });
    }


    /**
     * Another MineRouteBean request feeding showContent, with getData's error handling.
     */
    public void routeList2(Map<String, String> maps) {
        mRetrofitHelper.routeList2(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> response) {
                        if (mView != null) {
                            mView.showContent(response);
                        }
                    }
                });
    }


    /**
     * Loads route nodes as a RouteBean list for showTransfer.
     */
    public void routenodes(Map<String, String> maps) {
        mRetrofitHelper.routenodes(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> response) {
                        if (mView != null) {
                            mView.showTransfer(response);
                        }
                    }
                });
    }





    /**
     * Freight request whose MineRouteBean result also goes to showContent, so it shares that view
     * callback with getData, routeNetList and routeList2.
     */
    public void routeFreight(Map<String, String> maps) {
        mRetrofitHelper.routeFreight(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<MineRouteBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<MineRouteBean> response) {
                        if (mView != null) {
                            mView.showContent(response);
                        }
                    }
                });
    }



    /**
     * Shares showTransfer with routenodes; both deliver a RouteBean list.
     */
    public void transports(Map<String, String> maps) {
        mRetrofitHelper.transports(maps).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> response) {
                        if (mView != null) {
                            mView.showTransfer(response);
                        }
                    }
                });
    }



    /**
     * Deletes a load entry at the given position; a success and a CustomException both reach
     * showRoute, while timeouts reach showError.
     */
    public void loadsDelete(Map<String, String> maps,int position) {
        mRetrofitHelper.loadsDelete(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            // The error is turned into a bean carrying the exception's own code
                            // and message, so the view reads this failure through the same
                            // showRoute path as a success.
                            BaseBean<String> bean=new BaseBean<>();
                            String msg = ((CustomException) e).getMessage();
                            bean.setCode(((CustomException) e).getCode());
                            bean.setMsg(msg);

                            mView.showRoute(bean,position);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }


                    @Override
                    public void onNext(BaseBean<String> response) {

                        if (mView != null) {
                            // Only code 1 reaches the view, relabelled 7; for example a server
                            // code of 0 produces no view call at all.
                            if(1==response.getCode()){
                                response.setCode(7);
                                mView.showRoute(response,position);
                            }

                        }
                    }
                });
    }


    /**
     * Adds a load and shows the returned NetDotBean through showPonitList, the same callback as
     * transitList; a CustomException reaches only the log.
     */
    public void loadsAdd2(Map<String, String> maps) {
        mRetrofitHelper.loadsAdd2(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            String msg = ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> response) {
                        if (mView != null) {
                            mView.showPonitList(response);
                        }
                    }
                });
    }



    /**
     * Deletes a route at the given position; as in loadsDelete, a CustomException becomes a bean
     * with the exception's code and message for showRoute.
     */
    public void deleteroutes(Map<String, String> maps,int position) {
        mRetrofitHelper.deleteroutes(maps)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView == null) {
                        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            BaseBean<String> bean=new BaseBean<>();
                            String msg = ((CustomException) e).getMessage();
                            bean.setCode(((CustomException) e).getCode());
                            bean.setMsg(msg);

                            mView.showRoute(bean,position);
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<String> response) {

                            // Code 1 becomes 2 before the view check, and every response is
                            // forwarded, so codes other than 1 reach showRoute as the server sent
                            // them. Example: code 1 arrives as 2, code 0 arrives as 0.
                            if(1==response.getCode()){
                                response.setCode(2);
                            }
                            if (mView != null) {
                                mView.showRoute(response,position);
                            }
                    }
                });
    }
}
