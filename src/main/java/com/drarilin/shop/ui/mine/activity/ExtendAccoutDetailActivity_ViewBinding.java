/*
 * Binds ExtendAccoutDetailActivity's header, list, summary labels and SmartRefreshLayout to views
 * under a layout root. It also sends taps on id_tv_right to onViewClicked. The same view object
 * serves both as the id_tv_right field and as the click source, and that view is kept so unbind
 * can detach the listener after nulling the fields.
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

public class ExtendAccoutDetailActivity_ViewBinding<T extends ExtendAccoutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This is the same object stored in target.id_tv_right, kept here as well because unbind nulls
   * the target's field before it removes the listener.
   */
  private View idTvRightView;

  @UiThread
  public ExtendAccoutDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // Finding the view once and then casting it lets one lookup feed both the typed field and the
    // listener. A wrong type throws with the field name.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    // Taps go through a debouncing listener, so repeat taps made while one is still being handled
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups run after the listener is attached. If one of them throws, the right-hand view
    // keeps a listener that no unbind will remove.
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rvFree, "field 'rvFree'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.tvTrans2 = Utils.findRequiredViewAsType(source, R.id.tvTrans2, "field 'tvTrans2'", TextView.class);
    target.tvThrough = Utils.findRequiredViewAsType(source, R.id.tvThrough, "field 'tvThrough'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.rvFree = null;
    target.iv1 = null;
    target.tvMonth = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTrans1 = null;
    target.tvTrans2 = null;
    target.tvThrough = null;
    target.mRefreshLayout = null;

    // Detaching before the reference is nulled matters: the listener still holds the activity
    // through the captured target.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;

    this.target = null;
  }
}
