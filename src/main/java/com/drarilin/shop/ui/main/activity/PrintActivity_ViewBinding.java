/*
 * Binds the back button, title, print list, count text and select-all check box of a PrintActivity
 * layout to its fields, with no click handling. unbind nulls the same five fields and then the
 * target, and throws if it is called a second time.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class PrintActivity_ViewBinding<T extends PrintActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrintActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvPrint = Utils.findRequiredViewAsType(source, R.id.rv_print, "field 'rvPrint'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Here cb_all_radio must be a CheckBox or the cast fails; the notice binding only needs a
    // clickable View under the same id.
    target.cb_all_radio = Utils.findRequiredViewAsType(source, R.id.cb_all_radio, "field 'cb_all_radio'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rvPrint = null;
    target.tv_num = null;
    target.cb_all_radio = null;

    this.target = null;
  }
}
