/*
 * Holds one waybill record together with its route, address, goods, payment and listing data as
 * plain fields behind getter and setter pairs, with no logic beyond storing and returning values.
 * Nothing is computed or checked: each setter stores exactly what it is given, including null, and
 * each getter returns the stored value or reference. Two fields can be reached under two names
 * each, so a write through either name is seen by both getters. There is no constructor, so object
 * fields start null and int fields start 0 until something sets them.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing an instance also writes every non-null nested bean and list it reaches, so the
 * element types held here must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class RouteWaybillBean implements Serializable {

    /**
     * The time fields are kept as raw strings with no parsing or format check, so callers that
     * compare or order them must parse them first.
     */
    private String bill_time;
    private String received_time;
    private String delivered_time;
    private String delivered_no;
    /**
     * status and status_name are independent fields: setting one never updates the other, so a
     * caller that changes the code must also set the name to keep the two in step.
     */
    private int status;
    private String status_name;
    private int goods_qty;
    /**
     * Weight, volume and price use BigDecimal, so amounts keep their exact decimal digits; they
     * stay null until set, so arithmetic on them must check for null first.
     */
    private BigDecimal goods_weight;
    private BigDecimal goods_volume;
    private String weight_unitname;
    /**
     * goods_count is a String while goods_qty is an int; neither is derived from or checked
     * against the other.
     */
    private String goods_count;
    /**
     * pay_type and pay_type_name pair up the same way as status and status_name: each is set
     * separately.
     */
    private int pay_type;
    private String pay_type_name;
    private String memo;
    private String deliver_seller_id;
    /**
     * deliver_id is an int and reads 0 when unset, unlike the neighbouring id fields, which are
     * Strings and read null.
     */
    private int deliver_id;
    private String deliver_shop_id;
    private String src_address_id;
    private String src_address_name;
    private String src_contacts_person;
    private String dest_address_id;
    private String dest_address_name;
    private String dest_contacts_person;
    private BigDecimal deliver_price;
    private String main_point_id;
    private String main_point_name;
    private String start_point_id;
    private String start_point_name;
    private String src_area_id;
    private String src_area_name;
    private String dest_area_id;
    private String dest_area_name;
    private String category_name;
    private String meter_unitname;
    private String warehouse_user_phone;
    private String create_user_phone;
    private String dest_address_phone;
    /**
     * The plain and the encryphone destination phone are two separate fields; no conversion
     * between them happens here, so each must be set on its own.
     */
    private String dest_address_encryphone;
    /**
     * summary_info holds a single WaybillBean while data holds a list of them; these are separate
     * references, and neither is filled from the other.
     */
    private WaybillBean summary_info;
    /**
     * These three ints are stored without range checks, so zero or negative values pass through
     * unchanged, and all three read 0 when unset.
     */
    private int pagesize;
    private int pageindex;
    private int recordcoun;
    /**
     * The lists are held by reference: mutating the list passed to a setter, or the list a getter
     * returned, changes this bean's contents as well.
     */
    private List<NumberDetail> detail;
    private List<AddServiceBean> request_services;
    private List<GoodsDetailBean> goods_desc;
    private List<RouteBean> recommend_route_info;
    private List<WaybillBean> data;

    public String getCreate_user_phone() {
        return create_user_phone;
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

    public void setCreate_user_phone(String create_user_phone) {
        this.create_user_phone = create_user_phone;
    }

    public String getWarehouse_user_phone() {
        return warehouse_user_phone;
    }

    public void setWarehouse_user_phone(String warehouse_user_phone) {
        this.warehouse_user_phone = warehouse_user_phone;
    }

    public WaybillBean getSummary_info() {
        return summary_info;
    }

    public void setSummary_info(WaybillBean summary_info) {
        this.summary_info = summary_info;
    }

    public List<AddServiceBean> getRequest_services() {
        return request_services;
    }

    public void setRequest_services(List<AddServiceBean> request_services) {
        this.request_services = request_services;
    }

    public String getSrc_area_id() {
        return src_area_id;
    }

    public void setSrc_area_id(String src_area_id) {
        this.src_area_id = src_area_id;
    }

    public String getSrc_area_name() {
        return src_area_name;
    }

    public void setSrc_area_name(String src_area_name) {
        this.src_area_name = src_area_name;
    }

    public String getStart_point_id() {
        return start_point_id;
    }

    public void setStart_point_id(String start_point_id) {
        this.start_point_id = start_point_id;
    }

    public String getDest_area_id() {
        return dest_area_id;
    }

    public void setDest_area_id(String dest_area_id) {
        this.dest_area_id = dest_area_id;
    }

    public String getDest_area_name() {
        return dest_area_name;
    }

    public void setDest_area_name(String dest_area_name) {
        this.dest_area_name = dest_area_name;
    }

    public String getMain_point_id() {
        return main_point_id;
    }

    public void setMain_point_id(String main_point_id) {
        this.main_point_id = main_point_id;
    }

    public BigDecimal getDeliver_price() {
        return deliver_price;
    }

    public void setDeliver_price(BigDecimal deliver_price) {
        this.deliver_price = deliver_price;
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

    public String getMeter_unitname() {
        return meter_unitname;
    }

    public void setMeter_unitname(String meter_unitname) {
        this.meter_unitname = meter_unitname;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<GoodsDetailBean> getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(List<GoodsDetailBean> goods_desc) {
        this.goods_desc = goods_desc;
    }

    public List<RouteBean> getRecommend_route_info() {
        return recommend_route_info;
    }

    public void setRecommend_route_info(List<RouteBean> recommend_route_info) {
        this.recommend_route_info = recommend_route_info;
    }


    // Alias accessors for deliver_price
    public BigDecimal getDeliver_pric() {
        return deliver_price;
    }

    /**
     * Writes the same deliver_price field as setDeliver_price, so whichever of the two setters
     * runs last decides what both getters return.
     */
    public void setDeliver_pric(BigDecimal deliver_pric) {
        this.deliver_price = deliver_pric;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }


    public int getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(int deliver_id) {
        this.deliver_id = deliver_id;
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

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    public BigDecimal getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(BigDecimal goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getWeight_unitname() {
        return weight_unitname;
    }

    public void setWeight_unitname(String weight_unitname) {
        this.weight_unitname = weight_unitname;
    }

    public BigDecimal getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(BigDecimal goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public List<NumberDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<NumberDetail> detail) {
        this.detail = detail;
    }

    // Alias accessors for request_services
    public List<AddServiceBean> getServices() {
        return request_services;
    }

    /**
     * Replaces the same list as setRequest_services; the last call through either name decides
     * what getRequest_services and getServices both return.
     */
    public void setServices(List<AddServiceBean> services) {
        this.request_services = services;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcoun() {
        return recordcoun;
    }

    public void setRecordcoun(int recordcoun) {
        this.recordcoun = recordcoun;
    }

    public List<WaybillBean> getData() {
        return data;
    }

    /**
     * setData swaps in the whole list reference; it does not merge with a list already held.
     */
    public void setData(List<WaybillBean> data) {
        this.data = data;
    }
}
