/*
 * Contract for a screen whose presenter takes a string parameter map through getData. The view
 * receives typed String results, a NetDotBean, an added RouteBean, route lists and a
 * MineRouteBean.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;

import java.util.List;
import java.util.Map;

public interface RouteContract {
    interface View extends BaseView{
        /**
         * Carries an int type next to the String result, and implementations must read it with the
         * same values the presenter sends.
         */
        void showRoute(BaseBean<String> bean,int type);
        void showPonitList(BaseBean<NetDotBean> baseBean);
        void showRouteaAdd(BaseBean<RouteBean> routeBeanBaseBean);
        /**
         * Receives a list of RouteBean, while showRouteaAdd above receives a single one.
         */
        void showTransfer(BaseBean<List<RouteBean>> baseBean);
        void showContent(BaseBean<MineRouteBean> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
