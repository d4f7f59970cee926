/*
 * Ties a view to a presenter whose getData takes string parameters. The view gets a LogisticBean
 * result list, an AddressBean, a plain String, and raw logistic values through showLogistic.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;

import java.util.List;
import java.util.Map;

public interface SearchRouteContract {
    interface View extends BaseView{
        void showResult(BaseBean<List<LogisticBean>> bean);
        /**
         * The only callback here that takes unwrapped values: a String id, an int id and an int
         * type, with no BaseBean around them.
         */
        void showLogistic(String startLogisticId,int startId,int type);
        void showAddress(BaseBean<AddressBean> baseBean);
        void showString(String s);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
