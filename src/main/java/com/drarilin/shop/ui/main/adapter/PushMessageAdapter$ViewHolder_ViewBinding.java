/*
 * Binds the row container and title text of a push-message row into a
 * PushMessageAdapter.ViewHolder. The constructor finds layoutItem and tvTitle in source and stores
 * them in the holder. unbind nulls both and then target. The adapter later hangs its click
 * listener on layoutItem.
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

public class PushMessageAdapter$ViewHolder_ViewBinding<T extends PushMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PushMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // layoutItem must be a LinearLayout at that id, or the type check throws
    // IllegalStateException.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutItem = null;
    target.tvTitle = null;

    this.target = null;
  }
}
