/*
 * Runs the shared screen setup in a fixed order in onCreate and the teardown in onDestroy.
 * Subclasses supply the layout id, the injection call and the start-up work; the presenter is
 * attached only when injection has set it. Each screen registers with App so that exitApp can
 * finish it, and each gets a progress dialog and a toast helper.
 */
package com.drarilin.shop.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarilin.shop.app.App;
import com.drarilin.shop.injector.component.ActivityComponent;
import com.drarilin.shop.injector.component.DaggerActivityComponent;
import com.drarilin.shop.injector.module.ActivityModule;
import com.drarilin.shop.widget.DialogBundle;

import javax.inject.Inject;

/**
 * Base of every screen: sets the layout, binds the views, injects and attaches the presenter, then
 * hands over to initEventAndData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    protected DialogBundle.ProgressDialog mProgressDialog;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the @BindView lookups find no views.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        mProgressDialog = new DialogBundle.ProgressDialog.Builder(this).build();
        App.getInstance().addActivity(this);
        // Injection must come before attaching. mPresenter is set only here, and it stays null for
        // a subclass whose initInject injects nothing.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last, so subclasses may use the bound views, mPresenter and mProgressDialog.
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching nulls the presenter's view, so results that arrive after the screen is
            // gone are not delivered to it.
            mPresenter.detachView();
        }
        mUnBinder.unbind();
        App.getInstance().removeActivity(this);
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new component on each call, tied to this activity and to the app-wide
        // AppComponent.
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
