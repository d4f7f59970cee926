/*
 * Attaches each view field of a LogisticsNetAdapter.ViewHolder to its child view in an item view,
 * and clears those fields again on unbind. The constructor looks up every field by resource id in
 * the given source view, and unbind sets the same fields back to null before dropping the holder.
 * The two calls must come in that order, and only once each: after unbind the holder reference is
 * null, so a second unbind throws.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * T is the holder type; its package-visible fields are written directly, so any field renamed or
 * removed in ViewHolder must change here too.
 */
public class LogisticsNetAdapter$ViewHolder_ViewBinding<T extends LogisticsNetAdapter.ViewHolder> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; the null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each lookup takes the id, a description used in the error message and the expected class; it
   * throws if the view is missing or of another type, so the source view must contain all nineteen
   * ids with these types.
   */
  @UiThread
  public LogisticsNetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.layout_Add = Utils.findRequiredViewAsType(source, R.id.layout_Add, "field 'layout_Add'", LinearLayout.class);
    target.layouTrans = Utils.findRequiredViewAsType(source, R.id.layouTrans, "field 'layouTrans'", LinearLayout.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", LinearLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
    target.layoutDel = Utils.findRequiredViewAsType(source, R.id.layoutDel, "field 'layoutDel'", LinearLayout.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tvPointName, "field 'tvPointName'", TextView.class);
    target.tvNoPic = Utils.findRequiredViewAsType(source, R.id.tvNoPic, "field 'tvNoPic'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.ivGrade, "field 'ivGrade'", ImageView.class);
    target.layoutRen = Utils.findRequiredViewAsType(source, R.id.layoutRen, "field 'layoutRen'", LinearLayout.class);
    target.tvRenz = Utils.findRequiredViewAsType(source, R.id.tvRenz, "field 'tvRenz'", TextView.class);
    target.iv_renz = Utils.findRequiredViewAsType(source, R.id.iv_renz, "field 'iv_renz'", ImageView.class);
    // iv_renz and ivRenz are separate ids bound to separate fields, and the adapter gives them
    // different roles.
    target.ivRenz = Utils.findRequiredViewAsType(source, R.id.ivRenz, "field 'ivRenz'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
  }

  /**
   * CallSuper makes any overriding subclass call this method so that these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null once this method has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_1 = null;
    target.ivLogo = null;
    target.tv_2 = null;
    target.tvLook = null;
    target.tvDistance = null;
    target.layout_edit = null;
    target.layout_Add = null;
    target.layouTrans = null;
    target.layoutFree = null;
    target.layoutNotice = null;
    target.layoutDel = null;
    target.tvPointName = null;
    target.tvNoPic = null;
    target.ivGrade = null;
    target.layoutRen = null;
    target.tvRenz = null;
    target.iv_renz = null;
    target.ivRenz = null;
    target.tvRecord = null;

    // Dropping the reference lets the holder be collected, and it makes the guard above fire on a
    // repeated call.
    this.target = null;
  }
}
