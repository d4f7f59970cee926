/*
 * Contract between a screen and its presenter: one getData call with string parameters, and four
 * view callbacks that each receive a BaseBean typed to a different payload.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NetDotBean;
import com.drarilin.shop.moder.bean.ResultStringBean;

import java.util.List;
import java.util.Map;

public interface BuyNetContract {
    interface View extends BaseView{
        void showInfo(BaseBean<LogisticBean>baseBean);
        /**
         * The only callback here that carries a list; the others carry a single object or a
         * String.
         */
        void showList(BaseBean<List<NetDotBean>> baseBean);
        void showBuy(BaseBean<ResultStringBean>baseBean);
        void showResult(BaseBean<String> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
