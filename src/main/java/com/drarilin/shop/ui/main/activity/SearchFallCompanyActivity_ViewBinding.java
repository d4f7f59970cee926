/*
 * Binds a SearchFallCompanyActivity layout: ten views go into the activity's fields, and three
 * send taps to its onViewClicked. id_iv_right and tvSelect are both fields and click sources,
 * while layoutCall only handles clicks. Private references to the three clickable views let unbind
 * remove their listeners after it clears the fields and before it drops the target. A second
 * unbind throws.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFallCompanyActivity_ViewBinding<T extends SearchFallCompanyActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.id_iv_right, kept so unbind can detach its listener.
   */
  private View idIvRightView;

  private View tvSelectView;

  /**
   * layoutCall has no activity field; this is its only reference.
   */
  private View layoutCallView;

  @UiThread
  public SearchFallCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // In this layout id_iv_right is clickable, unlike in SearchCompanyActivity's binding, where it
    // is only stored.
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_right and layoutImg are stored without listeners.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mRefreshLayout field is bound to the id refreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_route = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rv_route'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Taps on layoutCall also reach onViewClicked, which tells the sources apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.layoutCall, "method 'onViewClicked'");
    layoutCallView = view;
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
    // A cleared target means unbind already ran, so the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.layoutImg = null;
    target.tvSelect = null;
    target.mRefreshLayout = null;
    target.rv_route = null;
    target.layoutEmpty = null;
    target.tvRight = null;

    // The listeners are removed after the fields are nulled; the private references keep the views
    // reachable until this point.
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;

    this.target = null;
  }
}
