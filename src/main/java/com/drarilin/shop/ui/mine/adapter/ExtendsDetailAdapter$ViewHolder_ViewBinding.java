/*
 * Wires the five views of an ExtendsDetailAdapter day row into its ViewHolder and releases them on
 * unbind. Each view is found by id in the row view and cast to its declared type. The description
 * string names the field in the error raised when a view is missing. The layoutDay and layoutChild
 * fields are the tappable header and the container for route rows.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ExtendsDetailAdapter$ViewHolder_ViewBinding<T extends ExtendsDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExtendsDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layoutDay, "field 'layoutDay'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
    target.tvExtend = Utils.findRequiredViewAsType(source, R.id.tvExtend, "field 'tvExtend'", TextView.class);
    target.layoutChild = Utils.findRequiredViewAsType(source, R.id.layoutChild, "field 'layoutChild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind sees a null target and throws, so the bindings can be cleared only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutDay = null;
    target.tvDate = null;
    target.tvCnt = null;
    target.tvExtend = null;
    target.layoutChild = null;

    // Clearing the target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
