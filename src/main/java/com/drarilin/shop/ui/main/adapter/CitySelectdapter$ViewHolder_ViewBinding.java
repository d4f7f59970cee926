/*
 * Looks up the tv_constant CheckBox and the layoutConstant LinearLayout by id inside a
 * CitySelectdapter.ViewHolder row and stores them on the holder. unbind nulls both fields and the
 * target, so the holder no longer references the views.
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

public class CitySelectdapter$ViewHolder_ViewBinding<T extends CitySelectdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CitySelectdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_constant = Utils.findRequiredViewAsType(source, R.id.tv_constant, "field 'tv_constant'", CheckBox.class);
    target.layoutConstant = Utils.findRequiredViewAsType(source, R.id.layoutConstant, "field 'layoutConstant'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_constant = null;
    target.layoutConstant = null;

    this.target = null;
  }
}
