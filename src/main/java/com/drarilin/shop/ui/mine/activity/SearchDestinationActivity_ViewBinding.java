/*
 * Binds the destination-search screen's views to the activity's fields. These are the title bar,
 * the search box, three lists (route, history, search results) and an alphabetic index view.
 * Clicks on the "more" text and the delete icon go to the activity. As in the other bindings, each
 * lookup is required and throws on a missing id or wrong type, naming the field. Views that carry
 * listeners are also kept in private fields, because unbind() needs them to detach the listeners,
 * which hold the activity. unbind() clears the activity's fields and listeners exactly once; a
 * second call throws.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.drarilin.shop.search.CharIndexView;

/**
 * The type parameter lets the same binding serve subclasses of SearchDestinationActivity while
 * keeping their field types.
 */
public class SearchDestinationActivity_ViewBinding<T extends SearchDestinationActivity> implements Unbinder {
  protected T target;

  private View tvMoreView;

  private View ivDeleteView;

  @UiThread
  public SearchDestinationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rv_route = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rv_route'", RecyclerView.class);
    // The index view is looked up under iv_main, not an id matching the field name. Renaming
    // either the id or the field without the other makes this lookup fail when the screen opens.
    target.charIndexView = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'charIndexView'", CharIndexView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    // rv_his and rvSearch are separate views from rv_route. Each must exist in the layout even
    // when the activity shows only one at a time.
    target.rv_his = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'rv_his'", RecyclerView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.tvHis = Utils.findRequiredViewAsType(source, R.id.tvHis, "field 'tvHis'", TextView.class);
    // tvMore is both a field and a click source, so it is fetched untyped and then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_delete is bound only for its click. The activity has no field for it, and ivDeleteView is
    // the only reference that unbind() uses.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every clear act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.id_iv_right = null;
    target.id_tv_right = null;
    target.etSearch = null;
    target.rv_route = null;
    target.charIndexView = null;
    target.layout_1 = null;
    target.rv_his = null;
    target.tv_index = null;
    target.rvSearch = null;
    target.tvHis = null;
    target.tvMore = null;

    // Listeners are removed only after the activity's fields are nulled. Both clickable views are
    // still held here, so the order does not matter for correctness.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
