/*
 * Fills and clears the one view of a SetBuyAdapter.ViewHolder. tvMoney is looked up by id and must
 * be a CheckBox, whatever its name suggests; unbind nulls it and drops the holder, and throws if
 * called twice.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class SetBuyAdapter$ViewHolder_ViewBinding<T extends SetBuyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;

    this.target = null;
  }
}
