/*
 * Finds each view of a route row by its resource id inside the given root view and stores it in
 * the matching field of a MineRouteAdapter.ViewHolder. unbind later sets those fields to null
 * again. The constructor must run first. unbind drops the target as its last step, so each
 * instance can be unbound only once. The quoted field descriptions are used only in the error
 * raised when a required view is absent or has another type.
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

public class MineRouteAdapter$ViewHolder_ViewBinding<T extends MineRouteAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Every lookup is required. If the item layout lacks one of these ids, or the view there is not
   * of the requested class, construction fails rather than leaving a null field.
   */
  @UiThread
  public MineRouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Field names and layout ids differ in places, as here, where tvStop is bound to tv_stop. The
    // id, not the field name, decides which view is found.
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    target.tvEidt = Utils.findRequiredViewAsType(source, R.id.tvEidt, "field 'tvEidt'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tvLoad, "field 'tvLoad'", TextView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    target.layoutStop = Utils.findRequiredViewAsType(source, R.id.layoutStop, "field 'layoutStop'", LinearLayout.class);
    target.layouTrans = Utils.findRequiredViewAsType(source, R.id.layouTrans, "field 'layouTrans'", LinearLayout.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.layoutLoad = Utils.findRequiredViewAsType(source, R.id.layoutLoad, "field 'layoutLoad'", LinearLayout.class);
    target.layout_hidden = Utils.findRequiredViewAsType(source, R.id.layout_hidden, "field 'layout_hidden'", LinearLayout.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layoutDelete, "field 'layoutDelete'", LinearLayout.class);
    target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'layoutAdd'", LinearLayout.class);
    target.layoutFree = Utils.findRequiredViewAsType(source, R.id.layoutFree, "field 'layoutFree'", LinearLayout.class);
    target.layoutBind = Utils.findRequiredViewAsType(source, R.id.layoutBind, "field 'layoutBind'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvStop = null;
    target.iv_stop = null;
    target.tvEidt = null;
    target.tvTransfer = null;
    target.ivEdit = null;
    target.tvLoad = null;
    target.layoutSelect = null;
    target.layoutStop = null;
    target.layouTrans = null;
    target.layout_edit = null;
    target.layoutLoad = null;
    target.layout_hidden = null;
    target.layoutDelete = null;
    target.layoutAdd = null;
    target.layoutFree = null;
    target.layoutBind = null;
    target.tvPrice = null;

    // Clearing the target is what marks this binding as released. Any further unbind on the same
    // instance throws.
    this.target = null;
  }
}
