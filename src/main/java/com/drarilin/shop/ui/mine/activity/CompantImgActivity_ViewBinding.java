/*
 * Stores four views of the CompantImgActivity layout, among them the rvProof RecyclerView, in the
 * activity's fields, with no click wiring. unbind() nulls them and the target, and throws if
 * called a second time.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class CompantImgActivity_ViewBinding<T extends CompantImgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompantImgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view is missing or has another class; the quoted name appears in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvProof = Utils.findRequiredViewAsType(source, R.id.rvProof, "field 'rvProof'", RecyclerView.class);
    target.tvComfirm = Utils.findRequiredViewAsType(source, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.rvProof = null;
    target.tvComfirm = null;

    this.target = null;
  }
}
