/*
 * Binds the CompanyAuthenActivity layout: fifteen views go into activity fields, and eight views
 * forward taps to the single onViewClicked(View), which must tell them apart by the view it gets.
 * Four of the clickable views, the three delete icons and tvLook, are also activity fields. Each
 * of these is looked up once as a View, cast for the field, and saved privately. The four layout
 * containers are clickable only and live solely in this binding. The constructor runs on the UI
 * thread once the layout is inflated. unbind() clears the fields, then every listener, then the
 * target.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class CompanyAuthenActivity_ViewBinding<T extends CompanyAuthenActivity> implements Unbinder {
  protected T target;

  /**
   * These eight fields mirror the eight clickable views; they exist only so unbind() can remove
   * the listeners.
   */
  private View ivDeleteView;

  private View ivDelete1View;

  private View ivDelete2View;

  private View tvLookView;

  private View layoutPositiveView;

  private View layoutNegativeView;

  private View layoutHasView;

  private View layoutComfirmView;

  @UiThread
  public CompanyAuthenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One untyped lookup feeds both the listener and the typed field. castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // Debounced: a tap that arrives before the previous tap's re-enable step has run on the main
    // thread is dropped, so a double tap on a delete icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    // ivPositive, ivNegative and ivHas are stored without listeners. The clickable views are the
    // layoutPositive, layoutNegative and layoutHas containers bound further down.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.ivHas, "field 'ivHas'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLook, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tvLook, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    // This container has no activity field. onViewClicked gets the container view itself as its
    // argument.
    view = Utils.findRequiredView(source, R.id.layoutPositive, "method 'onViewClicked'");
    layoutPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNegative, "method 'onViewClicked'");
    layoutNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHas, "method 'onViewClicked'");
    layoutHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comfirm, "method 'onViewClicked'");
    layoutComfirmView = view;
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
    // A second unbind() call throws because this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field first means the activity can no longer reach the views, while the
    // private copies below still can.
    target.tvTitle = null;
    target.ivBack = null;
    target.iv_delete = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.layout_3 = null;
    target.layoutImg = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.ivHas = null;
    target.tvLook = null;
    target.id_tv_right = null;
    target.tv_comfirm = null;

    // Listener removal goes through the private copies, since target.iv_delete and the others were
    // nulled above. Each cleared listener stops its view from keeping the activity alive.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    layoutPositiveView.setOnClickListener(null);
    layoutPositiveView = null;
    layoutNegativeView.setOnClickListener(null);
    layoutNegativeView = null;
    layoutHasView.setOnClickListener(null);
    layoutHasView = null;
    layoutComfirmView.setOnClickListener(null);
    layoutComfirmView = null;

    this.target = null;
  }
}
