/*
 * Contract for a screen whose presenter takes string parameters via getData. The view receives
 * Contact search results, a history list of LogisticBean, or an argument-less error signal.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.search.Contact;

import java.util.List;
import java.util.Map;

public interface MapDestinationContract {
    interface View extends BaseView{
        void showError();
        /**
         * Contact here comes from the search package.
         */
        void showInfo(BaseBean<List<Contact>> baseBean);
        void showHis(BaseBean<List<LogisticBean>> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
