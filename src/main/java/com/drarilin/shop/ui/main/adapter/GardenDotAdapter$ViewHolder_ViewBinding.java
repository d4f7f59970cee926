/*
 * Wires the outlet TextView of a GardenDotAdapter row into its ViewHolder. ButterKnife.bind in the
 * holder's constructor reaches this class by its name.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class GardenDotAdapter$ViewHolder_ViewBinding<T extends GardenDotAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GardenDotAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'tvDot' if the row lacks the id or holds another
    // view type.
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDot = null;

    this.target = null;
  }
}
