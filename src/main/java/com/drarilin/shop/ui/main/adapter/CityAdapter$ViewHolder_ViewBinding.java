/*
 * Wires a CityAdapter.ViewHolder's CheckBox and LinearLayout fields to the views with matching ids
 * in the row. unbind clears them again. The constructor must run first, and unbind may run only
 * once.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class CityAdapter$ViewHolder_ViewBinding<T extends CityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_constant = Utils.findRequiredViewAsType(source, R.id.tv_constant, "field 'tv_constant'", CheckBox.class);
    target.layoutConstant = Utils.findRequiredViewAsType(source, R.id.layoutConstant, "field 'layoutConstant'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_constant = null;
    target.layoutConstant = null;

    this.target = null;
  }
}
