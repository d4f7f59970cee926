/*
 * Describes one loading/unloading site and its outlet: ids, names, address parts, coordinates,
 * contacts, a door photo link, distance and several related ids. Only the three-argument
 * constructor sets values at creation. Everything else stays null, or 0 for load_id, until its
 * setter runs. Members are plain getters and setters with no validation or conversion.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class LoadBean implements Serializable {

    /**
     * The only int field, so it reads 0 when it was never set.
     */
    private int load_id;          //装卸id
    private String address_id;       //联系地址id
    private String address_name;     //联系地址
    /**
     * detail_address and detailed_address are two separate fields with their own accessors, and
     * setting one leaves the other unchanged.
     */
    private String detail_address;   //详细地址
    private String point_name;       //点名字

    private String area;
    private String city;
    private String detailed_address;//网点详细地址
    /**
     * Coordinates are strings, so a caller parses them before any distance math, e.g.
     * Double.parseDouble("116.40"), and must handle null or non-numeric text.
     */
    private String longitude;         //经度
    private String latitude;          //纬度
    private String contacts_person;     //联系人
    private String contacts_phone;      //联系手机号
    private String contacts_tel;        //联系电话号


    private String door_photo_url;       //门头照片
    /**
     * The distance is text, with its unit held apart in distance_unitname. Nothing converts units
     * here, so "1.5" with "km" and "1500" with "m" only compare after the caller converts.
     */
    private String distance;
    private String distance_unitname;
    /**
     * logistic_seller_id, net_id and through_id are independent strings, and the class does not
     * keep them consistent.
     */
    private String logistic_seller_id; //网点id
    private String load_name;     //装卸场地名字

    private String through_id;
    private String net_id;//网点id

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }
    /**
     * The only constructor, so there is no no-argument form. Its arguments are address_id,
     * load_name and point_name in that order, all strings, so swapped arguments still compile.
     */
    public LoadBean(String address_id, String load_name, String point_name) {
        this.address_id = address_id;
        this.load_name = load_name;
        this.point_name = point_name;
    }

    public String getLoad_name() {
        return load_name;
    }

    public void setLoad_name(String load_name) {
        this.load_name = load_name;
    }

    public String getContacts_person() {
        return contacts_person;
    }

    public void setContacts_person(String contacts_person) {
        this.contacts_person = contacts_person;
    }



    public String getThrough_id() {
        return through_id;
    }

    public void setThrough_id(String through_id) {
        this.through_id = through_id;
    }

    public String getLogistic_seller_id() {
        return logistic_seller_id;
    }

    public void setLogistic_seller_id(String logistic_seller_id) {
        this.logistic_seller_id = logistic_seller_id;
    }

    public String getDistance_unitname() {
        return distance_unitname;
    }

    public void setDistance_unitname(String distance_unitname) {
        this.distance_unitname = distance_unitname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
    }

    public int getLoad_id() {
        return load_id;
    }

    public void setLoad_id(int load_id) {
        this.load_id = load_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getContacts_tel() {
        return contacts_tel;
    }

    public void setContacts_tel(String contacts_tel) {
        this.contacts_tel = contacts_tel;
    }


}
