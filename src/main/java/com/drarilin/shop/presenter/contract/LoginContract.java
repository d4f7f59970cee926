/*
 * Ties a view to a presenter whose getData takes string parameters. Results reach the view as
 * Siteinfo or String payloads, and failures arrive through an argument-less showError.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.Siteinfo;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView{
        void showError();
        void showInfo(BaseBean<Siteinfo>data);
        /**
         * Has the same parameter type as showInfo, so the two differ only in which one the
         * implementation calls.
         */
        void showData(BaseBean<Siteinfo> baseBean);
        void showContent(BaseBean<String> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
