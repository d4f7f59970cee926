/*
 * The presenter has one getData entry taking a string parameter map. The view has ten callbacks,
 * covering banner, level, transfer routes, user info, route content, logistic info and history,
 * seller lists and typed String results. Only showError takes no payload; each of the others
 * receives a BaseBean typed to its data.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.NameAuthenBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.search.Contact;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    interface View extends BaseView{
        void showBanner(BaseBean<BannerBean> bannerBeanBaseBean);
        /**
         * The list element is Contact from the search package, not a model bean.
         */
        void showLevel(BaseBean<List<Contact>> baseBean);
        void showTransfer(BaseBean<List<RouteBean>> baseBean);
        void showUserInfo(BaseBean<UserInfo> baseBean);
        void showError();
        void showContent(BaseBean<MineRouteBean> baseBean);
        void showInfo(BaseBean<LogisticBean> logisticBean);
        void showHis(BaseBean<List<LogisticBean>> baseBean);
        void ListSeller(BaseBean<List<NameAuthenBean>> baseBean);
        /**
         * The int type travels with the String result, and its values must match what the
         * presenter passes.
         */
        void showString(BaseBean<String> baseBean,int type);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
