/*
 * Binds the password login screen. It fills six view fields and sends taps on four views to the
 * target's onViewClicked: layout_wx, tvExplain, tv_foget and layout_code. The four clicked views
 * are held in fields only so unbind can remove their listeners. unbind nulls the target fields,
 * detaches the listeners, and then drops the target.
 */
package com.drarilin.shop.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.drarilin.shop.widget.RongDivisionEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View layoutWxView;

  private View tvExplainView;

  private View tvFogetView;

  private View layoutCodeView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the id is missing or the
    // view's type does not match.
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
    // Bound as an ImageView; the target field must have that type.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", ImageView.class);
    // This field takes the RongDivisionEditText widget type, not a plain EditText.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", RongDivisionEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    // A plain lookup, since this view is only a click source and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    layoutWxView = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap starts
    // one action only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which must tell them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.tv_foget, "method 'onViewClicked'");
    tvFogetView = view;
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
    target.tv_login = null;
    target.etUsername = null;
    target.etPwd = null;
    target.ivRight = null;
    target.cb_1 = null;

    // Removing listeners before dropping the views stops taps from reaching an unbound target.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    tvFogetView.setOnClickListener(null);
    tvFogetView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;

    this.target = null;
  }
}
