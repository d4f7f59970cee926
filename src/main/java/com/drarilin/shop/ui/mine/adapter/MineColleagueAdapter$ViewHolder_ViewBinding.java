/*
 * Fills and clears the three text views of a MineColleagueAdapter.ViewHolder. The constructor
 * finds the name, phone and unbind views by id in the row and stores them in the holder. unbind
 * nulls them and forgets the holder, and throws if it has already run.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineColleagueAdapter$ViewHolder_ViewBinding<T extends MineColleagueAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineColleagueAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so a layout
    // mismatch fails as soon as the row is created.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tvUnbind, "field 'tvUnbind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvUnbind = null;

    this.target = null;
  }
}
