/*
 * Contract with one presenter method, getData over string parameters, and two view callbacks: one
 * receives a BannerBean and the other a list of Contact from the search package.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.search.Contact;

import java.util.List;
import java.util.Map;

public interface ImOnlineContract {
    interface View extends BaseView{
        void showContent(BaseBean<BannerBean> baseBean);
        void showInfo(BaseBean<List<Contact>> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
