/*
 * Binds the row views of a SearchCompanyAdapter.ViewHolder by finding each one by id in the source
 * view and storing it in the holder's fields, then clears them again on unbind. The constructor
 * and unbind work as a pair on the shared target field: the constructor fills nineteen fields, and
 * unbind nulls the same nineteen before dropping the target.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class SearchCompanyAdapter$ViewHolder_ViewBinding<T extends SearchCompanyAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound; it becomes null after unbind, and unbind uses that to spot a
   * repeated call.
   */
  protected T target;

  @UiThread
  public SearchCompanyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAbbreviation = Utils.findRequiredViewAsType(source, R.id.tvAbbreviation, "field 'tvAbbreviation'", TextView.class);
    // layout_call and layoutCall are separate ids bound to separate fields, and both must exist in
    // the layout.
    target.layout_call = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layout_call'", LinearLayout.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layoutCall, "field 'layoutCall'", LinearLayout.class);
    target.layout_trans1 = Utils.findRequiredViewAsType(source, R.id.layout_trans1, "field 'layout_trans1'", LinearLayout.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ivRenz = Utils.findRequiredViewAsType(source, R.id.ivRenz, "field 'ivRenz'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.ivIm, "field 'ivIm'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tvNav, "field 'tvNav'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.ivNav, "field 'ivNav'", ImageView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.tvTranName = Utils.findRequiredViewAsType(source, R.id.tvTranName, "field 'tvTranName'", TextView.class);
    target.layoutLogics = Utils.findRequiredViewAsType(source, R.id.layoutLogics, "field 'layoutLogics'", LinearLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
    target.layout_trans = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'layout_trans'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAbbreviation = null;
    target.layout_call = null;
    target.tvTrans1 = null;
    target.layoutCall = null;
    target.layout_trans1 = null;
    target.tvEndAddress = null;
    target.logo = null;
    target.ivRenz = null;
    target.ivType = null;
    target.ivIm = null;
    target.tvType = null;
    target.tvMsg = null;
    target.tvNav = null;
    target.ivNav = null;
    target.tvGet = null;
    target.tvTranName = null;
    target.layoutLogics = null;
    target.layoutNotice = null;
    target.layout_trans = null;

    // Cleared last, after the fields, so the guard above can only trip once the clearing is
    // finished.
    this.target = null;
  }
}
