/*
 * Binds a view to a presenter whose single getData call takes string parameters. Results come back
 * through three view callbacks: one for a ResultStringBean and two for lists of area and city
 * items.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.ResultStringBean;
import com.drarilin.shop.moder.bean.areaItemsBean;
import com.drarilin.shop.moder.bean.cityItemsBean;

import java.util.List;
import java.util.Map;

public interface CitySelectContract {
    interface View extends BaseView{
        void showString(BaseBean<ResultStringBean> baseBean);
        void showArea(BaseBean<List<areaItemsBean>> baseBean);
        /**
         * Carries the city list; like showArea, it wraps a List inside BaseBean, so an
         * implementation unwraps twice to reach the items.
         */
        void showContent(BaseBean<List<cityItemsBean>> baseBean);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
