/*
 * Holds one city, region or point entry with codes, names, route identifiers, load data and a
 * nested list of Contact entries, as a Serializable bean. Seven constructors each fill a different
 * subset of fields, and whatever they skip stays null, 0 or, for data, an empty list. Some fields
 * are public and some private, so several values can be changed either directly or through
 * setters, with no checks on either path.
 */
package com.drarilin.shop.moder.bean;

import com.drarilin.shop.search.Contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityContact implements Serializable {

    /**
     * Public, like load_id, is_load_existed, loads_count, extend_point_count, name, address_id,
     * imgUrl, point_alias, pcode, point_type and data; direct writes to these bypass the setters.
     */
    public String address_part1;

    public String load_id;

    public String is_load_existed;

    /**
     * A single String kept apart from extend_point_count; nothing here keeps the count in step
     * with this text.
     */
    private String extend_point_list;
    public int  loads_count;

    public int extend_point_count;
    public String name;
    private String citycode;
    private String center;
    private String level;

    public String address_id;
    /**
     * An int, set only by the six- and seven-argument constructors or by a direct field write,
     * since it has a getter but no setter.
     */
    public int imgUrl;
    private String initial;
    private String fullname;
    private String adcode;
    private String regionName;

    private String through_id;
    private String route_id;
    private String point_id;
    public String point_alias;
    private String point_name;
    public String pcode;
    public String point_type;
    private int regionId;
    /**
     * Starts as an empty ArrayList, so getData returns a non-null list unless setData(null) or a
     * direct write stores null.
     */
    public List<Contact> data = new ArrayList<>();


    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * Fills only regionName and regionId; data still starts empty.
     */
    public CityContact(String regionName, int regionId) {
        this.regionName = regionName;
        this.regionId = regionId;
    }

    /**
     * Leaves every field at its default, null Strings, 0 ints and an empty data list, for callers
     * that fill the entry through setters or field writes.
     */
    public CityContact() {
    }
    /**
     * The single String goes to point_name, not name, so new CityContact("X") leaves getName()
     * returning null.
     */
    public CityContact(String point_name) {
        this.point_name = point_name;

    }
    /**
     * First argument is through_id and second route_id; both are Strings, so swapping them still
     * compiles but stores the ids crosswise.
     */
    public CityContact(String through_id,String route_id) {
        this.through_id = through_id;
        this.route_id=route_id;

    }

     /**
      * The fourth argument goes to fullname; initial, imgUrl and point_type stay unset.
      */
     public CityContact(String name, String adcode, String point_id, String fullname) {
          this.name = name;
          this.adcode = adcode;
          this.point_id = point_id;
          this.fullname = fullname;
     }

     /**
      * Same as the four-argument form plus initial and imgUrl; point_type stays null.
      */
     public CityContact(String name, String initial, String adcode, String point_id, String fullcname,
                        int imgUrl) {
          this.name = name;
          this.initial = initial;
          this.adcode = adcode;
          this.point_id = point_id;
          this.fullname = fullcname;
          this.imgUrl = imgUrl;

     }
    /**
     * Extends the six-argument form with point_type; all text arguments are positional Strings, so
     * an order mistake compiles without warning.
     */
    public CityContact(String name, String initial, String adcode, String point_id, String fullcname,
                       int imgUrl,String point_type) {
          this.name = name;
          this.initial = initial;
          this.adcode = adcode;
          this.point_id = point_id;
          this.fullname = fullcname;
          this.imgUrl = imgUrl;
         this.point_type=point_type;

     }

    public String getPoint_alias() {
          return point_alias;
     }

    public void setPoint_alias(String point_alias) {
          this.point_alias = point_alias;
     }

    /**
     * Returns the same list object held in data, so adding or removing entries through it changes
     * this instance.
     */
    public List<Contact> getData() {
          return data;
     }

    public void setData(List<Contact> data) {
          this.data = data;
     }

    public String getPcode() {
          return pcode;
     }

    public void setPcode(String pcode) {
          this.pcode = pcode;
     }

    public String getAddress_part1() {
          return address_part1;
     }

    public void setAddress_part1(String address_part1) {
          this.address_part1 = address_part1;
     }

    public String getLoad_id() {
          return load_id;
     }

    public void setLoad_id(String load_id) {
          this.load_id = load_id;
     }

    public String getIs_load_existed() {
          return is_load_existed;
     }

    public void setIs_load_existed(String is_load_existed) {
          this.is_load_existed = is_load_existed;
     }

    public String getExtend_point_list() {
          return extend_point_list;
     }

    public void setExtend_point_list(String extend_point_list) {
          this.extend_point_list = extend_point_list;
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
     * name has no setter; after construction it changes only through the public field.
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

    /**
     * The parameter named fullcname is written to fullname.
     */
    public void setFullname(String fullcname) {
          this.fullname = fullcname;
     }

    /**
     * Returns 0 when no constructor or direct write set it.
     */
    public int getImgUrl() {
          return imgUrl;
     }
}
