/*
 * Presenter that sends three colleague-related requests through RetrofitHelper and forwards the
 * results to the attached view. Requests run on a new thread and deliver on the Android main
 * thread, and every callback checks mView for null first. getData and checkColle both report
 * through showString, so the view cannot tell their replies apart by callback. Only collList
 * passes errors to the view.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseChildBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.ColleageBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.ColleagueContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColleaguePresenter extends RxPresenter<ColleagueContract.View> implements ColleagueContract.Presenter {

    /**
     * Assigned once by the injected constructor, and all requests go through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ColleaguePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> map) {
        // Posts the map to unbindColle. Any error, timeout included, is only logged and the view
        // gets no callback.
        mRetrofitHelper.unbindColle(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<String> obj) {
                        // With a null view the reply is dropped, not queued for later.
                        if (mView != null) {
                            mView.showString(obj);
                        }

                    }
                });

    }
    public void checkColle(Map<String, String> map) {
        // Same shape as getData but against checkColle, and its results share the showString
        // callback.
        mRetrofitHelper.checkColle(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<String> obj) {
                        if (mView != null) {
                            mView.showString(obj);
                        }

                    }
                });

    }
    /**
     * Fetches the colleague list wrapped in BaseChildBean and passes the whole bean to
     * showContent.
     */
    public void collList(Map<String, String> map) {
        mRetrofitHelper.collList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<BaseChildBean<List<ColleageBean>>>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Timeouts show the fixed error text, and a CustomException shows its own
                        // message. Any other error is only logged.
                        if(mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }else if(mView != null && e instanceof CustomException){
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<BaseChildBean<List<ColleageBean>>> obj) {
                        if (mView != null) {
                            mView.showContent(obj);
                        }

                    }
                });

    }
}
