/*
 * Binds the NameAuthenActivity layout's images, containers, title and etName into the activity.
 * Taps on iv_delete, iv_delete2, tv_comfirm, layoutHas and layoutNegative are routed to one
 * onViewClicked(View). The private View fields hold those five click targets between construction
 * and unbind(), which detaches each listener and nulls each field. The last two targets have no
 * activity field.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class NameAuthenActivity_ViewBinding<T extends NameAuthenActivity> implements Unbinder {
  protected T target;

  /**
   * Listener bookkeeping only: each is written once in the constructor and cleared in unbind().
   */
  private View ivDeleteView;

  private View ivDelete2View;

  private View tvComfirmView;

  private View layoutHasView;

  private View layoutNegativeView;

  @UiThread
  public NameAuthenActivity_ViewBinding(final T target, View source) {
    // Must run with source containing every id; a missing id or mismatched class throws
    // IllegalStateException quoting the field text, before later views are bound.
    this.target = target;

    View view;
    // The two images get no listener; among the containers, only layoutHas and layoutNegative are
    // wired for clicks further down, and layoutPositive is a plain field.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutPositive = Utils.findRequiredViewAsType(source, R.id.layoutPositive, "field 'layoutPositive'", LinearLayout.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    // Both delete icons are fields and click targets, and the handler must tell them apart by the
    // id of the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_comfirm follows the same one-lookup pattern: it is cast into its field and given the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onViewClicked'");
    target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only containers: the text names just the method, and the binder keeps the only
    // reference.
    view = Utils.findRequiredView(source, R.id.layoutHas, "method 'onViewClicked'");
    layoutHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNegative, "method 'onViewClicked'");
    layoutNegativeView = view;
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
    // A second unbind() throws; target is nulled only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPositive = null;
    target.ivNegative = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.layoutPositive = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.etName = null;
    target.iv_delete = null;
    target.iv_delete2 = null;
    target.tv_comfirm = null;

    // Each listener captures the activity, so removing it ends the views' hold on the activity
    // before the references are dropped.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    layoutHasView.setOnClickListener(null);
    layoutHasView = null;
    layoutNegativeView.setOnClickListener(null);
    layoutNegativeView = null;

    this.target = null;
  }
}
