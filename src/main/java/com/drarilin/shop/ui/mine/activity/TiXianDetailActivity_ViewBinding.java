/*
 * Binds the withdrawal-detail screen's pull-to-refresh layout, title bar, detail list, empty-state
 * text and an "all" radio button to the activity's fields. No clicks are bound, so unbind() only
 * nulls those fields. It throws on a second call.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiXianDetailActivity_ViewBinding<T extends TiXianDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TiXianDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The refreshLayout id must hold a SmartRefreshLayout, stored here as mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The shared tv_home_title id is stored under the field name tvHomeTitle on this screen.
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    // noDetail must be a TextView, since it is bound by type.
    target.noDetail = Utils.findRequiredViewAsType(source, R.id.noDetail, "field 'noDetail'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind(), after which the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.ivBack = null;
    target.tvHomeTitle = null;
    target.rvDetail = null;
    target.noDetail = null;
    target.rbAll = null;

    this.target = null;
  }
}
