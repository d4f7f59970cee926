/*
 * Binds the transfer-selection screen's title, back icon and two lists to the activity, and wires
 * the confirm text to its no-argument onViewClicked(). Lookups are required and throw on a missing
 * id or wrong type. Only the confirm view keeps a listener, so it alone is stored for unbind(),
 * which throws on a second call.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class SelectTransferActivity_ViewBinding<T extends SelectTransferActivity> implements Unbinder {
  protected T target;

  private View tvComfirmView;

  @UiThread
  public SelectTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // The listener calls the no-argument onViewClicked(), so the tapped view p0 is dropped.
    // Confirm is the only click this screen binds.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "method 'onViewClicked'");
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.recycler1 = null;
    target.recycler2 = null;

    // Detaching the listener releases the activity captured by the anonymous class.
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;

    this.target = null;
  }
}
