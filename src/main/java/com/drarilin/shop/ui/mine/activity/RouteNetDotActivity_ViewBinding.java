package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a RouteNetDotActivity's list, refresh layout, search box, title bar, ViewPager and
 * SegmentTabLayout into fields. Taps on id_tv_right, tvAdd and ivSearch all go to the activity's
 * onViewClicked(View), which must branch on view id. id_tv_right and tvAdd are both fields and
 * click sources, while ivSearch has only a listener. The three tappable views are held here so
 * that unbind can detach their listeners after nulling the activity fields and before clearing
 * target.
 */
public class RouteNetDotActivity_ViewBinding<T extends RouteNetDotActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three views must still be set when unbind runs, because it calls
   * setOnClickListener(null) on all three without a null check.
   */
  private View idTvRightView;

  private View tvAddView;

  private View ivSearchView;

  @UiThread
  public RouteNetDotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field etSearch is bound to the id etSearch_key, so the layout must keep that id even
    // though the field name differs.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch_key, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is looked up once and then cast, so the field and the listener refer to the same
    // view object.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_iv_right is bound only as a field here, unlike NetDotActivity where the same id also
    // calls onViewClicked.
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    // The field mTabLayout_3 comes from the id tl_3 and must be a SegmentTabLayout, or the binding
    // fails with a class mismatch.
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // ivSearch has no activity field, so a search tap is recognised only inside onViewClicked by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAddress = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivBack = null;
    target.id_tv_right = null;
    target.tvAdd = null;
    target.id_iv_right = null;
    target.viewPage = null;
    target.mTabLayout_3 = null;
    target.tvTitle = null;

    // Listeners are cleared in the order they were bound, and each private reference is nulled
    // right after its listener is removed.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
