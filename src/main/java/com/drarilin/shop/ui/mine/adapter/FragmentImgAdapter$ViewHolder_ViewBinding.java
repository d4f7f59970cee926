/*
 * Wires the image view and title text of a FragmentImgAdapter slot into its ViewHolder and
 * releases them on unbind. Both views are found by id in the slot view. The description string
 * names the field in the error raised when a view is missing. A binding can be cleared only once.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class FragmentImgAdapter$ViewHolder_ViewBinding<T extends FragmentImgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentImgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;

    // Clearing the target lets a later unbind detect the repeat.
    this.target = null;
  }
}
