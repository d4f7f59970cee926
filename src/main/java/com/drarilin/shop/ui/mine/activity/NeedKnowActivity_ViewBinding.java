/*
 * Binds four views of the NeedKnowActivity layout (a WebView, the back icon, the title and tvOpen)
 * into the activity's fields and clears them again in unbind(). No click listeners are set, so the
 * binder keeps no View references of its own and its only state is target.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class NeedKnowActivity_ViewBinding<T extends NeedKnowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NeedKnowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swPlatom = Utils.findRequiredViewAsType(source, R.id.sw_platom, "field 'swPlatom'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is cleared only after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swPlatom = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOpen = null;

    this.target = null;
  }
}
