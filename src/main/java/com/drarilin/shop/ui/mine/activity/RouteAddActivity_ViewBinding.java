package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * Binds a RouteAddActivity's back icon, title and rvRoute list as fields and wires id_tv_right and
 * tv_comfirm as tap-only views that call onViewClicked(View). Neither tap target gets an activity
 * field, so onViewClicked must use the view id to tell them apart. unbind nulls the three fields,
 * removes both listeners and clears target.
 */
public class RouteAddActivity_ViewBinding<T extends RouteAddActivity> implements Unbinder {
  protected T target;

  private View idTvRightView;

  private View tvComfirmView;

  @UiThread
  public RouteAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    // With only the method bound, the activity has no reference to this header view and sees it
    // only when it is tapped.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onViewClicked'");
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout uses the id tv_comfirm, whereas RouteFinishActivity's binding looks up
    // tvComfirm, so the two layouts cannot share one id.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "method 'onViewClicked'");
    tvComfirmView = view;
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
    target.rvRoute = null;

    // Only the two views held here have listeners to remove; the three activity fields never had
    // one.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;

    this.target = null;
  }
}
