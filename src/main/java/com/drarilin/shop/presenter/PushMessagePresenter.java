/*
 * Loads message info through RetrofitHelper and passes the list result or a failure to the
 * attached PushMessageContract.View. getData runs the request on a new thread and delivers its
 * callbacks on the Android main thread. Connection and timeout errors map to one fixed message and
 * CustomException messages are forwarded, while other error types reach no view method.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.MessageInfoBean;
import com.drarilin.shop.moder.http.CustomException;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.PushMessageContract;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushMessagePresenter extends RxPresenter<PushMessageContract.View> implements PushMessageContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PushMessagePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;    }

    @Override
    public void getData(Map<String, String> parm) {
        mRetrofitHelper.messageInfo(parm)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<List<MessageInfoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each CustomException message goes to showError unchanged, with no
                        // special case for any particular message, and nothing is logged on any
                        // error path.
                        if (mView != null && (e instanceof ConnectException
                                || e instanceof SocketTimeoutException
                                || e instanceof TimeoutException)) {
                            mView.showError("网络异常!");
                        } else if (mView != null && e instanceof CustomException) {
                            mView.showError(((CustomException) e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean<List<MessageInfoBean>> backUrlBase) {
                        // The result is dropped when mView is null at delivery time.
                        if (mView != null)
                            mView.showData(backUrlBase);
                    }
                });
    }
}
