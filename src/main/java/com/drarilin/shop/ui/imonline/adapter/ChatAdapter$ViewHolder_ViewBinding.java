/*
 * Fills a chat row holder's two view fields from its item view and nulls them again on unbind. The
 * binding holds its target between those two calls.
 */
package com.drarilin.shop.ui.imonline.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ChatAdapter$ViewHolder_ViewBinding<T extends ChatAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layoutMessage, "field 'layoutMessage'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMessage = null;
    target.tvMessage = null;

    this.target = null;
  }
}
