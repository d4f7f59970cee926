/*
 * Binds ExtendDetailActivity's list, year, month and amount labels to views under a layout root.
 * Taps on id_tv_right and on layoutSelect are both routed to one onViewClicked(View). That method
 * has to branch on the tapped view's id, because both listeners call it the same way.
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

public class ExtendDetailActivity_ViewBinding<T extends ExtendDetailActivity> implements Unbinder {
  protected T target;

  private View idTvRightView;

  /**
   * layoutSelect is only clickable and has no field on the activity, so this reference is the only
   * one unbind can use to detach it.
   */
  private View layoutSelectView;

  @UiThread
  public ExtendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rvFree, "field 'rvFree'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // id_tv_right is both a stored TextView field and a click source, so it is found once and cast
    // once.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvAccoutMoney = Utils.findRequiredViewAsType(source, R.id.tvAccoutMoney, "field 'tvAccoutMoney'", TextView.class);
    // The same local variable is reused for the second clickable view. Its value is copied into
    // layoutSelectView before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.layoutSelect, "method 'onViewClicked'");
    layoutSelectView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFree = null;
    target.tvNo = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvAccoutMoney = null;

    // Both listeners are detached here, after the fields are nulled. Each one holds the activity
    // through the captured target until it is removed.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;

    this.target = null;
  }
}
