/*
 * Binds the CompanyIntroActivity layout into five activity fields and sends taps on tv_name and on
 * the layout_company container to one onViewClicked(View). tv_name is both a field and clickable,
 * so it is looked up once and also saved in tvNameView. layout_company is held only by this
 * binding. unbind() reverses all of this, once.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class CompanyIntroActivity_ViewBinding<T extends CompanyIntroActivity> implements Unbinder {
  protected T target;

  private View tvNameView;

  private View layoutCompanyView;

  @UiThread
  public CompanyIntroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvRenz = Utils.findRequiredViewAsType(source, R.id.tvRenz, "field 'tvRenz'", TextView.class);
    // The untyped lookup lets one instance serve the listener, the cast field and tvNameView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all_name = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tv_all_name'", TextView.class);
    // Taps here reach onViewClicked with the container itself as the argument.
    view = Utils.findRequiredView(source, R.id.layout_company, "method 'onViewClicked'");
    layoutCompanyView = view;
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
    // Throws if unbind() already ran, since this.target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRenz = null;
    target.tv_name = null;
    target.tv_all_name = null;

    // The listener is removed through tvNameView because target.tv_name is already null.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    layoutCompanyView.setOnClickListener(null);
    layoutCompanyView = null;

    this.target = null;
  }
}
