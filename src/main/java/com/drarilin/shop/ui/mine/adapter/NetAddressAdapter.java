/*
 * Passes every constructor argument unchanged to EndNetAdapter and adds no behavior of its own.
 * The rows, the callbacks and the meaning of type, area_id, resutBean and area_name all come from
 * that class.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;

import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;

import java.util.List;

/**
 * Network point addresses: the rows of EndNetAdapter (name, address, contact and phones of each
 * point, with a delete icon whose tap is reported to the screen).
 */
public class NetAddressAdapter extends EndNetAdapter {

    public NetAddressAdapter(Context context, List<RouteBean> list, int type, String area_id, ResutBean resutBean, String area_name) {
        super(context, list, type, area_id, resutBean, area_name);
    }
}
