/*
 * Binds the two row views of a SelectComTransferAdapter.ViewHolder, the region text and its
 * container, by finding them by id in the source view, and clears both on unbind. The shared
 * target field is nulled last, so a second unbind throws.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class SelectComTransferAdapter$ViewHolder_ViewBinding<T extends SelectComTransferAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectComTransferAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or wrong view type throws, naming the field.
    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tvProvice, "field 'tvProvice'", TextView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProvice = null;
    target.layout_1 = null;

    this.target = null;
  }
}
