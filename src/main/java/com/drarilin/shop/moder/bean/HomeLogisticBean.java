/*
 * Bundles the data for a logistics home view: an advertise field, image text, a count, a waybill
 * object, a seller intro, a points summary, two lists of logistic entries and one of detail
 * entries, ids, and paging numbers. All members are plain getters and setters with no checks.
 * Unset lists are null rather than empty, so callers need a null check before iterating.
 */
package com.drarilin.shop.moder.bean;

import android.bluetooth.le.AdvertiseData;

import java.io.Serializable;
import java.util.List;

public class HomeLogisticBean implements Serializable {
        /**
         * The type here is android.bluetooth.le.AdvertiseData, as imported above, not a class of
         * this package.
         */
        private AdvertiseData advertise_data;
    private String imgs;
    private int count_num;
    private  PrintBean waybill_data;
    private String seller_intro;
    private Summary summary_points_info;
    private List<LogisticBean> zone_list;
    private List<LogisticDetailBean> rev_data;
    private String cid;
    private String seller_id;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_intro() {
        return seller_intro;
    }

    public void setSeller_intro(String seller_intro) {
        this.seller_intro = seller_intro;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public List<LogisticDetailBean> getRev_data() {
        return rev_data;
    }

    public void setRev_data(List<LogisticDetailBean> rev_data) {
        this.rev_data = rev_data;
    }

    public List<LogisticBean> getZone_list() {
        return zone_list;
    }

    public void setZone_list(List<LogisticBean> zone_list) {
        this.zone_list = zone_list;
    }

    public int getCount_num() {
        return count_num;
    }

    public void setCount_num(int count_num) {
        this.count_num = count_num;
    }

    public PrintBean getWaybill_data() {
        return waybill_data;
    }

    public void setWaybill_data(PrintBean waybill_data) {
        this.waybill_data = waybill_data;
    }

    public AdvertiseData getAdvertise_data() {
        return advertise_data;
    }

    public void setAdvertise_data(AdvertiseData advertise_data) {
        this.advertise_data = advertise_data;
    }

    /**
     * Non-static inner class: building one needs an outer instance, as in bean.new Summary(), and
     * it keeps a reference to that bean. Its two counters are public, so they can be changed
     * directly as well as through the setters.
     */
    public class Summary implements Serializable {

        public int getExtend_points_cnt() {
            return extend_points_cnt;
        }

        public void setExtend_points_cnt(int extend_points_cnt) {
            this.extend_points_cnt = extend_points_cnt;
        }

        public int getMain_points_cnt() {
            return main_points_cnt;
        }

        public void setMain_points_cnt(int main_points_cnt) {
            this.main_points_cnt = main_points_cnt;
        }

        public int extend_points_cnt;
        public int main_points_cnt;
    }

    public Summary getSummary_points_info() {
        return summary_points_info;
    }

    public void setSummary_points_info(Summary summary_points_info) {
        this.summary_points_info = summary_points_info;
    }


    /**
     * Paging values live beside the content fields. data and zone_list are separate lists of the
     * same element type, and setting one does not change the other.
     */
    private int pagesize;
    /**
     * Nothing here relates pageindex, pagesize and recordcount, so the caller works out the page
     * count: with pagesize 10 and recordcount 25, the ceiling of 25/10 gives 3 pages.
     */
    private int pageindex;
    private int recordcount;
    private List<LogisticBean> data;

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

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<LogisticBean> getData() {
        return data;
    }

    public void setData(List<LogisticBean> data) {
        this.data = data;
    }

}
