/*
 * Wires the twenty view fields of a MineDotAdapter.ViewHolder to the views inside one inflated
 * row, and later releases them. The constructor looks up each id under the given root view and
 * assigns it to the holder. unbind nulls the same fields and then its own target reference, so it
 * can succeed only once per binding.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * Generic over the holder type, so a subclass of MineDotAdapter.ViewHolder can reuse these
 * assignments. It writes the holder's package-private fields directly, which is possible because
 * it is in the same package.
 */
public class MineDotAdapter$ViewHolder_ViewBinding<T extends MineDotAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as proof that it already ran.
   */
  protected T target;

  @UiThread
  public MineDotAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_cell = Utils.findRequiredViewAsType(source, R.id.tv_cell, "field 'tv_cell'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.cb_radio = Utils.findRequiredViewAsType(source, R.id.cb_radio, "field 'cb_radio'", CheckBox.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.layoutBand = Utils.findRequiredViewAsType(source, R.id.layoutBand, "field 'layoutBand'", LinearLayout.class);
    target.layoutRen = Utils.findRequiredViewAsType(source, R.id.layoutRen, "field 'layoutRen'", LinearLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.iv_renz = Utils.findRequiredViewAsType(source, R.id.iv_renz, "field 'iv_renz'", ImageView.class);
    target.ivRenz = Utils.findRequiredViewAsType(source, R.id.ivRenz, "field 'ivRenz'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.tvRenz = Utils.findRequiredViewAsType(source, R.id.tvRenz, "field 'tvRenz'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_address = null;
    target.tv_cell = null;
    target.iv_edit = null;
    target.iv_delete = null;
    target.cb_radio = null;
    target.tvLook = null;
    target.tvRecord = null;
    target.tvAdd = null;
    target.layoutBand = null;
    target.layoutRen = null;
    target.layout_top = null;
    target.layout_edit = null;
    target.ivLook = null;
    target.iv_renz = null;
    target.ivRenz = null;
    target.ivLogo = null;
    target.layout_3 = null;
    target.layout_2 = null;
    target.tvRenz = null;

    // Clearing the reference last means a repeated call trips the check above rather than nulling
    // fields again.
    this.target = null;
  }
}
