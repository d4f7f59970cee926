/*
 * Binds the WeChat login screen. Only iv_login becomes a target field; it and three other views
 * send taps to onViewClicked. All four clicked views are held so unbind can remove their
 * listeners. unbind then drops the target, and a second call throws.
 */
package com.drarilin.shop.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class WxLoginActivity_ViewBinding<T extends WxLoginActivity> implements Unbinder {
  protected T target;

  private View ivLoginView;

  private View tvExplainView;

  private View layoutPwdView;

  private View layoutCodeView;

  @UiThread
  public WxLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup covers both the field and the click, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'onViewClicked'");
    // The cast fails with the field name if iv_login is not an ImageView.
    target.iv_login = Utils.castView(view, R.id.iv_login, "field 'iv_login'", ImageView.class);
    ivLoginView = view;
    // The debouncing listener ignores taps that come in quick succession, so one press starts one
    // login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call one handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups from here on, because these views fill no target fields and only send clicks.
    view = Utils.findRequiredView(source, R.id.tvExplain, "method 'onViewClicked'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pwd, "method 'onViewClicked'");
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code, "method 'onViewClicked'");
    layoutCodeView = view;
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

    target.iv_login = null;

    // Listeners are detached as well as fields nulled, so a tap after unbind cannot reach the
    // target.
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;

    this.target = null;
  }
}
