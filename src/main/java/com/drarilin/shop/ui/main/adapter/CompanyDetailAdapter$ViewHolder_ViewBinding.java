/*
 * Binds the eight view fields of a CompanyDetailAdapter.ViewHolder to the views with matching ids
 * in an inflated row. These are the start and end labels, the middle text and its container, the
 * nested address RecyclerView, the fallback address TextView, and two other views.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class CompanyDetailAdapter$ViewHolder_ViewBinding<T extends CompanyDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has a different type. The
    // layout and these fields must therefore change together.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.layout_trans = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'layout_trans'", LinearLayout.class);
    target.tvTranName = Utils.findRequiredViewAsType(source, R.id.tvTranName, "field 'tvTranName'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rvAddr, "field 'rvAddr'", RecyclerView.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind can be used only once. target is nulled last, so a repeated call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStart = null;
    target.layout_trans = null;
    target.tvTranName = null;
    target.tvEndAddress = null;
    target.tvMiddle = null;
    target.rvAddr = null;
    target.layout_3 = null;
    target.tvAddr = null;

    this.target = null;
  }
}
