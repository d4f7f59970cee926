/*
 * Looks up eight views in the inflated ApplyFaceSheetActivity layout, stores them in the
 * activity's fields, and sends clicks on three more views to the activity's onViewClicked(View).
 * The constructor must run once on the UI thread after the layout exists. unbind() later reverses
 * every field assignment and listener. The three clickable views are kept in private fields only
 * so unbind() can detach their listeners.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ApplyFaceSheetActivity_ViewBinding<T extends ApplyFaceSheetActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared at the end of unbind(), which is
   * how a second unbind() call is detected.
   */
  protected T target;

  private View view2131297558;

  private View view2131297559;

  private View view2131297564;

  @UiThread
  public ApplyFaceSheetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error. A failure part-way through leaves the earlier fields
    // already set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // This view and the two after it only get the click handler; no activity field holds them. All
    // three share one handler, so onViewClicked must tell them apart by the View it is given.
    view = Utils.findRequiredView(source, 2131297558, "method 'onViewClicked'");
    view2131297558 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297559, "method 'onViewClicked'");
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297564, "method 'onViewClicked'");
    view2131297564 = view;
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
    // Copying to a local and checking for null makes a second unbind() call fail loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.cb1 = null;
    target.tvAddress = null;
    target.etNum = null;
    target.etPhone = null;
    target.tvAddr = null;
    target.etAddress = null;

    // Clearing the listener stops the view from keeping the anonymous listener, which holds the
    // activity.
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;

    this.target = null;
  }
}
