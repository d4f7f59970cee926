/*
 * Binds one CityTransferAdapter row. The constructor finds the row layout and its check box by id
 * in the row's view and stores them in the ViewHolder, where the adapter later sets colours, text
 * and checked state. unbind clears both fields and then target, so it may run only once.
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

public class CityTransferAdapter$ViewHolder_ViewBinding<T extends CityTransferAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityTransferAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layoutCity, "field 'layoutCity'", LinearLayout.class);
    target.cbCity = Utils.findRequiredViewAsType(source, R.id.cbCity, "field 'cbCity'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCity = null;
    target.cbCity = null;

    this.target = null;
  }
}
