/*
 * Binds FallAddActivity's header, area list, tab layout, pager and empty-state layout to views
 * under a layout root. Taps on tvSave, layout_s and tvCall all go to one onViewClicked(View). Only
 * tvSave is also kept as a field. unbind reverses all of this and may be called only once.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;

public class FallAddActivity_ViewBinding<T extends FallAddActivity> implements Unbinder {
  protected T target;

  private View tvSaveView;

  private View layoutSView;

  private View tvCallView;

  @UiThread
  public FallAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // Here id_tv_right and id_iv_right are only stored, not given listeners, so any taps on them
    // must be handled by the activity itself.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    // tvSave is found untyped and then cast, so that the field and the listener share one view. A
    // wrong view type throws with the field name.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    // layout_s and tvCall are tap-only. Their views are reachable only through layoutSView and
    // tvCallView, which unbind needs in order to detach them.
    view = Utils.findRequiredView(source, R.id.layout_s, "method 'onViewClicked'");
    layoutSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    tvCallView = view;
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

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.rvArea = null;
    target.tvSave = null;
    target.viewPage = null;
    target.mTabLayout_3 = null;
    target.layoutEmpty = null;

    // The three listeners are removed in the order they were added. Each removal drops the
    // listener's captured reference to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    layoutSView.setOnClickListener(null);
    layoutSView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;

    this.target = null;
  }
}
