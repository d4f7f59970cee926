/*
 * Wires the start, end and tvLook TextViews of an EnterpriseDetailAdapter row into its ViewHolder.
 * ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class EnterpriseDetailAdapter$ViewHolder_ViewBinding<T extends EnterpriseDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws IllegalStateException naming its quoted field if the row lacks that id or
    // holds another view type.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStart = null;
    target.tvEndAddress = null;
    target.tvLook = null;

    this.target = null;
  }
}
