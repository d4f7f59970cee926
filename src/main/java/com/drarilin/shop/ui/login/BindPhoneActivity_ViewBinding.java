/*
 * Binds the phone-binding screen. It fills four view fields and routes taps on the next and skip
 * views to the target's onViewClicked. The two clicked views are kept in fields only so that
 * unbind can detach their listeners. unbind clears the fields and listeners, then drops the
 * target, and may be called only once.
 */
package com.drarilin.shop.ui.login;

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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's listener.
   */
  private View tvNextView;

  private View tvSkipView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // A plain lookup is used because this view is only a click source and fills no target field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    // The debouncing listener ignores taps that come in quick succession, so one press does not
    // trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the next and skip views call the same method, which must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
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
    target.etPhone = null;
    target.tvAgree = null;

    // Detaching the listener stops the view from calling into a target that has been unbound.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;

    this.target = null;
  }
}
