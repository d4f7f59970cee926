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
import com.drarilin.shop.widget.PswInputView;

/**
 * Binds a PayPwdSetActivity's title bar, a PswInputView password field, tvPwd and two tap targets,
 * tvCode and tv_confirm. Both tap targets call the activity's onViewClicked(View), so the method
 * must branch on the clicked view's id. tvCode is both a field and a click source, while
 * tv_confirm has only a listener. unbind nulls the fields, detaches both listeners and then clears
 * target.
 */
public class PayPwdSetActivity_ViewBinding<T extends PayPwdSetActivity> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View tvConfirmView;

  @UiThread
  public PayPwdSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType fails if the view at psw_input is not a PswInputView, so the layout
    // must use that custom widget.
    target.pswInput = Utils.findRequiredViewAsType(source, R.id.psw_input, "field 'pswInput'", PswInputView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_confirm is used only as a click source, so the activity has no field for it and sees it
    // only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.pswInput = null;
    target.tvPwd = null;
    target.tvCode = null;

    // Detaching both listeners drops the anonymous listeners, which hold target, so a view that
    // stays alive does not keep the activity alive.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
