/*
 * Binds a view to a presenter with one getData call over string parameters. Replies arrive as a
 * list of NetDotBean, a single NetDotBean, a String result, or a bare image string.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.NetDotBean;

import java.util.List;
import java.util.Map;

public interface LogisticsNetContract {
    interface View extends BaseView{
        void showList(BaseBean<List<NetDotBean>> baseBean);
        /**
         * Takes one NetDotBean, not a list.
         */
        void showPonitList(BaseBean<NetDotBean> baseBean);
        void showResult(BaseBean<String> baseBean);
        void showImg(String img);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
