/*
 * Binds the address-picking screen's title bar, image area and address list to the activity. The
 * right-hand icon and the confirm text send their clicks to onViewClicked(View), which gets the
 * tapped view to tell them apart. Lookups are required and throw on a missing id or wrong type.
 * The two clickable views are kept privately so unbind() can detach their listeners, which capture
 * the activity, and unbind() throws if it is called twice.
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

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View idIvRightView;

  private View tvComfirmView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // id_iv_right is both a field and a click source, so one lookup feeds the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    // tvComfirm is bound only for its click; the activity keeps no field for it, so tvComfirmView
    // is the sole handle for unbinding.
    view = Utils.findRequiredView(source, R.id.tvComfirm, "method 'onViewClicked'");
    tvComfirmView = view;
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
    // Guards against a second unbind(), which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.layoutImg = null;
    target.rvAddress = null;

    // Both listeners capture the activity through the final target parameter. Removing them stops
    // the views from holding it.
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;

    this.target = null;
  }
}
