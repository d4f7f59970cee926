/*
 * Fills the fragment's back icon, title, conversation list and empty text from its root view, then
 * nulls them on unbind. The binding holds its target between those calls, and unbind may be called
 * only once.
 */
package com.drarilin.shop.ui.imonline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ImOnlineFragment_ViewBinding<T extends ImOnlineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ImOnlineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail at once, naming the quoted field, if the id is missing from the layout
    // or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rvConversation, "field 'rvConversation'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvConversation = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
