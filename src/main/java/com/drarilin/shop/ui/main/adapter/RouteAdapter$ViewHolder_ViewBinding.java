/*
 * Connects each view field of a RouteAdapter row holder to the view with the matching id inside
 * that row's layout, and later disconnects them. The constructor looks up each id under the given
 * source view and casts it to the field's declared type. unbind nulls the same fields and then
 * drops its own reference to the holder. The two steps must run in that order, and unbind only
 * once: a second call finds the stored target already null and throws.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * The type parameter lets a subclass of RouteAdapter.ViewHolder be bound through the same code,
 * since only the fields declared on ViewHolder are touched.
 */
public class RouteAdapter$ViewHolder_ViewBinding<T extends RouteAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set from construction until unbind, and being null is
   * how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads the view tree. Each lookup is required:
   * Utils.findRequiredViewAsType fails with the quoted field description if the id is absent under
   * source or the view is not of the given class. So all 36 ids must exist in the row layout with
   * these types.
   */
  @UiThread
  public RouteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAbbreviation = Utils.findRequiredViewAsType(source, R.id.tvAbbreviation, "field 'tvAbbreviation'", TextView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", RelativeLayout.class);
    target.layout_call = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layout_call'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    // The quoted text names the field, not the id, so a failure here reports layout1 even though
    // the id is layout_1.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tvTrans1 = Utils.findRequiredViewAsType(source, R.id.tvTrans1, "field 'tvTrans1'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layoutMore, "field 'layoutMore'", LinearLayout.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layoutCall, "field 'layoutCall'", LinearLayout.class);
    target.tvTrans2 = Utils.findRequiredViewAsType(source, R.id.tvTrans2, "field 'tvTrans2'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ivBout = Utils.findRequiredViewAsType(source, R.id.ivBout, "field 'ivBout'", ImageView.class);
    target.ivRenz = Utils.findRequiredViewAsType(source, R.id.ivRenz, "field 'ivRenz'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.ivFree, "field 'ivFree'", ImageView.class);
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.ivIm, "field 'ivIm'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tvNav, "field 'tvNav'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.ivNav, "field 'ivNav'", ImageView.class);
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tvFa, "field 'tvFa'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.tvTranName = Utils.findRequiredViewAsType(source, R.id.tvTranName, "field 'tvTranName'", TextView.class);
    target.layoutLogics = Utils.findRequiredViewAsType(source, R.id.layoutLogics, "field 'layoutLogics'", LinearLayout.class);
    // layoutFa and layout_fa are two separate ids, and each is bound to its own field.
    target.layoutFa = Utils.findRequiredViewAsType(source, R.id.layoutFa, "field 'layoutFa'", LinearLayout.class);
    target.layout_fa = Utils.findRequiredViewAsType(source, R.id.layout_fa, "field 'layout_fa'", LinearLayout.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layoutEnd, "field 'layoutEnd'", LinearLayout.class);
    target.rvChildNote = Utils.findRequiredViewAsType(source, R.id.rvChildNote, "field 'rvChildNote'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.layoutRv = Utils.findRequiredViewAsType(source, R.id.layoutRv, "field 'layoutRv'", RelativeLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this version so the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding.
    target.tvAbbreviation = null;
    target.tvDeliver = null;
    target.tvDistance = null;
    target.tvLook = null;
    target.layout_call = null;
    target.tvStart = null;
    target.layout1 = null;
    target.tvTrans1 = null;
    target.layout2 = null;
    target.layoutMore = null;
    target.layoutCall = null;
    target.tvTrans2 = null;
    target.tvFee = null;
    target.tvEndAddress = null;
    target.logo = null;
    target.ivBout = null;
    target.ivRenz = null;
    target.ivType = null;
    target.ivFree = null;
    target.ivIm = null;
    target.tvType = null;
    target.tvMsg = null;
    target.tvPhone = null;
    target.tvNav = null;
    target.ivNav = null;
    target.tvFa = null;
    target.tvGet = null;
    target.tvTranName = null;
    target.layoutLogics = null;
    target.layoutFa = null;
    target.layout_fa = null;
    target.layoutEnd = null;
    target.rvChildNote = null;
    target.tvMore = null;
    target.layoutRv = null;
    target.layoutNotice = null;

    // Clearing the reference last makes any later call hit the guard above.
    this.target = null;
  }
}
