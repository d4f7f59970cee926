/*
 * Binds each view field of an ExtendRouteAdapter.ViewHolder to its child view in one inflated
 * route item and later releases those references. The constructor looks up every id inside source
 * and stores the typed view in the matching holder field. unbind nulls the same thirteen fields
 * and then drops the holder, so each instance can be unbound only once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ExtendRouteAdapter$ViewHolder_ViewBinding<T extends ExtendRouteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExtendRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    // Kept so that unbind can later reach the same holder and clear its fields.
    this.target = target;

    // The lookup throws if the id is missing from the item layout or the view is not of the
    // requested class, and the quoted text names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.tvTrans2 = Utils.findRequiredViewAsType(source, R.id.tvTrans2, "field 'tvTrans2'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tvTrans, "field 'tvTrans'", TextView.class);
    target.tvThrough = Utils.findRequiredViewAsType(source, R.id.tvThrough, "field 'tvThrough'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvKing = Utils.findRequiredViewAsType(source, R.id.tvKing, "field 'tvKing'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the line at the end of this method has already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTrans1 = null;
    target.tvTrans2 = null;
    target.tvTransfer = null;
    target.tvTrans = null;
    target.tvThrough = null;
    target.iv_2 = null;
    target.iv_1 = null;
    target.iv_3 = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.tvKing = null;
    target.layout2 = null;

    // Clearing the reference marks this binding as finished and lets the holder be collected
    // independently of it.
    this.target = null;
  }
}
