/*
 * Binds the views of a ReceiveGoodsActivity layout to the activity's fields and routes taps on
 * four of them to the activity's single onViewClicked method. The constructor resolves each view
 * by id from the source view. The four clickable ones (route layout, stock and deliver labels,
 * scan icon) are also kept in private fields so unbind can detach their listeners. unbind must run
 * once, after binding: it nulls every target field, removes the listeners and then clears the
 * target, and a second call throws.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class ReceiveGoodsActivity_ViewBinding<T extends ReceiveGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * These are held here because unbind nulls the matching target fields first; these references
   * are how unbind still reaches the views to set their listeners back to null.
   */
  private View layoutRouteView;
  private View tvStockView;
  private View tvDeliverView;
  private View ivScanView;

  @UiThread
  public ReceiveGoodsActivity_ViewBinding(T target, View source) {
    // The constructor takes source separately, so the views can be looked up under any root view
    // rather than only the target itself.
    this.target = target;

    // Plain fields use findRequiredViewAsType, which throws with the field description if source
    // lacks the id or the view has another class, so a layout missing any of these views fails at
    // bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tvWaybill, "field 'tvWaybill'", TextView.class);
    target.tvStarAddress = Utils.findRequiredViewAsType(source, R.id.tvStarAddress, "field 'tvStarAddress'", TextView.class);
    target.tvStName = Utils.findRequiredViewAsType(source, R.id.tvStName, "field 'tvStName'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tvEnName, "field 'tvEnName'", TextView.class);
    target.tvTatal = Utils.findRequiredViewAsType(source, R.id.tvTatal, "field 'tvTatal'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tvTatolPrice = Utils.findRequiredViewAsType(source, R.id.tvTatolPrice, "field 'tvTatolPrice'", TextView.class);
    target.tvDeliverNo = Utils.findRequiredViewAsType(source, R.id.tvDeliverNo, "field 'tvDeliverNo'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAddressGet = Utils.findRequiredViewAsType(source, R.id.tvAddressGet, "field 'tvAddressGet'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.etFreight, "field 'etFreight'", EditText.class);
    target.etKg = Utils.findRequiredViewAsType(source, R.id.etKg, "field 'etKg'", EditText.class);
    target.etVom = Utils.findRequiredViewAsType(source, R.id.etVom, "field 'etVom'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvStauts1 = Utils.findRequiredViewAsType(source, R.id.tvStauts1, "field 'tvStauts1'", TextView.class);
    target.tvWeightKg = Utils.findRequiredViewAsType(source, R.id.tvWeightKg, "field 'tvWeightKg'", TextView.class);
    target.tvVom = Utils.findRequiredViewAsType(source, R.id.tvVom, "field 'tvVom'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView fetches the untyped view so it can
    // take a listener and be saved. castView then checks its class before it is stored on the
    // target. The description names the click method too, so an error for a missing id mentions
    // both uses.
    View view = Utils.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute' and method 'onViewClicked'");
    target.layoutRoute = Utils.castView(view, R.id.layoutRoute, "field 'layoutRoute'", LinearLayout.class);
    layoutRouteView = view;
    // A DebouncingOnClickListener ignores further taps until its re-enable step has run on the
    // main thread, so a fast double tap reaches doClick once. It then forwards the tapped view to
    // onViewClicked. All four listeners call the same method, so the activity must tell them apart
    // by the view passed in. The listener captures the constructor's target argument, not the
    // field, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layoutSign, "field 'layoutSign'", LinearLayout.class);
    target.layoutDeliver = Utils.findRequiredViewAsType(source, R.id.layoutDeliver, "field 'layoutDeliver'", LinearLayout.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    target.layoutVom = Utils.findRequiredViewAsType(source, R.id.layoutVom, "field 'layoutVom'", LinearLayout.class);
    target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layoutWeight, "field 'layoutWeight'", LinearLayout.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tvKg, "field 'tvKg'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tvFaTime, "field 'tvFaTime'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tvGetTime, "field 'tvGetTime'", TextView.class);
    target.tvDeliverId = Utils.findRequiredViewAsType(source, R.id.tvDeliverId, "field 'tvDeliverId'", TextView.class);
    target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tvTransNo, "field 'tvTransNo'", TextView.class);
    target.layoutEt = Utils.findRequiredViewAsType(source, R.id.layoutEt, "field 'layoutEt'", LinearLayout.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.layoutTv, "field 'layoutTv'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'layoutOrder'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // The local view variable is reused for each clickable view; each value is copied into its own
    // private field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvStock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tvStock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeliver, "field 'tvDeliver' and method 'onViewClicked'");
    target.tvDeliver = Utils.castView(view, R.id.tvDeliver, "field 'tvDeliver'", TextView.class);
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box is bound without a listener, so unbind only has to null its field.
    target.cb_up = Utils.findRequiredViewAsType(source, R.id.cb_up, "field 'cb_up'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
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
    // The saved target doubles as the bound state. Null means unbind already ran, and a repeat
    // call fails here with IllegalStateException instead of failing later on an already nulled
    // view field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first so the activity stops holding the views; each assignment is
    // independent, so their order among themselves has no effect.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvService = null;
    target.iv_11 = null;
    target.tvWaybill = null;
    target.tvStarAddress = null;
    target.tvStName = null;
    target.tvEndAddress = null;
    target.tvEnName = null;
    target.tvTatal = null;
    target.tv_2 = null;
    target.tv_5 = null;
    target.tvTatolPrice = null;
    target.tvDeliverNo = null;
    target.tvAddress = null;
    target.tvAddressGet = null;
    target.tvMark = null;
    target.tvGoodsNum = null;
    target.rvGoods = null;
    target.etFreight = null;
    target.etKg = null;
    target.etVom = null;
    target.etNum = null;
    target.tvStauts1 = null;
    target.tvWeightKg = null;
    target.tvVom = null;
    target.tvNum = null;
    target.tvFreight = null;
    target.layoutRoute = null;
    target.layoutSign = null;
    target.layoutDeliver = null;
    target.layoutNo = null;
    target.layoutVom = null;
    target.layoutWeight = null;
    target.tvRoute = null;
    target.tvDeliverTime = null;
    target.tvKg = null;
    target.tvPay = null;
    target.tvOrder = null;
    target.tvFaTime = null;
    target.tvGetTime = null;
    target.tvDeliverId = null;
    target.tvTransNo = null;
    target.layoutEt = null;
    target.layoutTv = null;
    target.tvStatus = null;
    target.layoutOrder = null;
    target.layout_bottom = null;
    target.tvStock = null;
    target.tvDeliver = null;
    target.cb_up = null;
    target.ivScan = null;

    // Each listener is removed before its saved view is dropped. Detaching the anonymous listener
    // means later taps no longer reach the activity, and the view no longer references the
    // activity through it.
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    // This is cleared last so the null check above catches any repeat call. A subclass overriding
    // unbind must call this method, as @CallSuper marks.
    this.target = null;
  }
}
