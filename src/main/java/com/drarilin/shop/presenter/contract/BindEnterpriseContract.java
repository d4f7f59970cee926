/*
 * Pairs a view with a presenter for one screen: the presenter has a single getData entry point
 * taking string key-value parameters, and the view receives each kind of reply through its own
 * callback. Most callbacks get a BaseBean whose generic argument is the payload type.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.LoadBeanlList;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteListBean;
import com.drarilin.shop.moder.bean.SellerFirstBean;
import com.drarilin.shop.moder.bean.UserInfo;

import java.util.List;
import java.util.Map;

public interface BindEnterpriseContract {
    interface View extends BaseView{
        void showInfo(BaseBean<SellerFirstBean> bean);
        void showLoadList(BaseBean<LoadBeanlList> baseBean);
        void showUserInfo(BaseBean<UserInfo> baseBean);
        void showRouteList(BaseBean<RouteListBean> baseBean);
        void showError();

        /**
         * Takes a list of NameAuthenBean, while showSeller below takes a single one.
         */
        void ListSeller(BaseBean<List<NameAuthenBean>> baseBean);
        void showSeller(BaseBean<NameAuthenBean> baseBean);
        void showContent(BaseBean<String> baseBean);
        /**
         * Unlike the other payload callbacks here, receives a bare String rather than a BaseBean.
         */
        void showImg(String img);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
