/*
 * Fills ten BindEndNetActivity fields with views from its layout, among them two RecyclerViews, a
 * ViewPager and a SegmentTabLayout. No click handlers are attached, so no private view fields are
 * needed and unbind() only nulls the activity's fields and the target. Call the constructor on the
 * UI thread after the layout is inflated, and call unbind() exactly once afterwards.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindEndNetActivity_ViewBinding<T extends BindEndNetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindEndNetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if the view with that id is missing or is not the stated class. The quoted
    // field name goes into that error message, and fields assigned before the failure stay set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.rvNet = Utils.findRequiredViewAsType(source, R.id.rvNet, "field 'rvNet'", RecyclerView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to the views of a layout it no longer
    // shows.
    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.rvNet = null;
    target.rvRoute = null;
    target.mRefreshLayout = null;
    target.tv_1 = null;
    target.viewPage = null;
    target.layoutImg = null;
    target.mTabLayout_3 = null;

    this.target = null;
  }
}
