/*
 * Links a view and a presenter: getData takes a string parameter map, and the view gets route
 * lists, a single route, a NetDotBean, String results, image strings and error messages.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.RouteBean;

import java.util.List;
import java.util.Map;

public interface NetDotContract {
    interface View extends BaseView{
        void showList(BaseBean<List<RouteBean>> baseBean);
        void showRoute(BaseBean<RouteBean> routeBean);
        void showPonitList(BaseBean<NetDotBean> baseBean);
        void showResult(BaseBean<String> baseBean);
        void showImg(String img);
        /**
         * The only error callback in these contracts that carries a message, passed as a plain
         * String.
         */
        void showError(String err);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
