/*
 * Holds one waybill record as plain mutable state: identifiers, route and endpoint data, sender
 * and receiver addresses, timestamps, status, fee, per-state counts and a nested Detail with goods
 * measures. Every field is private and has a public getter and setter that store and return the
 * value unchanged. None of the accessors validate, convert or check one field against another. The
 * outer class and Detail both implement Serializable, and the BigDecimal fields are themselves
 * serializable. Detail is a non-static inner class, so a Detail can only be built through an
 * enclosing instance, as in waybill.new Detail(), and it keeps a reference to that instance.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DESCRIPTION：运单信息
 */

public class WaybillBean implements Serializable{
    /**
     * Kept as a String, unlike the int identifiers deliver_id, route_id and through_id below. Like
     * every reference field here it starts null, while every int field starts at 0 until its
     * setter runs.
     */
    private String main_through_id; //运单id
    /**
     * The four *_cnt fields are independent ints. Nothing here makes them add up to a total or
     * keeps them in step with the matching per-state counts in Detail.
     */
    private int unreceived_cnt; //待入库
    private int undelivered_cnt;  //待发货
    private int unsigned_cnt; //待收货
    private int complete_cnt; //已收货

    /**
     * The fee is stored as a String rather than a BigDecimal, so any arithmetic needs the caller
     * to parse it first. A null or non-numeric value passes through the accessors untouched.
     */
    private String deliver_price; //费用
    private int deliver_id; //配送合同号
    private int route_id; //线路编号
    private int through_id; //车次编号
    /**
     * Each endpoint is held as an id plus a separate display name, and the class never checks that
     * the two refer to the same point.
     */
    private String start_point_id; //起点id
    private String start_point_name; //起点
    private String end_point_id; //终点id
    private String end_point_name; //终点
    private String deliver_seller_id; //配送商id
    private String deliver_shop_id; //承运商
    /**
     * Sender and receiver addresses follow the same id-plus-name pattern, each with its own
     * contact person, and are set independently of each other.
     */
    private String src_address_id;  //托运人地址编号Id
    private String src_address_name; //发货地址
    private String src_contacts_person; //联系人
    private String dest_address_id; //收货地址编号
    private String dest_address_name; //送货地址
    private String dest_contacts_person; //联系人
    /**
     * All three timestamps are raw Strings. No format is enforced, and the class does not check
     * that bill, received and delivered times come in order.
     */
    private String bill_time; //开单时间
    private String received_time; //入库时间
    private String delivered_time; //出库时间
    private String delivered_no; //出库凭证单号
    /**
     * status and status_name are set separately, so a caller that changes one must update the
     * other itself to keep them consistent.
     */
    private int status; //状态
    private String status_name; //状态名称
    /**
     * Free-form goods text, separate from the structured goods fields in Detail; nothing copies
     * values between the two.
     */
    private String goods_info;

    public String getMain_through_id() {
        return main_through_id;
    }

    public void setMain_through_id(String main_through_id) {
        this.main_through_id = main_through_id;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public int getUnreceived_cnt() {
        return unreceived_cnt;
    }

    public void setUnreceived_cnt(int unreceived_cnt) {
        this.unreceived_cnt = unreceived_cnt;
    }

    public int getUndelivered_cnt() {
        return undelivered_cnt;
    }

    public void setUndelivered_cnt(int undelivered_cnt) {
        this.undelivered_cnt = undelivered_cnt;
    }

    public int getUnsigned_cnt() {
        return unsigned_cnt;
    }

    public void setUnsigned_cnt(int unsigned_cnt) {
        this.unsigned_cnt = unsigned_cnt;
    }

    public int getComplete_cnt() {
        return complete_cnt;
    }

    public void setComplete_cnt(int complete_cnt) {
        this.complete_cnt = complete_cnt;
    }

    public String getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(String deliver_price) {
        this.deliver_price = deliver_price;
    }

    public int getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(int deliver_id) {
        this.deliver_id = deliver_id;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public int getThrough_id() {
        return through_id;
    }

    public void setThrough_id(int through_id) {
        this.through_id = through_id;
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

    public String getDeliver_seller_id() {
        return deliver_seller_id;
    }

    public void setDeliver_seller_id(String deliver_seller_id) {
        this.deliver_seller_id = deliver_seller_id;
    }

    public String getDeliver_shop_id() {
        return deliver_shop_id;
    }

    public void setDeliver_shop_id(String deliver_shop_id) {
        this.deliver_shop_id = deliver_shop_id;
    }

    public String getSrc_address_id() {
        return src_address_id;
    }

    public void setSrc_address_id(String src_address_id) {
        this.src_address_id = src_address_id;
    }

    public String getSrc_address_name() {
        return src_address_name;
    }

    public void setSrc_address_name(String src_address_name) {
        this.src_address_name = src_address_name;
    }

    public String getSrc_contacts_person() {
        return src_contacts_person;
    }

    public void setSrc_contacts_person(String src_contacts_person) {
        this.src_contacts_person = src_contacts_person;
    }

    public String getDest_address_id() {
        return dest_address_id;
    }

    public void setDest_address_id(String dest_address_id) {
        this.dest_address_id = dest_address_id;
    }

    public String getDest_address_name() {
        return dest_address_name;
    }

    public void setDest_address_name(String dest_address_name) {
        this.dest_address_name = dest_address_name;
    }

    public String getDest_contacts_person() {
        return dest_contacts_person;
    }

    public void setDest_contacts_person(String dest_contacts_person) {
        this.dest_contacts_person = dest_contacts_person;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public String getReceived_time() {
        return received_time;
    }

    public void setReceived_time(String received_time) {
        this.received_time = received_time;
    }

    public String getDelivered_time() {
        return delivered_time;
    }

    public void setDelivered_time(String delivered_time) {
        this.delivered_time = delivered_time;
    }

    public String getDelivered_no() {
        return delivered_no;
    }

    public void setDelivered_no(String delivered_no) {
        this.delivered_no = delivered_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }



    /**
     * Returns the nested goods record, which is null until setDetail is called. The getter sits
     * above the field declaration, which Java allows because member order does not affect access.
     */
    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * One Detail per waybill, not a list, so each waybill carries a single structured goods entry.
     */
    private Detail detail;

    /**
     * Each instance holds an implicit reference to the WaybillBean that created it. Java
     * serialization of a Detail therefore also writes that enclosing object.
     */
    public class Detail implements Serializable{
        private String goods_name;
        private int quantity;
        /**
         * Weight and volume use BigDecimal for exact decimal values, with their unit names kept in
         * separate Strings. A null unit is not replaced by any default.
         */
        private BigDecimal weight ;
        private String weight_unitname ;
        private BigDecimal volume ;
        private String volume_unitname;
        /**
         * Per-state quantities for this goods entry; they parallel the outer *_cnt fields but are
         * stored and set independently.
         */
        private int unreceived;
        private int undelivered;
        private int unsigned;
        private int complete ;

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


}
