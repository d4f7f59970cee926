/*
 * Cart presenter tied to ShopCarContract.View through RxPresenter; its only state is the
 * RetrofitHelper passed to its @Inject constructor, which ShopCarPresenter_Factory supplies.
 * getData takes a page index and a page size, and the goods operations take an id, with
 * editQuantity also taking a PostBean.
 */
package com.drarilin.shop.presenter;

import com.drarilin.shop.base.RxPresenter;
import com.drarilin.shop.moder.bean.PostBean;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.presenter.contract.ShopCarContract;

import javax.inject.Inject;

/**
 * 购物车相关业务请求实现
 */
public class ShopCarPresenter extends RxPresenter<ShopCarContract.View> implements ShopCarContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShopCarPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    public void deleteGoods(String id) {

    }

    public void addGoods(int id) {

    }

    public void minQu(int id) {

    }

    public void editQuantity(int id, PostBean postBean) {

    }


    @Override
    public void getData(int pageIndex, int pageSize) {

    }
}
