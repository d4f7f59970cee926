/*
 * Holds one point entry with administrative codes, names, address parts and a selection flag, as a
 * Serializable bean. It has no no-argument constructor: an instance comes from the five-argument
 * constructor, which fills codes, names and the first address part, or from the two-argument one,
 * which fills only the id and the second address part. Everything else starts null or false and is
 * set through setters.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class CityChildContact implements Serializable {
     private String address_part1;
     private String address_part2;
     private String point_alias;


     /**
      * Its accessors are isCheck and setCheck, so bean-introspection tools see a boolean property
      * named check, not isCheck.
      */
     private boolean isCheck;
     private String level;
     private String initial;
     private String adcode;
     private String point_id;
     private String point_name;
     private String pcode;
     private String citycode;
     private String user_id;
    private String is_used3;

    public String getAddress_part2() {
          return address_part2;
     }

    public void setAddress_part2(String address_part2) {
          this.address_part2 = address_part2;
     }

    public String getAddress_part1() {
          return address_part1;
     }

    public void setAddress_part1(String address_part1) {
          this.address_part1 = address_part1;
     }



    public boolean isCheck() {
          return isCheck;
     }

    public void setCheck(boolean check) {
          isCheck = check;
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

    public String getPoint_alias() {
          return point_alias;
     }

    public void setPoint_alias(String point_alias) {
          this.point_alias = point_alias;
     }

    public String getPoint_name() {
          return point_name;
     }

    public void setPoint_name(String point_name) {
          this.point_name = point_name;
     }

    public String getLevel() {
          return level;
     }

    public void setLevel(String level) {
          this.level = level;
     }

     /**
      * The last argument is stored in address_part1; level, initial, pcode, citycode, user_id,
      * is_used3 and address_part2 stay null and isCheck stays false.
      */
     public CityChildContact(String adcode, String point_id, String point_alias, String point_name,String parts) {
          this.adcode = adcode;
          this.point_id = point_id;
          this.point_alias = point_alias;
          this.point_name = point_name;
          this.address_part1=parts;
     }

     /**
      * Leaves adcode, point names and codes null and isCheck false, so code reading them from such
      * an instance needs null checks.
      */
     public CityChildContact(String point_id, String address_part2) {
          this.point_id = point_id;
          this.address_part2 = address_part2;
     }

    public String getUser_id() {
          return user_id;
     }

    public void setUser_id(String user_id) {
          this.user_id = user_id;
     }


    public String getCitycode() {
          return citycode;
     }

    public void setCitycode(String citycode) {
          this.citycode = citycode;
     }

    public String getPcode() {
          return pcode;
     }

    public void setPcode(String pcode) {
          this.pcode = pcode;
     }

    /**
     * String flag returned as stored, null until set.
     */
    public String getIs_used3() {
          return is_used3;
     }

    public void setIs_used3(String is_used3) {
          this.is_used3 = is_used3;
     }
}
