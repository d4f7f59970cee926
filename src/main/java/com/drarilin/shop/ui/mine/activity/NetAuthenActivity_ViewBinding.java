/*
 * Copies six views from a NetAuthenActivity layout into the activity's fields, then clears them
 * again. The constructor looks up each view by id in source and fails fast if one is missing or of
 * the wrong class. unbind nulls those fields and the stored target so the destroyed activity's
 * view tree can be garbage-collected, and it may run only once per binding.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class NetAuthenActivity_ViewBinding<T extends NetAuthenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NetAuthenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException that quotes the field text when the id is absent or
    // the view's class does not match, so a layout edit breaks here at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rbAlipy, "field 'rbAlipy'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rbWx, "field 'rbWx'", RadioButton.class);
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding needs exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRecharge = null;
    target.rbAlipy = null;
    target.rbWx = null;
    target.tv_comfirm = null;

    this.target = null;
  }
}
