/*
 * Attaches a BuyNetActivity to its layout. Sixteen views, including three RadioButtons, a CheckBox
 * and the rvRecharge list, are stored in activity fields, and tv_1, tv_2 and layoutTel send taps
 * to onViewClicked(View). The binding only finds and stores the radio buttons and cb_1; any
 * reading of their checked state happens in the activity. unbind nulls every field, then detaches
 * the three listeners, then clears target, and it must not run twice.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class BuyNetActivity_ViewBinding<T extends BuyNetActivity> implements Unbinder {
  protected T target;

  /**
   * tv1View and tv2View hold the same objects as target.tv_1 and target.tv_2. They are kept here
   * because unbind nulls the activity fields before it clears the listeners.
   */
  private View tv1View;

  private View tv2View;

  /**
   * layoutTel has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View layoutTelView;

  @UiThread
  public BuyNetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rbWx, "field 'rbWx'", RadioButton.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rbAlipy, "field 'rbAlipy'", RadioButton.class);
    target.rbyu = Utils.findRequiredViewAsType(source, R.id.rbyu, "field 'rbyu'", RadioButton.class);
    target.layoutRed = Utils.findRequiredViewAsType(source, R.id.layoutRed, "field 'layoutRed'", LinearLayout.class);
    // tv_comfirm is bound as a field only, with no listener here, unlike tv_1 and tv_2.
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    // Using findRequiredView and then castView, rather than findRequiredViewAsType, lets the same
    // found view both fill the tv_1 field and get a listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onViewClicked'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onViewClicked'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tvNet, "field 'tvNet'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // Every handler receives the tapped view, so one onViewClicked(View) in the activity serves
    // tv_1, tv_2 and layoutTel.
    view = Utils.findRequiredView(source, R.id.layoutTel, "method 'onViewClicked'");
    layoutTelView = view;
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
    // A null target means unbind already ran, and the exception stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.rvRecharge = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.rbWx = null;
    target.rbAlipy = null;
    target.rbyu = null;
    target.layoutRed = null;
    target.tv_comfirm = null;
    target.cb_1 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tvTel = null;
    target.tvNet = null;
    target.tvType = null;

    // The listeners are cleared last, through these private references, because the activity
    // fields were nulled above.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;

    this.target = null;
  }
}
