/*
 * Connects a RouteFastActivity layout to the activity. Twelve views go into its fields, and seven
 * views, four of which are also fields, send taps to the single onViewClicked method, which must
 * tell them apart by the view it receives. Each clickable view is also kept in a private field so
 * unbind can remove its listener. unbind clears the activity fields, then detaches the listeners,
 * then drops the target, and throws if called again.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class RouteFastActivity_ViewBinding<T extends RouteFastActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_addr view for unbind; the activity sees the same view as tvAddress.
   */
  private View tvAddrView;

  private View tvNameView;

  private View tvTransferView;

  private View tvEndNameView;

  private View tvSaveView;

  /**
   * tv_save, iv_11 and view_4 have no activity field, so these private fields are their only
   * references here.
   */
  private View iv11View;

  private View view4View;

  @UiThread
  public RouteFastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr, "field 'tvAddress'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The id is etPhone while the next one is et_tel; each must match the layout's id exactly.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_5 is only stored; no listener is attached to it.
    target.layout_5 = Utils.findRequiredViewAsType(source, R.id.layout_5, "field 'layout_5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEndName, "field 'tvEndName' and method 'onViewClicked'");
    target.tvEndName = Utils.castView(view, R.id.tvEndName, "field 'tvEndName'", TextView.class);
    tvEndNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only View.setOnClickListener is used on these click-only views, so any view type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_11, "method 'onViewClicked'");
    iv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_4 is the last of the seven views that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.view_4, "method 'onViewClicked'");
    view4View = view;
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
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.etTel = null;
    target.cb_1 = null;
    target.tvName = null;
    target.tvTransfer = null;
    target.layout_5 = null;
    target.tvEndName = null;

    // Removing each listener releases the anonymous class and the target it captured.
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvEndNameView.setOnClickListener(null);
    tvEndNameView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    iv11View.setOnClickListener(null);
    iv11View = null;
    view4View.setOnClickListener(null);
    view4View = null;

    this.target = null;
  }
}
