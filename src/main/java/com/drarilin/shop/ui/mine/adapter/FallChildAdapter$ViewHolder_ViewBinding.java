/*
 * Wires the date, count and header views of a FallChildAdapter day row into its ViewHolder and
 * releases them again. Each lookup is by id in the row view, and the description string names the
 * field in the error raised if the view is missing. unbind may run only once per binding.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class FallChildAdapter$ViewHolder_ViewBinding<T extends FallChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FallChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layoutDay, "field 'layoutDay'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tvCnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutDay = null;
    target.tvDate = null;
    target.tvCnt = null;

    // Setting the target to null is what the check above relies on.
    this.target = null;
  }
}
