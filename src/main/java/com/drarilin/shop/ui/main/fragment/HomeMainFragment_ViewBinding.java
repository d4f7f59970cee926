/*
 * Sets HomeMainFragment's tab layout and pager fields to views found in the given source view, and
 * clears them again on unbind.
 */
package com.drarilin.shop.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.drarilin.shop.widget.ChildViewPager;

public class HomeMainFragment_ViewBinding<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name goes into that message.
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'idViewPager'", ChildViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idTabLayout = null;
    target.idViewPager = null;

    // Nulling target makes a second unbind throw.
    this.target = null;
  }
}
