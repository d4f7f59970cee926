/*
 * Binds the MineWalletActivity layout's header, the two radio buttons, the amount texts and the
 * toolbar into the activity's fields. Taps on iv_back and id_tv_right are routed to its
 * onViewClicked(View). Only those two click targets are stored privately, for unbind() to detach.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineWalletActivity_ViewBinding<T extends MineWalletActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View idTvRightView;

  @UiThread
  public MineWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is clickable in this binder, so it is found as a View, cast into ivBack and
    // given the listener, all from one lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons are bound only as fields; this binder sets no listener on them, so any
    // selection handling must be attached by the activity.
    target.rbRecharge = Utils.findRequiredViewAsType(source, R.id.rbRecharge, "field 'rbRecharge'", RadioButton.class);
    target.rbTixian = Utils.findRequiredViewAsType(source, R.id.rbTixian, "field 'rbTixian'", RadioButton.class);
    target.tvTatal = Utils.findRequiredViewAsType(source, R.id.tvTatal, "field 'tvTatal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // A missing id or wrong view class in any of these lookups throws IllegalStateException naming
    // the quoted field.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tvGift_fee = Utils.findRequiredViewAsType(source, R.id.tvGift_fee, "field 'tvGift_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), since target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.rbRecharge = null;
    target.rbTixian = null;
    target.tvTatal = null;
    target.tvMoney = null;
    target.tool_bar = null;
    target.tvGift_fee = null;

    // Detaching the listeners removes the views' hold on the captured activity before the
    // references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;

    this.target = null;
  }
}
