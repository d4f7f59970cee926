/*
 * Binds the MineExtendsActivity layout's views into the activity's fields and sends taps on eight
 * of them to one onViewClicked(View) handler. The constructor looks up each id under source and
 * must run once, after the layout exists. unbind() later undoes every field assignment and every
 * listener. The private View fields are the only state kept between those two calls. They exist so
 * unbind() can detach listeners, including those on the two image views that have no field on the
 * activity.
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

public class MineExtendsActivity_ViewBinding<T extends MineExtendsActivity> implements Unbinder {
  /**
   * Kept until unbind(); null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Held only so unbind() can remove this view's click listener; each *View field below does the
   * same for its own id.
   */
  private View tvStartView;

  private View tvEndView;

  private View tvSearchView;

  private View layoutEmptyView;

  private View tvAddView;

  private View idTvRightView;

  private View ivEndView;

  private View ivStartView;

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view is not the expected
   * class, and the quoted text, such as "field 'tvTitle'", goes into that message, so a broken
   * layout fails here instead of leaving a null field.
   */
  @UiThread
  public MineExtendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rvFree, "field 'rvFree'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Found as a plain View first so one reference can be cast into the activity field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // All listeners forward to the same onViewClicked, so the activity must branch on the id of
    // the view it receives; the debouncing base ignores further taps until a re-enable posted
    // after this click has run, so a quick double tap arrives once.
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
    // Here the empty-state container itself takes clicks, while tvEmpty below is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field exists for iv_end or iv_start, so the text names only the method and this
    // binder keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.iv_end, "method 'onViewClicked'");
    ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    ivStartView = view;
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
    // A second unbind() throws rather than doing nothing, because target is cleared only at the
    // end of a full unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.rvFree = null;
    target.mRefreshLayout = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvSearch = null;
    target.layoutEmpty = null;
    target.tvEmpty = null;
    target.tvAdd = null;
    target.id_tv_right = null;

    // Each listener captures the activity, so detaching it stops the view from keeping the
    // activity reachable; the held View is then dropped as well.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;

    this.target = null;
  }
}
