/*
 * Binds a dot-selection screen to its activity. It covers two back icons, a search field, a
 * pull-to-refresh list with an empty-state layout, a crop area, a segmented tab bar over a
 * ViewPager, and four clickable views. All four clicks (right icon, confirm, search icon, add
 * text) go to the same onViewClicked(View), so the activity tells them apart only by the view it
 * is handed. Each lookup is required and throws on a missing id or a type mismatch, naming the
 * field. Clickable views are kept privately so unbind() can remove their listeners. unbind() must
 * run once, after which the activity's view fields are null.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

import com.baidu.ocr.ui.crop.CropView;
import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDotActivity_ViewBinding<T extends SelectDotActivity> implements Unbinder {
  protected T target;

  private View idIvRightView;

  private View tvComfirmView;

  /**
   * ivSearch and tvAddNot have no activity fields. These private references are all unbind() has
   * to detach them.
   */
  private View ivSearchView;

  private View tvAddNotView;

  @UiThread
  public SelectDotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.id_tv_right = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_right, "field 'id_iv_right' and method 'onViewClicked'");
    target.id_iv_right = Utils.castView(view, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    idIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    // The search field is looked up under etSearch_key, not etSearch. The layout must use that id
    // or the lookup throws.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch_key, "field 'etSearch'", EditText.class);
    // The view must be a SmartRefreshLayout, or the typed lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    // layoutEmpty is bound as a LinearLayout, so the empty-state view in the layout must be one.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    // tvComfirm is both a field and a click source, so it is fetched once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // crop_view must be a CropView from the Baidu OCR UI package. A plain view under that id fails
    // the type check.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    target.tvMome = Utils.findRequiredViewAsType(source, R.id.tvMome, "field 'tvMome'", TextView.class);
    // The segmented tab bar is found under tl_3 and stored as mTabLayout_3.
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    // Click-only binding. The search icon has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding for the add text, again routed to the shared onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tvAddNot, "method 'onViewClicked'");
    tvAddNotView = view;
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

    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.ivBack = null;
    target.ivBack1 = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.rvAddress = null;
    target.layoutEmpty = null;
    target.tvComfirm = null;
    target.cropView = null;
    target.layoutCrop = null;
    target.tvMome = null;
    target.mTabLayout_3 = null;
    target.viewPage = null;

    // All four listeners are detached, because each one captures the activity.
    idIvRightView.setOnClickListener(null);
    idIvRightView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvAddNotView.setOnClickListener(null);
    tvAddNotView = null;

    // Nulling this last makes any later unbind() call fail the check above.
    this.target = null;
  }
}
