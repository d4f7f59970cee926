/*
 * Fills and clears the single name view of a NetZoneAdapter.ViewHolder. The constructor finds
 * tvName by id in the row view and stores it; unbind nulls it and drops the holder, and throws if
 * it has already run once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class NetZoneAdapter$ViewHolder_ViewBinding<T extends NetZoneAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NetZoneAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
