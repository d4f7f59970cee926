/*
 * Contract for a screen whose presenter takes string parameters through getData. The view receives
 * user info, a ResultBean outcome, or a bare image string that is not wrapped in BaseBean.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.UserInfo;

import java.util.Map;

public interface MineContract {
    interface View extends BaseView{
        void showResult(BaseBean<UserInfo> baseBean);
        void showContent(BaseBean<ResultBean> resultBean);
        void showImg(String img);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
