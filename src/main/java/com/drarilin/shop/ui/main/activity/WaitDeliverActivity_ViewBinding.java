/*
 * Wires WaitDeliverActivity's view fields to views found under a source hierarchy, and later
 * releases them. The constructor looks up each required id under source, casts the view to the
 * field's type and stores it on target. Six of these views (the right title text, the deliver
 * text, the three radio buttons and the check box) also get a debouncing click listener that
 * forwards to target.onViewClicked. Each of those six is kept in a private field so unbind can
 * detach its listener. The constructor runs on the UI thread, and unbind may run only once after
 * it: it nulls the target's fields, removes the listeners and drops target.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitDeliverActivity_ViewBinding<T extends WaitDeliverActivity> implements Unbinder {
  /**
   * The object whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can clear the click listeners set on the views. The
   * target's own fields are nulled separately.
   */
  private View idTvRightClick;

  private View tvDeliverClick;

  private View rbWaitClick;

  private View rbDeliverClick;

  private View rbSignForClick;

  private View cbCheckClick;

  @UiThread
  public WaitDeliverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has another class. The layout must therefore hold every id bound here with a
    // matching view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    View view;
    // Each clickable view is fetched once untyped, cast into its field, remembered for unbind and
    // then given a listener. The description string names both the field and the handler, so an
    // error message points at either.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the previously accepted click has
    // been re-enabled on the main thread, so a rapid double tap reaches onViewClicked once. All
    // six listeners call the same handler, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    tvDeliverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", RelativeLayout.class);
    target.tvUnreceived = Utils.findRequiredViewAsType(source, R.id.tvUnreceived, "field 'tvUnreceived'", TextView.class);
    target.tvUndelivered = Utils.findRequiredViewAsType(source, R.id.tvUndelivered, "field 'tvUndelivered'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tvOn, "field 'tvOn'", TextView.class);
    target.tvUnsigned = Utils.findRequiredViewAsType(source, R.id.tvUnsigned, "field 'tvUnsigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbWait, "field 'rbWait' and method 'onViewClicked'");
    target.rbWait = Utils.castView(view, R.id.rbWait, "field 'rbWait'", RadioButton.class);
    rbWaitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDeliver, "field 'rbDeliver' and method 'onViewClicked'");
    target.rbDeliver = Utils.castView(view, R.id.rbDeliver, "field 'rbDeliver'", RadioButton.class);
    rbDeliverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSignFor, "field 'rbSignFor' and method 'onViewClicked'");
    target.rbSignFor = Utils.castView(view, R.id.rbSignFor, "field 'rbSignFor'", RadioButton.class);
    rbSignForClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box is bound through a click listener, not a checked-change listener.
    // onViewClicked therefore runs on taps but not on setChecked calls made in code.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'onViewClicked'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    cbCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here: mRefreshLayout comes from refreshLayout, and layout1,
    // layout2 and layout4 come from layout_1, layout_2 and layout_4. Renaming either side means
    // updating both.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be collected even if the target outlives them.
    // Any later use of a field then fails at once with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.layoutImg = null;
    target.id_tv_right = null;
    target.tvDeliver = null;
    target.rvOrder = null;
    target.layoutSelect = null;
    target.tvUnreceived = null;
    target.tvUndelivered = null;
    target.tvOn = null;
    target.tvUnsigned = null;
    target.rbWait = null;
    target.rbDeliver = null;
    target.rbSignFor = null;
    target.cb_check = null;
    target.mRefreshLayout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout4 = null;

    // Each anonymous listener captures target, so leaving a listener on its view would keep target
    // reachable. Each listener is therefore removed before its view reference is dropped.
    idTvRightClick.setOnClickListener(null);
    idTvRightClick = null;
    tvDeliverClick.setOnClickListener(null);
    tvDeliverClick = null;
    rbWaitClick.setOnClickListener(null);
    rbWaitClick = null;
    rbDeliverClick.setOnClickListener(null);
    rbDeliverClick = null;
    rbSignForClick.setOnClickListener(null);
    rbSignForClick = null;
    cbCheckClick.setOnClickListener(null);
    cbCheckClick = null;

    // This is cleared last because it is the marker that the null check above relies on.
    this.target = null;
  }
}
