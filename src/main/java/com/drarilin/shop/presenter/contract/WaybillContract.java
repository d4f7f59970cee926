/*
 * Contract for a screen whose presenter takes string parameters through getData. The view receives
 * a RouteWaybillBean, a NumberDetail count, a ResultBean sign outcome, a LogisticBean history
 * list, a BannerBean, and a bare image string.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.BannerBean;
import com.drarilin.shop.moder.bean.LogisticBean;
import com.drarilin.shop.moder.bean.NumberDetail;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.RouteWaybillBean;

import java.util.List;
import java.util.Map;

public interface WaybillContract {
    interface View extends BaseView{
        void showContent(BaseBean<RouteWaybillBean> bean);
        void showCount(BaseBean<NumberDetail> numberDetailBaseBean);
        /**
         * Takes no arguments, so implementations cannot show a failure reason from it.
         */
        void showError();
        void showSign(BaseBean<ResultBean> resultBeanBaseBean);
        /**
         * Takes a plain String instead of a BaseBean, unlike every other payload callback in this
         * view.
         */
        void showImg(String img);
        void showHis(BaseBean<List<LogisticBean>> baseBean);
        void showBanner(BaseBean<BannerBean> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
