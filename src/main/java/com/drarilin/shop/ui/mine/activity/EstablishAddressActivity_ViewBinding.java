/*
 * Binds EstablishAddressActivity's input fields, labels, tab layout, pager and CropView to views
 * under a layout root, and routes taps on the tv_save view to the activity's onViewClicked. The
 * constructor must run on the main thread before the activity touches any bound field. Afterwards
 * unbind nulls every field, detaches the save listener and marks the binding spent. Any id missing
 * from the layout fails the whole constructor, so every view listed here must exist in the
 * inflated layout.
 */
package com.drarilin.shop.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.ocr.ui.crop.CropView;
import com.drarilin.shop.R;
import com.flyco.tablayout.SegmentTabLayout;

public class EstablishAddressActivity_ViewBinding<T extends EstablishAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save view only so unbind can detach its listener. The activity has no field for this
   * view.
   */
  private View tvSaveView;

  @UiThread
  public EstablishAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Twenty-one views are looked up one after another. If any one is missing or of another type,
    // the lookup throws and the fields before it stay assigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddress'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'etCompany'", EditText.class);
    target.etLine = Utils.findRequiredViewAsType(source, R.id.etLine, "field 'etLine'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etpointName = Utils.findRequiredViewAsType(source, R.id.etpointName, "field 'etpointName'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.layoutCrop = Utils.findRequiredViewAsType(source, R.id.layoutCrop, "field 'layoutCrop'", RelativeLayout.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    // The view is fetched untyped because it is only clicked, never stored on the activity. The
    // quoted text names the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a fast double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the tapped view itself, so the activity can tell which view was
        // pressed by its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.iv_back1 = null;
    target.etName = null;
    target.tv_4 = null;
    target.layout_address = null;
    target.etTel = null;
    target.etAddress = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.etCompany = null;
    target.etLine = null;
    target.etCity = null;
    target.etPhone = null;
    target.etpointName = null;
    target.tvReason = null;
    target.mTabLayout_3 = null;
    target.viewPage = null;
    target.layoutCrop = null;
    target.cropView = null;
    target.tv_1 = null;
    target.tv_11 = null;

    // Removing the listener breaks the link from the view back to the activity held by the
    // captured target. Only nulling the field would leave that link in place.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
