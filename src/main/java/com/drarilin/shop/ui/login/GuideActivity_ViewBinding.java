/*
 * Fills the guide screen's four page image fields from the root view and nulls them on unbind. The
 * binding holds its target until unbind, and a second unbind throws.
 */
package com.drarilin.shop.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are by id, not by position, so the order page 2, 3, 4, 1 has no effect on the
    // result.
    target.mIdIvPage2 = Utils.findRequiredViewAsType(source, R.id.id_iv_page_2, "field 'mIdIvPage2'", ImageView.class);
    target.mIdIvPage3 = Utils.findRequiredViewAsType(source, R.id.id_iv_page_3, "field 'mIdIvPage3'", ImageView.class);
    target.mIdIvPage4 = Utils.findRequiredViewAsType(source, R.id.id_iv_page_4, "field 'mIdIvPage4'", ImageView.class);
    target.mIdIvPage1 = Utils.findRequiredViewAsType(source, R.id.id_iv_page_1, "field 'mIdIvPage1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clears the page fields only after this check passes, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdIvPage2 = null;
    target.mIdIvPage3 = null;
    target.mIdIvPage4 = null;
    target.mIdIvPage1 = null;

    this.target = null;
  }
}
