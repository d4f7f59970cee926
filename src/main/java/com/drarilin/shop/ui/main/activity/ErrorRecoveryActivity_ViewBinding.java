/*
 * Wires the views of the error-recovery screen into the fields of an ErrorRecoveryActivity and
 * later releases them. The constructor looks up each view by id under the given source view and
 * assigns it to the matching field on the target. unbind sets every one of those fields back to
 * null and drops the target. A binding can be unbound only once, because a second call finds no
 * target and throws.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ErrorRecoveryActivity_ViewBinding<T extends ErrorRecoveryActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ErrorRecoveryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field text only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tvNet, "field 'tvNet'", TextView.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rvCompany, "field 'rvCompany'", RecyclerView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    target.rvProof = Utils.findRequiredViewAsType(source, R.id.rvProof, "field 'rvProof'", RecyclerView.class);
    target.etError = Utils.findRequiredViewAsType(source, R.id.etError, "field 'etError'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.tvComfirm = null;
    target.tvCount = null;
    target.tvNet = null;
    target.rvCompany = null;
    target.rvRoute = null;
    target.rvProof = null;
    target.etError = null;

    this.target = null;
  }
}
