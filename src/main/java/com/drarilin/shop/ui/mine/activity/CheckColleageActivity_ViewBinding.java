/*
 * Binds the CheckColleageActivity layout and wires its two action buttons, tv_comfirm and
 * tvRefuse, to the same onViewClicked(View) handler, which gets the tapped view to tell them
 * apart. Each button is looked up once and cast into its activity field. It is also kept privately
 * so unbind() can detach its listener after the field is nulled.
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

public class CheckColleageActivity_ViewBinding<T extends CheckColleageActivity> implements Unbinder {
  protected T target;

  private View tvComfirmView;

  private View tvRefuseView;

  @UiThread
  public CheckColleageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // etName and etCD are bound as TextView, so the activity sees them only through the TextView
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etCD = Utils.findRequiredViewAsType(source, R.id.etCD, "field 'etCD'", TextView.class);
    // If tv_comfirm is missing, the constructor throws here, after the four fields above are
    // already set.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onViewClicked'");
    target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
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
    // Throws on a second call because this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etCD = null;
    target.tv_comfirm = null;
    target.tvRefuse = null;

    // Uses the private copies because the activity's button fields are already null at this point.
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;

    this.target = null;
  }
}
