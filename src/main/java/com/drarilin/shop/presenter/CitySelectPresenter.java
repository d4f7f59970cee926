/*
 * Presenter that sends three map-parameterised requests through RetrofitHelper and hands each
 * result to the attached view. Every request subscribes on a new thread and delivers on the
 * Android main thread, so view callbacks run on the UI thread. Each callback checks mView for null
 * before use, because no view may be attached when a response arrives. Every error is logged, but
 * only timeouts, plus one coded case in getData, reach the view.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.CitySelectContract;
import com.drarilin.shop.util.LogUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CitySelectPresenter extends RxPresenter<CitySelectContract.View> implements CitySelectContract.Presenter {

    /**
     * Set once in the injected constructor and shared by all three request methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CitySelectPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }
   @Override
    public void getData(Map<String, String> map) {

        // Posts the map to addSearchcity, and a successful response goes to showString unchanged.
        mRetrofitHelper.addSearchcity(map)
               .subscribeOn(Schedulers.newThread())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<BaseBean<ResultStringBean>>() {
                   @Override
                   public void onCompleted() {

                   }
                   @Override
                   public void onError(Throwable e) {
                       // A SocketTimeoutException or TimeoutException shows the fixed error text.
                       // If mView is null the else-branch is still tried, but a timeout is never a
                       // CustomException, so nothing is shown.
                       if(mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)){
                           mView.showError("网络异常!");
                       }else if(e instanceof CustomException){
                            // an error with code 1 is passed to the view as a result with that code
                            if(1 == ((CustomException) e).getCode() && mView != null){

                                // An empty bean with only its code set reuses showString, so the
                                // view can tell this case from a normal reply by code 1 alone. Any
                                // other CustomException code is only logged.
                                BaseBean<ResultStringBean> stringBaseBean = new BaseBean<>();
                                stringBaseBean.setCode(1);
                                mView.showString(stringBaseBean);
                            }

                       }
                       // Logging happens for every error, whether or not the view was told.
                       LogUtils.d("error>>>>>" + e);

                   }

                   @Override
                   public void onNext(BaseBean<ResultStringBean> obj) {
                       if (mView != null) {
                           mView.showString(obj);
                       }

                   }
               });

    }

    public void searchcitylog(Map<String, String> map) {
        // Requests a list of city items and sends a success to showContent. Unlike getData, a
        // CustomException is not reported to the view here.
        mRetrofitHelper.searchcitylog(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<cityItemsBean>>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        if(mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<List<cityItemsBean>> obj) {
                        if (mView != null) {
                            mView.showContent(obj);
                        }

                    }
                });
    }
    public void lowercity(Map<String, String> map) {
        // Requests a list of area items for showArea. Error handling matches searchcitylog, so
        // only timeouts reach the view.
        mRetrofitHelper.lowercity(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<areaItemsBean>>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        if(mView != null && (e instanceof SocketTimeoutException || e instanceof TimeoutException)){
                            mView.showError("网络异常!");
                        }
                        LogUtils.d("error>>>>>" + e);

                    }

                    @Override
                    public void onNext(BaseBean<List<areaItemsBean>> obj) {
                        if (mView != null) {
                            mView.showArea(obj);
                        }

                    }
                });
    }

}
