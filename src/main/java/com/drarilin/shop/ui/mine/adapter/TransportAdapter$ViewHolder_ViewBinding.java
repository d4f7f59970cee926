/*
 * Binds a TransportAdapter.ViewHolder's two views by id. The constructor finds layoutSelect and
 * cbTransport in the row view and writes them into the holder, and unbind clears them again.
 * Because target is nulled at the end of unbind, it works only once.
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

public class TransportAdapter$ViewHolder_ViewBinding<T extends TransportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TransportAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is missing or the view has another type, so
    // item_transport must hold both views.
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    target.cbTransport = Utils.findRequiredViewAsType(source, R.id.cbTransport, "field 'cbTransport'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSelect = null;
    target.cbTransport = null;

    this.target = null;
  }
}
