/*
 * Wires seven views from a PushMessageActivity layout into the activity's fields and later clears
 * them. The constructor looks each view up by resource id in the source view; unbind nulls those
 * same fields and then its own target reference. No click listeners are attached.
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
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushMessageActivity_ViewBinding<T extends PushMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PushMessageActivity_ViewBinding(T target, View source) {
    // Kept so unbind clears the same instance; while non-null it also marks the binding as still
    // active.
    this.target = target;

    // Each lookup is required: if source lacks the id or the view has another class, binding fails
    // with an error quoting the field description instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layoutMessage, "field 'layoutMessage'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.rvTeam = null;
    target.id_tv_right = null;
    target.layoutImg = null;
    target.layoutMessage = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
