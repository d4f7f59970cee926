/*
 * Binds the name and price text views of one AddServiceAdapter row. The constructor finds them by
 * id in the row's view and stores them in the ViewHolder, and unbind clears them and then its own
 * reference, so it can run only once per binding.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class AddServiceAdapter$ViewHolder_ViewBinding<T extends AddServiceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddServiceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
