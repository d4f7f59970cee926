/*
 * Wires the single CheckBox of an ErrorSelectAdapter row into its ViewHolder. ButterKnife.bind
 * reaches this class from the holder's constructor.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ErrorSelectAdapter$ViewHolder_ViewBinding<T extends ErrorSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'cbError' when the row lacks the id or holds
    // another view type.
    target.cbError = Utils.findRequiredViewAsType(source, R.id.cbError, "field 'cbError'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbError = null;

    this.target = null;
  }
}
