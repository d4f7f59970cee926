/*
 * Runs the common fragment setup across the fragment callbacks. onAttach keeps the host,
 * onCreateView inflates getLayoutId(), and onViewCreated injects, attaches the presenter, binds
 * the views and calls initEventAndData. The views are unbound with the view in onDestroyView,
 * while the presenter stays attached until onDestroy.
 */
package com.drarilin.shop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarilin.shop.app.App;
import com.drarilin.shop.injector.component.DaggerFragmentComponent;
import com.drarilin.shop.injector.component.FragmentComponent;
import com.drarilin.shop.injector.module.FragmentModule;

import javax.inject.Inject;

/**
 * Base of the fragments: inflates the layout, injects and attaches the presenter, binds the views,
 * then hands over to initEventAndData.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View view;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment whose view is rebuilt is injected again.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Binds after attaching and before initEventAndData, which may use the bound fields.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds here rather than in onDestroy because the bound views die with the fragment's
        // view.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call, tied to this fragment and to the app-wide
        // AppComponent.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
