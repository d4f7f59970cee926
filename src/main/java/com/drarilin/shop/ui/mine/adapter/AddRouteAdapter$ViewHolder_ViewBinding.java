/*
 * Fills an AddRouteAdapter row holder's fields with its select layout, icon, name, add text and
 * delete icon. ButterKnife.bind(this, itemView) in the holder's constructor triggers this. Each
 * lookup is required, so an item layout missing one of these ids, or holding a view of the wrong
 * type, throws when the holder is created. No clicks are bound here; the adapter sets its
 * listeners on every bind.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class AddRouteAdapter$ViewHolder_ViewBinding<T extends AddRouteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The delete icon is looked up under iv_delete and stored as ivDelete.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind() throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutSelect = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvAdd = null;
    target.ivDelete = null;

    this.target = null;
  }
}
