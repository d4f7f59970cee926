/*
 * Binds and releases the three views of a SelectTransferAdapter.ViewHolder. The constructor finds
 * the label, the indicator view and the row layout by id inside the row view and stores them on
 * the holder. unbind sets them back to null.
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

public class SelectTransferAdapter$ViewHolder_ViewBinding<T extends SelectTransferAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTransferAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tvProvice, "field 'tvProvice'", TextView.class);
    // view_1 is looked up without a type cast because the holder declares it as a plain View.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProvice = null;
    target.view_1 = null;
    target.layout_1 = null;

    this.target = null;
  }
}
