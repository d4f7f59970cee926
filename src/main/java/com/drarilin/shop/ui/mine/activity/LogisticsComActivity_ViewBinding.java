/*
 * Connects LogisticsComActivity to its layout. The route list, refresh layout, placeholder image,
 * the custom ObservableScrollView and the title bar go into fields. Three views, tvRight, tvCity
 * and tvAdd, forward taps to the shared onViewClicked. The binding holds those three itself so
 * unbind can remove their listeners, since each listener captures the activity. tvAdd has no
 * activity field, so this binding is its only holder.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.drarilin.shop.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsComActivity_ViewBinding<T extends LogisticsComActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View tvCityView;

  private View tvAddView;

  @UiThread
  public LogisticsComActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The rvRute field is filled from the rvNotice id, so the layout must contain that id rather
    // than one named after the field.
    target.rvRute = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvRute'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.nv_scroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nv_scroll'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound for tvAdd. All three views call the same onViewClicked, so that
    // method must branch on the view it is given.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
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

    target.rvRute = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.id_iv_right = null;
    target.mRefreshLayout = null;
    target.layoutImg = null;
    target.nv_scroll = null;
    target.tvCity = null;

    // Each listener is detached before its reference is dropped; otherwise the view would keep the
    // activity alive through the captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
