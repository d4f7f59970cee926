/*
 * Binds a view to a presenter with one getData call over string parameters. Replies come as a list
 * of MessageInfoBean, a String result, or an argument-less error.
 */
package com.drarilin.shop.presenter.contract;

import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BasePresenter;
import com.drarilin.shop.base.BaseView;
import com.drarilin.shop.moder.bean.MessageInfoBean;

import java.util.List;
import java.util.Map;

public interface PushMessageContract {
    interface View extends BaseView{
        void showData(BaseBean<List<MessageInfoBean>> baseBean);
        void showContent(BaseBean<String> stringBean);
        void showError();
    }
    interface Presenter extends BasePresenter<View> {
        void getData(Map<String,String> params);
    }
}
