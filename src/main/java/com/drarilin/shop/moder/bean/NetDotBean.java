/*
 * One serializable shape reused for several outlet replies, so in any one reply most fields stay
 * null; which fields are filled depends on the request. Every field has a getter. points_list,
 * tel_no, province_name, seller_adcode, combo_id and combo_type lack setters and are filled only
 * by parsing. The others can also be set by callers, for example when building an address form or
 * a photo set before it is used.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Outlet data. As a single reply it carries the outlet list (data), the zones (points_list) and
 * the address form of one outlet; as a list element it is an outlet photo set or a package to buy
 * (combo_id, combo_type, money).
 */
public class NetDotBean implements Serializable {

    private List<RouteBean> data;
    private List<NameAuthenBean> points_list;
    /**
     * tel_no and mobile_no are lists, so one outlet can carry several numbers. Only mobile_no can
     * be replaced through a setter.
     */
    private List<String> tel_no;
    private List<String> mobile_no;
    private String user_name;
    private String point_name;
    private String address;
    /**
     * All area codes here are kept as text, so comparisons between adcode, citycode and
     * seller_adcode are string comparisons.
     */
    private String adcode;
    private String ad_name;
    private String city_name;
    private String province_name;
    private String citycode;
    private String seller_adcode;
    /**
     * These image references are strings with setters, so a screen can replace them after the bean
     * has been parsed.
     */
    private String door_photo_url;
    private String bscard_f;
    private String bscard_b;
    /**
     * combo_id and combo_type are set only by parsing and are filled when this bean is a package
     * element of a list.
     */
    private String combo_id;
    private String combo_type;
    /**
     * BigDecimal keeps the exact decimal digits that were parsed. Compare amounts with compareTo,
     * because equals also checks scale: 1.0 and 1.00 are not equal but compare as 0.
     */
    private BigDecimal money;

    public List<RouteBean> getData() {
        return data;
    }

    public void setData(List<RouteBean> data) {
        this.data = data;
    }

    public List<NameAuthenBean> getPoints_list() {
        return points_list;
    }

    public List<String> getTel_no() {
        return tel_no;
    }

    public List<String> getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(List<String> mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getSeller_adcode() {
        return seller_adcode;
    }

    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
    }

    public String getBscard_f() {
        return bscard_f;
    }

    public void setBscard_f(String bscard_f) {
        this.bscard_f = bscard_f;
    }

    public String getBscard_b() {
        return bscard_b;
    }

    public void setBscard_b(String bscard_b) {
        this.bscard_b = bscard_b;
    }

    public String getCombo_id() {
        return combo_id;
    }

    public String getCombo_type() {
        return combo_type;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }
}
