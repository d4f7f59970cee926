/*
 * Binds MapAddressActivity's views: the title bar, a placeholder layout, a location icon, an
 * address RecyclerView, a search EditText with its icon, and an AMap MapView. No listeners are set
 * here, so the activity must wire any taps on the search icon, the right-hand text or the location
 * icon. unbind nulls all nine fields and then target, and a second call throws.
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
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drarilin.shop.R;

public class MapAddressActivity_ViewBinding<T extends MapAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.ivDingw = Utils.findRequiredViewAsType(source, R.id.ivDingw, "field 'ivDingw'", ImageView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // The mapView field is read from the map id and must be AMap's MapView class. The binding only
    // stores the reference and calls none of the map's lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutImg = null;
    target.ivDingw = null;
    target.rvAddress = null;
    target.id_tv_right = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.mapView = null;

    this.target = null;
  }
}
