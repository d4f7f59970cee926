/*
 * Binds ExtendRouteActivity's start and end pickers, search action, list, refresh layout and
 * empty-state layout to views under a layout root. Seven views share one tap handler,
 * onViewClicked(View), which must dispatch on the tapped view's id. Five of them are also stored
 * as fields. iv_start and iv_end are tap-only and are reachable solely through this object's
 * private references. unbind nulls the nine fields, detaches all seven listeners and marks the
 * binding spent.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtendRouteActivity_ViewBinding<T extends ExtendRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these seven private references matches one listener set in the constructor, and unbind
   * uses them to remove the listeners. Adding a clickable view means adding a reference here and a
   * matching detach step in unbind.
   */
  private View tvStartView;

  private View tvEndView;

  private View tvSearchView;

  private View idTvRightView;

  private View layoutEmptyView;

  private View ivStartView;

  private View ivEndView;

  @UiThread
  public ExtendRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // tvStart, tvEnd, tvSearch, id_tv_right and layoutEmpty each take one untyped lookup and a
    // cast. The view is kept both as the typed field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rvFree, "field 'rvFree'", RecyclerView.class);
    // Every debouncing listener calls the same method with the tapped view. For example, a tap on
    // tvSearch arrives as onViewClicked with a view whose id is R.id.tvSearch.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty-state layout is clickable as a whole, so a tap anywhere inside it reaches
    // onViewClicked, unless a child view handles the tap first.
    view = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_start and iv_end have no activity field. Their lookup message names only the method, and
    // their views live only in ivStartView and ivEndView.
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end, "method 'onViewClicked'");
    ivEndView = view;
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
    // unbind may run only once. The target check comes first, so a repeated call changes nothing
    // before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSearch = null;
    target.tvTitle = null;
    target.rvFree = null;
    target.id_tv_right = null;
    target.mRefreshLayout = null;
    target.layoutEmpty = null;

    // All seven listeners are removed, including those of the two tap-only icons. Any listener
    // left in place would keep the activity reachable through the captured target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
