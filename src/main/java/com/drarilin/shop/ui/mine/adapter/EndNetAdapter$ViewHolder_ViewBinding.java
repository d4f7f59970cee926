/*
 * Fills the network point row holder's three text views and delete icon from its inflated row and
 * clears all four again; ButterKnife.bind in the holder's constructor reaches this class by the
 * holder's name.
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

public class EndNetAdapter$ViewHolder_ViewBinding<T extends EndNetAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EndNetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_cell = Utils.findRequiredViewAsType(source, R.id.tv_cell, "field 'tv_cell'", TextView.class);
    // iv_delete must be an ImageView and the others TextViews; a missing or mistyped id fails here
    // with the quoted field name.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_address = null;
    target.tv_cell = null;
    target.iv_delete = null;

    // Nulling the target makes a second unbind throw.
    this.target = null;
  }
}
