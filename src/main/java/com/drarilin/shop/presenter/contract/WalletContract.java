/*
 * Pairs a view with a presenter whose getData takes a string parameter map. The view receives a
 * WalletBean or a recharge result as a ResultStringBean, both wrapped in BaseBean, and it has no
 * error callback.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.WalletBean;

import java.util.Map;

public interface WalletContract {
    interface View extends BaseView{
        void showInfo(BaseBean<WalletBean> bean);
        void showRecharge(BaseBean<ResultStringBean> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
