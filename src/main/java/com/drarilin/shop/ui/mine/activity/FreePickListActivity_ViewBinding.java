/*
 * Binds the eight views FreePickListActivity needs from its layout into the activity's fields, and
 * clears them again on unbind. The constructor does every lookup in one pass, so the fields are
 * usable only after it returns. unbind may be called at most once, and afterwards the binding
 * holds no activity. No click listeners are attached here, so the activity has to wire any input
 * itself.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreePickListActivity_ViewBinding<T extends FreePickListActivity> implements Unbinder {
  /**
   * Null after unbind, so it also acts as the flag that makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public FreePickListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type. A layout change therefore fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.layoutNet = Utils.findRequiredViewAsType(source, R.id.layoutNet, "field 'layoutNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.mRefreshLayout = null;
    target.rvAddress = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.layoutImg = null;
    target.layoutNet = null;

    this.target = null;
  }
}
