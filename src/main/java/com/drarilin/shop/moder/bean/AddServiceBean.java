/*
 * Read-only pair of a service id and a price, both as text. The fields have getters only and stay
 * null until filled reflectively, as by a JSON parser.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * A value-added service on a waybill (RouteWaybillBean.services / request_services).
 */
public class AddServiceBean implements Serializable {

    private String services_id;
    private String services_price;

    public String getServices_id() {
        return services_id;
    }

    public String getServices_price() {
        return services_price;
    }
}
