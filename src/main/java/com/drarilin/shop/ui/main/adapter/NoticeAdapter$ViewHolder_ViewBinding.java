/*
 * Binds the four text views of a notice row into a NoticeAdapter.ViewHolder and releases them on
 * unbind. The constructor finds tvType, tvMsg, tvTime and tvDelete in source and stores them in
 * the holder. unbind nulls each field and then target. Only the holder's field references are
 * touched here, and no listeners are set; the adapter attaches the delete click itself.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or holds another
    // view type there.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after target was cleared throws, so the binding must be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvMsg = null;
    target.tvTime = null;
    target.tvDelete = null;

    this.target = null;
  }
}
