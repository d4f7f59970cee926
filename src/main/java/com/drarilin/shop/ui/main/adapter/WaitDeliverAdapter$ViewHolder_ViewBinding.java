/*
 * Binds each view field of a WaitDeliverAdapter.ViewHolder to the matching child of an inflated
 * item view, and later clears those references. The constructor looks up fifteen views by resource
 * id and casts each one to its declared widget type. unbind() sets the same fifteen fields to null
 * and then drops the target, so it can run only once per binding.
 */
package com.drarilin.shop.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.shop.R;

public class WaitDeliverAdapter$ViewHolder_ViewBinding<T extends WaitDeliverAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields this binding fills. It becomes null after unbind(), which is how a
     * second unbind() call is detected.
     */
    protected T target;

    @UiThread
    public WaitDeliverAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.cb_radio = Utils.findRequiredViewAsType(source, R.id.cb_radio, "field 'cb_radio'", CheckBox.class);
        target.tvStarAddress = Utils.findRequiredViewAsType(source, R.id.tvStarAddress, "field 'tvStarAddress'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
        target.tvWaybill = Utils.findRequiredViewAsType(source, R.id.tvWaybill, "field 'tvWaybill'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.dest_contacts_person =
                Utils.findRequiredViewAsType(source, R.id.dest_contacts_person, "field 'dest_contacts_person'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
        target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tvGoodInfo, "field 'tvGoodInfo'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.src_contacts_person =
                Utils.findRequiredViewAsType(source, R.id.src_contacts_person, "field 'src_contacts_person'", TextView.class);
        target.layoutB = Utils.findRequiredViewAsType(source, R.id.layoutB, "field 'layoutB'", LinearLayout.class);
        target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
        target.tvFeet = Utils.findRequiredViewAsType(source, R.id.tvFeet, "field 'tvFeet'", TextView.class);
        target.layout_detail =
                Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layout_detail'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the null check and every clearing step below use one
        // reference.
        T target = this.target;
        // A second call on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The order of these nulls does not matter; each one only drops the holder's reference to
        // its view.
        target.cb_radio = null;
        target.tvStarAddress = null;
        target.tvGet = null;
        target.tvWaybill = null;
        target.tvTime = null;
        target.tvInfo = null;
        target.dest_contacts_person = null;
        target.tvEndAddress = null;
        target.tvGoodInfo = null;
        target.tvMoney = null;
        target.src_contacts_person = null;
        target.layoutB = null;
        target.layout_1 = null;
        target.tvFeet = null;
        target.layout_detail = null;

        // Clearing the target last is what makes the check above fail on any later call.
        this.target = null;
    }
}
