/*
 * Fills the freight row holder's tvName text view and etPrice edit field from its inflated row and
 * clears both again; ButterKnife.bind in the holder's constructor reaches this class by the
 * holder's name.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class EditFreeAdapter$ViewHolder_ViewBinding<T extends EditFreeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditFreeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // etPrice must be an EditText under this id, or construction fails with the field named in the
    // error.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.etPrice = null;

    this.target = null;
  }
}
