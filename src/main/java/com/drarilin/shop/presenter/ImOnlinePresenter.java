/*
 * Presenter for the ImOnlineContract view, built by Dagger through its @Inject constructor, which
 * keeps the supplied RetrofitHelper for network calls; view handling comes from RxPresenter.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.ImOnlineContract;

import java.util.Map;

import javax.inject.Inject;

public class ImOnlinePresenter extends RxPresenter<ImOnlineContract.View> implements ImOnlineContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public ImOnlinePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }
    @Override
    public void getData(Map<String, String> options ) {

    }
}
