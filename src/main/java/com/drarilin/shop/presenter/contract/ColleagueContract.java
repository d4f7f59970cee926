/*
 * Contract for a screen whose presenter takes string parameters through getData and replies either
 * with a String result or with a nested payload.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseChildBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.ColleageBean;

import java.util.List;
import java.util.Map;

public interface ColleagueContract {
    interface View extends BaseView{
        void showString(BaseBean<String> baseBean);
        /**
         * The payload is nested three deep: BaseBean wraps a BaseChildBean, which in turn wraps
         * the list of ColleageBean.
         */
        void showContent(BaseBean<BaseChildBean<List<ColleageBean>>> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
