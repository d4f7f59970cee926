/*
 * Fills and clears the single text view of a TixianDetailAdapter.ViewHolder. The constructor finds
 * tvType by id in the row view and stores it; unbind nulls it and drops the holder, and throws if
 * it was already cleared.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class TixianDetailAdapter$ViewHolder_ViewBinding<T extends TixianDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TixianDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;

    this.target = null;
  }
}
