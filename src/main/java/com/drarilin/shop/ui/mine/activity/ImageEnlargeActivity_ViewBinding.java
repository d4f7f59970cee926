/*
 * Binds the five views ImageEnlargeActivity reads from its layout, among them the toolbar and the
 * iv_head image, into the activity's fields. No listeners are attached, so unbind only has to null
 * the fields and then target. Calling unbind a second time throws IllegalStateException.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ImageEnlargeActivity_ViewBinding<T extends ImageEnlargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageEnlargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The layout must hold a support-library Toolbar under tool_bar; a framework Toolbar there
    // fails the type check and throws.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tool_bar = null;
    target.id_iv_right = null;
    target.ivBack = null;
    target.iv_head = null;

    this.target = null;
  }
}
