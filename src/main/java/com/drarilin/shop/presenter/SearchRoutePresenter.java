/*
 * Runs search-related requests through RetrofitHelper and passes each outcome to the attached
 * view. Most methods follow the same path: build an Observable from the helper with the caller's
 * parameter map, start it on a new thread, observe it on the Android main thread, and in a
 * Subscriber send results to mView through showResult, showString or showAddress, and failures to
 * showError or the debug log. The only state is the injected mRetrofitHelper and the inherited
 * mView, and mView is null-checked before each use. cityList, threeRoute and areaZones rewrite a
 * success code of 1 to 2, 3 or 6 before the list reaches showResult, which marks which request
 * produced the list.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.SearchRouteContract;
import com.drarilin.shop.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索路由去的presenter 业务实现
 */

public class SearchRoutePresenter extends RxPresenter<SearchRouteContract.View> implements SearchRouteContract.Presenter {
    /**
     * Source of every request in this class; the constructor sets it once and nothing in this
     * class reassigns it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchRoutePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {
        // subscribeOn(Schedulers.newThread()) starts the request on a fresh thread for each call,
        // and observeOn(AndroidSchedulers.mainThread()) moves every callback to the main thread so
        // the view can update widgets; without observeOn, showError would run on the background
        // thread. Every other method below uses the same thread switch.
        mRetrofitHelper.addSearchcity(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<ResultStringBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only timeout failures reach the view here; a ConnectException matches
                        // neither branch and is only logged below, whereas opinion also maps
                        // ConnectException to the network message.
                        if (e instanceof SocketTimeoutException|| e instanceof TimeoutException) {//网络超时
                            if(mView!=null){
                                mView.showError("网络异常!");
                            }
                        } else if (e instanceof CustomException) {
                            int code = ((CustomException) e).getCode();
                            if (1 == code) {
                                BaseBean<ResultStringBean> bean = new BaseBean<ResultStringBean>();
                                bean.setCode(code);

                            }
                        }
                        // Runs for every failure, whichever branch matched, so each error ends up
                        // in the debug log.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<ResultStringBean> o) {

                    }
                });

    }
    /**
     * Loads a city list and forwards it only when the server code is 1; failures are only logged,
     * so the view gets no call on error.
     */
    public void cityList(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        mRetrofitHelper.cityList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            // setCode changes the received bean in place before it is handed over.
                            // Example: a response with code 1 reaches showResult carrying code 2,
                            // and a response with code 0 or any other value is dropped without a
                            // call to the view.
                            if(1==o.getCode()){
                                o.setCode(2);
                                mView.showResult(o);
                            }
                        }

                    }
                });

    }
    /**
     * 快递公司搜索查询
     */
    public void searchCompany(Map<String, String> params) {

        // Unlike cityList, every response is forwarded to showResult with its code unchanged.
        mRetrofitHelper.searchCompany(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                            // After the error message the view also receives a new BaseBean with
                            // no data set, so showResult is called on failure as well as on
                            // success.
                            mView.showResult(new BaseBean<List<LogisticBean>>());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });

    }
    /**
     * 落地搜索查询
     */
    public void searchFall(Map<String, String> params) {
        // Same flow as searchCompany: every response goes to showResult unchanged, and a failure
        // produces both the error message and an empty BaseBean.
        mRetrofitHelper.searchFall(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                            mView.showResult(new BaseBean<List<LogisticBean>>());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });
    }
    /**
     * 收藏公司查询
     */
    public void collectComList(Map<String, String> params) {
        // Every response goes to showResult unchanged, but a failure shows only the error message;
        // unlike searchCompany and searchFall, no empty result is sent to showResult.
        mRetrofitHelper.collectComList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });
    }
    /**
     * 查快递收藏列表
     */
    public void deliveryCollectlist(Map<String, String> params) {
        // Same handling as collectComList: each response is forwarded unchanged, and a failure is
        // reported through showError alone.
        mRetrofitHelper.deliveryCollectlist(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });
    }
    /**
     * 路由搜索
     */
    public void routeSearch(Map<String, String> params) {
        // Same handling as collectComList: each response is forwarded unchanged, and a failure is
        // reported through showError alone.
        mRetrofitHelper.routeSearch(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });
    }
    /**
     * 成功结果的 code 改为 3 后交给视图
     */
    public void threeRoute(Map<String, String> params) {
        mRetrofitHelper.threeRoute(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            // Unlike cityList and areaZones, a response whose code is not 1 is
                            // still forwarded, with its code unchanged: code 1 arrives as 3, while
                            // code 0 arrives as 0.
                            if(1==o.getCode()){
                                o.setCode(3);
                            }
                            mView.showResult(o);
                        }
                    }
                });
    }

    /**
     * 错发件查询
     */
    public void wrongsList(Map<String, String> params) {
        // Same handling as collectComList: each response is forwarded unchanged, and a failure
        // shows only the error message.
        mRetrofitHelper.wrongsList(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showError("网络异常，服务器错误!");
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            mView.showResult(o);
                        }
                    }
                });

    }
    public void visitSearch(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        // The helper yields a plain String rather than a BaseBean, so no code is checked and the
        // raw body goes straight to showString; errors are only logged.
        mRetrofitHelper.visitSearch(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(String o) {
                        if(mView!=null){
                            mView.showString(o);
                        }

                    }
                });
    }

    public void chatuser(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        // Each address response goes to showAddress whatever its code; failures are logged and
        // never shown to the view.
        mRetrofitHelper.chatuser(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<AddressBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<AddressBean> o) {
                        if(mView!=null){
                            mView.showAddress(o);
                        }
                    }
                });
    }
    public void opinion(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        mRetrofitHelper.opinion(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<AddressBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and both kinds of timeout map to the same message;
                        // an exception that is neither one of these nor a CustomException is
                        // dropped without a log entry.
                        if (e instanceof ConnectException|| e instanceof SocketTimeoutException|| e instanceof TimeoutException) {//连接异常
                            if(mView!=null){
                                mView.showError("网络异常!");
                            }
                        }else if (e instanceof CustomException) {
                            // A CustomException with code 1 is turned into a result: an empty
                            // BaseBean carrying code 1 is passed to the same showAddress used for
                            // responses. Example: getCode() of 1 gives showAddress with a bean of
                            // code 1, while getCode() of 2 is only logged.
                            int code = ((CustomException) e).getCode();
                            if (1 == code) {
                                BaseBean<AddressBean> bean = new BaseBean<AddressBean>();
                                bean.setCode(code);
                                if(mView!=null){
                                    mView.showAddress(bean);
                                }
                            }
                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<AddressBean> o) {
                        if(mView!=null){
                            mView.showAddress(o);
                        }
                    }
                });
    }


    public void qrcodeCom(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        // Only the data string of a code-1 response reaches the view; errors are mapped as in
        // opinion, except that a CustomException is only logged.
        mRetrofitHelper.qrcodeCom(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException|| e instanceof SocketTimeoutException|| e instanceof TimeoutException) {//连接异常
                            if(mView!=null){
                                mView.showError("网络异常!");
                            }
                        }else if (e instanceof CustomException) {
                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<String> o) {
                        if(  null!=mView ){
                            // Any code other than 1 is ignored, so the view hears nothing.
                            // Example: code 1 calls showString with getData(), and code 0 makes no
                            // call.
                            if(1==o.getCode()){
                                String messag=o.getData();
                                mView.showString(messag);
                            }
                        }
                    }
                });
    }

    public void fallMineSave(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        // Same handling as qrcodeCom: only the data of a code-1 response reaches showString, and
        // network failures show the generic message.
        mRetrofitHelper.fallMineSave(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ConnectException|| e instanceof SocketTimeoutException|| e instanceof TimeoutException) {//连接异常
                            if(mView!=null){
                                mView.showError("网络异常!");
                            }
                        }else if (e instanceof CustomException) {
                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(BaseBean<String> o) {
                        if(  null!=mView ){
                            if(1==o.getCode()){
                                String messag=o.getData();
                                mView.showString(messag);
                            }
                        }
                    }
                });
    }

    public void visitFall(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        mRetrofitHelper.visitFall(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures reach the view through showError; a CustomException is
                        // logged, and any other exception is dropped without a log entry.
                        if (e instanceof ConnectException|| e instanceof SocketTimeoutException|| e instanceof TimeoutException) {//连接异常
                            if(mView!=null){
                                mView.showError("网络异常!");
                            }
                        }else if (e instanceof CustomException) {
                            LogUtils.d("error>>>>>" + e);
                        }
                    }

                    @Override
                    public void onNext(String o) {

                    }
                });
    }


    public void areaZones(Map<String, String> params) {
        LogUtils.d("mRetrofitHelper"+mRetrofitHelper);
        // Mirrors cityList but marks a success as 6: a response with code 1 goes to showResult
        // carrying code 6, responses with other codes are dropped, and errors are only logged.
        mRetrofitHelper.areaZones(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> o) {
                        if(mView!=null){
                            if(1==o.getCode()){
                                o.setCode(6);
                                mView.showResult(o);
                            }
                        }

                    }
                });

    }


}
