/*
 * Binds the BalanceDetailActivity layout, including a RecyclerView and a SmartRefreshLayout, into
 * the activity's fields. Taps on tvDetail go to the activity's no-argument onViewClicked(). The
 * constructor runs on the UI thread once per inflated layout. unbind() undoes the binding and may
 * run only once.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> implements Unbinder {
  protected T target;

  private View tvDetailView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tvDetail is looked up once as a View so the same instance can be cast into the field and
    // kept in tvDetailView for later listener removal.
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, this one does not pass on the clicked view, since only
        // one view routes to this method.
        target.onViewClicked();
      }
    });
    target.noDetail = Utils.findRequiredViewAsType(source, R.id.noDetail, "field 'noDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind() already ran, because the last step below nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHomeTitle = null;
    target.rvDetail = null;
    target.mRefreshLayout = null;
    target.tvDetail = null;
    target.noDetail = null;

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;

    this.target = null;
  }
}
