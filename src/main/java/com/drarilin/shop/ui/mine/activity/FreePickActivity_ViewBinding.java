/*
 * Binds FreePickActivity's header, address list, checkbox, amount input, labels and layout
 * containers to views under a layout root. It sets no listeners, so the activity wires its own
 * interaction. unbind only nulls the thirteen fields and marks the binding spent.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class FreePickActivity_ViewBinding<T extends FreePickActivity> implements Unbinder {
  protected T target;

  /**
   * target is not final here because no anonymous listener captures it.
   */
  @UiThread
  public FreePickActivity_ViewBinding(T target, View source) {
    this.target = target;

    // All thirteen lookups are required. A missing id or a wrong type, such as cb_1 not being a
    // CheckBox, throws and stops the binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.tvNoHas = Utils.findRequiredViewAsType(source, R.id.tvNoHas, "field 'tvNoHas'", TextView.class);
    target.layoutAgree = Utils.findRequiredViewAsType(source, R.id.layoutAgree, "field 'layoutAgree'", LinearLayout.class);
    target.layoutNet = Utils.findRequiredViewAsType(source, R.id.layoutNet, "field 'layoutNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The only state unbind checks is target. A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.rvAddress = null;
    target.cb_1 = null;
    target.tvOpen = null;
    target.etMoney = null;
    target.tv1 = null;
    target.layoutImg = null;
    target.tvNoHas = null;
    target.layoutAgree = null;
    target.layoutNet = null;

    // With no listeners attached, clearing target is the last step that breaks the link from this
    // object to the activity.
    this.target = null;
  }
}
