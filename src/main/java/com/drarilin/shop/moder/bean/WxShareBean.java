/*
 * Holds share data made of a location string and a start and an end point, each point given as an
 * adcode, a point id and an alias. Start and End are identical non-static inner classes with only
 * a constructor and no accessors. Their values are therefore fixed at construction and can only be
 * read by code inside WxShareBean.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class WxShareBean implements Serializable{

    private String locations;  //地址
    private Start start;
    private End end;


    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public Start getStart() {
        return start;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    public End getEnd() {
        return end;
    }

    public void setEnd(End end) {
        this.end = end;
    }

    public class Start implements Serializable {
        private String adcode;
        private String point_id;
        private String point_alias;

        public Start(String adcode, String point_id, String point_alias) {
            this.adcode = adcode;
            this.point_id = point_id;
            this.point_alias = point_alias;
        }
    }

    public class End implements Serializable {
        private String adcode;
        private String point_id;
        private String point_alias;

        public End(String adcode, String point_id, String point_alias) {
            this.adcode = adcode;
            this.point_id = point_id;
            this.point_alias = point_alias;
        }

    }
}
