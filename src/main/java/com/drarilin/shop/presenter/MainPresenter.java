/*
 * Holds a RetrofitHelper for the home screen but makes no requests, because getData, its only
 * method besides the constructor, is empty.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.HomeContract;

import java.util.Map;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper mRetrofitHelper) {

        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getData(Map<String, String> params) {

    }
}
