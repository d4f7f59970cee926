/*
 * Binds the withdrawal screen's title bar, image layout and two payment radio buttons to the
 * activity. It sends clicks on the right-hand title text and the confirm icon to
 * onViewClicked(View). Each lookup is required and throws with the field's name on a missing id or
 * wrong type. The two clickable views are kept in private fields so unbind() can remove their
 * listeners. unbind() runs once; a second call throws.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  protected T target;

  private View idTvRightView;

  private View ivComfirmView;

  @UiThread
  public TiXianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // id_tv_right is both a field and a click source, so it is found untyped, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    // rbWx and rbAlipy must both be RadioButtons in the layout, or their typed lookups throw.
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rbWx, "field 'rbWx'", RadioButton.class);
    target.rbAlipy = Utils.findRequiredViewAsType(source, R.id.rbAlipy, "field 'rbAlipy'", RadioButton.class);
    // iv_comfirm is likewise both a field and a click source, sharing the same onViewClicked(View)
    // as the right text.
    view = Utils.findRequiredView(source, R.id.iv_comfirm, "field 'iv_comfirm' and method 'onViewClicked'");
    target.iv_comfirm = Utils.castView(view, R.id.iv_comfirm, "field 'iv_comfirm'", ImageView.class);
    ivComfirmView = view;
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
    target.layoutImg = null;
    target.rbWx = null;
    target.rbAlipy = null;
    target.iv_comfirm = null;

    // Both listeners hold the activity, so they are removed before the references are dropped.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    ivComfirmView.setOnClickListener(null);
    ivComfirmView = null;

    this.target = null;
  }
}
