/*
 * A mutable data holder for one point, route or city entry. Its string and int fields are filled
 * through one of several constructors and then read or changed through getters and setters, or
 * directly where the field is public. It answers the two CN methods with name (chinese) and
 * fullname (chinFull), so what those methods return depends on which constructor was used or
 * whether setName and setFullname were called later.
 */
package com.drarilin.shop.search;

import com.drarilin.shop.cn.CN;
import com.drarilin.shop.moder.bean.CityChildContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Every constructor takes arguments, so Java gives the class no no-arg constructor; callers must
 * pick the overload that fills the fields they need and leave the rest null or 0.
 */
public class Contact implements CN {
    /**
     * The public fields here can be changed directly as well as through their setters, and nothing
     * checks or converts the values on either path.
     */
    public String address_part1;
    public String is_load_existed ;
    public String load_id ;

    public String getLoad_id() {
        return  load_id  ;
    }
    public void setLoad_id(String load_id) {
        this.load_id = load_id ;
    }

    public String getIs_load_existed() {
        return  is_load_existed  ;
    }
    public void setIs_load_existed(String is_load_existed) {
        this.is_load_existed = is_load_existed ;
    }

    /**
     * Unlike load_id, this int copy is never derived from the string one; it stays 0 until
     * setS_load_id is called.
     */
    private int s_load_id ;

    public int getS_load_id() {
        return  s_load_id  ;
    }
    public void setS_load_id(int s_load_id) {
        this.s_load_id = s_load_id ;
    }

    /**
     * This list string and extend_point_count are stored separately, and no code here keeps the
     * count in step with the list.
     */
    public String extend_point_list ;

    public String getExtend_point_list() {
        return  extend_point_list  ;
    }
    public void setExtend_point_list(String extend_point_list) {
        this.extend_point_list = extend_point_list ;
    }

    /**
     * 城市子市信息
     */
    private List<CityChildContact> data = new ArrayList<>();

    /**
     * The list is created empty at construction, so it is non-null unless setData(null) is called,
     * and the caller gets the live list rather than a copy.
     */
    public List<CityChildContact> getData() {
        return data;
    }

    /**
     * The caller's list is stored as given, so later changes made through either reference are
     * seen by both.
     */
    public void setData(List<CityChildContact> data) {
        this.data = data;
    }

    /**
     * 经过城市名字
     */

    private String through_name ;

    public String getThrough_name() {
        return through_name;
    }

    public void setThrough_name(String through_name) {
        this.through_name = through_name;
    }


    /**
     * Like the fields above, address_id and point_type are public and also have getters and
     * setters.
     */
    public String address_id;
    private String is_deleted;
    private String main_point_name;
    public String point_type;


    private String point_name;
    private String point_id;
    private String pcode;
    private String agent_seller_id;

    private String level;
    private String citycode;
    private String center;
    public String name;
    private String initial;
    private String adcode;
    private String fullname;
    /**
     * Stored as an int; any constructor without an imgUrl argument leaves it 0.
     */
    public  int imgUrl;

    private String start_point_name;
    private String start_adcode;
    private String through_id;
    private String start_point_id;
    private String route_id;
    private String end_point_name;
    private String end_point_id;
    /**
     * Both counts default to 0 and are set only through their setters or by direct assignment.
     */
    public int extend_point_count;
    public int loads_count;

    /**
     * Only the two ids are set here, so name and fullname stay null and chinese() and chinFull()
     * return null until their setters are called.
     */
    public  Contact(String through_id,String route_id){
        this.through_id = through_id;
        this.route_id = route_id;
    }

    /**
     * Only point_name is set, so chinese() returns null here, because it reads name and not
     * point_name.
     */
    public Contact(String point_name) {
        this.point_name = point_name;
    }


    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getAddress_part1() {
        return address_part1;
    }

    public void setAddress_part1(String address_part1) {
        this.address_part1 = address_part1;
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

    public String getStart_adcode() {
        return start_adcode;
    }

    public void setStart_adcode(String start_adcode) {
        this.start_adcode = start_adcode;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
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

    public int getExtend_point_count() {
        return extend_point_count;
    }

    public void setExtend_point_count(int extend_point_count) {
        this.extend_point_count = extend_point_count;
    }

    public int getLoads_count() {
        return loads_count;
    }

    public void setLoads_count(int loads_count) {
        this.loads_count = loads_count;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getRoute_id() {
            return route_id;
        }

        public void setRoute_id(String route_id) {
            this.route_id = route_id;
        }

        public String getThrough_id() {
            return through_id;
        }

        public void setThrough_id(String through_id) {
            this.through_id = through_id;
        }

        public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    /**
     * The matching setName is declared further down, after the constructors.
     */
    public String getName() {
        return name;
    }


    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getImgUrl() {
        return imgUrl;
    }
    /**
     * Fills the four fields used by the CN methods and lookups; pcode, initial and point_type stay
     * null and imgUrl stays 0.
     */
    public Contact(String name, String adcode, String point_id, String fullname ) {
        this.name = name;
        this.adcode = adcode;
        this.point_id = point_id;
        this.fullname = fullname;

    }
    /**
     * Same as the four-argument constructor, and also stores pcode.
     */
    public Contact(String name, String adcode, String point_id, String fullname,String pcode) {
        this.name = name;
        this.adcode = adcode;
        this.point_id = point_id;
        this.fullname = fullname;
        this.pcode = pcode;

    }
    /**
     * Adds initial and imgUrl to the four core fields; pcode and point_type stay null.
     */
    public Contact(String name, String initial, String adcode, String point_id, String fullname ,int imgUrl) {
        this.name = name;
        this.initial = initial;
        this.adcode = adcode;
        this.point_id = point_id;
        this.fullname = fullname;
        this.imgUrl = imgUrl;
    }

    /**
     * Same as the six-argument constructor, and also stores point_type.
     */
    public Contact(String name, String initial, String adcode, String point_id, String fullname ,int imgUrl,String point_type) {
        this.name = name;
        this.initial = initial;
        this.adcode = adcode;
        this.point_id = point_id;
        this.fullname = fullname;
        this.imgUrl = imgUrl;
        this.point_type = point_type;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMain_point_name() {
        return main_point_name;
    }

    public void setMain_point_name(String main_point_name) {
        this.main_point_name = main_point_name;
    }

    /**
     * The CN short form is the name field, which is null for the id-only and point_name-only
     * constructors.
     */
    @Override
    public String chinese() {
        return name;
    }

    /**
     * The CN full form is the fullname field, null unless it was passed to a constructor or set
     * later.
     */
    @Override
    public String chinFull() {
        return fullname;
    }
}
