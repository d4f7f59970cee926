/*
 * Stores the view between attachView and detachView; after detachView, mView is null until the
 * next attach.
 */
package com.drarilin.shop.base;

/**
 * Holds the attached view; presenters check mView for null before delivering results.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
