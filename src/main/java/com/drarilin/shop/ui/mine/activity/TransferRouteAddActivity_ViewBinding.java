/*
 * Binds the add-transfer-route screen to its activity. This covers the route list, two back icons,
 * an image and crop area, a pull-to-refresh layout, and a segmented tab bar over a ViewPager. Five
 * views (the second layout, right title text, confirm, delete icon and transfer text) send clicks
 * to one onViewClicked(View), which gets the tapped view to tell them apart. Every lookup is
 * required and throws on a missing id or wrong type, naming the field. Each clickable view is kept
 * in a private field so unbind() can detach its listener, which holds the activity. unbind()
 * clears everything once; a second call throws.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class TransferRouteAddActivity_ViewBinding<T extends TransferRouteAddActivity> implements Unbinder {
  protected T target;

  private View layout2View;

  private View idTvRightView;

  private View tvComfirmView;

  private View ivDeleteView;

  private View tvTransferView;

  @UiThread
  public TransferRouteAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    // layout_2 must be a LinearLayout. It is both a field and a click source, so it is fetched
    // once and cast.
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout_2' and method 'onViewClicked'");
    target.layout_2 = Utils.castView(view, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_tv_right is both a field and a click source; the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layoutImg, "field 'layoutImg'", RelativeLayout.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    // crop_view must be a CropView from the Baidu OCR UI package, or the typed lookup throws.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    // The refreshLayout id is stored as mRefreshLayout and must be a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The segmented tab bar is found under tl_3.
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    // Click-only bindings for confirm, delete and transfer follow. None has an activity field, so
    // the private references are the only handles unbind() has.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "method 'onViewClicked'");
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransfer, "method 'onViewClicked'");
    tvTransferView = view;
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
    target.rvRoute = null;
    target.layout_2 = null;
    target.id_tv_right = null;
    target.layoutImg = null;
    target.layoutCrop = null;
    target.cropView = null;
    target.ivBack = null;
    target.ivBack1 = null;
    target.mRefreshLayout = null;
    target.mTabLayout_3 = null;
    target.viewPage = null;

    // All five listeners are removed because each anonymous listener captures the activity.
    layout2View.setOnClickListener(null);
    layout2View = null;
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;

    // Cleared last, so a later unbind() fails the null check instead of reaching nulled view
    // fields.
    this.target = null;
  }
}
