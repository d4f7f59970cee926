/*
 * Looks up the ten view fields of a ChildNoteAdapter.ViewHolder in its row view and nulls them on
 * unbind. Every lookup is required and typed, so item_child_note must contain each id with a
 * matching view class. Otherwise construction throws with the quoted field name. No click
 * listeners are attached, so unbind only has fields to clear.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ChildNoteAdapter$ViewHolder_ViewBinding<T extends ChildNoteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildNoteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvTranName = Utils.findRequiredViewAsType(source, R.id.tvTranName, "field 'tvTranName'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.layoutTrans1 = Utils.findRequiredViewAsType(source, R.id.layoutTrans1, "field 'layoutTrans1'", LinearLayout.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    // layoutChild must be a RelativeLayout, and layoutAddress and layoutTrans1 must be
    // LinearLayouts. A different class in the layout makes the cast fail here.
    target.layoutChild = Utils.findRequiredViewAsType(source, R.id.layoutChild, "field 'layoutChild'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind; target is cleared last so the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGet = null;
    target.tvDeliver = null;
    target.tvStart = null;
    target.tvEndAddress = null;
    target.tvTranName = null;
    target.layoutAddress = null;
    target.layoutTrans1 = null;
    target.tvTrans1 = null;
    target.tvFee = null;
    target.layoutChild = null;

    this.target = null;
  }
}
