/*
 * Wraps one page of route results: three int paging values sit beside a single Moder. The Moder
 * holds a seller id and name plus a list of Routes_list, and each Routes_list holds a route id and
 * name plus a list of RouteBean details. Both nested classes are inner (non-static), so each needs
 * an enclosing RouteListBean instance, and serializing one also writes out that enclosing
 * instance.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

public class RouteListBean implements Serializable {

    /**
     * All three paging values are ints that read 0 when never set; nothing here checks them
     * against the size of the route lists.
     */
    private int pagesize;
    private int pageindex;
    private int recordcoun;
    private Moder data;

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

    /**
     * Returns the stored Moder or null; no empty Moder is ever created here.
     */
    public Moder getData() {
        return data;
    }

    public void setData(Moder data) {
        this.data = data;
    }

    /*大分类*/
    public class Moder implements Serializable {
        private String logistics_seller_id;

        private String logistics_seller_name;
        private List<Routes_list> routes_list;

        public List<Routes_list> getRoutes_list() {
            return routes_list;
        }

        public void setRoutes_list(List<Routes_list> routes_list) {
            this.routes_list = routes_list;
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
    }

    /**
     * Being non-static, this class holds an implicit reference to its enclosing RouteListBean, so
     * it can be created only through an outer instance.
     */
    public class Routes_list implements Serializable  {
        /*小分类*/
        private String route_id;
        private String route_name;
        private List<RouteBean> detail;

        public List<RouteBean> getDetail() {
            return detail;
        }

        public void setDetail(List<RouteBean> detail) {
            this.detail = detail;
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

    }


}
