/*
 * Binds the four views of a POI list row to the fields of a PoiItemAdapter.ViewHolder by resource
 * id and clears them again on unbind. unbind may run only once, because a second call finds the
 * target gone and throws.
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

public class PoiItemAdapter$ViewHolder_ViewBinding<T extends PoiItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of another class at that id in the row layout, makes construction
   * fail.
   */
  @UiThread
  public PoiItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAddrDetail = Utils.findRequiredViewAsType(source, R.id.tvAddrDetail, "field 'tvAddrDetail'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'layoutShop'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddrDetail = null;
    target.tvAddr = null;
    target.layoutShop = null;
    target.ivSelect = null;

    this.target = null;
  }
}
