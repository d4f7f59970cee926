/*
 * Fills MineCollectActivity's four @BindView fields from its layout and nulls them on unbind: the
 * back icon, the title, the TabLayout and the ViewPager. The activity dereferences all four when
 * it builds its tabs. A missing id therefore shows up here as an IllegalStateException naming the
 * field, instead of a later NullPointerException.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class MineCollectActivity_ViewBinding<T extends MineCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.idTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'idTabLayout'", TabLayout.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'idViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.idTabLayout = null;
    target.idViewPager = null;

    this.target = null;
  }
}
