/*
 * Binds FallRecordDetailActivity's header, month and amount labels, list and SmartRefreshLayout to
 * views under a layout root. The back icon is both a stored field and the only click source, and
 * its taps go to onViewClicked. unbind nulls the fields, detaches that listener and marks the
 * binding spent.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FallRecordDetailActivity_ViewBinding<T extends FallRecordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This is the same view as target.ivBack, kept separately so the listener can still be removed
   * after the field is nulled.
   */
  private View ivBackView;

  @UiThread
  public FallRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves two uses: the cast fills the ivBack field, and the untyped view gets the
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rvFree, "field 'rvFree'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.tvMonth = null;
    target.tvMoney = null;
    target.rvFree = null;
    target.mRefreshLayout = null;

    // Detaching the back icon's listener releases the activity reference held by the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
