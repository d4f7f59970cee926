/*
 * Binds RechargeActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under source and assigns the view with the stated type. It fails
 * when a view is missing or has another type, and the field name in the message shows which one.
 * unbind sets the same seven fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    // tv_comfirm is looked up as an ImageView, so the layout's view with that id must be one.
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rbWx, "field 'rbWx'", RadioButton.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rbAlipy, "field 'rbAlipy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRecharge = null;
    target.tv_comfirm = null;
    target.etMoney = null;
    target.rbWx = null;
    target.rbAlipy = null;

    this.target = null;
  }
}
