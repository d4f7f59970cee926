/*
 * Contract whose presenter takes string parameters via getData. The view has two callbacks with
 * the same NoticeBean payload, showList and showData, plus an argument-less error signal; the two
 * can be told apart only by which one is called.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.NoticeBean;

import java.util.Map;

public interface NoticeContract {
    interface View extends BaseView{
        void showList(BaseBean<NoticeBean> baseBean);
        void showError();
        void showData(BaseBean<NoticeBean> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
