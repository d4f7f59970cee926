/*
 * Connects MainActivity's four tab TextViews to its fields and routes their clicks to
 * onViewClicked; unbind undoes both. The constructor looks up each id in source, casts the view
 * into the matching field, keeps the view for unbind and sets a click listener on it. Binding must
 * happen before MainActivity uses tabs, and unbind may run only once.
 */
package com.drarilin.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener even after the target's field has been nulled.
   */
  private View tvTabHomeView;

  private View tvTabLineView;

  private View tvTabMsgView;

  private View tvTabMineView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id breaks at bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_line, "field 'tvTabLine' and method 'onViewClicked'");
    target.tvTabLine = Utils.castView(view, R.id.tv_tab_line, "field 'tvTabLine'", TextView.class);
    tvTabLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_msg, "field 'tvTabMsg' and method 'onViewClicked'");
    target.tvTabMsg = Utils.castView(view, R.id.tv_tab_msg, "field 'tvTabMsg'", TextView.class);
    tvTabMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    tvTabMineView = view;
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
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTabHome = null;
    target.tvTabLine = null;
    target.tvTabMsg = null;
    target.tvTabMine = null;

    // Removing the listeners drops the inner classes' hold on the target, so the views no longer
    // reach the activity.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabLineView.setOnClickListener(null);
    tvTabLineView = null;
    tvTabMsgView.setOnClickListener(null);
    tvTabMsgView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;

    this.target = null;
  }
}
