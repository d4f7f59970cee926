/*
 * Binds ColletCompanyFragment's views. The constructor writes the empty-state layout, the refresh
 * layout and the route list into the fragment by id, and sends clicks on tv_route to the
 * fragment's onViewClicked. unbind reverses this once: it nulls the fields, removes the click
 * listener and clears target, and a second call throws.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColletCompanyFragment_ViewBinding<T extends ColletCompanyFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, because the fragment keeps no field for tv_route.
   */
  private View tvRouteView;

  @UiThread
  public ColletCompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_route = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rv_route'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_route, "method 'onViewClicked'");
    tvRouteView = view;
    // After one click, DebouncingOnClickListener ignores further clicks until the main thread has
    // run again, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutEmpty = null;
    target.mRefreshLayout = null;
    target.rv_route = null;

    // The listener captures target, so removing it breaks the link from the view back to the
    // fragment.
    tvRouteView.setOnClickListener(null);
    tvRouteView = null;

    this.target = null;
  }
}
