/*
 * Binds the add-application screen. It fills five target fields and routes taps on tvSubmit to
 * onViewClicked. The submit view is kept only so unbind can detach its listener. unbind clears the
 * fields and then the target, and a second unbind throws.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ApplyAddActivity_ViewBinding<T extends ApplyAddActivity> implements Unbinder {
  protected T target;

  private View tvSubmitView;

  @UiThread
  public ApplyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    // tv_all_name is bound as an EditText, so the target field must have that type or the lookup
    // fails.
    target.tv_all_name = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tv_all_name'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // A plain lookup, since the submit view only sends clicks and fills no field.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debouncing listener ignores taps that come in quick succession, so one press submits
    // once.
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

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.tv_all_name = null;
    target.tv_name = null;

    // Removes the submit listener, so a tap after unbind does not call into the target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
