/*
 * Shows one page with a single title text, taken from the "title" argument set in newInstance. The
 * base class drives the life cycle: initInject asks the fragment component to inject this,
 * getLayoutId picks the layout, and initEventAndData fills tvTitle once the views are bound.
 * Errors passed to showError are ignored.
 */
package com.drarilin.shop.ui.main.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.presenter.HomePresenter;

/**
 * One zone page of HomeMainFragment's pager; shows the zone title it was made with.
 */
public class Bottom2InnerFragment1 extends BaseFragment<HomePresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The title goes into the arguments Bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static Bottom2InnerFragment1 newInstance(String title) {
        Bottom2InnerFragment1 fragment = new Bottom2InnerFragment1();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom2_inner;
    }

    @Override
    protected void initEventAndData() {
        // getArguments is null when the fragment was built without newInstance, so this line would
        // then throw NullPointerException.
        tvTitle.setText(getArguments().getString("title"));
    }

    /**
     * Left empty: an error reported by the presenter changes nothing on this page.
     */
    @Override
    public void showError(String msg) {

    }
}
