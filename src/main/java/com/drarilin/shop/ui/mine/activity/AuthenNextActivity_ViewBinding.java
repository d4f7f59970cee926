/*
 * Binds the AuthenNextActivity layout: nine views go into activity fields, and tvSelect plus the
 * layout_comfirm container forward clicks to onViewClicked(View). tvSelect is both stored and
 * clickable. It is looked up once as a plain View, cast for the field, and the same instance is
 * kept in tvSelectView for listener removal. unbind() clears the fields first, then the listeners,
 * then the target reference.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class AuthenNextActivity_ViewBinding<T extends AuthenNextActivity> implements Unbinder {
  protected T target;

  private View tvSelectView;

  private View layoutComfirmView;

  @UiThread
  public AuthenNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first so one lookup serves both the listener and the typed
    // field. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", EditText.class);
    // The field tvPhone is filled from the view with id etCode. The field name and the id differ,
    // so check this line when renaming either.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'tvPhone'", TextView.class);
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    // layout_comfirm has no activity field; only this binding holds it, for the click handler.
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
    // A second call throws here because the end of unbind() nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelect = null;
    target.etName = null;
    target.etContact = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.tvAddressDetail = null;
    target.tvPhone = null;
    target.tv_comfirm = null;

    // Detaching the listeners lets the views drop the handlers that capture the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    layoutComfirmView.setOnClickListener(null);
    layoutComfirmView = null;

    this.target = null;
  }
}
