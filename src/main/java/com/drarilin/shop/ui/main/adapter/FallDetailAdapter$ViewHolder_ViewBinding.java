/*
 * Wires the ImageView of a FallDetailAdapter row into its ViewHolder. ButterKnife.bind in the
 * holder's constructor reaches this class by its name.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class FallDetailAdapter$ViewHolder_ViewBinding<T extends FallDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FallDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'ivImg' if the row lacks the id or holds another
    // view type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;

    this.target = null;
  }
}
