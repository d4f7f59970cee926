/*
 * Binds the BindRouteActivity layout: twelve views, including radio buttons, a refresh layout, a
 * list, a ViewPager and a segment tab bar, are stored in the activity. Taps on id_tv_right go to
 * onViewClicked(View). id_tv_right is the only view that is both a field and clickable, so it
 * alone is also kept in idTvRightView. unbind() must run once, after which the activity's fields
 * are null.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindRouteActivity_ViewBinding<T extends BindRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Same instance as target.id_tv_right. It is held here so unbind() can still reach it after that
   * field is cleared.
   */
  private View idTvRightView;

  @UiThread
  public BindRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rbVehicle = Utils.findRequiredViewAsType(source, R.id.rbVehicle, "field 'rbVehicle'", RadioButton.class);
    target.rbTailWind = Utils.findRequiredViewAsType(source, R.id.rbTailWind, "field 'rbTailWind'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rvNotice, "field 'rvNotice'", RecyclerView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    // One untyped lookup serves both the listener and the typed field. castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    // The debounced listener ignores a click that comes before the previous click's re-enable step
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw because this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rbVehicle = null;
    target.rbTailWind = null;
    target.mRefreshLayout = null;
    target.rvNotice = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.layoutEmpty = null;
    target.mTabLayout_3 = null;
    target.viewPage = null;
    target.layoutImg = null;

    // The listener is removed through idTvRightView because target.id_tv_right was already set to
    // null above.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;

    this.target = null;
  }
}
