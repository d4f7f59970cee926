/*
 * Connects the view to network calls for collection points, saved addresses, pickup routes and
 * file upload. Each public method passes its argument to the matching RetrofitHelper call, runs
 * the request on a new thread and delivers the callbacks on the Android main thread. Results reach
 * the view through a few shared methods: showPonitList, showRoute, showList, showResult, showImg
 * and showError. Because several methods share one view method, many of them rewrite a success
 * code of 1 to another number before handing the bean over. Every error is written to the log, and
 * timeouts and CustomException failures may also reach the view.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.NetDotContract;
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
 * Fills the presenter side of NetDotContract for the inherited mView. Every call into the view is
 * guarded by a null check on mView, so a result that arrives while mView is null is dropped
 * without an error.
 */
public class NetDotPresenter extends RxPresenter<NetDotContract.View> implements NetDotContract.Presenter {


    /**
     * Set once by the constructor and used by every request method; no method here replaces it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger supplies the helper. Nothing else is set here, so results are shown only once mView
     * is non-null.
     */
    @Inject
    public NetDotPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }




    /**
     *   收件   收件网点列表
     */
    @Override
    public void getData(Map<String,String> map) {
        // The request runs on a new thread, and observeOn moves the callbacks to the main thread,
        // so showPonitList is called on the UI thread.
        mRetrofitHelper.pointAdd(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every failure here, a timeout included, goes only to the log; the view
                        // is never told the request failed.
                        LogUtils.d("error>>>>>"+e);
                    }
                    @Override
                    public void onNext(BaseBean< NetDotBean> ponitBeen) {
                        // The bean is forwarded with whatever code the server sent. No renumbering
                        // happens, unlike loadsAdd or get_addressinfo, which send to the same view
                        // method.
                        if (mView != null){
                            mView.showPonitList(ponitBeen);
                        }
                    }
                });

    }



    /**
     *   收件   删除网点
     */
    public void  pointDelete( Map<String,String> map){
        // The reply carries a plain String payload. It goes to showResult whatever its code, so
        // telling success from refusal is left to the view.
        mRetrofitHelper.pointDelete(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getData, errors are logged only and the view gets no callback.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> resultBean) {
                        if (mView != null){
                            mView.showResult(resultBean);
                        }
                    }
                });
    }


    /**
     *   删除常用地址
     */
    public void  loadsDelete( Map<String,String> map){
        // Same flow as pointDelete and the same showResult target, so the bean carries nothing
        // that says which of the two deletions produced it.
        mRetrofitHelper.loadsDelete(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> resultBean) {
                        if (mView != null){
                            mView.showResult(resultBean);
                        }
                    }
                });
    }



    public void  pointSave(Map<String,String> map){
        // The saved point comes back through showPonitList, the same callback getData uses, with
        // the server's code unchanged. Errors are only logged.
        mRetrofitHelper.pointSave(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> v) {
                        if (mView != null){
                            mView.showPonitList(v);
                        }
                    }
                });

    }


    public void  pointlist(Map<String, String> map){
        // Unlike getData, failures here are reported to the user as well as logged.
        mRetrofitHelper.pointlist(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both timeout types are tested: java.net.SocketTimeoutException and
                        // java.util.concurrent.TimeoutException. Either one shows the fixed
                        // network-failure text.
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        // Logging comes after the branches, so every error is logged whether or
                        // not the view was told.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> v) {
                        if (mView != null){
                            mView.showPonitList(v);
                        }
                    }
                });

    }


    public void  allpointlist(Map<String, String> map){
        // Same request flow as pointlist, but failures signalled by CustomException are delivered
        // as a list result instead of through showError.
        mRetrofitHelper.allpointlist(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            // The exception becomes a bean with code 0 and the exception's
                            // message, and it goes through the normal list callback. Example: a
                            // CustomException with message M reaches showPonitList as a bean with
                            // code 0 and msg M.
                            BaseBean<NetDotBean> bean = new BaseBean<NetDotBean>();
                            bean.setCode(0);
                            bean.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(bean);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> v) {
                        if (mView != null){
                            mView.showPonitList(v);
                        }
                    }
                });

    }

    public void  loadsListAddress(Map<String, String> v){
        // Same flow and error handling as pointlist. The saved-address list also arrives at
        // showPonitList with its code unchanged.
        mRetrofitHelper.loadsListAddress(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> s) {
                        if (mView != null){
                            mView.showPonitList(s);
                        }
                    }
                });
    }



    public void  loadsAdd(Map<String, String> v){
        // Success is forwarded only after its code is renumbered. Any other outcome stays out of
        // the view, apart from timeouts.
        mRetrofitHelper.loadsAdd(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( e instanceof  CustomException){
                            CustomException custom = (CustomException) e;
                            String s = custom.getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> s) {
                        if (mView!=null){
                            // Only code 1 is forwarded, and it is changed to 2 before
                            // showPonitList sees it. Any other code is dropped without a callback.
                            // Example: code 1 arrives and the view gets code 2; code 0 arrives and
                            // nothing happens.
                            if (1 == s.getCode()){
                                s.setCode(2);
                                mView.showPonitList(s);
                            }
                        }
                    }
                });
    }


    public void  applyinfo(Map<String, String> v){
        // The reply carries a RouteBean and goes to showRoute.
        mRetrofitHelper.applyinfo(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only timeouts reach the view. A CustomException ends up only in the log.
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( e instanceof  CustomException){
                            CustomException custom = (CustomException) e;
                            String s = custom.getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> s) {
                        if (mView!=null){
                            // Code 1 becomes 4, but unlike loadsAdd the bean goes to showRoute
                            // whatever its code. A code 0 reply still reaches the view, unchanged.
                            if (1 == s.getCode()){
                                s.setCode(4);
                            }
                            mView.showRoute(s);
                        }
                    }
                });
    }

    public void  applyCom(Map<String, String> v){
        // The reply is a String bean that goes to showResult, the target the deletions also use.
        mRetrofitHelper.applyCom(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( e instanceof  CustomException){
                            CustomException custom = (CustomException) e;
                            String s = custom.getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> s) {
                        if (mView!=null){
                            // This if has no braces, so it guards only the showResult call. Only
                            // code 1 is delivered, and other codes are dropped silently.
                            if (1 == s.getCode())
                            mView.showResult(s);
                        }
                    }
                });
    }



    public void  get_addressinfo(Map<String, String> v){
        // Same error handling as loadsAdd. Only timeouts are reported to the view.
        mRetrofitHelper.get_addressinfo(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( e instanceof  CustomException){
                            CustomException custom = (CustomException) e;
                            String s = custom.getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> s) {
                        if (mView!=null){
                            // Success is renumbered to 9 on its way to showPonitList. getData,
                            // pointlist and others send raw codes to the same method, so 9 is what
                            // marks this answer. Codes other than 1 never reach the view.
                            if (1 == s.getCode()){
                                s.setCode(9);
                                mView.showPonitList(s);
                            }
                        }
                    }
                });
    }


    public void upLoad(MultipartBody.Part file) {
        // Sends a single multipart file part. Unlike the other calls, the stream yields a bare
        // String rather than a BaseBean.
        mRetrofitHelper.upfile(file)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The branches are tried in order: timeouts first, then a CustomException
                        // with code 101, then any other CustomException. The 101 test has to come
                        // before the general CustomException branch, which would otherwise take
                        // it.
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException && ((CustomException) e).getCode() == 101){
                            // An upload's saved address arrives as code 101; any other code is the
                            // server's refusal.
                            mView.showImg(((CustomException) e).getMessage());
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(e.getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(String v) {
                        // A successful upload hands its String straight to showImg. This is the
                        // same method the code-101 error branch calls, so the view gets both paths
                        // the same way.
                        if (mView!=null){
                            mView.showImg(v);
                        }
                    }
                });
    }



    public void  addressResolve(Map<String, String> v){
        // Same shape as loadsAdd: only code 1 gets through, renumbered to 2, and a CustomException
        // reaches only the log.
        mRetrofitHelper.addressResolve(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( e instanceof  CustomException){
                            CustomException custom = (CustomException) e;
                            String s = custom.getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> v) {
                        if (mView!=null){
                            if ( 1 == v.getCode()){
                                v.setCode(2);
                                mView.showPonitList(v);
                            }
                        }
                    }
                });
    }




    /**
     *  运单   发件网点选择
     */

    public void  delivernets(Map<String, String> v){
        // The reply is a list of RouteBean, so it goes to showList rather than showRoute. The bean
        // is forwarded whatever its code.
        mRetrofitHelper.delivernets(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same reporting as pointlist: timeouts show the fixed text, and a
                        // CustomException shows its own message.
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> v) {
                        if (mView != null){
                            mView.showList(v);
                        }
                    }
                });
    }



    public void  areapoints(Map<String, String> v){
        // Requests the points for an area and sends them to showPonitList.
        mRetrofitHelper.areapoints(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> v) {
                        if (mView != null){
                            // Code 1 is renumbered to 2 but, unlike loadsAdd, every bean is
                            // forwarded. Code 1 reaches showPonitList as 2, and code 0 arrives as
                            // 0.
                            if ( 1 == v.getCode()){
                                v.setCode(2);
                            }
                            mView.showPonitList(v);
                        }
                    }
                });
    }


    public void  residuenets(Map<String, String> v){
        // The single RouteBean goes to showRoute untouched, whatever its code.
        mRetrofitHelper.residuenets(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            mView.showRoute(v);
                        }
                    }
                });
    }



    public void  pickupAdd(Map<String, String> v){
        // Reports timeouts and CustomException messages to the view, as pointlist does.
        mRetrofitHelper.pickupAdd(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            // Success, code 1, reaches showRoute as 2. Other codes are dropped
                            // without a callback.
                            if (1 == v.getCode()){
                                v.setCode(2);
                                mView.showRoute(v);
                            }

                        }
                    }
                });
    }



    public void  pickupEdit(Map<String, String> v){
        // Same as pickupAdd except for the success marker.
        mRetrofitHelper.pickupEdit(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            if (1 == v.getCode()){
                                // Success is renumbered to 3. pickupAgree and pickupOpen use the
                                // same 3, so their successes reach showRoute with the same code.
                                v.setCode(3);
                                mView.showRoute(v);
                            }

                        }
                    }
                });
    }



    public void  pickupAgree(Map<String, String> v){
        // Same flow as pickupEdit. Code 1 becomes 3, and other codes are dropped.
        mRetrofitHelper.pickupAgree(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            if (1 == v.getCode()){
                                v.setCode(3);
                                mView.showRoute(v);
                            }

                        }
                    }
                });
    }




    public void  pickupList(Map<String, String> v){
        // Shares showList with delivernets but filters by code.
        mRetrofitHelper.pickupList(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<RouteBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<RouteBean>> v) {
                        if (mView != null){
                            // Only code 1 lists are shown, unchanged. delivernets, by contrast,
                            // forwards every code to showList.
                            if ( 1 == v.getCode()){
                                mView.showList(v);
                            }

                        }
                    }
                });
    }




    public void  pickupStop(Map<String, String> v){
        // Same error reporting as the other pickup calls.
        mRetrofitHelper.pickupStop(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            // Forwards only code 1 and leaves it at 1. residuenets also passes a
                            // code of 1 through unchanged.
                            if ( 1 == v.getCode()){
                                mView.showRoute(v);
                            }

                        }
                    }
                });
    }


    public void  pickupOpen(Map<String, String> v){
        // Same shape as pickupEdit and pickupAgree. Code 1 is renumbered to 3, and other codes
        // never reach the view.
        mRetrofitHelper.pickupOpen(v)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<RouteBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof  SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if( mView != null && e instanceof  CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<RouteBean> v) {
                        if (mView != null){
                            if ( 1 == v.getCode()){
                                v.setCode(3);
                                mView.showRoute(v);
                            }

                        }
                    }
                });
    }
}
