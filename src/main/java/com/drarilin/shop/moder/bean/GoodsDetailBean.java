/*
 * Carries one goods line together with its box specification and shipment totals. It holds
 * identifiers and names for industry, goods and standard goods, box size, weight and volume as
 * BigDecimal, and counts as int. Every member is a plain field with a getter and setter, and no
 * method computes or checks anything. Totals such as totalWeight and totalVo stay whatever a
 * caller last set and do not follow changes to box_weight, box_volume or quantity. Unset
 * BigDecimal fields read as null and unset int fields as 0, so arithmetic on them needs a null
 * check first.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsDetailBean implements Serializable{

    /**
     * All identifiers are kept as strings even when they look numeric, so comparisons are by text:
     * "01" and "1" differ.
     */
    private String industry_id;
    private String industry_name;
    private String goods_id;
    private String goods_name;
    private String std_goods_id;
    private String std_name;
    private String box_type;
    private String box_type_name;
    /**
     * BigDecimal keeps decimal measurements exact: 0.1 plus 0.2 gives exactly 0.3 with add, unlike
     * double. Compare values with compareTo, since equals also checks scale, so 1.0 and 1.00 are
     * not equal.
     */
    private BigDecimal box_weight;
    private BigDecimal box_volume;
    private BigDecimal box_length;
    private BigDecimal box_width;
    private BigDecimal box_height;
    /**
     * quantity, totalNum, goods_count and goods_qty are four separate ints, and setting one never
     * updates another. Code changing a count must set each one it relies on.
     */
    private int quantity;              //包装数量
    private BigDecimal totalWeight;    //货物总重量
    private BigDecimal totalVo;        //货物总体积
    private int totalNum;              //货物数量
    /**
     * Unit names are stored as text with no conversion here, so numeric fields are read as-is in
     * whatever unit the names give.
     */
    private String weight_unitname;    //重量单位名
    private String case_type;          //箱规编码

    private String agent_seller_id;    //发货点id
    private int goods_count;           //发货点入库数量
    private String meter_unitname;     //长度单位名
    private int goods_qty;             //商品数量



    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so a caller cannot alter the value
     * through it.
     */
    public BigDecimal getTotalVo() {
        return totalVo;
    }

    public void setTotalVo(BigDecimal totalVo) {
        this.totalVo = totalVo;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }
    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }

    public String getStd_name() {
        return std_name;
    }

    public void setStd_name(String std_name) {
        this.std_name = std_name;
    }

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getBox_type_name() {
        return box_type_name;
    }

    public void setBox_type_name(String box_type_name) {
        this.box_type_name = box_type_name;
    }

    public BigDecimal getBox_weight() {
        return box_weight;
    }

    public void setBox_weight(BigDecimal box_weight) {
        this.box_weight = box_weight;
    }

    public BigDecimal getBox_volume() {
        return box_volume;
    }

    public void setBox_volume(BigDecimal box_volume) {
        this.box_volume = box_volume;
    }

    public BigDecimal getBox_length() {
        return box_length;
    }

    public void setBox_length(BigDecimal box_length) {
        this.box_length = box_length;
    }

    public BigDecimal getBox_width() {
        return box_width;
    }

    public void setBox_width(BigDecimal box_width) {
        this.box_width = box_width;
    }

    public BigDecimal getBox_height() {
        return box_height;
    }

    public void setBox_height(BigDecimal box_height) {
        this.box_height = box_height;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
