/*
 * Binds the MineSetActivity layout's back icon, title, tvBind and tvPackName into the activity,
 * and routes taps on tvBind and four layout rows to its single onViewClicked(View). The private
 * View fields keep the five click targets so unbind() can detach their listeners. Four of those
 * targets have no activity field at all.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  /**
   * One per clicked view, set in the constructor and nulled in unbind(), which needs them to
   * remove listeners.
   */
  private View tvBindView;

  private View layoutPwdView;

  private View layoutExitView;

  private View layout3View;

  private View layoutUpdateView;

  @UiThread
  public MineSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // tvBind is looked up once as a View, cast into the field and given the listener, so a wrong
    // view class throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only; it gets no listener, so nothing is kept for it here.
    target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tv_packName, "field 'tvPackName'", TextView.class);
    // The row is bound for clicks alone, so the text names just the method and layoutPwdView holds
    // the only reference.
    view = Utils.findRequiredView(source, R.id.layout_pwd, "method 'onViewClicked'");
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit, "method 'onViewClicked'");
    layoutExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'onViewClicked'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onViewClicked'");
    layoutUpdateView = view;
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
    // A repeated unbind() throws, since target is nulled only after all clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBind = null;
    target.tvPackName = null;

    // Removing each listener drops the captured activity reference held by the view.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    layoutExitView.setOnClickListener(null);
    layoutExitView = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layoutUpdateView.setOnClickListener(null);
    layoutUpdateView = null;

    this.target = null;
  }
}
