/*
 * Sends the logistics network-point and address requests through the injected RetrofitHelper and
 * passes each outcome to the attached view held in mView. Every public method follows the same
 * chain: it subscribes to one RetrofitHelper call, runs the request on a fresh thread, and
 * observes on the Android main thread, so all view callbacks happen on the UI thread. Several
 * methods share the showPonitList callback. Before calling it, they rewrite a success code of 1 to
 * a request-specific value (3, 2, 4 or 9). Timeouts become the fixed message "网络异常!" through
 * showError, and every error is also logged.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.LogisticsNetContract;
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
 * The mView field and the LogisticsNetContract.View type come from RxPresenter. Each callback
 * checks mView for null, because the view may not be attached when a response arrives.
 */
public class LogisticsNetPresenter extends RxPresenter<LogisticsNetContract.View>
                                    implements LogisticsNetContract.Presenter {

    /**
     * This is the only source of requests. It is assigned once, in the injected constructor, and
     * then read by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger calls this constructor through LogisticsNetPresenter_Factory, which supplies the
     * RetrofitHelper.
     */
    @Inject
    public LogisticsNetPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }



    /**
     * Despite its name, this method sends pointAdd. Only a response with code 1 reaches the view,
     * and it is passed on as code 3. Any other code is dropped without a callback.
     */
    @Override
    public void getData(Map<String, String> params) {
        // subscribeOn(Schedulers.newThread()) starts a new thread for every call.
        // observeOn(mainThread) moves delivery back, so the view may be touched in the callbacks.
        mRetrofitHelper.pointAdd(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged only. The view receives no callback and no message
                        // for any error here.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            if (1==b.getCode()){
                                // Example: a server reply with code 1 reaches showPonitList with
                                // code 3. A reply with code 0 produces no call at all.
                                b.setCode(3);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * The response goes to showResult unchanged, whatever code the server returned.
     */
    public void pointDelete(Map<String, String> params) {
        mRetrofitHelper.pointDelete(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so on error the view never gets a showResult
                        // call from this request.
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView!=null){
                            mView.showResult(b);
                        }
                    }
                });
    }

    /**
     * This differs from pointDelete in one way: a failure also reaches showResult, so the view
     * hears back from either path.
     */
    public void loadsDelete(Map<String, String> params) {
        mRetrofitHelper.loadsDelete(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A placeholder bean with code 0 and no message stands in for the failed
                        // response. This applies to every error, including timeouts, and it is
                        // sent even before the log line.
                        BaseBean<String>b = new BaseBean<>();
                        b.setCode(0);
                        if (mView!=null){
                            mView.showResult(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<String> b) {
                        if (mView!=null){
                            mView.showResult(b);
                        }
                    }
                });
    }

    /**
     * Success is handled as in getData: code 1 becomes 3, and other codes are dropped. Unlike
     * getData, errors here are reported to the view.
     */
    public void pointSave(Map<String, String> params) {
        mRetrofitHelper.pointSave(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both OkHttp's SocketTimeoutException and java.util.concurrent's
                        // TimeoutException count as a network failure. Other exceptions that are
                        // not CustomException are only logged.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            // The server's own error code is copied as it is, unlike the list
                            // requests, which force 0. Example: a CustomException with code 5
                            // reaches showPonitList as code 5, with its message.
                            BaseBean<NetDotBean> b = new BaseBean<>();
                            b.setCode(((CustomException) e).getCode());
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            if (1==b.getCode()){
                                b.setCode(3);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * Every response, whatever its code, is forwarded unchanged. No rewrite to a marker code is
     * applied.
     */
    public void pointlist(Map<String, String> params) {
        mRetrofitHelper.pointlist(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<NetDotBean> b = new BaseBean<>();
                            // The code is forced to 0 whatever the exception carried, so the view
                            // sees every server-side failure the same way, with only the message
                            // differing.
                            b.setCode(0);
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }
                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            mView.showPonitList(b);
                        }
                    }
                });
    }

    /**
     * This has the same success, timeout and CustomException handling as pointlist, against a
     * different endpoint.
     */
    public void allpointlist(Map<String, String> params) {
        mRetrofitHelper.allpointlist(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<NetDotBean> b = new BaseBean<>();
                            b.setCode(0);
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }
                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            mView.showPonitList(b);
                        }
                    }
                });
    }

    /**
     * This has the same handling as pointlist: the response is passed unchanged, and a
     * CustomException becomes a code-0 bean carrying the server message.
     */
    public void pointlist2(Map<String, String> params) {
        mRetrofitHelper.pointlist2(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<NetDotBean> b = new BaseBean<>();
                            b.setCode(0);
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            mView.showPonitList(b);
                        }
                    }
                });
    }

    /**
     * This has the same handling as pointlist, for the mypoints endpoint.
     */
    public void mypoints(Map<String, String> params) {
        mRetrofitHelper.mypoints(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            BaseBean<NetDotBean> b = new BaseBean<>();
                            b.setCode(0);
                            b.setMsg(((CustomException) e).getMessage());
                            mView.showPonitList(b);
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            mView.showPonitList(b);
                        }
                    }
                });
    }

    /**
     * The success path matches pointlist. A CustomException, however, goes to showError with its
     * message instead of producing a placeholder bean.
     */
    public void loadsListAddress(Map<String, String> params) {
        mRetrofitHelper.loadsListAddress(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null){
                            mView.showPonitList(b);
                        }
                    }
                });
    }

    /**
     * A success code of 1 reaches the view as 2. Any other code produces no callback.
     */
    public void loadsAdd(Map<String, String> params) {
        mRetrofitHelper.loadsAdd(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only timeouts reach the view here. A CustomException, like every other
                        // error, ends up only in the log.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null) {
                            if (1==b.getCode()){
                                b.setCode(2);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * Success is marked with code 2, the same marker loadsAdd uses. Errors reach the view only as
     * timeouts.
     */
    public void addressResolve(Map<String, String> params) {
        mRetrofitHelper.addressResolve(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null) {
                            if (1==b.getCode()){
                                b.setCode(2);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * This sends the same addressResolve request as addressResolve, but it marks success with 4
     * instead of 2. Example: code 1 arrives at showPonitList as 4.
     */
    public void addressResolve1(Map<String, String> params) {
        mRetrofitHelper.addressResolve(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null) {
                            if (1==b.getCode()){
                                b.setCode(4);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * The upload's result is a plain String, not a BaseBean. On success it goes directly to
     * showImg.
     */
    public void upLoad(MultipartBody.Part part) {
        mRetrofitHelper.upfile(part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The branches are checked in order: first timeout, then CustomException
                        // with code 101, then any other CustomException. Errors that match none of
                        // these are only logged.
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException && ((CustomException) e).getCode() == 101) {
                            // An upload's saved address arrives as code 101; any other code is the
                            // server's refusal.
                            mView.showImg(((CustomException) e).getMessage());
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(e.getMessage());
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(String b) {
                        if (mView!=null){
                            mView.showImg(b);
                        }
                    }
                });
    }

    /**
     * A success code of 1 reaches the view as 9. Other codes and non-timeout errors produce no
     * view callback.
     */
    public void get_addressinfo(Map<String, String> params) {
        mRetrofitHelper.get_addressinfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<NetDotBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            ((CustomException) e).getMessage();
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<NetDotBean> b) {
                        if (mView!=null) {
                            if (1==b.getCode()){
                                b.setCode(9);
                                mView.showPonitList(b);
                            }
                        }
                    }
                });
    }

    /**
     * A successful list response goes to showList unchanged. Only the error path uses
     * showPonitList.
     */
    public void addressimgs(Map<String, String> params) {
        mRetrofitHelper.addressimgs(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<NetDotBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            String str = ((CustomException) e).getMessage();
                            BaseBean<NetDotBean>b = new BaseBean<>();
                            // A CustomException with code 1 is turned into an empty bean with code
                            // 4, the same marker addressResolve1 uses for success. Any other code
                            // shows the server message through showError.
                            if (1 == ((CustomException) e).getCode()){
                                b.setCode(4);
                                mView.showPonitList(b);
                                // Returning here skips the log line below. This is the only error
                                // case in this method that is not logged.
                                return;
                            } else {
                                mView.showError(str);
                            }
                        }
                        LogUtils.d("error>>>>>"+e);
                    }

                    @Override
                    public void onNext(BaseBean<List<NetDotBean>> b) {
                        if (mView!=null){
                            mView.showList(b);
                        }
                    }
                });
    }
}
