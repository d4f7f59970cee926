/*
 * Contract with one presenter call, getData over string parameters, and two view callbacks: one
 * receives UserInfo in a BaseBean and the other is an argument-less error signal.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.UserInfo;

import java.util.Map;

public interface SplashContract {
    interface View extends BaseView{
        void showUserInfo(BaseBean<UserInfo> bean);
        void showError();
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
