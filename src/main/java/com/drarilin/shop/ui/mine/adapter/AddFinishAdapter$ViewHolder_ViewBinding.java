/*
 * Looks up each view of an AddFinishAdapter row by id and stores it in the matching field of the
 * holder, then clears those fields again on unbind. The constructor must run on the UI thread with
 * the inflated row as source. unbind works once: it nulls the stored target, so a second call
 * throws IllegalStateException.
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

public class AddFinishAdapter$ViewHolder_ViewBinding<T extends AddFinishAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public AddFinishAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the row
    // or the view is not of the given class, so the layout and the field types must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivFd = Utils.findRequiredViewAsType(source, R.id.ivFd, "field 'ivFd'", ImageView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", RelativeLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    // The field is iv1 but the layout id is iv_1; this holds for iv2 and iv_2 too.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.layout_Add = Utils.findRequiredViewAsType(source, R.id.layout_Add, "field 'layout_Add'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is only ever set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivFd = null;
    target.tvLook = null;
    target.tvAdd = null;
    target.layoutSelect = null;
    target.layout_2 = null;
    target.iv1 = null;
    target.ivIcon = null;
    target.layout_Add = null;
    target.ivAdd = null;
    target.iv2 = null;

    // Dropping the target lets the holder be collected and marks this binding as cleared.
    this.target = null;
  }
}
