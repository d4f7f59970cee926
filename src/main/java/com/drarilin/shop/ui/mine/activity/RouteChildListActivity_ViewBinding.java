package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a RouteChildListActivity's back icon, title, rvRoute list and a SmartRefreshLayout into
 * fields, with no click wiring. unbind nulls the four fields and target, and a repeated call
 * throws IllegalStateException.
 */
public class RouteChildListActivity_ViewBinding<T extends RouteChildListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RouteChildListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    // The field is mRefreshLayout but the layout id is refreshLayout, so renaming either side
    // requires changing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, this check is the only guard against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRoute = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
