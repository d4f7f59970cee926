/*
 * Attaches the zone-name TextView and the nested dot RecyclerView of a GardenAdapter.ViewHolder by
 * looking up their ids in the row view. unbind clears both fields and drops the holder.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class GardenAdapter$ViewHolder_ViewBinding<T extends GardenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GardenAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvgardenName = Utils.findRequiredViewAsType(source, R.id.tvgardenName, "field 'tvgardenName'", TextView.class);
    target.rvDot = Utils.findRequiredViewAsType(source, R.id.rvDot, "field 'rvDot'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvgardenName = null;
    target.rvDot = null;

    this.target = null;
  }
}
