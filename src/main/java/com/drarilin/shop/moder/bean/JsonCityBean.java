/*
 * Area record filled from JSON with code, name, sign, point id, initial and full name, all as
 * text. Some fields have setters so callers can adjust an entry after parsing, while areaname and
 * area_sign are read-only.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * An area read from the city json assets (Utils.parseData). adcode is the numeric area code as
 * text; area_sign "1" marks a district that is handled through its city.
 */
public class JsonCityBean implements Serializable {

    /**
     * Kept as a String, so comparisons are textual. Callers that need a number must parse it and
     * handle null or non-digit input.
     */
    private String adcode;
    private String areaname;
    /**
     * area_sign is text, so the check against "1" must be a string comparison.
     */
    private String area_sign;
    private String point_id;
    private String initial;
    private String fullname;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAreaname() {
        return areaname;
    }

    /**
     * areaname and area_sign have no setters and are filled only by parsing.
     */
    public String getArea_sign() {
        return area_sign;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
