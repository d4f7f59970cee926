/*
 * Binds ImgFragment's views. iv_delete, tvDistinguish and rotate_button are written into the
 * fragment, and each sends its clicks to the fragment's onViewClicked; rView is only written into
 * its field. The three clickable views are also held here, so unbind can take their listeners off
 * after clearing the fragment's four fields. target is set to null at the end, so a repeat unbind
 * throws IllegalStateException.
 */
package com.drarilin.shop.ui.mine.fragment;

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

public class ImgFragment_ViewBinding<T extends ImgFragment> implements Unbinder {
  protected T target;

  /**
   * These are private copies of the clickable views. unbind nulls the fragment's own fields first,
   * so it removes the listeners through these.
   */
  private View ivDeleteView;

  private View tvDistinguishView;

  private View rotateButtonView;

  @UiThread
  public ImgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView means one lookup fills the field and receives the click
    // listener, and either step fails with the given description.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks go to the same handler with the clicked view, so that view's id decides
        // what happens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistinguish, "field 'tvDistinguish' and method 'onViewClicked'");
    target.tvDistinguish = Utils.castView(view, R.id.tvDistinguish, "field 'tvDistinguish'", TextView.class);
    tvDistinguishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rView has no click and is checked only for its type.
    target.rView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'rView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rotate_button, "field 'rotate_button' and method 'onViewClicked'");
    target.rotate_button = Utils.castView(view, R.id.rotate_button, "field 'rotate_button'", ImageView.class);
    rotateButtonView = view;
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
    // target doubles as the "still bound" flag, and it is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tvDistinguish = null;
    target.rView = null;
    target.rotate_button = null;

    // The anonymous listeners capture target, and removing them breaks that reference from the
    // views.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvDistinguishView.setOnClickListener(null);
    tvDistinguishView = null;
    rotateButtonView.setOnClickListener(null);
    rotateButtonView = null;

    this.target = null;
  }
}
