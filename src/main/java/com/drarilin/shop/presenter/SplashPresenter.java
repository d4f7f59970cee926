/*
 * Splash screen presenter. Its working request, unreadmessage, fetches a UserInfo reply on a new
 * thread and hands either the reply or the failure to the view on the main thread. mView comes
 * from RxPresenter and is checked in each callback, because it can be null once the view has
 * detached.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.SplashContract;
import com.drarilin.shop.util.LogUtils;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SplashPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {

    }

    /**
     * The reply goes to showUserInfo as it is; any failure goes to showError(), so the splash
     * moves on either way.
     */
    public void unreadmessage(Map<String, String> params) {
        // Schedulers.newThread starts a fresh thread for each call, and observeOn brings onNext
        // and onError back to the main thread, where the view may be touched. The callbacks can
        // arrive after the view has left, hence the mView checks.
        mRetrofitHelper.unreadmessage(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged here and its kind is not passed on, so a
                        // CustomException and a network failure look the same to the view.
                        LogUtils.d("error>>>>>" + e);
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(BaseBean<UserInfo> bean) {
                        // A reply that parsed is passed on whole; its contents are not checked
                        // here.
                        if (mView != null) {
                            mView.showUserInfo(bean);
                        }
                    }
                });
    }
}
