/*
 * Wires the name, address, price and status views of a FreePickListAdapter row into its ViewHolder
 * and releases them again. Each lookup is by id in the row view, cast to TextView. The description
 * string names the field in the error raised when a view is missing. The status view is the only
 * one that later gets a tap listener. unbind may be called only once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class FreePickListAdapter$ViewHolder_ViewBinding<T extends FreePickListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FreePickListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target shows the bindings were already cleared, so a second call fails here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvStatus = null;

    // Clearing the target is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
