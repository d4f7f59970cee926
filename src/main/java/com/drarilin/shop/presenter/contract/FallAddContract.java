/*
 * Contract for a screen whose presenter takes string parameters via getData. The view gets a
 * HomeLogisticBean detail, city contacts, images as a single string or as a list, plain strings,
 * and an argument-less error signal.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.CityChildContact;
import com.drarilin.shop.moder.bean.HomeLogisticBean;

import java.util.List;
import java.util.Map;

public interface FallAddContract {
    interface View extends BaseView{
        void showDetail(BaseBean<HomeLogisticBean> baseBean);
        /**
         * showImg takes one image string and showImgList takes a list of them; neither is wrapped
         * in BaseBean.
         */
        void showImg(String img);
        void showImgList(List<String> imgs);
        /**
         * Takes no arguments, so no error detail reaches the view.
         */
        void showError();
        void showContent(BaseBean<List<CityChildContact>> cityChildContactBean);
        void showString(String str);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
