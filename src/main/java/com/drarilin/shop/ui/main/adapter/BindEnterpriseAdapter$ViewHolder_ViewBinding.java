/*
 * Fills the seven view fields of a BindEnterpriseAdapter.ViewHolder from its item view and clears
 * them on unbind. Every lookup is required and typed, so both row layouts the adapter can inflate
 * must contain all seven ids with matching view classes. If one is missing, construction throws
 * and names the field. No listeners are attached here; the adapter sets its own during each bind.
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

public class BindEnterpriseAdapter$ViewHolder_ViewBinding<T extends BindEnterpriseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BindEnterpriseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tvAuthentication, "field 'tvAuthentication'", TextView.class);
    target.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
    target.ivEn = Utils.findRequiredViewAsType(source, R.id.ivEn, "field 'ivEn'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tvStauts, "field 'tvStauts'", TextView.class);
    target.layoutCom = Utils.findRequiredViewAsType(source, R.id.layoutCom, "field 'layoutCom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAuthentication = null;
    target.tvEn = null;
    target.ivEn = null;
    target.iv_1 = null;
    target.tvStauts = null;
    target.layoutCom = null;

    this.target = null;
  }
}
