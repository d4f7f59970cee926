/*
 * Connects SetRoutePriceActivity's annotated fields to views looked up by id in the given root
 * view, and wires the confirm view to onViewClicked. The constructor fails when a view is missing
 * or has the wrong type. unbind nulls the same fields and removes the click listener. It may run
 * only once, because a second call finds target null and throws.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class SetRoutePriceActivity_ViewBinding<T extends SetRoutePriceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener the constructor set.
   */
  private View tvConfirmView;

  @UiThread
  public SetRoutePriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etKgFee = Utils.findRequiredViewAsType(source, R.id.etKgFee, "field 'etKgFee'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etSimple = Utils.findRequiredViewAsType(source, R.id.etSimple, "field 'etSimple'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.etTime, "field 'etTime'", EditText.class);
    target.rvTransfer = Utils.findRequiredViewAsType(source, R.id.rvTransfer, "field 'rvTransfer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // The listener forwards the confirm click to target.onViewClicked, which applies its own 1500
    // ms check through Utils.isFastrequest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.etKgFee = null;
    target.etWeight = null;
    target.etSimple = null;
    target.etTime = null;
    target.rvTransfer = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
