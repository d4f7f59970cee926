/*
 * Holds one route entry's identifiers, point names, fees, transit days and destination contact
 * data as a Serializable bean. Every accessor is a direct read or write of one field with no
 * checks, so nulls and malformed numbers pass through unchanged. Fee fields are Strings while
 * flag-like fields mix int and String, which callers must convert differently. No serialVersionUID
 * is declared, so changing the field set changes the computed one and breaks reading older
 * serialized copies.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Relies on the implicit no-argument constructor; String fields start null and int fields start at
 * 0.
 */
public class ChildNode implements Serializable {

    private String  bid_id;

    /**
     * Fees are Strings: "10" plus "5" as text concatenates to "105", so totals must go through
     * BigDecimal to give 15; new BigDecimal throws NumberFormatException on empty text and
     * NullPointerException on null.
     */
    private String bulk_fee;
    private String weight_fee;

    /**
     * Stored independently of bulk_fee and weight_fee; nothing here applies it as a minimum to
     * them.
     */
    private String lowest_fee;

    private String arrive_days;

    /**
     * Kept as a String while is_stop, is_off and is_extend_point are int, so testing it means
     * comparing text rather than numbers.
     */
    private String is_province;
    private String start_point_name;
    private String start_point_id;
    /**
     * A primitive int, so a missing value reads as 0 just like an explicit 0.
     */
    private int is_stop;
    /**
     * Stored only; this class does no ordering by it.
     */
    private int rank;
    private String logistics_seller_id;
    private String logistics_seller_name;
    private String route_id;
    private String route_name;
    private String through_id;
    private String through_name;
    private String main_point_id;
    private String main_point_name;
    private String end_point_id;
    private String end_point_name;
    private int is_extend_point;

    private String src_load_id;
    private String dest_load_id;
    private int is_off;
    private String dest_detailed_area;
    private String dest_detailed_address;
    /**
     * Distance number and its unit name are separate Strings, so displaying a distance needs both
     * fields.
     */
    private String dest_distance;
    private String dest_distance_unitname;
    private String dest_contacts_tel;
    private String dest_contacts_phone;
    /**
     * Kept beside the plain contact numbers; this class never encrypts or decrypts, it stores
     * whatever text it is given.
     */
    private String dest_contacts_encrypted_phone;
    private String dest_door_photo_url;
    private String transport_type;
    private String money;

    public String getBid_id() {
          return bid_id;
     }

    public void setBid_id(String bid_id) {
          this.bid_id = bid_id;
     }


    public String getMoney() {
          return money;
     }

    public void setMoney(String money) {
          this.money = money;
     }

    /**
     * Paired with setIs_off further down; both touch the same int with no range check.
     */
    public int getIs_off() {
          return is_off;
     }

    public String getBulk_fee() {
          return bulk_fee;
     }

    public void setBulk_fee(String bulk_fee) {
          this.bulk_fee = bulk_fee;
     }

    public String getWeight_fee() {
          return weight_fee;
     }

    public void setWeight_fee(String weight_fee) {
          this.weight_fee = weight_fee;
     }

    public String getLowest_fee() {
          return lowest_fee;
     }

    public void setLowest_fee(String lowest_fee) {
          this.lowest_fee = lowest_fee;
     }

    public String getArrive_days() {
          return arrive_days;
     }

    public void setArrive_days(String arrive_days) {
          this.arrive_days = arrive_days;
     }

    public void setIs_off(int is_off) {
          this.is_off = is_off;
     }

    /**
     * Returns the String flag as stored, null until set.
     */
    public String getIs_province() {
        return is_province;
    }

    public void setIs_province(String is_province) {
        this.is_province = is_province;
    }

    public String getStart_point_id() {
        return start_point_id;
    }

    public void setStart_point_id(String start_point_id) {
        this.start_point_id = start_point_id;
    }

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getLogistics_seller_id() {
        return logistics_seller_id;
    }

    public void setLogistics_seller_id(String logistics_seller_id) {
        this.logistics_seller_id = logistics_seller_id;
    }

    public String getLogistics_seller_name() {
        return logistics_seller_name;
    }

    public void setLogistics_seller_name(String logistics_seller_name) {
        this.logistics_seller_name = logistics_seller_name;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public String getThrough_id() {
        return through_id;
    }

    public void setThrough_id(String through_id) {
        this.through_id = through_id;
    }

    public String getThrough_name() {
        return through_name;
    }

    public void setThrough_name(String through_name) {
        this.through_name = through_name;
    }

    public String getMain_point_id() {
        return main_point_id;
    }

    public void setMain_point_id(String main_point_id) {
        this.main_point_id = main_point_id;
    }

    public String getMain_point_name() {
        return main_point_name;
    }

    public void setMain_point_name(String main_point_name) {
        this.main_point_name = main_point_name;
    }

    public String getEnd_point_id() {
        return end_point_id;
    }

    public void setEnd_point_id(String end_point_id) {
        this.end_point_id = end_point_id;
    }

    public String getEnd_point_name() {
        return end_point_name;
    }

    public void setEnd_point_name(String end_point_name) {
        this.end_point_name = end_point_name;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getIs_extend_point() {
        return is_extend_point;
    }

    public void setIs_extend_point(int is_extend_point) {
        this.is_extend_point = is_extend_point;
    }

    public String getSrc_load_id() {
        return src_load_id;
    }

    public void setSrc_load_id(String src_load_id) {
        this.src_load_id = src_load_id;
    }

    public String getDest_load_id() {
        return dest_load_id;
    }

    public void setDest_load_id(String dest_load_id) {
        this.dest_load_id = dest_load_id;
    }

    public String getDest_detailed_area() {
        return dest_detailed_area;
    }

    public void setDest_detailed_area(String dest_detailed_area) {
        this.dest_detailed_area = dest_detailed_area;
    }

    public String getDest_detailed_address() {
        return dest_detailed_address;
    }

    public void setDest_detailed_address(String dest_detailed_address) {
        this.dest_detailed_address = dest_detailed_address;
    }

    public String getDest_distance() {
        return dest_distance;
    }

    public void setDest_distance(String dest_distance) {
        this.dest_distance = dest_distance;
    }

    public String getDest_distance_unitname() {
        return dest_distance_unitname;
    }

    public void setDest_distance_unitname(String dest_distance_unitname) {
        this.dest_distance_unitname = dest_distance_unitname;
    }

    public String getDest_contacts_tel() {
        return dest_contacts_tel;
    }

    public void setDest_contacts_tel(String dest_contacts_tel) {
        this.dest_contacts_tel = dest_contacts_tel;
    }

    public String getDest_contacts_phone() {
        return dest_contacts_phone;
    }

    public void setDest_contacts_phone(String dest_contacts_phone) {
        this.dest_contacts_phone = dest_contacts_phone;
    }

    public String getDest_contacts_encrypted_phone() {
        return dest_contacts_encrypted_phone;
    }

    public void setDest_contacts_encrypted_phone(String dest_contacts_encrypted_phone) {
        this.dest_contacts_encrypted_phone = dest_contacts_encrypted_phone;
    }

    /**
     * Returns the photo address as stored; whether it is absolute or relative to a base address is
     * not decided here.
     */
    public String getDest_door_photo_url() {
        return dest_door_photo_url;
    }

    public void setDest_door_photo_url(String dest_door_photo_url) {
        this.dest_door_photo_url = dest_door_photo_url;
    }


}
