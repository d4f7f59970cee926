/*
 * A flat, mutable, Serializable holder for many groups of route, network point, bid, waybill and
 * address values, with no behaviour beyond storing them. Each getter returns its field unchanged
 * and each setter overwrites it, with no check, conversion or derived value. The two constructors
 * each fill only one small group of fields; every other String or object stays null, every int
 * stays 0 and the boolean stays false until a setter runs. The list field lets one instance carry
 * nested instances of the same type, and ex_addrs carries LoadBean items. Two accessor pairs read
 * and write fields whose names differ from the accessor names.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implementing Serializable with no field marked transient means every field is written out with
 * the instance, including both nested lists and whatever objects they hold.
 */
public class RouteBean implements Serializable {


    /**
     * 网点申请相关
     * create_time  seller_name  seller_alias_name
     */

    private String create_time;

    /**
     * seller_name and seller_alias_name are independent; setting one never fills or changes the
     * other.
     */
    private String seller_name;
    private String seller_alias_name;

    private String main_point_name;

    public String getLoad_detailed_address() {
        return load_detailed_address;
    }

    public void setLoad_detailed_address(String load_detailed_address) {
        this.load_detailed_address = load_detailed_address;
    }

    /**
     * This field is separate from detailed_address; the two are never copied into each other, so a
     * caller must set whichever one the reader expects.
     */
    private String load_detailed_address;
    /**
     * 审核通过及未通过
     */
    private List<RouteBean> list;

    /**
     * Returns the stored reference itself, so a caller that changes the returned list changes this
     * bean's contents; it is null until setList is called.
     */
    public List<RouteBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show
     * through here; nothing prevents a list from holding this same instance and forming a cycle.
     */
    public void setList(List<RouteBean> list) {
        this.list = list;
    }

    /**
     * 网点详细信息
     */

    private String ex_list;
    /**
     * Kept apart from the ex_list string above; setting either one leaves the other untouched, so
     * they can disagree.
     */
    private List<LoadBean> ex_addrs;

    /**
     * 运单管理
     * dap_1
     * dap_2
     * dap_3
     * dap_4
     * is_auth
     */
    private String dap_1;
    private String dap_2;
    private String dap_3;
    private String dap_4;
    /**
     * is_auth is held as text, not as a boolean, so any string, including null, is stored exactly
     * as given and callers must compare the text themselves.
     */
    private String is_auth;

    /**
     * 运单列表
     * goods_num
     * total_price
     * max_pickup_price 取件费用
     * min_price    max_price 运费
     */

    private String goods_num;
    /**
     * Amounts such as total_price are Strings and no arithmetic happens in this class, so callers
     * must parse them and handle null or non-numeric text themselves.
     */
    private String total_price;

    /**
     * Declared near min_price, while max_price comes further down; nothing relates the pickup fee
     * to those two fields.
     */
    private  String max_pickup_price ;
    private String min_price ;

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Pairs with min_price, but neither setter compares them, so a minimum larger than the maximum
     * is stored without complaint.
     */
    private  String max_price;

    /**
     * Because this is a primitive int, a bean whose count was never set reads 0, the same as a
     * real count of zero.
     */
    private int ps_cnt ;
    public int getPs_cnt() {
        return ps_cnt;
    }

    public void setPs_cnt(int ps_cnt) {
        this.ps_cnt = ps_cnt;
    }
    private String combo_desc;

    /**
     * visit_times is a String that has no link to the int visit_count further down, which is
     * reached only through the expose_times accessors.
     */
    private  String visit_times;
    public String getCombo_desc() {
        return combo_desc;
    }

    public void setCombo_desc(String combo_desc) {
        this.combo_desc = combo_desc;
    }

    public String getVisit_times() {
        return visit_times;
    }

    public void setVisit_times(String visit_times) {
        this.visit_times = visit_times;
    }

    public String getShow_times() {
        return show_times;
    }

    public void setShow_times(String show_times) {
        this.show_times = show_times;
    }

    /**
     * Like visit_times, show_times is a String and undergoes no parsing here.
     */
    private String show_times;

    //订单ID
    private String sid;

    //体积费
    private String bulk_fee;
    /**
     * transport and transport_type are two separate fields; setting one does not fill the other.
     */
    private String transport;
    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    /**
     * weight_fee and lowest_fee sit with bulk_fee as three independent String amounts; no total or
     * minimum is worked out from them here.
     */
    private String weight_fee;
    private String lowest_fee;
    /**
     *         transport_type  到货方式
     *         arrive_days 到达天数
     *         max_bid, min_bid投标起始金额
     */
    private String transport_type;
    private String arrive_days;
    /**
     * max_bid and min_bid are both Strings with no ordering check between them, so the stored
     * range may be reversed or empty.
     */
    private String max_bid;

    public String getMax_pickup_price() {
        return max_pickup_price;
    }

    public void setMax_pickup_price(String max_pickup_price) {
        this.max_pickup_price = max_pickup_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }


    private String min_bid;



    public String getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(String transport_type) {
        this.transport_type = transport_type;
    }

    public String getArrive_days() {
        return arrive_days;
    }

    public void setArrive_days(String arrive_days) {
        this.arrive_days = arrive_days;
    }

    public String getMax_bid() {
        return max_bid;
    }

    public void setMax_bid(String max_bid) {
        this.max_bid = max_bid;
    }

    public String getMin_bid() {
        return min_bid;
    }

    public void setMin_bid(String min_bid) {
        this.min_bid = min_bid;
    }

    /**
     * money2 is the only amount held as BigDecimal; it has no link to the String money field, so
     * setting one leaves the other null or stale.
     */
    private BigDecimal money2;

    public BigDecimal getMoney2() {
        return money2;
    }

    public void setMoney2(BigDecimal money2) {
        this.money2 = money2;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * 汇款凭证
     */

    private String net_id;
    private String reason;

    public String getNet_id() {
        return net_id;
    }

    public void setNet_id(String net_id) {
        this.net_id = net_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * A primitive int, so an unset status reads 0 and cannot be told apart from a status that was
     * explicitly set to 0.
     */
    private int status;



    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     *  运输方接受运单取货点审核地址列表
     */
    public String getEx_list() {
        return ex_list;
    }

    public void setEx_list(String ex_list) {
        this.ex_list = ex_list;
    }

    public List<LoadBean> getEx_addrs() {
        return ex_addrs;
    }

    public void setEx_addrs(List<LoadBean> ex_addrs) {
        this.ex_addrs = ex_addrs;
    }

    /**
     * 运输方的网点详情
     */
    private String rank;

    /**
     * Returns rank exactly as stored; a bean built by either constructor gives null here.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * 网点投标
     */
    private int is_off; //是否无效投标： 0：投标有效 1：投标无效（后台已审核并获取投标无效原因）

    /**
     * Returns the int flag with no range check; any value passed to setIs_off, not only 0 or 1,
     * comes back unchanged.
     */
    public int getIs_off() {
        return is_off;
    }

    public void setIs_off(int is_off) {
        this.is_off = is_off;
    }

    public String getBid_id() {
        return bid_id;
    }

    public void setBid_id(String bid_id) {
        this.bid_id = bid_id;
    }

    private String bid_id;

    public int getIs_stop() {
        return is_stop;
    }

    public void setIs_stop(int is_stop) {
        this.is_stop = is_stop;
    }

    /**
     * Like is_off, this int flag defaults to 0 when never set, which reads as the not-stopped
     * case.
     */
    private int is_stop;  //是否停止投标。0：未停止投标 1：已停止投标

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * money is text while money2 is BigDecimal; callers reading one will not see values set
     * through the other.
     */
    private String money;
    /*------主干道（始发点和结束点）---------*/
    private String start_point_name;

    public String getMain_point_name() {
        return main_point_name;
    }

    public void setMain_point_name(String main_point_name) {
        this.main_point_name = main_point_name;
    }

    public String getMain_point_id() {
        return main_point_id;
    }

    public void setMain_point_id(String main_point_id) {
        this.main_point_id = main_point_id;
    }

    /**
     * main_point_id and main_point_name are set independently; no constructor fills either of
     * them.
     */
    private String main_point_id;

    /**
     * end_point_name is one of the two fields filled by the two-argument constructor; its matching
     * end_point_id is never set there.
     */
    private String end_point_name;

    /**
     * 我要当支线网点
     */

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_alias_name() {
        return seller_alias_name;
    }

    public void setSeller_alias_name(String seller_alias_name) {
        this.seller_alias_name = seller_alias_name;
    }

    /**
     * 删除网点弹框关联运单信息
     */
    private int r_cnt; //- 还在中转阶段的运单数量
    private int ex_cnt; //- 关联视频审核中或审核失败的取货路线

    public int getR_cnt() {
        return r_cnt;
    }

    public void setR_cnt(int r_cnt) {
        this.r_cnt = r_cnt;
    }

    public int getEx_cnt() {
        return ex_cnt;
    }

    public void setEx_cnt(int ex_cnt) {
        this.ex_cnt = ex_cnt;
    }

    /**
     * Defaults to false for every new instance, since neither constructor touches it.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Because the getter is isSelect() and this setter is setSelect, accessor-based code sees a
     * property named select, while the field itself is named isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 支线网点管理
     */
    private String is_fetch_unbound;

    /**
     * This flag is held as a String, so any text is stored as given and nothing here turns it into
     * a boolean.
     */
    public String getIs_fetch_unbound() {
        return is_fetch_unbound;
    }

    public void setIs_fetch_unbound(String is_fetch_unbound) {
        this.is_fetch_unbound = is_fetch_unbound;
    }

    private String logistics_zone_id;

    public String getLogistics_zone_id() {
        return logistics_zone_id;
    }

    public void setLogistics_zone_id(String logistics_zone_id) {
        this.logistics_zone_id = logistics_zone_id;
    }

    public String getLogistics_zone_name() {
        return logistics_zone_name;
    }

    public void setLogistics_zone_name(String logistics_zone_name) {
        this.logistics_zone_name = logistics_zone_name;
    }

    private String logistics_zone_name;


    /**
     *     支线网点 seller_id
     */
    private String seller_id;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    /**
     *     取货路线管理
     */
    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLogistics_seller_name() {
        return logistics_seller_name;
    }

    public void setLogistics_seller_name(String logistics_seller_name) {
        this.logistics_seller_name = logistics_seller_name;
    }

    private String logistics_seller_name;


    /**
     * call_times 存于 call_count，expose_times 存于 visit_count
     */
    private int call_count;

    /**
     * No getCall_count exists, so this pair is the only accessor route to call_count; code that
     * reads fields by name finds call_count, while code that goes through the accessors finds
     * call_times.
     */
    public int getCall_times() {
        return call_count;
    }

    public void setCall_times(int call_times) {
        this.call_count = call_times;
    }

    /**
     * Reads visit_count, not visit_times; as with call_times, the accessor name and the field name
     * differ, so field-based and accessor-based readers see the value under different names.
     */
    public int getExpose_times() {
        return visit_count;
    }

    public void setExpose_times(int expose_times) {
        this.visit_count = expose_times;
    }

    /**
     * An int, so an exposure count that was never set reads 0.
     */
    private int visit_count;

    public String getDap_1() {
        return dap_1;
    }

    public void setDap_1(String dap_1) {
        this.dap_1 = dap_1;
    }

    public String getDap_2() {
        return dap_2;
    }

    public void setDap_2(String dap_2) {
        this.dap_2 = dap_2;
    }

    public String getDap_3() {
        return dap_3;
    }

    public void setDap_3(String dap_3) {
        this.dap_3 = dap_3;
    }

    public String getDap_4() {
        return dap_4;
    }

    public void setDap_4(String dap_4) {
        this.dap_4 = dap_4;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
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

    /**
     * adcode, bscard_f and bscard_b are plain Strings stored as given, with no format check.
     */
    private String adcode;
    private String bscard_f;
    private String bscard_b;

    private String logistics_seller_id;

    public String getLogistics_seller_id() {
        return logistics_seller_id;
    }

    public void setLogistics_seller_id(String logistics_seller_id) {
        this.logistics_seller_id = logistics_seller_id;
    }

    /**
     * 路线详细
     * detailed_area
     * distance    distance_unitname
     * contacts_encrypted_phone
     * through_main_count
     * through_extend_count
     * is_extend_point
     * loads_count
     */
    private String detailed_area;
    private String distance;
    private String distance_unitname;
    /**
     * The value is stored and returned exactly as given; no encryption or decryption happens in
     * this class.
     */
    private String contacts_encrypted_phone;
    /**
     * through_main_count and through_extend_count are separate ints and nothing here derives one
     * from the other or from any list size.
     */
    private int through_main_count;
    private int through_extend_count;

    public String getDetailed_area() {
        return detailed_area;
    }

    public void setDetailed_area(String detailed_area) {
        this.detailed_area = detailed_area;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance_unitname() {
        return distance_unitname;
    }

    public void setDistance_unitname(String distance_unitname) {
        this.distance_unitname = distance_unitname;
    }

    public String getContacts_encrypted_phone() {
        return contacts_encrypted_phone;
    }

    public void setContacts_encrypted_phone(String contacts_encrypted_phone) {
        this.contacts_encrypted_phone = contacts_encrypted_phone;
    }

    public int getThrough_main_count() {
        return through_main_count;
    }

    public void setThrough_main_count(int through_main_count) {
        this.through_main_count = through_main_count;
    }

    public int getThrough_extend_count() {
        return through_extend_count;
    }

    public void setThrough_extend_count(int through_extend_count) {
        this.through_extend_count = through_extend_count;
    }

    /**
     * is_extend_point is an int flag with no range check and reads 0 when never set.
     */
    public int getIs_extend_point() {
        return is_extend_point;
    }

    public void setIs_extend_point(int is_extend_point) {
        this.is_extend_point = is_extend_point;
    }

    public int getLoads_count() {
        return loads_count;
    }

    public void setLoads_count(int loads_count) {
        this.loads_count = loads_count;
    }

    private int is_extend_point;
    /**
     * Unlike the other fields, loads_count is public, so it can be assigned directly without going
     * through setLoads_count; both routes write to the same field.
     */
    public int loads_count;

    /**
     * 路线详情  bid_id    net_id
     * through_id
     * through_name
     */
    private String through_id;

    public String getThrough_name() {
        return through_name;
    }

    public void setThrough_name(String through_name) {
        this.through_name = through_name;
    }

    private String through_name;
    /**
     * load_id and load_name are set independently; neither constructor fills them.
     */
    private String load_id;
    private String load_name;
    /**
     * 取货路线管理
     * route_id  route_name
     */
    private String route_id;
    private String route_name;

    public String getLoad_id() {
        return load_id;
    }

    public void setLoad_id(String load_id) {
        this.load_id = load_id;
    }

    public String getLoad_name() {
        return load_name;
    }

    public void setLoad_name(String load_name) {
        this.load_name = load_name;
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

    /**
     * 地址管理列表
     * detailed_address;//string详细地址
     * door_photo_url;//string门面照片路径
     * contacts_person;//string联系人
     * contacts_phone;//string联系电话
     * contacts_tel;//string座机
     */
    private String detailed_address;
    private String door_photo_url;
    private String contacts_person;
    private String contacts_phone;
    private String contacts_tel;

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getDoor_photo_url() {
        return door_photo_url;
    }

    public void setDoor_photo_url(String door_photo_url) {
        this.door_photo_url = door_photo_url;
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

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    /**
     * point_id is unrelated to main_point_id and start_point_id; each is set separately.
     */
    private String point_id;

    /**
     *  longitude 经度
     *  latitude 纬度
     */
    private String longitude;
    /**
     * Longitude and latitude are stored as text, with no parsing and no range check on the
     * coordinate values.
     */
    private String latitude;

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

    /**
     * 网点
     * point_name;//string网点名称
     *     address_id;//string请求地址ID值 传递此值
     */
    private String point_name;
    private String address_id;
    private String address_name;
    /**
     * point_type is set only through this field's setter or by the four-argument constructor.
     */
    private String point_type;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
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

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    /**
     * Fills only the point name, address id, address name and point type. Because this class
     * declares constructors, it has no no-argument constructor, so every instance created in code
     * must come from this one or the two-argument one.
     */
    public RouteBean(String point_name, String address_id, String address_name, String point_type) {
        this.point_name = point_name;
        this.address_id = address_id;
        this.address_name = address_name;
        this.point_type = point_type;


    }

    /**
     * Sets just the start and end names; the matching start_point_id and end_point_id stay null
     * until their setters run.
     */
    public RouteBean(String start_point_name, String end_point_name) {
        this.start_point_name = start_point_name;
        this.end_point_name = end_point_name;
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

    /**
     * start_point_id and end_point_id are never filled by a constructor, only by their setters.
     */
    private String start_point_id;

    private String end_point_id;

    /**
     * Returns through_id as stored, which is null unless setThrough_id was called.
     */
    public String getThrough_id() {
        return through_id;
    }

    public void setThrough_id(String through_id) {
        this.through_id = through_id;
    }
}
