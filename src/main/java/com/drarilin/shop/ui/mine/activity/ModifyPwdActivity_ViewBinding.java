/*
 * Binds the back icon and title of the ModifyPwdActivity layout, and forwards taps on the
 * layout_no and layout_has rows to its onViewClicked(View), keeping those two rows privately so
 * unbind() can detach them.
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

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  private View layoutNoView;

  private View layoutHasView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ivBack is only a field here; this binder does not make it clickable.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // The rows have no activity fields, so the description names only the method; a missing id
    // still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.layout_no, "method 'onViewClicked'");
    layoutNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_has, "method 'onViewClicked'");
    layoutHasView = view;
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
    // Repeat calls throw, since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;

    // Listener removal drops each row's captured reference to the activity.
    layoutNoView.setOnClickListener(null);
    layoutNoView = null;
    layoutHasView.setOnClickListener(null);
    layoutHasView = null;

    this.target = null;
  }
}
