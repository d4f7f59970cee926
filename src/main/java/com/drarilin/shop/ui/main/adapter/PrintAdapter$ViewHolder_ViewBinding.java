/*
 * Binds a print row's check box and name text into a PrintAdapter.ViewHolder and clears them on
 * unbind. The constructor finds cbPrint and tvName in source and stores them in the holder. unbind
 * nulls both fields and then target, and throws if called again.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class PrintAdapter$ViewHolder_ViewBinding<T extends PrintAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrintAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // cbPrint must be a CheckBox in the row layout, or the lookup throws IllegalStateException.
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cbPrint, "field 'cbPrint'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPrint = null;
    target.tvName = null;

    this.target = null;
  }
}
