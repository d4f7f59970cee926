/*
 * Looks up the checkbox and its container in a DestinationAdapter row by id and stores them in the
 * holder's fields, then nulls them on unbind. A second unbind throws IllegalStateException because
 * the target is already cleared.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class DestinationAdapter$ViewHolder_ViewBinding<T extends DestinationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DestinationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name when the tv_constant view is missing or is not a CheckBox.
    target.tv_constant = Utils.findRequiredViewAsType(source, R.id.tv_constant, "field 'tv_constant'", CheckBox.class);
    target.layoutConstant = Utils.findRequiredViewAsType(source, R.id.layoutConstant, "field 'layoutConstant'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_constant = null;
    target.layoutConstant = null;

    this.target = null;
  }
}
