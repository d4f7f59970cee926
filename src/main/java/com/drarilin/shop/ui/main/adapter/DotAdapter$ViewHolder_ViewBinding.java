/*
 * Wires the title, name, address and phone TextViews of a DotAdapter row into its ViewHolder.
 * ButterKnife.bind in the holder's constructor reaches this class by its name and passes the
 * inflated row.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class DotAdapter$ViewHolder_ViewBinding<T extends DotAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DotAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming its quoted field when the row view lacks
    // that id or holds another view type there.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvPhone = null;

    this.target = null;
  }
}
