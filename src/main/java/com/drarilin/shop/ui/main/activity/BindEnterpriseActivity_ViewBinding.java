/*
 * Binds a BindEnterpriseActivity to its layout. Nine views go into activity fields, and four views
 * (tvCity, id_tv_right, ivSearch and tvAdd) forward taps to the single onViewClicked(View), which
 * gets the tapped view and so must tell them apart itself. Each tapped view is also kept in a
 * private field so unbind can remove its listener. unbind must come after the constructor and only
 * once. It nulls the fields first, then detaches the four listeners, then drops the target.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindEnterpriseActivity_ViewBinding<T extends BindEnterpriseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept references to the clickable views, used only by unbind to clear their listeners. ivSearch
   * and tvAdd have no activity field, so these are the only handles to them.
   */
  private View tvCityView;

  private View idTvRightView;

  private View ivSearchView;

  private View tvAddView;

  @UiThread
  public BindEnterpriseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvEnterprise = Utils.findRequiredViewAsType(source, R.id.rvEnterprise, "field 'rvEnterprise'", RecyclerView.class);
    // Found as a plain View first because the same object is both cast into the tvCity field and
    // given a listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable step runs on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here instead of running
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rvEnterprise = null;
    target.tvCity = null;
    target.layoutEmpty = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.layoutImg = null;
    target.ivBack = null;
    target.id_tv_right = null;

    // Detaching the listeners stops later taps from reaching an activity whose fields are already
    // null.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
