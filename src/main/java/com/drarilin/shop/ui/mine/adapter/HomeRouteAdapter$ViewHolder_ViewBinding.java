/*
 * Binds each view field of a HomeRouteAdapter.ViewHolder to its child view in one inflated home
 * route item and releases them again. The constructor resolves nine ids inside source into typed
 * views, and unbind nulls those fields and the held target. Each instance can be unbound only
 * once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class HomeRouteAdapter$ViewHolder_ViewBinding<T extends HomeRouteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from the item layout or the view is of
    // another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.tvTrans2 = Utils.findRequiredViewAsType(source, R.id.tvTrans2, "field 'tvTrans2'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvThrough = Utils.findRequiredViewAsType(source, R.id.tvThrough, "field 'tvThrough'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tvPriceTime = Utils.findRequiredViewAsType(source, R.id.tvPriceTime, "field 'tvPriceTime'", TextView.class);
    target.layouteBg = Utils.findRequiredViewAsType(source, R.id.layouteBg, "field 'layouteBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbinding fails here because the end of this method nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTrans1 = null;
    target.tvTrans2 = null;
    target.tvRank = null;
    target.tvThrough = null;
    target.iv_1 = null;
    target.iv_3 = null;
    target.tvPriceTime = null;
    target.layouteBg = null;

    // Nulling target completes the binding's life and blocks any further use of it.
    this.target = null;
  }
}
