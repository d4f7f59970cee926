/*
 * Binds the single web view of a WebActivity from source into swPlatom, and on unbind drops both
 * that field and the held activity. Unbind is valid once per binding.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swPlatom = Utils.findRequiredViewAsType(source, R.id.sw_platom, "field 'swPlatom'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swPlatom = null;

    // Clearing target last makes any repeated unbind hit the guard above.
    this.target = null;
  }
}
