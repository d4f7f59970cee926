/*
 * Any view a BasePresenter attaches must implement this error callback.
 */
package com.drarilin.shop.base;

public interface BaseView {
    void showError(String msg);
}
