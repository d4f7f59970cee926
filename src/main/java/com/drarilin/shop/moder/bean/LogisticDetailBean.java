/*
 * Describes one logistics outlet: delivery mode text, seller and point names, zone names, collect,
 * check and auth flags, a region code, images and intro, address and coordinates, contacts, door
 * photo, notices, route lists and several ids. Fields are declared between the accessors in no
 * grouped order. Each one is still a plain private field with one getter and one setter and no
 * logic. Only notice starts non-null; the other reference fields read null until set.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class    LogisticDetailBean implements Serializable {


    private String ps_list;//配送方式
    private String seller_name;//网点名

    /**
     * route_list and rpoints are two separate lists of the same element type. Setting one never
     * fills the other, so callers read whichever one the received data fills.
     */
    private List<RouteBean> route_list;

    public String getLogistics_zone_name() {
        return logistics_zone_name;
    }

    public void setLogistics_zone_name(String logistics_zone_name) {
        this.logistics_zone_name = logistics_zone_name;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    private String zone_name;//线路名

    private String logistics_seller_id;//物流网点id
    private String point_name;//网点名字
    /**
     * is_collect and check_status are ints and read 0 when unset, while is_auth is a string and
     * reads null. Tests against them must use the matching type.
     */
    private int  is_collect;


    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    private String imgs;
     private String seller_intro;//网点简介
    private List<RouteBean> rpoints;
    private String address;                //联系地址
    private String detailed_address;//网点详细地址
    /**
     * Latitude and longitude are strings, so map code must parse them and handle null; e.g.
     * Double.parseDouble("31.23") gives 31.23.
     */
    private String latitude;          //纬度
    private String longitude;         //经度
    private String contacts_person;     //联系人
    private String contacts_phone;      //联系手机号
    private String contacts_tel;        //联系电话号



    private String door_photo_url;       //门头照片


    /**
     * Starts as an empty list, so getNotice is non-null until setNotice stores null. The getter
     * returns this same list, so adding to it changes the bean.
     */
    private List<NoticeBean> notice=new ArrayList<>();


    /**
     * logistics_zone_name and zone_name are distinct fields with their own accessors, and nothing
     * copies one into the other.
     */
    private String logistics_zone_name;
    /**
     * net_id, address_id and logistics_seller_id are independent strings with no checks between
     * them.
     */
    private String net_id;
    private String address_id;



    public String getPs_list() {
        return ps_list;
    }

    public void setPs_list(String ps_list) {
        this.ps_list = ps_list;
    }

    public String getSeller_intro() {
        return seller_intro;
    }

    public void setSeller_intro(String seller_intro) {
        this.seller_intro = seller_intro;
    }
    public String getLogistics_seller_id() {
        return logistics_seller_id;
    }

    public void setLogistics_seller_id(String logistics_seller_id) {
        this.logistics_seller_id = logistics_seller_id;
    }


    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    private int check_status;
    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    /**
     * The region code is kept as text, so leading zeros survive: "010100" keeps its first 0, where
     * an int would drop it.
     */
    private String adcode;

    public List<RouteBean> getRoute_list() {
        return route_list;
    }

    public void setRoute_list(List<RouteBean> route_list) {
        this.route_list = route_list;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }


    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getContacts_person() {
        return contacts_person;
    }

    public void setContacts_person(String contacts_person) {
        this.contacts_person = contacts_person;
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


    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
    }

    public List<RouteBean> getRpoints() {
        return rpoints;
    }

    public void setRpoints(List<RouteBean> rpoints) {
        this.rpoints = rpoints;
    }


}
