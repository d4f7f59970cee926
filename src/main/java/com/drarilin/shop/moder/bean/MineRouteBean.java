/*
 * Serializable reply for the user's routes: data holds routes_list, and each Routes has an id, a
 * name, an is_off flag and a detail list of Contact points. Callers go getData().getRoutes_list()
 * and then getDetail() per route. Any level may be null when missing from the reply, so each step
 * needs a null check.
 */
package com.drarilin.shop.moder.bean;

import com.drarilin.shop.search.Contact;

import java.io.Serializable;
import java.util.List;

/**
 * The user's routes: data.routes_list, each route with its points in detail.
 */
public class MineRouteBean implements Serializable {

    /**
     * Null until set or parsed, so check getData() before reading the route list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<Routes> routes_list;

        public List<Routes> getRoutes_list() {
            return routes_list;
        }

        public void setRoutes_list(List<Routes> routes_list) {
            this.routes_list = routes_list;
        }
    }

    public static class Routes implements Serializable {

        private String route_id;
        private String route_name;
        /**
         * An int, so an is_off missing from the data reads as 0.
         */
        private int is_off;
        /**
         * The points reuse Contact from the search package, so one route's detail list has the
         * same element type that package works with.
         */
        private List<Contact> detail;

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

        public int getIs_off() {
            return is_off;
        }

        public void setIs_off(int is_off) {
            this.is_off = is_off;
        }

        public List<Contact> getDetail() {
            return detail;
        }

        public void setDetail(List<Contact> detail) {
            this.detail = detail;
        }
    }
}
