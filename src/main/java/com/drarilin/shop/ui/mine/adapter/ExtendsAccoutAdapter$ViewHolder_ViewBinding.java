/*
 * Wires the four views of an ExtendsAccoutAdapter row into its ViewHolder and later releases them.
 * The constructor looks up each view by id inside the row view and stores it on the holder's
 * fields. The description string names the field in the error raised when a view is missing or has
 * the wrong type. unbind reverses this and may be called only once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ExtendsAccoutAdapter$ViewHolder_ViewBinding<T extends ExtendsAccoutAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExtendsAccoutAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local before the check lets a second unbind fail loudly instead of
    // silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvMoney = null;

    // Dropping the target is what makes a repeated unbind throw.
    this.target = null;
  }
}
