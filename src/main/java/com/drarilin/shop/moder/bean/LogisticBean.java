/*
 * Holds one logistics record as a mutable, Serializable object with plain getter and setter pairs
 * that store and return values as given, with no validation or copying. Several constructors fill
 * small, fixed subsets of fields and leave the rest at Java defaults: 0 for ints, 0.0 for doubles,
 * false for the boolean and null for references. Three accessor pairs are aliases that read and
 * write another field, so the two property names share one value. The nested Through class carries
 * a point id and a point name for the through-point list.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping members changes that value, and instances serialized before the
 * change then fail to deserialize with an InvalidClassException.
 */
public class LogisticBean implements Serializable {

    public int getIs_pickup() {
        return is_pickup;
    }

    public void setIs_pickup(int is_pickup) {
        this.is_pickup = is_pickup;
    }

    /**
     * Like the other int flags and counters here, this stays 0 until a setter runs, so an unset
     * value cannot be told apart from an explicit 0.
     */
    private int is_pickup;
    private String imgs;

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * Kept as a single String, not a List, as are imgs, zd_list and zz_list. This class never
     * splits or parses them, so callers handle any inner format and a null value.
     */
    private String ps_list;

    public String getPs_list() {
        return ps_list;
    }

    public void setPs_list(String ps_list) {
        this.ps_list = ps_list;
    }

    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    private String door_photo_url;

    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
    }

    private int seller_kind;

    public int getSeller_kind() {
        return seller_kind;
    }

    public void setSeller_kind(int seller_kind) {
        this.seller_kind = seller_kind;
    }

    private String zd_list;
    public String getZd_list() {
        return zd_list;
    }

    public void setZd_list(String zd_list) {
        this.zd_list = zd_list;
    }

    private String zz_list;
    public String getZz_list() {
        return zz_list;
    }

    public void setZz_list(String zz_list) {
        this.zz_list = zz_list;
    }

    /**
     * The is_refresh accessors further down share this field. For example, setApply_status(2)
     * followed by setIs_refresh(1) makes getApply_status() return 1.
     */
    private int apply_status;

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    /**
     * getWaybill_count and setWaybill_count near the end of the class also read and write this
     * field, so the setter that runs last wins.
     */
    private int waybill_cnt;

    public int getWaybill_cnt() {
        return waybill_cnt;
    }

    public void setWaybill_cnt(int waybill_cnt) {
        this.waybill_cnt = waybill_cnt;
    }

    private String wrong_id;

    public String getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(String wrong_id) {
        this.wrong_id = wrong_id;
    }

    private int wrong_type;


    public int getWrong_type() {
        return wrong_type;
    }

    public void setWrong_type(int wrong_type) {
        this.wrong_type = wrong_type;
    }

    private String wrong_name;


    public String getWrong_name() {
        return wrong_name;
    }

    public void setWrong_name(String wrong_name) {
        this.wrong_name = wrong_name;
    }

    private int is_open;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    private String contacts_phone;//物流点电话
    /**
     * Independent of contacts_phone. Setting one leaves the other unchanged, and each stays null
     * until set.
     */
    private String contacts_tel;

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

    /**
     * Kept by reference. The setter stores the caller's list and the getter returns that same
     * object, so changes made through any holder of it show up here. getChild_nodes and
     * setChild_nodes use this field too.
     */
    private List<ChildNode> routes_list;

    public List<ChildNode> getRoutes_list() {
        return routes_list;
    }

    public void setRoutes_list(List<ChildNode> routes_list) {
        this.routes_list = routes_list;
    }

    /**
     * Public, as are point_name, user_name, logistics_zone_id, logistics_zone_name,
     * extend_points_cnt and main_points_cnt. Callers may assign it directly, and the getter and
     * setter touch the same field with no added logic.
     */
    public String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * Through declares its own point_name, which shadows this one inside that class.
     * Through.getPoint_name never reads this field.
     */
    public String point_name;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    private int zz_cnt;

    public int getZz_cnt() {
        return zz_cnt;
    }

    public void setZz_cnt(int zz_cnt) {
        this.zz_cnt = zz_cnt;
    }

    private int qj_cnt;

    public int getQj_cnt() {
        return qj_cnt;
    }

    public void setQj_cnt(int qj_cnt) {
        this.qj_cnt = qj_cnt;
    }

    private int zd_cnt;

    public int getZd_cnt() {
        return zd_cnt;
    }

    public void setZd_cnt(int zd_cnt) {
        this.zd_cnt = zd_cnt;
    }

    /**
     * Held as text while most is_ flags here are ints, so callers compare it with equals rather
     * than numerically. The same holds for is_auth and is_extend_point.
     */
    private String is_three;

    public String getIs_three() {
        return is_three;
    }

    public void setIs_three(String is_three) {
        this.is_three = is_three;
    }

    private int is_province;//1是省网点 0不是省网点

    public int getIs_province() {
        return is_province;
    }

    public void setIs_province(int is_province) {
        this.is_province = is_province;
    }

    /**
     * Separate from src_latitude and src_longitude. The (String, String, String, int) constructor
     * fills only the src_ pair and leaves latitude and longitude null.
     */
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    // is_refresh is backed by apply_status
    public int getIs_refresh() {
        return apply_status;
    }

    /**
     * Overwrites apply_status, so a value stored earlier through setApply_status is replaced.
     */
    public void setIs_refresh(int is_refresh) {
        this.apply_status = is_refresh;
    }

    public String user_name;

    private int count;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Independent of from_way, declared further down. Setting one does not touch the other.
     */
    private int for_way;

    public int getFor_way() {
        return for_way;
    }

    public void setFor_way(int for_way) {
        this.for_way = for_way;
    }

    /**
     * Fees and day counts are stored as text and never parsed here. Callers must convert them
     * before arithmetic and cope with null or non-numeric strings themselves.
     */
    private String weight_fee;//元/公斤
    private String bulk_fee;//元/立方米
    private String arrive_days;//天
    private String transport_type;
    private String create_time;

    public String getWeight_fee() {
        return weight_fee;
    }

    public void setWeight_fee(String weight_fee) {
        this.weight_fee = weight_fee;
    }

    public String getBulk_fee() {
        return bulk_fee;
    }

    /**
     * Reads priceString, whose field is declared further down beside the constructors. Nothing in
     * this class derives it from weight_fee or bulk_fee.
     */
    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public void setBulk_fee(String bulk_fee) {
        this.bulk_fee = bulk_fee;
    }

    public String getArrive_days() {
        return arrive_days;
    }

    public void setArrive_days(String arrive_days) {
        this.arrive_days = arrive_days;
    }

    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String mobile_no;

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    //通知公告
    private String notice_type_name;
    /**
     * The notice dates are plain strings. The bean does not compare them, so an end earlier than
     * the start is stored as given.
     */
    private String start_datetime;
    private String end_datetime;
    private String notice_type;
    private String notice_msg;
    /**
     * Distinct from create_time. Setting either leaves the other as it was.
     */
    private String ncreate_time;

    public String getNotice_type_name() {
        return notice_type_name;
    }

    public void setNotice_type_name(String notice_type_name) {
        this.notice_type_name = notice_type_name;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public void setNotice_msg(String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public String getNcreate_time() {
        return ncreate_time;
    }

    public void setNcreate_time(String ncreate_time) {
        this.ncreate_time = ncreate_time;
    }

    /**
     * Stored and returned by reference, like routes_list, so edits through the returned list
     * change this bean's contents.
     */
    private List<LogisticDetailBean> point_list;

    public List<LogisticDetailBean> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<LogisticDetailBean> point_list) {
        this.point_list = point_list;
    }

    public String logistics_zone_id;

    public String getLogistics_zone_id() {
        return logistics_zone_id;
    }

    public void setLogistics_zone_id(String logistics_zone_id) {
        this.logistics_zone_id = logistics_zone_id;
    }

    private String detailed_address;

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    private int level;
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
    private String net_id;

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    private int from_way;

    public int getFrom_way() {
        return from_way;
    }

    public void setFrom_way(int from_way) {
        this.from_way = from_way;
    }

    /**
     * adcode and ad_code are two separate fields, as are start_adcode and end_adcode. A setter for
     * one leaves the others unchanged.
     */
    private String adcode;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    private String address_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }


    public String logistics_zone_name;
    /**
     * Set by the (String, List) constructor or setMyPoint. The list is kept by reference, not
     * copied.
     */
    private List<LoadBean> myPoint;

    /**
     * Fills only the zone name and the myPoint list. Every other field, including
     * logistics_zone_id, keeps its default.
     */
    public LogisticBean(String logistics_zone_name, List<LoadBean> myPoint) {
        this.logistics_zone_name = logistics_zone_name;
        this.myPoint = myPoint;
    }

    /**
     * No constructor sets this field. It changes only through setPriceString and stays null until
     * then.
     */
    private String priceString;
    /**
     * Fills only the three src_ location strings. latitude, longitude and every other field keep
     * their defaults.
     */
    public LogisticBean(String src_longitude, String src_latitude, String src_detailed_address,int arrive_days) {
        this.src_longitude = src_longitude;
        this.src_latitude = src_latitude;
        this.src_detailed_address = src_detailed_address;
    }

    public String getLogistics_zone_name() {
        return logistics_zone_name;
    }

    public void setLogistics_zone_name(String logistics_zone_name) {
        this.logistics_zone_name = logistics_zone_name;
    }

    public List<LoadBean> getMyPoint() {
        return myPoint;
    }

    public void setMyPoint(List<LoadBean> myPoint) {
        this.myPoint = myPoint;
    }

    /**
     * Leaves every field at its default: ints 0, goods_weight and goods_volume 0.0, isCheck false
     * and all references null.
     */
    public LogisticBean() {
    }

    /**
     * Argument order is seller id, seller name, deliver_id, then through_id. Swapping the first
     * two strings at a call site still compiles but stores the id as the name.
     */
    public LogisticBean(String logistics_seller_id, String logistics_seller_name, String deliver_id, String through_id) {
        this.logistics_seller_name = logistics_seller_name;
        this.deliver_id = deliver_id;
        this.through_id = through_id;
        this.logistics_seller_id = logistics_seller_id;
    }

    /**
     * Fills seller id, through_id, src_load_id and point_id in argument order. The trailing
     * boolean lets this overload sit beside the four-String constructor above and does not change
     * which fields are set.
     */
    public LogisticBean(String logistics_seller_id,String through_id,String src_load_id,String point_id,boolean isCeheck) {
        this.through_id = through_id;
        this.src_load_id = src_load_id;
        this.point_id = point_id;
        this.logistics_seller_id = logistics_seller_id;
    }

    /**
     * Takes src_load_id before through_id, the reverse of the overload above. A call written in
     * that overload's order silently swaps the two values.
     */
    public LogisticBean(String logistics_seller_id, String src_load_id, String through_id) {
        this.src_load_id = src_load_id;
        this.through_id = through_id;
        this.logistics_seller_id = logistics_seller_id;
    }

    /**
     * The name comes first and the id second. Passing them the other way round stores the id as
     * logistics_zone_name.
     */
    public LogisticBean(String logistics_zone_name, String logistics_zone_id,boolean isCheck) {
        this.logistics_zone_name = logistics_zone_name;
        this.logistics_zone_id = logistics_zone_id;
    }

    /**
     * Differs from the (String, String, String) constructor only by the trailing boolean, which
     * selects this overload. new LogisticBean("s", "a", "b") puts "a" into src_load_id, while new
     * LogisticBean("s", "a", "b", true) puts "a" into net_id and "b" into address_id.
     */
    public LogisticBean(String logistics_seller_id, String net_id, String address_id ,boolean is) {
        this.net_id = net_id;
        this.address_id = address_id;
        this.logistics_seller_id = logistics_seller_id;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }



    private int is_bid;

    /**
     * Holds a single NoticeBean, separate from notice_info and the notice_ strings above. None of
     * these is filled from the others.
     */
    private NoticeBean noticeBeans;

    public NoticeBean getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(NoticeBean noticeBeans) {
        this.noticeBeans = noticeBeans;
    }

    private String notice_info;

    public String getNotice_info() {
        return notice_info;
    }

    public void setNotice_info(String notice_info) {
        this.notice_info = notice_info;
    }

    // child_nodes is backed by routes_list
    public List<ChildNode> getChild_nodes() {
        return routes_list;
    }

    /**
     * Replaces routes_list, so the list passed here is what getRoutes_list returns afterwards, and
     * the reverse also holds.
     */
    public void setChild_nodes(List<ChildNode> child_nodes) {
        routes_list = child_nodes;
    }

    private String src_distance_unitname;

    public String getSrc_distance_unitname() {
        return src_distance_unitname;
    }

    public void setSrc_distance_unitname(String src_distance_unitname) {
        this.src_distance_unitname = src_distance_unitname;
    }

    /**
     * Through declares its own point_id, which shadows this one. The five-argument constructor
     * fills this outer field from its fourth argument.
     */
    private String point_id;

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    private String ad_name;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    private String print_time;

    public String getPrint_time() {
        return print_time;
    }

    public void setPrint_time(String print_time) {
        this.print_time = print_time;
    }

    private String deliver_price;

    public String getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(String deliver_price) {
        this.deliver_price = deliver_price;
    }

    /**
     * Separate from src_detailed_address and detailed_address. The three address strings are never
     * copied into one another.
     */
    private String src_address_detail;

    public String getSrc_address_detail() {
        return src_address_detail;
    }

    public void setSrc_address_detail(String src_address_detail) {
        this.src_address_detail = src_address_detail;
    }

    private String dest_address_detail;

    public String getDest_address_detail() {
        return dest_address_detail;
    }

    public void setDest_address_detail(String dest_address_detail) {
        this.dest_address_detail = dest_address_detail;
    }

    private String printer_name;

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    private String device_no;

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    private String warehouse_user_name;

    public String getWarehouse_user_name() {
        return warehouse_user_name;
    }

    public void setWarehouse_user_name(String warehouse_user_name) {
        this.warehouse_user_name = warehouse_user_name;
    }

    private String warehouse_user_phone;

    public String getWarehouse_user_phone() {
        return warehouse_user_phone;
    }

    public void setWarehouse_user_phone(String warehouse_user_phone) {
        this.warehouse_user_phone = warehouse_user_phone;
    }

    /**
     * Independent of src_contacts_phone and src_contacts_tel declared further down. Each phone
     * field is set and read on its own.
     */
    private String src_address_phone;

    public String getSrc_address_phone() {
        return src_address_phone;
    }

    public void setSrc_address_phone(String src_address_phone) {
        this.src_address_phone = src_address_phone;
    }

    /**
     * Separate from src_contacts_encrypted_phone. Setting one does not fill the other.
     */
    private String src_address_encryphone;

    public String getSrc_address_encryphone() {
        return src_address_encryphone;
    }

    public void setSrc_address_encryphone(String src_address_encryphone) {
        this.src_address_encryphone = src_address_encryphone;
    }

    private String dest_address_phone;

    public String getDest_address_phone() {
        return dest_address_phone;
    }

    public void setDest_address_phone(String dest_address_phone) {
        this.dest_address_phone = dest_address_phone;
    }

    /**
     * Separate from dest_contacts_encrypted_phone. The two are set independently.
     */
    private String dest_address_encryphone;

    public String getDest_address_encryphone() {
        return dest_address_encryphone;
    }

    public void setDest_address_encryphone(String dest_address_encryphone) {
        this.dest_address_encryphone = dest_address_encryphone;
    }

    private int is_certified;

    public int getIs_certified() {
        return is_certified;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
    }

    private int is_recommend;

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    private String end_adcode;

    public String getEnd_adcode() {
        return end_adcode;
    }

    public void setEnd_adcode(String end_adcode) {
        this.end_adcode = end_adcode;
    }

    private String start_adcode;

    public String getStart_adcode() {
        return start_adcode;
    }

    public void setStart_adcode(String start_adcode) {
        this.start_adcode = start_adcode;
    }

    /**
     * The accessors follow the boolean bean pattern isCheck() and setCheck(), so JavaBeans
     * introspection reports the property as check. It defaults to false, and within this class
     * only setCheck assigns it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * A String, unlike the int apply_status, and unrelated to status_name. Setting one does not
     * update the other.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status_name;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    private String delivered_no;

    public String getDelivered_no() {
        return delivered_no;
    }

    public void setDelivered_no(String delivered_no) {
        this.delivered_no = delivered_no;
    }

    private String deliver_seller_id;

    public String getDeliver_seller_id() {
        return deliver_seller_id;
    }

    public void setDeliver_seller_id(String deliver_seller_id) {
        this.deliver_seller_id = deliver_seller_id;
    }

    private String meter_unitname;

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    /**
     * Unlike the fee fields, weight and volume are doubles. They default to 0.0 rather than null,
     * so an unset value reads as zero.
     */
    private double goods_weight;

    public double getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(double goods_weight) {
        this.goods_weight = goods_weight;
    }

    private double goods_volume;

    public double getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(double goods_volume) {
        this.goods_volume = goods_volume;
    }

    private String deliver_seller_name;

    public String getDeliver_seller_name() {
        return deliver_seller_name;
    }

    public void setDeliver_seller_name(String deliver_seller_name) {
        this.deliver_seller_name = deliver_seller_name;
    }

    private String received_time;

    public String getReceived_time() {
        return received_time;
    }

    public void setReceived_time(String received_time) {
        this.received_time = received_time;
    }

    private String signing_time;

    public String getSigning_time() {
        return signing_time;
    }

    public void setSigning_time(String signing_time) {
        this.signing_time = signing_time;
    }

    private String pay_type_name;

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }



    private String dest_address_area;

    public String getDest_address_area() {
        return dest_address_area;
    }

    public void setDest_address_area(String dest_address_area) {
        this.dest_address_area = dest_address_area;
    }

    private String src_address_area;

    public String getSrc_address_area() {
        return src_address_area;
    }

    public void setSrc_address_area(String src_address_area) {
        this.src_address_area = src_address_area;
    }

    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Kept by reference like the other list fields. The getter returns the caller's original list,
     * not a copy.
     */
    private List<GoodsaddBean> goods_desc;

    public List<GoodsaddBean> getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(List<GoodsaddBean> goods_desc) {
        this.goods_desc = goods_desc;
    }

    private String deliver_time;

    /**
     * Held as text rather than a number, so callers parse it and handle null themselves.
     */
    private String goods_qty;

    public String getDeliver_time() {
        return deliver_time;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    /**
     * Also filled by the constructor that takes seller id, seller name, deliver_id and through_id,
     * from its third argument.
     */
    private String deliver_id;

    public String getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    private String category_name;


    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    private String dest_address_person;

    public String getDest_address_person() {
        return dest_address_person;
    }

    public void setDest_address_person(String dest_address_person) {
        this.dest_address_person = dest_address_person;
    }

    private String src_address_person;

    public String getSrc_address_person() {
        return src_address_person;
    }

    public void setSrc_address_person(String src_address_person) {
        this.src_address_person = src_address_person;
    }

    /**
     * Pairs with src_distance_unitname. Each holds its own unit text and is set separately.
     */
    private String dest_distance_unitname;

    public String getDest_distance_unitname() {
        return dest_distance_unitname;
    }

    public void setDest_distance_unitname(String dest_distance_unitname) {
        this.dest_distance_unitname = dest_distance_unitname;
    }

    public int extend_points_cnt;

    public int getExtend_points_cnt() {
        return extend_points_cnt;
    }

    public void setExtend_points_cnt(int extend_points_cnt) {
        this.extend_points_cnt = extend_points_cnt;
    }

    /**
     * Public and independent of extend_points_cnt. No combined total is stored, so a sum must be
     * computed from both fields.
     */
    public int main_points_cnt;

    public int getMain_points_cnt() {
        return main_points_cnt;
    }

    public void setMain_points_cnt(int main_points_cnt) {
        this.main_points_cnt = main_points_cnt;
    }
    private String through_name;

    public String getThrough_name() {
        return through_name;
    }

    public void setThrough_name(String through_name) {
        this.through_name = through_name;
    }

    private String main_point_id;

    public String getMain_point_id() {
        return main_point_id;
    }

    public void setMain_point_id(String main_point_id) {
        this.main_point_id = main_point_id;
    }
    private String main_point_name;

    public String getMain_point_name() {
        return main_point_name;
    }

    public void setMain_point_name(String main_point_name) {
        this.main_point_name = main_point_name;
    }
    private String is_extend_point;

    public String getIs_extend_point() {
        return is_extend_point;
    }

    public void setIs_extend_point(String is_extend_point) {
        this.is_extend_point = is_extend_point;
    }

    /**
     * Filled by two constructors at different argument positions: second in the three-String one
     * and third in the five-argument one.
     */
    private String src_load_id;

    public String getSrc_load_id() {
        return src_load_id;
    }

    public void setSrc_load_id(String src_load_id) {
        this.src_load_id = src_load_id;
    }

    private String src_detailed_address;//详细地址

    public String getSrc_detailed_address() {
        return src_detailed_address;
    }

    public void setSrc_detailed_address(String src_detailed_address) {
        this.src_detailed_address = src_detailed_address;
    }

    private String src_distance;//配送范围

    public String getSrc_distance() {
        return src_distance;
    }

    public void setSrc_distance(String src_distance) {
        this.src_distance = src_distance;
    }

    private String src_contacts_tel;//固定电话

    public String getSrc_contacts_tel() {
        return src_contacts_tel;
    }

    public void setSrc_contacts_tel(String src_contacts_tel) {
        this.src_contacts_tel = src_contacts_tel;
    }

    private String src_contacts_phone;//联系人电话

    public String getSrc_contacts_phone() {
        return src_contacts_phone;
    }

    public void setSrc_contacts_phone(String src_contacts_phone) {
        this.src_contacts_phone = src_contacts_phone;
    }

    private String src_contacts_encrypted_phone;//虚拟电话

    public String getSrc_contacts_encrypted_phone() {
        return src_contacts_encrypted_phone;
    }

    public void setSrc_contacts_encrypted_phone(String src_contacts_encrypted_phone) {
        this.src_contacts_encrypted_phone = src_contacts_encrypted_phone;
    }

    private String src_door_photo_url;//门头照

    public String getSrc_door_photo_url() {
        return src_door_photo_url;
    }

    public void setSrc_door_photo_url(String src_door_photo_url) {
        this.src_door_photo_url = src_door_photo_url;
    }

    private String src_longitude;//经度

    public String getSrc_longitude() {
        return src_longitude;
    }

    public void setSrc_longitude(String src_longitude) {
        this.src_longitude = src_longitude;
    }

    private String src_latitude;//纬度

    public String getSrc_latitude() {
        return src_latitude;
    }

    public void setSrc_latitude(String src_latitude) {
        this.src_latitude = src_latitude;
    }

    private String dest_load_id;//物流点id

    public String getDest_load_id() {
        return dest_load_id;
    }

    public void setDest_load_id(String dest_load_id) {
        this.dest_load_id = dest_load_id;
    }

    private String dest_detailed_address;//详细地址

    public String getDest_detailed_address() {
        return dest_detailed_address;
    }

    public void setDest_detailed_address(String dest_detailed_address) {
        this.dest_detailed_address = dest_detailed_address;
    }

    private String dest_distance;//配送范围

    public String getDest_distance() {
        return dest_distance;
    }

    public void setDest_distance(String dest_distance) {
        this.dest_distance = dest_distance;
    }

    private String dest_contacts_tel;//电话号码,固定号码

    public String getDest_contacts_tel() {
        return dest_contacts_tel;
    }

    public void setDest_contacts_tel(String dest_contacts_tel) {
        this.dest_contacts_tel = dest_contacts_tel;
    }

    private String dest_contacts_phone;//手机号

    public String getDest_contacts_phone() {
        return dest_contacts_phone;
    }

    public void setDest_contacts_phone(String dest_contacts_phone) {
        this.dest_contacts_phone = dest_contacts_phone;
    }

    private String dest_contacts_encrypted_phone;//虚拟电话

    public String getDest_contacts_encrypted_phone() {
        return dest_contacts_encrypted_phone;
    }

    public void setDest_contacts_encrypted_phone(String dest_contacts_encrypted_phone) {
        this.dest_contacts_encrypted_phone = dest_contacts_encrypted_phone;
    }

    private String dest_door_photo_url;//门头照

    public String getDest_door_photo_url() {
        return dest_door_photo_url;
    }

    public void setDest_door_photo_url(String dest_door_photo_url) {
        this.dest_door_photo_url = dest_door_photo_url;
    }

    /**
     * Holds Through instances. Because Through is an inner class, each element is created from an
     * existing bean, for example outer.new Through(), and keeps a reference to that bean.
     */
    private List<Through> through_point_id_list;//途径点集合

    public List<Through> getThrough_point_id_list() {
        return through_point_id_list;
    }

    public void setThrough_point_id_list(List<Through> through_point_id_list) {
        this.through_point_id_list = through_point_id_list;
    }

    /**
     * Four constructors set this from their first argument. The zone constructors leave it null.
     */
    private String logistics_seller_id;

    private String logistics_seller_name;
    private String logo_url;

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

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * An int id, while the other ids here are Strings, so an unset route reads as 0 rather than
     * null.
     */
    private int route_id;

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    private String route_name;

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    /**
     * Set by three constructors at different positions: fourth of the seller-name constructor,
     * second of the five-argument one and third of the three-String one.
     */
    private String through_id;//商家中转点id

    public String getThrough_id() {
        return through_id;
    }

    public void setThrough_id(String through_id) {
        this.through_id = through_id;
    }

    private String start_point_name;

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    private String start_point_id;

    public String getStart_point_id() {
        return start_point_id;
    }

    public void setStart_point_id(String start_point_id) {
        this.start_point_id = start_point_id;
    }

    private String end_point_id;

    public String getEnd_point_id() {
        return end_point_id;
    }

    public void setEnd_point_id(String end_point_id) {
        this.end_point_id = end_point_id;
    }

    private String end_point_name;

    public String getEnd_point_name() {
        return end_point_name;
    }

    public void setEnd_point_name(String end_point_name) {
        this.end_point_name = end_point_name;
    }

    // waybill_count is backed by waybill_cnt
    public int getWaybill_count() {
        // For example, after setWaybill_cnt(5) and then setWaybill_count(3), both getWaybill_cnt()
        // and getWaybill_count() return 3.
        return waybill_cnt;
    }

    public void setWaybill_count(int waybill_count) {
        waybill_cnt = waybill_count;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to the LogisticBean that
     * created it. Serializing a Through therefore also serializes that enclosing bean, and a
     * Through cannot be built without one.
     */
    public class Through implements Serializable{
        /**
         * Shadows the outer point_id. Inside Through these accessors use only this field, so
         * changing the enclosing bean's point_id leaves every Through unchanged.
         */
        private String point_id;

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        /**
         * Shadows the outer public point_name in the same way. Through's getter and setter see
         * only this field.
         */
        private String point_name;



    }

}
