/*
 * Carries one record of account, billing and delivery figures as a Serializable data holder: every
 * field is private and exposed through a plain getter and setter, with no validation, defaults or
 * derived values. Money and weight figures come in two forms, some BigDecimal and some String, so
 * code doing arithmetic must convert the String ones itself. No serialVersionUID is declared, so
 * the JVM computes one from the class shape, and adding, removing or retyping a field breaks
 * reading instances serialized before the change.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Has only the implicit no-argument constructor, so an instance starts with null objects and zero
 * ints and is filled through the setters.
 */
public class AccountDayBean implements Serializable {
    /**
     * As a BigDecimal this keeps the scale it was built with: new BigDecimal("2.50") and new
     * BigDecimal("2.5") are unequal under equals but give 0 under compareTo, so compare weights
     * with compareTo.
     */
    private BigDecimal goods_weight;

    /**
     * Unlike goods_weight, this total is a String; summing it needs new BigDecimal(text), which
     * throws NumberFormatException on empty or non-numeric text and NullPointerException on null.
     */
    private String goods_total;

    private String main_point_name;

    private String deliver_id;

    private String bid_id;

    private String bill_id;

    private String main_point_id;

    private String start_point_id;

    private String mobile_no;

    private String seller_id;

    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0; the
     * same holds for is_extend_point, goods_qty, week and is_weigh.
     */
    private int use_type;

    private String logistics_seller_id;

    private String create_uid;

    private String gift_fee;

    private String logo_url;

    private String create_time;

    private int is_extend_point;

    private String start_point_name;

    /**
     * A String like money, gift_fee and reduced_price, so no rounding or scale is applied here and
     * the text comes back exactly as stored.
     */
    private String total_money;

    private String date_time;

    private String end_point_name;

    private String money;

    private String cnt;

    private String end_point_id;

    private String img_url;

    /**
     * BigDecimal price stored independently of the String pickup_total below; nothing here keeps
     * the total consistent with the price.
     */
    private BigDecimal pickup_price;
    private String pickup_total;

    private int goods_qty;

    private String logistics_zone_name;
    private String district_name;
    private String for_date;
    private int week;

    private String driver_sign_time;
    /**
     * The BigDecimal fields freight_price, over_weight_price, over_weigh, over_volume and ratio
     * stay null until set, so arithmetic on them needs a null check first.
     */
    private BigDecimal freight_price;
    private BigDecimal over_weight_price;
    private BigDecimal over_weigh;
    private int is_weigh;

    private BigDecimal over_volume;
    private BigDecimal ratio;
    private String reduced_price;

     public String getReduced_price() {
          return reduced_price;
     }

     public void setReduced_price(String reduced_price) {
          this.reduced_price = reduced_price;
     }

     /**
      * Returns the stored reference; BigDecimal is immutable, so a caller cannot alter this field
      * through it, only replace it via setRatio.
      */
     public BigDecimal getRatio() {
          return ratio;
     }

     public void setRatio(BigDecimal ratio) {
          this.ratio = ratio;
     }

     public BigDecimal getOver_volume() {
          return over_volume;
     }

     public void setOver_volume(BigDecimal over_volume) {
          this.over_volume = over_volume;
     }

     public int getIs_weigh() {
          return is_weigh;
     }

     public void setIs_weigh(int is_weigh) {
          this.is_weigh = is_weigh;
     }

     public BigDecimal getOver_weigh() {
          return over_weigh;
     }

     public void setOver_weigh(BigDecimal over_weigh) {
          this.over_weigh = over_weigh;
     }

     public BigDecimal getOver_weight_price() {
          return over_weight_price;
     }

     public void setOver_weight_price(BigDecimal over_weight_price) {
          this.over_weight_price = over_weight_price;
     }

     public BigDecimal getFreight_price() {
          return freight_price;
     }

     public void setFreight_price(BigDecimal freight_price) {
          this.freight_price = freight_price;
     }

     public String getDriver_sign_time() {
          return driver_sign_time;
     }

     public void setDriver_sign_time(String driver_sign_time) {
          this.driver_sign_time = driver_sign_time;
     }

     public int getWeek() {
          return week;
     }

     public void setWeek(int week) {
          this.week = week;
     }

     public String getDistrict_name() {
          return district_name;
     }

     public void setDistrict_name(String district_name) {
          this.district_name = district_name;
     }

     public String getLogistics_zone_name() {
          return logistics_zone_name;
     }

     public void setLogistics_zone_name(String logistics_zone_name) {
          this.logistics_zone_name = logistics_zone_name;
     }

     /**
      * Returns 0 both for a quantity of zero and for one never set.
      */
     public int getGoods_qty() {
          return goods_qty;
     }

     public void setGoods_qty(int goods_qty) {
          this.goods_qty = goods_qty;
     }

     public BigDecimal getPickup_price() {
          return pickup_price;
     }

     public void setPickup_price(BigDecimal pickup_price) {
          this.pickup_price = pickup_price;
     }

     public BigDecimal getGoods_weight() {
          return goods_weight;
     }

     public void setGoods_weight(BigDecimal goods_weight) {
          this.goods_weight = goods_weight;
     }

     public String getDeliver_id() {
          return deliver_id;
     }

     public void setDeliver_id(String deliver_id) {
          this.deliver_id = deliver_id;
     }

     /**
      * Count held as a String; Integer.parseInt on it throws NumberFormatException for null, empty
      * or non-digit text.
      */
     public String getCnt() {
          return cnt;
     }

     public void setCnt(String cnt) {
          this.cnt = cnt;
     }

     public String getStart_point_id() {
          return start_point_id;
     }

     public void setStart_point_id(String start_point_id) {
          this.start_point_id = start_point_id;
     }

     public String getEnd_point_id() {
          return end_point_id;
     }

     public void setEnd_point_id(String end_point_id) {
          this.end_point_id = end_point_id;
     }

     public String getImg_url() {
          return img_url;
     }

     public void setImg_url(String img_url) {
          this.img_url = img_url;
     }

     public String getMain_point_id() {
          return main_point_id;
     }

     public void setMain_point_id(String main_point_id) {
          this.main_point_id = main_point_id;
     }

     public String getBill_id() {
          return bill_id;
     }

     public void setBill_id(String bill_id) {
          this.bill_id = bill_id;
     }

     public String getSeller_id() {
          return seller_id;
     }

     public void setSeller_id(String seller_id) {
          this.seller_id = seller_id;
     }

     public int getUse_type() {
          return use_type;
     }

     public void setUse_type(int use_type) {
          this.use_type = use_type;
     }

     public String getGift_fee() {
          return gift_fee;
     }

     public void setGift_fee(String gift_fee) {
          this.gift_fee = gift_fee;
     }

     public String getCreate_uid() {
          return create_uid;
     }

     public void setCreate_uid(String create_uid) {
          this.create_uid = create_uid;
     }

     public String getLogo_url() {
          return logo_url;
     }

     public void setLogo_url(String logo_url) {
          this.logo_url = logo_url;
     }

     public String getMobile_no() {
          return mobile_no;
     }

     public void setMobile_no(String mobile_no) {
          this.mobile_no = mobile_no;
     }

     public String getCreate_time() {
          return create_time;
     }

     public void setCreate_time(String create_time) {
          this.create_time = create_time;
     }

     public String getMoney() {
          return money;
     }

     public void setMoney(String money) {
          this.money = money;
     }

     public String getFor_date() {
          return for_date;
     }

     public void setFor_date(String for_date) {
          this.for_date = for_date;
     }

     public String getDate_time() {
          return date_time;
     }

     public void setDate_time(String date_time) {
          this.date_time = date_time;
     }

     public int getIs_extend_point() {
          return is_extend_point;
     }

     public void setIs_extend_point(int is_extend_point) {
          this.is_extend_point = is_extend_point;
     }

     public String getLogistics_seller_id() {
          return logistics_seller_id;
     }

     public void setLogistics_seller_id(String logistics_seller_id) {
          this.logistics_seller_id = logistics_seller_id;
     }

     /**
      * Returns the text as set, possibly null; any formatting for display is left to the caller.
      */
     public String getGoods_total() {
          return goods_total;
     }

     public void setGoods_total(String goods_total) {
          this.goods_total = goods_total;
     }

     public String getPickup_total() {
          return pickup_total;
     }

     public void setPickup_total(String pickup_total) {
          this.pickup_total = pickup_total;
     }

     public String getBid_id() {
          return bid_id;
     }

     public void setBid_id(String bid_id) {
          this.bid_id = bid_id;
     }

     public String getStart_point_name() {
          return start_point_name;
     }

     public void setStart_point_name(String start_point_name) {
          this.start_point_name = start_point_name;
     }

     public String getMain_point_name() {
          return main_point_name;
     }

     public void setMain_point_name(String main_point_name) {
          this.main_point_name = main_point_name;
     }

     public String getEnd_point_name() {
          return end_point_name;
     }

     public void setEnd_point_name(String end_point_name) {
          this.end_point_name = end_point_name;
     }

     /**
      * Like the other money Strings, returned unparsed; "10" + "5" in string form concatenates to
      * "105", so add as BigDecimal to get 15.
      */
     public String getTotal_money() {
          return total_money;
     }

     public void setTotal_money(String total_money) {
          this.total_money = total_money;
     }
}
