/*
 * Binds the NetAddreeActivity layout into the activity: header, search field, refresh list, empty
 * and loading panels, contact inputs, a CropView, a tab strip and a pager. Eleven views forward
 * taps to the single onViewClicked(View); five of them also fill activity fields and six are
 * click-only. Each of the eleven is kept in a private View field so unbind() can detach its
 * listener after nulling the twenty-two activity fields. The constructor must finish once before
 * unbind() is called.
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

public class NetAddreeActivity_ViewBinding<T extends NetAddreeActivity> implements Unbinder {
  protected T target;

  /**
   * One per click target, written once in the constructor and read only by unbind() to remove the
   * listener.
   */
  private View idTvRightView;

  private View tvAddNotView;

  private View tvAddView;

  private View tvComfirmView;

  private View tvAddrView;

  private View iv11View;

  private View ivSearchView;

  private View ivCloseView;

  private View tvDistinguishView;

  private View ivDeleteView;

  private View tvSaveView;

  /**
   * Lookups run in this order, and the first missing id or wrong view class throws
   * IllegalStateException with the quoted text, leaving any later fields unset.
   */
  @UiThread
  public NetAddreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    // Click targets with fields are looked up once as View, cast into the field and given the
    // listener from that same reference.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    // Every listener calls the same handler, so the activity must branch on the clicked view's id;
    // the debouncing base ignores further taps until a re-enable posted after this click has run,
    // so a quick double tap arrives once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    // The id etSearch_key feeds the field etSearch; the quoted text names the field, so an error
    // message shows the field name rather than the id.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch_key, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddNot, "field 'tvAddNot' and method 'onViewClicked'");
    target.tvAddNot = Utils.castView(view, R.id.tvAddNot, "field 'tvAddNot'", TextView.class);
    tvAddNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutEmpty is a plain field here and gets no listener.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoad = Utils.findRequiredViewAsType(source, R.id.layoutLoad, "field 'layoutLoad'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The id tv_addr fills the field tvAddress while the held reference is tvAddrView, so renaming
    // either side means editing the quoted text, the cast and the unbind() lines together.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr, "field 'tvAddress'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // CropView comes from the imported OCR UI library; the lookup only checks that the view in the
    // layout is that class.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    // From here on the views are click-only: the description names just the method, and the
    // binder's View field holds their only reference.
    view = Utils.findRequiredView(source, R.id.iv_11, "method 'onViewClicked'");
    iv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDistinguish, "method 'onViewClicked'");
    tvDistinguishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_delete is click-only here, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    // A second unbind() throws, since target is nulled only on the last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-two view fields so the activity no longer refers to this layout's views.
    target.ivBack = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.etSearch = null;
    target.tvAddNot = null;
    target.refreshLayout = null;
    target.rvAddress = null;
    target.ivBack1 = null;
    target.tvAdd = null;
    target.layoutEmpty = null;
    target.tvComfirm = null;
    target.layoutLoad = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.cropView = null;
    target.layoutCrop = null;
    target.viewPage = null;
    target.mTabLayout_3 = null;

    // Each listener captures the activity; removing it before dropping the View ends the view's
    // hold on the activity.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvAddNotView.setOnClickListener(null);
    tvAddNotView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    iv11View.setOnClickListener(null);
    iv11View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDistinguishView.setOnClickListener(null);
    tvDistinguishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // Set last so the guard above catches any later call.
    this.target = null;
  }
}
