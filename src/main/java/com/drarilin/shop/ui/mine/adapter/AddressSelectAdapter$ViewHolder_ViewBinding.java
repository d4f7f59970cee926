/*
 * Fills the address row holder's view field from its inflated row and clears it again;
 * ButterKnife.bind in the holder's constructor reaches this class by the holder's name.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class AddressSelectAdapter$ViewHolder_ViewBinding<T extends AddressSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddress = null;

    this.target = null;
  }
}
