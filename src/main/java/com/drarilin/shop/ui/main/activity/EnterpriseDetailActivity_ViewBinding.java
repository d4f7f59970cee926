/*
 * Fills an EnterpriseDetailActivity's rvEnterprise list, title, SmartRefreshLayout, back button
 * and tvNoData fields from its layout, with no click handling. unbind nulls the five fields and
 * then the target. Any missing id or mismatched type makes the constructor throw
 * IllegalStateException, naming the field from its description string.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseDetailActivity_ViewBinding<T extends EnterpriseDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvEnterprise = Utils.findRequiredViewAsType(source, R.id.rvEnterprise, "field 'rvEnterprise'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The refresh layout is found under the id refreshLayout but stored in the field
    // mRefreshLayout, and the description string names the field, not the id.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvEnterprise = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.tvNoData = null;

    this.target = null;
  }
}
