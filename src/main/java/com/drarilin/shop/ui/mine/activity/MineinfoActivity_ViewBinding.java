/*
 * Binds the MineinfoActivity layout's iv_head, tvPhone, tvCompany, tvStauts and tvUsername views
 * into the activity. Taps on layout_company and four other layout rows are routed to its
 * onViewClicked(View). The five click targets are kept in private fields so unbind() can remove
 * their listeners. Only layout_company also has a field on the activity.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineinfoActivity_ViewBinding<T extends MineinfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these is set once in the constructor and exists only to let unbind() detach the
   * listener.
   */
  private View layoutCompanyView;

  private View layoutHeadView;

  private View layoutNickView;

  private View layoutCardView;

  private View layoutRenzView;

  @UiThread
  public MineinfoActivity_ViewBinding(final T target, View source) {
    // Every lookup requires its id under source with the stated class; otherwise
    // IllegalStateException is thrown, carrying the quoted field or method text.
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    // The company row is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'layout_company' and method 'onViewClicked'");
    target.layout_company = Utils.castView(view, R.id.layout_company, "field 'layout_company'", RelativeLayout.class);
    layoutCompanyView = view;
    // All rows call the same handler, which has to tell them apart by the id of the view it is
    // passed; the debouncing base keeps a rapid double tap from reaching it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tvStauts, "field 'tvStauts'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // layout_head, layout_nick, layout_card and layout_renz have no activity fields, so the
    // binder's View fields hold their only references.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClicked'");
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick, "method 'onViewClicked'");
    layoutNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onViewClicked'");
    layoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_renz, "method 'onViewClicked'");
    layoutRenzView = view;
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
    // A second unbind() throws, because target is nulled only on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.iv_head = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.layout_company = null;
    target.tvStauts = null;
    target.tvUsername = null;

    // Each listener captures the activity; clearing it before dropping the View stops the view
    // from keeping the activity reachable.
    layoutCompanyView.setOnClickListener(null);
    layoutCompanyView = null;
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutNickView.setOnClickListener(null);
    layoutNickView = null;
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
    layoutRenzView.setOnClickListener(null);
    layoutRenzView = null;

    this.target = null;
  }
}
