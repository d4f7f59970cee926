/*
 * Binds the code login screen. It fills five target fields and sends taps on tv_code, layoutPwd,
 * layout_wx and tvExplain to onViewClicked. tv_code is both a field and a click source, so it is
 * looked up once and then cast. Clicked views are kept so unbind can detach them, and unbind may
 * be called only once.
 */
package com.drarilin.shop.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class LoginCodeActivity_ViewBinding<T extends LoginCodeActivity> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View layoutPwdView;

  private View layoutWxView;

  private View tvExplainView;

  @UiThread
  public LoginCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // One lookup serves both uses: the quoted text names the field and the method, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    // The cast fails with the field name if tv_code is not a TextView.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores taps that come in quick succession, so one press sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches this one handler, which must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Binding order does not affect the result; each field is looked up by its own id.
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layoutPwd, "method 'onViewClicked'");
    layoutPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    layoutWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExplain, "method 'onViewClicked'");
    tvExplainView = view;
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

    target.tv_login = null;
    target.etUsername = null;
    target.etPwd = null;
    target.tvCode = null;
    target.cb_1 = null;

    // tvCodeView and target.tvCode are the same view; nulling the field above does not remove its
    // listener, so this line does.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;

    this.target = null;
  }
}
