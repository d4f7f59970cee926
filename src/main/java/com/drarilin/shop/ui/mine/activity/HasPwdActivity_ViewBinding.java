/*
 * Binds HasPwdActivity's password screen views into its fields: three EditText fields, the confirm
 * and old-password containers, the title and the back icon. Nothing is wired to clicks here, so
 * reading the text and reacting to the confirm area is left to the activity. unbind nulls all
 * seven fields and may be called only once.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class HasPwdActivity_ViewBinding<T extends HasPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HasPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws IllegalStateException here. Because lookups run in
    // this order, any field after the failing one is left unset.
    target.layout_comfirm = Utils.findRequiredViewAsType(source, R.id.layout_comfirm, "field 'layout_comfirm'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layoutOld, "field 'layoutOld'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_comfirm = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.tvTitle = null;
    target.etOldPwd = null;
    target.ivBack = null;
    target.layoutOld = null;

    this.target = null;
  }
}
