/*
 * Binds the largest view set in this package, for LogisticsDotActivity. One layout combines a
 * searchable, refreshable address list with its empty and loading states, an entry form for name,
 * address, phone numbers and area, a ViewPager, and a CropView from the Baidu OCR UI with its
 * container. Ten views forward taps to the single onViewClicked, which therefore has to branch on
 * the view it receives. Each of those ten is kept in its own field here so unbind can remove its
 * listener, and four of them are also exposed to the activity.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsDotActivity_ViewBinding<T extends LogisticsDotActivity> implements Unbinder {
  /**
   * Cleared by unbind and checked first there, so a repeated unbind throws instead of touching
   * null view references.
   */
  protected T target;

  /**
   * This field and the nine below exist only for unbind: each holds a view whose listener captures
   * the activity.
   */
  private View idTvRightView;

  private View tvAddNotView;

  private View tvAddrView;

  private View ivDeleteView;

  private View tvComfirmView;

  private View tvAddView;

  private View tvSaveView;

  private View ivSearchView;

  private View tvDistinguishView;

  private View ivCloseView;

  @UiThread
  public LogisticsDotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The screen has two back icons, iv_back1 and iv_back, bound to separate fields; neither gets
    // a listener here.
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'id_tv_right' and method 'onViewClicked'");
    target.id_tv_right = Utils.castView(view, R.id.id_tv_right, "field 'id_tv_right'", TextView.class);
    idTvRightView = view;
    // Every DebouncingOnClickListener shares one enabled flag. After a tap on any of these ten
    // views, further taps on any of them are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_iv_right = Utils.findRequiredViewAsType(source, R.id.id_iv_right, "field 'id_iv_right'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The etSearch field comes from the etSearch_key id, so that id, not the field name, is what
    // the layout must contain.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch_key, "field 'etSearch'", EditText.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.layoutLoad = Utils.findRequiredViewAsType(source, R.id.layoutLoad, "field 'layoutLoad'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvAddNot is both a field and a click source. The single findRequiredView call serves both,
    // and castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.tvAddNot, "field 'tvAddNot' and method 'onViewClicked'");
    target.tvAddNot = Utils.castView(view, R.id.tvAddNot, "field 'tvAddNot'", TextView.class);
    tvAddNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The tvAddress field is bound from the tv_addr id, and tvAddrView keeps the same view so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr, "field 'tvAddress'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    // The layout must use the CropView class from com.baidu.ocr.ui.crop here, or the type check
    // throws IllegalStateException during binding.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    // From here on, views are bound for clicks only. The activity gets no field for iv_delete,
    // tvComfirm, tvAdd, tv_save, ivSearch, tvDistinguish or ivClose, so onViewClicked is its only
    // contact with them.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComfirm, "method 'onViewClicked'");
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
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
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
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

    // The nineteen activity fields are nulled first, so any activity code running after unbind
    // sees null rather than detached views.
    target.ivBack1 = null;
    target.tvTitle = null;
    target.id_tv_right = null;
    target.id_iv_right = null;
    target.ivBack = null;
    target.etSearch = null;
    target.rvAddress = null;
    target.layoutLoad = null;
    target.refreshLayout = null;
    target.tvAddNot = null;
    target.layoutEmpty = null;
    target.etName = null;
    target.etAddress = null;
    target.etTel = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.viewPage = null;
    target.cropView = null;
    target.layoutCrop = null;

    // Removing each listener breaks the view-to-activity link the anonymous class created.
    // Dropping only the reference would leave the listener installed on a view that can outlive
    // the activity.
    idTvRightView.setOnClickListener(null);
    idTvRightView = null;
    tvAddNotView.setOnClickListener(null);
    tvAddNotView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvDistinguishView.setOnClickListener(null);
    tvDistinguishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
