/*
 * Binds and releases the two views of a RechargeAdapter.ViewHolder. The constructor looks each
 * view up by id inside the row view and stores it on the holder. unbind clears those fields again,
 * so the holder drops its view references.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class RechargeAdapter$ViewHolder_ViewBinding<T extends RechargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", CheckBox.class);
    target.layoutConstant = Utils.findRequiredViewAsType(source, R.id.layoutConstant, "field 'layoutConstant'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was already cleared, is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_discount = null;
    target.layoutConstant = null;

    this.target = null;
  }
}
