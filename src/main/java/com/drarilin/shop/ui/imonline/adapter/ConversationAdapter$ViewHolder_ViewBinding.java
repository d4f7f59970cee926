/*
 * Fills a conversation row holder's container and its two text fields from the item view, then
 * nulls them on unbind. The binding holds its target between those calls.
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

public class ConversationAdapter$ViewHolder_ViewBinding<T extends ConversationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view is of another type. The
    // quoted name appears in that error.
    target.layoutConversation = Utils.findRequiredViewAsType(source, R.id.layoutConversation, "field 'layoutConversation'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutConversation = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
