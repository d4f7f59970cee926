/*
 * Holds one shipment record (sender and receiver contacts and addresses, goods, route points,
 * times, status and print details) as a mutable bean with no logic of its own. Each field has a
 * getter that returns the stored value unchanged and a setter that overwrites it, so nothing here
 * is validated, trimmed, parsed or derived. Related fields never update one another. The nested
 * Through type holds the id and name of each point in the through-point list. Both types are
 * Serializable, so a whole record, list included, can be written with Java serialization. No
 * constructor is declared, so a new instance starts with null references, zero numbers and false
 * for the check flag.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class's shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change can then no longer be read back.
 */
public class PrintBean implements Serializable {

    /**
     * Kept beside dest_address_area as its own value; no code here links the two, so each must be
     * set separately.
     */
    private String dest_address_area_alias;
    private String end_adcode;
    private String qrcode_url;
    /**
     * Numeric, unlike most ids here, which are Strings. An unset route therefore reads as 0 rather
     * than null, and 0 cannot be told apart from a real id of zero.
     */
    private int route_id;
    private String delivered_no;
    private String start_point_id;
    /**
     * One of several parallel phone fields for each side (address phone, contacts phone, contacts
     * tel and the encrypted variants). Each is stored on its own, and setting one leaves the
     * others as they were.
     */
    private String dest_address_phone;
    private String src_load_id;
    /**
     * Coordinates are kept as text with no parsing or range check, so a caller that needs numbers
     * must convert them and handle malformed input itself.
     */
    private String src_latitude;
    private String src_contacts_phone;
    private String logo_url;
    /**
     * Public as well as having accessors, so other code may write it directly without calling
     * setMain_points_cnt. Both paths reach the same field, which reads 0 until written.
     */
    public int main_points_cnt;
    private String printer_name;
    /**
     * A String, unlike the double goods_weight and goods_volume, so the quantity is kept exactly
     * as given and any arithmetic needs the caller to parse it first.
     */
    private String goods_qty;
    /**
     * Held by reference. getRequest_services returns this same object, so changes made through the
     * returned value show up in this bean.
     */
    private ServiceBean request_services;
    private String deliver_time;
    private String main_point_id;
    private String dest_contacts_phone;
    private String src_address_detail;
    private String pay_type_name;
    /**
     * Like main_points_cnt, this is a public field that also has accessors, and it starts at 0.
     */
    public int extend_points_cnt;
    private String src_deliver_address_part_1;//发货地地址第一部分
    private String src_deliver_address_part_2;//发货地地址第二部分

    /**
     * The encrypted contact phones sit beside the plain contact phones and the encryphone address
     * fields. None of them is computed from another here, so a caller that sets a plain phone must
     * set any encrypted form itself.
     */
    private String src_contacts_encrypted_phone;
    private String dest_contacts_encrypted_phone;
    private String warehouse_user_name;
    private String dest_address_person;
    private String category_name;
    private String dest_distance_unitname;
    private String main_point_name;
    private String is_extend_point;
    private String is_recommend;
    private String src_detailed_address;
    private String src_distance;
    private String src_contacts_tel;

    private String src_door_photo_url;
    private String src_longitude;
    private String dest_load_id;
    private String dest_detailed_address;
    /**
     * Distance is held as text, with its unit name stored separately in dest_distance_unitname. A
     * reader has to put the number and unit together, and nothing checks that both are set.
     */
    private String dest_distance;
    private String dest_contacts_tel;

    private String dest_door_photo_url;
    /**
     * A list of rows, each row a list of strings. The setter stores the caller's list and the
     * getter returns that same list, so later edits on either side change what this bean holds. It
     * stays null until set.
     */
    private List<List<String>> goods_desc;
    private String meter_unitname;
    private String memo;


    private String src_address_person;

    private String warehouse_user_phone;

    private String status;
    private String status_name;
    private String device_no;
    /**
     * A boolean whose accessors are isCheck and setCheck, so under JavaBeans naming the property
     * is called check, not isCheck. It starts false.
     */
    private boolean isCheck;
    private double goods_weight;//重量
    private double goods_volume;//体积
    private String deliver_seller_name;
    private String received_time;//揽件时间
    private String signing_time;//签收时间
    private String deliver_seller_id;
    private String src_address_phone;
    private String src_address_encryphone;
    private String dest_address_encryphone;
    private String src_deliver_address;//发货地地址
    private String src_address_area;
    private String dest_address_area;

    private String start_adcode;
    private String logistics_seller_id;
    private String deliver_id;
    private int through_id;
    private String through_name;
    private String route_name;

    /**
     * Holds Through objects, each with a point_id and point_name, rather than plain strings. The
     * list is stored and returned by reference and is null until set.
     */
    private List<Through> through_point_id_list;
    private String logistics_seller_name;
    private String start_point_name;
    private String end_point_name;
    private String end_point_id;

    /**
     * An int that reads 0 until set. No code here keeps it in step with the size of any list in
     * this bean.
     */
    private int waybill_count;


    public String getSrc_deliver_address_part_1() {
        return src_deliver_address_part_1;
    }

    public void setSrc_deliver_address_part_1(String src_deliver_address_part_1) {
        this.src_deliver_address_part_1 = src_deliver_address_part_1;
    }

    public String getSrc_deliver_address_part_2() {
        return src_deliver_address_part_2;
    }

    public void setSrc_deliver_address_part_2(String src_deliver_address_part_2) {
        this.src_deliver_address_part_2 = src_deliver_address_part_2;
    }


    /**
     * Stored apart from the two address parts. Nothing here splits this value into part 1 and part
     * 2 or joins the parts back, so a caller that fills one form must keep the other consistent
     * itself.
     */
    public String getSrc_deliver_address() {
        return src_deliver_address;
    }

    public void setSrc_deliver_address(String src_deliver_address) {
        this.src_deliver_address = src_deliver_address;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }


    public String getWarehouse_user_name() {
        return warehouse_user_name;
    }

    public void setWarehouse_user_name(String warehouse_user_name) {
        this.warehouse_user_name = warehouse_user_name;
    }

    public String getWarehouse_user_phone() {
        return warehouse_user_phone;
    }

    public void setWarehouse_user_phone(String warehouse_user_phone) {
        this.warehouse_user_phone = warehouse_user_phone;
    }

    public String getSrc_address_phone() {
        return src_address_phone;
    }

    public void setSrc_address_phone(String src_address_phone) {
        this.src_address_phone = src_address_phone;
    }

    public String getSrc_address_encryphone() {
        return src_address_encryphone;
    }

    public void setSrc_address_encryphone(String src_address_encryphone) {
        this.src_address_encryphone = src_address_encryphone;
    }

    public String getDest_address_phone() {
        return dest_address_phone;
    }

    public void setDest_address_phone(String dest_address_phone) {
        this.dest_address_phone = dest_address_phone;
    }

    public String getDest_address_encryphone() {
        return dest_address_encryphone;
    }

    public void setDest_address_encryphone(String dest_address_encryphone) {
        this.dest_address_encryphone = dest_address_encryphone;
    }

    public String getDest_address_area_alias() {
        return dest_address_area_alias;
    }

    public void setDest_address_area_alias(String dest_address_area_alias) {
        this.dest_address_area_alias = dest_address_area_alias;
    }

    /**
     * print_time is declared further down, after these accessors. Where a field is declared in a
     * Java class does not affect its methods, so it behaves like the fields above.
     */
    public String getPrint_time() {
        return print_time;
    }

    public void setPrint_time(String print_time) {
        this.print_time = print_time;
    }

    private String print_time;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getDest_address_detail() { return dest_address_detail; }

    public void setDest_address_detail(String dest_address_detail) {
        this.dest_address_detail = dest_address_detail;
    }

    public String getSrc_address_detail() { return src_address_detail; }

    public void setSrc_address_detail(String src_address_detail) {
        this.src_address_detail = src_address_detail;
    }

    /**
     * dest_address_detail2 is a separate second line; no code joins it with dest_address_detail,
     * so a printed address built from both must join them outside this class.
     */
    private String dest_address_detail;
    private String dest_address_detail2;

    public String getDest_address_detail2() {
        return dest_address_detail2;
    }

    public void setDest_address_detail2(String dest_address_detail2) {
        this.dest_address_detail2 = dest_address_detail2;
    }

    public String getEnd_adcode() {
        return end_adcode;
    }

    public void setEnd_adcode(String end_adcode) {
        this.end_adcode = end_adcode;
    }

    public String getStart_adcode() {
        return start_adcode;
    }

    public void setStart_adcode(String start_adcode) {
        this.start_adcode = start_adcode;
    }

    /**
     * With no constructor setting it, this returns false until setCheck(true) is called.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getDelivered_no() {
        return delivered_no;
    }

    public void setDelivered_no(String delivered_no) {
        this.delivered_no = delivered_no;
    }

    public String getDeliver_seller_id() {
        return deliver_seller_id;
    }

    public void setDeliver_seller_id(String deliver_seller_id) {
        this.deliver_seller_id = deliver_seller_id;
    }

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    /**
     * A double starting at 0.0, so an unset weight reads as zero, the same as a real zero weight.
     * No rounding or unit handling happens here; goods_volume behaves the same way.
     */
    public double getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(double goods_weight) {
        this.goods_weight = goods_weight;
    }

    public double getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(double goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getDeliver_seller_name() {
        return deliver_seller_name;
    }

    public void setDeliver_seller_name(String deliver_seller_name) {
        this.deliver_seller_name = deliver_seller_name;
    }

    public String getReceived_time() {
        return received_time;
    }

    public void setReceived_time(String received_time) {
        this.received_time = received_time;
    }

    public String getSigning_time() {
        return signing_time;
    }

    public void setSigning_time(String signing_time) {
        this.signing_time = signing_time;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getDest_address_area() {
        return dest_address_area;
    }

    public void setDest_address_area(String dest_address_area) {
        this.dest_address_area = dest_address_area;
    }

    public String getSrc_address_area() {
        return src_address_area;
    }

    public void setSrc_address_area(String src_address_area) {
        this.src_address_area = src_address_area;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ServiceBean getRequest_services() {
        return request_services;
    }

    public void setRequest_services(ServiceBean request_services) {
        this.request_services = request_services;
    }

    /**
     * Returns the stored list itself rather than a copy, so removing or adding rows through the
     * result changes this bean.
     */
    public List<List<String>> getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(List<List<String>> goods_desc) {
        this.goods_desc = goods_desc;
    }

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

    public String getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }


    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDest_address_person() {
        return dest_address_person;
    }

    public void setDest_address_person(String dest_address_person) {
        this.dest_address_person = dest_address_person;
    }

    public String getSrc_address_person() {
        return src_address_person;
    }

    public void setSrc_address_person(String src_address_person) {
        this.src_address_person = src_address_person;
    }

    public String getDest_distance_unitname() {
        return dest_distance_unitname;
    }

    public void setDest_distance_unitname(String dest_distance_unitname) {
        this.dest_distance_unitname = dest_distance_unitname;
    }

    /**
     * Returns the public field, so the value may have been set by direct assignment rather than
     * through setExtend_points_cnt.
     */
    public int getExtend_points_cnt() {
        return extend_points_cnt;
    }

    public void setExtend_points_cnt(int extend_points_cnt) {
        this.extend_points_cnt = extend_points_cnt;
    }

    public int getMain_points_cnt() {
        return main_points_cnt;
    }

    public void setMain_points_cnt(int main_points_cnt) {
        this.main_points_cnt = main_points_cnt;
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

    public String getIs_extend_point() {
        return is_extend_point;
    }

    public void setIs_extend_point(String is_extend_point) {
        this.is_extend_point = is_extend_point;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getSrc_load_id() {
        return src_load_id;
    }

    public void setSrc_load_id(String src_load_id) {
        this.src_load_id = src_load_id;
    }

    public String getSrc_detailed_address() {
        return src_detailed_address;
    }

    public void setSrc_detailed_address(String src_detailed_address) {
        this.src_detailed_address = src_detailed_address;
    }

    public String getSrc_distance() {
        return src_distance;
    }

    public void setSrc_distance(String src_distance) {
        this.src_distance = src_distance;
    }

    public String getSrc_contacts_tel() {
        return src_contacts_tel;
    }

    public void setSrc_contacts_tel(String src_contacts_tel) {
        this.src_contacts_tel = src_contacts_tel;
    }

    public String getSrc_contacts_phone() {
        return src_contacts_phone;
    }

    public void setSrc_contacts_phone(String src_contacts_phone) {
        this.src_contacts_phone = src_contacts_phone;
    }

    public String getSrc_contacts_encrypted_phone() {
        return src_contacts_encrypted_phone;
    }

    public void setSrc_contacts_encrypted_phone(String src_contacts_encrypted_phone) {
        this.src_contacts_encrypted_phone = src_contacts_encrypted_phone;
    }

    public String getSrc_door_photo_url() {
        return src_door_photo_url;
    }

    public void setSrc_door_photo_url(String src_door_photo_url) {
        this.src_door_photo_url = src_door_photo_url;
    }

    public String getSrc_longitude() {
        return src_longitude;
    }

    public void setSrc_longitude(String src_longitude) {
        this.src_longitude = src_longitude;
    }

    public String getSrc_latitude() {
        return src_latitude;
    }

    public void setSrc_latitude(String src_latitude) {
        this.src_latitude = src_latitude;
    }

    public String getDest_load_id() {
        return dest_load_id;
    }

    public void setDest_load_id(String dest_load_id) {
        this.dest_load_id = dest_load_id;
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

    public String getDest_door_photo_url() {
        return dest_door_photo_url;
    }

    public void setDest_door_photo_url(String dest_door_photo_url) {
        this.dest_door_photo_url = dest_door_photo_url;
    }

    /**
     * Returns the stored list itself. Callers that change it change this bean, and a never-set
     * list comes back as null, not empty.
     */
    public List<Through> getThrough_point_id_list() {
        return through_point_id_list;
    }

    public void setThrough_point_id_list(List<Through> through_point_id_list) {
        this.through_point_id_list = through_point_id_list;
    }

    /**
     * A non-static inner class, so every Through carries a hidden reference to an enclosing
     * PrintBean and must be created as outerBean.new Through(). Serializing a Through also
     * serializes that enclosing bean.
     */
    public class Through implements Serializable {

        /**
         * Both point fields are Strings that start null and are changed only through their
         * setters.
         */
        private String point_id;
        private String point_name;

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

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Returns 0 for a record whose route was never set, because the field is a primitive int.
     */
    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    /**
     * Like route_id, through_id is an int that defaults to 0. It is stored independently of
     * through_name and through_point_id_list.
     */
    public int getThrough_id() {
        return through_id;
    }

    public void setThrough_id(int through_id) {
        this.through_id = through_id;
    }

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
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

    public String getEnd_point_name() {
        return end_point_name;
    }

    public void setEnd_point_name(String end_point_name) {
        this.end_point_name = end_point_name;
    }

    /**
     * Returns 0 until setWaybill_count is called; no other method here changes it.
     */
    public int getWaybill_count() {
        return waybill_count;
    }

    public void setWaybill_count(int waybill_count) {
        this.waybill_count = waybill_count;
    }
}
