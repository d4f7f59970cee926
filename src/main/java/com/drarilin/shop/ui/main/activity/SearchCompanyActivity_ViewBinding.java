/*
 * Binds a SearchCompanyActivity layout: twelve views go into the activity's fields, and four views
 * send taps to its onViewClicked. Only tvSelect is both a field and clickable. ivSearch,
 * layoutSearch and janButton are reachable only through the private references this binding keeps.
 * unbind nulls the fields, removes the four listeners, drops the target, and throws on a second
 * call.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCompanyActivity_ViewBinding<T extends SearchCompanyActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.tvSelect, kept separately so unbind can detach its listener after the
   * field is cleared.
   */
  private View tvSelectView;

  /**
   * ivSearch, layoutSearch and janButton have no activity field, so these references are the only
   * way unbind can reach them.
   */
  private View ivSearchView;

  private View layoutSearchView;

  private View janButtonView;

  @UiThread
  public SearchCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    // id_tv_right and id_iv_right are only stored here, with no listener.
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // The field is mRefreshLayout but the id is refreshLayout; the description string uses the
    // field name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_route = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rv_route'", RecyclerView.class);
    // tvSelect is looked up untyped first so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSelect and ivClean have no listener attached here.
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.etSelect, "field 'etSelect'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    // These three views are click-only; each tap reaches onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearch, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.janButton, "method 'onViewClicked'");
    janButtonView = view;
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
    // target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.layoutImg = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.tvRight = null;
    target.mRefreshLayout = null;
    target.rv_route = null;
    target.tvSelect = null;
    target.etSelect = null;
    target.ivClean = null;
    target.layoutEmpty = null;

    // Each kept view drops its listener so it no longer holds the captured target.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    janButtonView.setOnClickListener(null);
    janButtonView = null;

    this.target = null;
  }
}
