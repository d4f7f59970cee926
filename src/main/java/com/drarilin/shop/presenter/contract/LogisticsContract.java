/*
 * Contract for a screen whose presenter takes a string parameter map through getData. The view
 * receives logistic detail lists, a HomeLogisticBean, a LoadListBean and an AddressBean, each
 * wrapped in BaseBean, and it has no error callback.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.HomeLogisticBean;
import com.drarilin.shop.moder.bean.LoadListBean;
import com.drarilin.shop.moder.bean.LogisticDetailBean;

import java.util.List;
import java.util.Map;

public interface LogisticsContract {
    interface View extends BaseView{
        /**
         * Despite the singular name, the payload is a list of LogisticDetailBean.
         */
        void showDetail(BaseBean<List<LogisticDetailBean>> baseBean);
        void showContent(BaseBean<HomeLogisticBean> baseBean);
        void showLoadList(BaseBean<LoadListBean> baseBean);
        void showAddress(BaseBean<AddressBean> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
