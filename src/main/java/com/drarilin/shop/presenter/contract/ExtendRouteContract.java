/*
 * Links a view and a presenter: getData takes a string parameter map, and the view has separate
 * callbacks for a String result, route lists, a wallet and per-day account entries.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.AccountDayBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.moder.bean.WalletBean;

import java.util.List;
import java.util.Map;

public interface ExtendRouteContract {
    interface View extends BaseView{
        /**
         * Receives an int type alongside the String result, and implementations must read it with
         * the same values the presenter sends.
         */
        void showString(BaseBean<String> baseBean,int type);
        void showTransfer(BaseBean<List<RouteBean>> baseBean);
        void showAccout(BaseBean<WalletBean> baseBean);
        void showDayAccout(BaseBean<List<AccountDayBean>> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
