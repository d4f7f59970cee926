/*
 * Binds Bottom2InnerFragment1's title text view and clears it on unbind. The constructor finds the
 * view under tv_title and stores it in tvTitle. unbind nulls that field and then target.
 */
package com.drarilin.shop.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class Bottom2InnerFragment1_ViewBinding<T extends Bottom2InnerFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public Bottom2InnerFragment1_ViewBinding(T target, View source) {
    this.target = target;

    // The field is tvTitle, but the layout id is tv_title; a missing or non-TextView view at that
    // id throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
