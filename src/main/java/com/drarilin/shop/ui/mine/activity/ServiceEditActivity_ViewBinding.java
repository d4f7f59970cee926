/*
 * Binds the service-edit screen's title, back icon, text input, count label and confirm text to
 * the activity's fields. No click is bound here, so there are no private view fields and unbind()
 * only nulls the activity's fields. It throws if called twice.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ServiceEditActivity_ViewBinding<T extends ServiceEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etError = Utils.findRequiredViewAsType(source, R.id.etError, "field 'etError'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // tvComfirm is bound only as a field. Any click handling for it has to be set up by the
    // activity itself.
    target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind(), so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.etError = null;
    target.tvCount = null;
    target.tvComfirm = null;

    this.target = null;
  }
}
