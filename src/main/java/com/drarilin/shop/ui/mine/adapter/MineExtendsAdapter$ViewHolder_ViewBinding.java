/*
 * Looks up sixteen views by resource id in one row view and stores them in the matching fields of
 * a MineExtendsAdapter.ViewHolder, then clears them again on unbind. The constructor fills every
 * field; unbind nulls every field and the stored holder, so each binding can be unbound only once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineExtendsAdapter$ViewHolder_ViewBinding<T extends MineExtendsAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound ViewHolder so unbind can clear its fields; null here means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Runs on the main thread. Each lookup throws if source lacks the id or the found view is not of
   * the requested class, so the layout must contain all sixteen ids.
   */
  @UiThread
  public MineExtendsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when this lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.tvTrans2 = Utils.findRequiredViewAsType(source, R.id.tvTrans2, "field 'tvTrans2'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tvTrans, "field 'tvTrans'", TextView.class);
    target.tvThrough = Utils.findRequiredViewAsType(source, R.id.tvThrough, "field 'tvThrough'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.tvPriceTime = Utils.findRequiredViewAsType(source, R.id.tvPriceTime, "field 'tvPriceTime'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.tvHoist = Utils.findRequiredViewAsType(source, R.id.tvHoist, "field 'tvHoist'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tvStop, "field 'tvStop'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
    target.layouteBg = Utils.findRequiredViewAsType(source, R.id.layouteBg, "field 'layouteBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here and throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTrans1 = null;
    target.tvTrans2 = null;
    target.tvRank = null;
    target.tvTransfer = null;
    target.tvTrans = null;
    target.tvThrough = null;
    target.iv_2 = null;
    target.iv_1 = null;
    target.iv_3 = null;
    target.tvPriceTime = null;
    target.layout2 = null;
    target.tvHoist = null;
    target.tvStop = null;
    target.tvOff = null;
    target.layouteBg = null;

    // Cleared last, after the fields, so any repeat call is caught by the check above.
    this.target = null;
  }
}
