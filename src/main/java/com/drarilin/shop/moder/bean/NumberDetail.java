/*
 * Holds counts for one goods name as a serializable value object: a quantity, a weight and a
 * volume as BigDecimal values each paired with a unit-name string, and four int counters. Getters
 * and setters pass values through unchanged; nothing here computes or enforces a relation between
 * quantity and the four counters.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class NumberDetail implements Serializable {

    private String goods_name;
    private int quantity;
    /**
     * weight and volume stay null until set, unlike the int fields, which default to 0, so code
     * formatting them has to handle null. The unit names are stored separately and are not applied
     * to these numbers.
     */
    private BigDecimal weight;
    private String weight_unitname;
    private BigDecimal volume;
    private String volume_unitname;
    private int unreceived;//未揽件
    private int undelivered;//未出库
    private int unsigned;//未签收
    private int complete;//已完成

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
    }

    public String getVolume_unitname() {
        return volume_unitname;
    }

    public void setVolume_unitname(String volume_unitname) {
        this.volume_unitname = volume_unitname;
    }

    public int getUnreceived() {
        return unreceived;
    }

    public void setUnreceived(int unreceived) {
        this.unreceived = unreceived;
    }

    public int getUndelivered() {
        return undelivered;
    }

    public void setUndelivered(int undelivered) {
        this.undelivered = undelivered;
    }

    public int getUnsigned() {
        return unsigned;
    }

    public void setUnsigned(int unsigned) {
        this.unsigned = unsigned;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
