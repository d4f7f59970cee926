/*
 * Presenter contract typed by its view, with hooks to attach and detach it.
 */
package com.drarilin.shop.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T baseView);

    void detachView();
}
