/*
 * Loads destination contacts and past logistics history through RetrofitHelper and passes them to
 * the MapDestinationContract.View. getData calls level4 and delivers a BaseBean<List<Contact>> to
 * showInfo, while listHistory delivers a BaseBean<List<LogisticBean>> to showHis. Both run the
 * request on a new thread, observe on the Android main thread and share one error scheme. Under
 * that scheme a detached view gets nothing, network failures show a fixed message, a
 * CustomException shows its own message, and the error is logged in every case.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.MapDestinationContract;
import com.drarilin.shop.search.Contact;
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

public class MapDestinationPresenter extends RxPresenter<MapDestinationContract.View> implements MapDestinationContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MapDestinationPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {
        // The whole response, including its code, is forwarded without any code check, so the view
        // has to handle unsuccessful codes itself.
        mRetrofitHelper.level4(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<Contact>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Checked first so that the later branches can call mView without their
                        // own null checks.
                        if (mView == null) {
                            // The view has been detached, so the error is only logged.
                        } else if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        // Runs on every path, including when the view has detached.
                        LogUtils.d("e>>>>" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean<List<Contact>> b) {
                        if(mView != null){
                            mView.showInfo(b);
                        }
                    }
                });
    }

    /**
     * Same request pattern and error handling as getData, but the results go to showHis.
     */
    public void listHistory(Map<String, String> params){
        mRetrofitHelper.listHistory(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<LogisticBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            // The view has been detached, so the error is only logged.
                        } else if (e instanceof ConnectException ||
                                e instanceof SocketTimeoutException ||
                                e instanceof TimeoutException) {
                            mView.showError("网络异常!");
                        } else if (e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                        LogUtils.d("error>>>>>" + e);
                    }

                    @Override
                    public void onNext(BaseBean<List<LogisticBean>> b) {
                        // Skipped when the view has detached, so a late response is discarded.
                        if(mView != null){
                            mView.showHis(b);
                        }
                    }
                });
    }
}
