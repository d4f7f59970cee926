/*
 * Pairs a view with a presenter whose single getData takes a string map. Replies include a
 * LogisticBean list, an address list, one AddressBean, a bare image string, and an argument-less
 * error.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.AddressBean;
import com.drarilin.shop.moder.bean.LogisticBean;

import java.util.List;
import java.util.Map;

public interface MineAddressContract {
    interface View extends BaseView{
        void showResult(BaseBean<List<LogisticBean>> bean);
        void showError();
        void showContent(BaseBean<List<AddressBean>> baseBean);
        /**
         * The single-address counterpart of showContent, which carries the whole list.
         */
        void showAddress(BaseBean<AddressBean> baseBean);
        void showImg(String img);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
