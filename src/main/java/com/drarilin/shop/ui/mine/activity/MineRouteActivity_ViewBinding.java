/*
 * Binds the MineRouteActivity layout's header, list, refresh, tab and pager views into the
 * activity's fields, and forwards taps on id_tv_right and layoutEmpty to its onViewClicked(View).
 * Only those two views get listeners, so only they are remembered in private fields for unbind()
 * to detach. Everything else is a plain field assignment that unbind() reverses.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRouteActivity_ViewBinding<T extends MineRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can clear the listener on id_tv_right; layoutEmptyView below serves
   * layoutEmpty the same way.
   */
  private View idTvRightView;

  private View layoutEmptyView;

  /**
   * Any required id absent from source, or present as a different view class, throws
   * IllegalStateException with the quoted field text, so construction either binds everything or
   * fails.
   */
  @UiThread
  public MineRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The right-hand text is both a field and a click target, so it is looked up once and the same
    // View feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand image is bound only as a field; this binder does not route taps on it to
    // onViewClicked.
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvNotice'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(); target becomes null only on the final line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.rvNotice = null;
    target.mRefreshLayout = null;
    target.mTabLayout_3 = null;
    target.viewPage = null;
    target.layoutCrop = null;
    target.layoutImg = null;
    target.layoutEmpty = null;
    target.layout_2 = null;

    // Listeners capture the activity, so they are removed before the held Views are dropped,
    // breaking the view-to-activity link.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;

    this.target = null;
  }
}
