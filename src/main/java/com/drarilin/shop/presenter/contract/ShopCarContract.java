/*
 * Unlike the map-based contracts, this presenter's getData takes a page and a page size as ints.
 * The view receives unwrapped ShopCarBean and ResultStringBean objects or an argument-less error.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.ShopCarBean;

public interface ShopCarContract {
    interface View extends BaseView{
        void showContent(ShopCarBean bean);
        void showDel(ResultStringBean bean);
        void showError();
    }
    interface Presenter extends BasePresenter<View> {
        void getData(int page,int pageSize);
    }
}
