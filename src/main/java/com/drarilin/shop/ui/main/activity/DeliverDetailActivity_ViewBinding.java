/*
 * Binds each view field of DeliverDetailActivity to its view in a given root view, and clears
 * those fields again on unbind. The constructor looks up every id with ButterKnife's
 * findRequiredViewAsType and writes the result straight into the target's fields. Direct writes
 * work only because those fields are not private and the class shares the activity's package.
 * unbind nulls the same fields and then drops the target, so it can run only once.
 */
package com.drarilin.shop.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

/**
 * The generic bound lets the same binder serve DeliverDetailActivity or any subclass of it.
 */
public class DeliverDetailActivity_ViewBinding<T extends DeliverDetailActivity> implements Unbinder {
	/**
	 * Holds the bound activity until unbind; null marks the bindings as already cleared.
	 */
	protected T target;

	@UiThread
	public DeliverDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The "field 'ivBack'" text is only used in that exception message, to name the field
		// being bound.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvTitle'", TextView.class);
		target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
		target.tvTatal = Utils.findRequiredViewAsType(source, R.id.tvTatal, "field 'tvTatal'", TextView.class);
		target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
		target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
		target.tvTatolPrice = Utils.findRequiredViewAsType(source, R.id.tvTatolPrice, "field 'tvTatolPrice'", TextView.class);
		// Bound as an EditText, although its name suggests a label, so the view under this id in
		// the layout must be an EditText.
		target.tvDeliverNo = Utils.findRequiredViewAsType(source, R.id.tvDeliverNo, "field 'tvDeliverNo'", EditText.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
		target.tvAddressGet = Utils.findRequiredViewAsType(source, R.id.tvAddressGet, "field 'tvAddressGet'", TextView.class);
		target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
		target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
		target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
		target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tvDeliverTime, "field 'tvDeliverTime'", TextView.class);
		target.tvKg = Utils.findRequiredViewAsType(source, R.id.tvKg, "field 'tvKg'", TextView.class);
		target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
		target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
		target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tvFaTime, "field 'tvFaTime'", TextView.class);
		target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tvGetTime, "field 'tvGetTime'", TextView.class);
		target.tvDeliverId = Utils.findRequiredViewAsType(source, R.id.tvDeliverId, "field 'tvDeliverId'", TextView.class);
		target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tvTransNo, "field 'tvTransNo'", TextView.class);
		target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layoutSign, "field 'layoutSign'", LinearLayout.class);
		target.layoutDeliver = Utils.findRequiredViewAsType(source, R.id.layoutDeliver, "field 'layoutDeliver'", LinearLayout.class);
		target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
		target.layoutVom = Utils.findRequiredViewAsType(source, R.id.layoutVom, "field 'layoutVom'", LinearLayout.class);
		target.layoutWeight = Utils.findRequiredViewAsType(source, R.id.layoutWeight, "field 'layoutWeight'", LinearLayout.class);
		target.tvWeightKg = Utils.findRequiredViewAsType(source, R.id.tvWeightKg, "field 'tvWeightKg'", TextView.class);
		target.tvVom = Utils.findRequiredViewAsType(source, R.id.tvVom, "field 'tvVom'", TextView.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
		target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
		target.layoutRoute = Utils.findRequiredViewAsType(source, R.id.layoutRoute, "field 'layoutRoute'", LinearLayout.class);
		// The route row and its label are bound like the rest, even though the activity only
		// writes to tvRoute.
		target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind, or one after the target was cleared, fails here instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field releases the activity's hold on the views, so they are not kept alive
		// past unbinding; the order of these clears does not matter.
		target.ivBack = null;
		target.tvTitle = null;
		target.rvService = null;
		target.tvTatal = null;
		target.tv_2 = null;
		target.tv_5 = null;
		target.tvStatus = null;
		target.tvTatolPrice = null;
		target.tvDeliverNo = null;
		target.tvAddress = null;
		target.tvAddressGet = null;
		target.tvMark = null;
		target.tvGoodsNum = null;
		target.rvGoods = null;
		target.tvDeliverTime = null;
		target.tvKg = null;
		target.tvPay = null;
		target.tvOrder = null;
		target.tvFaTime = null;
		target.tvGetTime = null;
		target.tvDeliverId = null;
		target.tvTransNo = null;
		target.layoutSign = null;
		target.layoutDeliver = null;
		target.layoutNo = null;
		target.layoutVom = null;
		target.layoutWeight = null;
		target.tvWeightKg = null;
		target.tvVom = null;
		target.tvNum = null;
		target.tvFreight = null;
		target.layoutRoute = null;
		target.tvRoute = null;

		// Dropping the target also releases the binder's own reference to the activity and arms
		// the check above against a repeat call.
		this.target = null;
	}
}
