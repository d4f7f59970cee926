/*
 * Holds a notice as a serializable value object: one notice's time window, type code and name,
 * message and creation time, plus contact and address strings and a list of DataBean entries that
 * repeat those notice fields as strings with their own ids. The only constructor fills the six
 * notice fields, and everything else is set afterwards through setters that, like the getters,
 * pass values through unchanged. Because a constructor is declared, Java supplies no no-argument
 * constructor for this class.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

    /**
     * telePhone starts as an empty string rather than null, so getTelePhone returns an empty
     * string until a setter replaces it; passing null to setTelePhone still makes it null.
     */
    private String telePhone = "";
    private String logistics_seller_name;
    private String src_detailed_address;

    /**
     * data is null until setData is called. setData keeps the caller's list reference without
     * copying it, so later changes to that list show through getData.
     */
    private List<DataBean> data;
    private String start_datetime;
    private String end_datetime;
    /**
     * notice_type is an int here but a String in DataBean, so moving a value between the two needs
     * an explicit conversion such as Integer.parseInt or String.valueOf.
     */
    private int notice_type;
    private String notice_type_name;
    private String notice_msg;
    private String create_time;

    /**
     * The six parameters map one-to-one onto the fields with the same names. telePhone,
     * logistics_seller_name, src_detailed_address and data keep their initial values.
     */
    public NoticeBean(String start_datetime, String end_datetime, int notice_type, String notice_type_name, String notice_msg, String create_time) {
        this.start_datetime = start_datetime;
        this.end_datetime = end_datetime;
        this.notice_type = notice_type;
        this.notice_type_name = notice_type_name;
        this.notice_msg = notice_msg;
        this.create_time = create_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getLogistics_seller_name() {
        return logistics_seller_name;
    }

    public void setLogistics_seller_name(String logistics_seller_name) {
        this.logistics_seller_name = logistics_seller_name;
    }

    public String getSrc_detailed_address() {
        return src_detailed_address;
    }

    public void setSrc_detailed_address(String src_detailed_address) {
        this.src_detailed_address = src_detailed_address;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_type_name() {
        return notice_type_name;
    }

    public void setNotice_type_name(String notice_type_name) {
        this.notice_type_name = notice_type_name;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public void setNotice_msg(String notice_msg) {
        this.notice_msg = notice_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * DataBean is a non-static inner class, so an instance can only be created through an existing
     * NoticeBean, as in notice.new DataBean(), and it holds a reference to that NoticeBean.
     * Serializing a DataBean therefore also writes the outer NoticeBean.
     */
    public class DataBean implements Serializable {

        private String create_time;
        private String start_datetime;
        private String load_notice_id;
        private String logistics_seller_id;
        private String end_datetime;
        private String address_id;
        private String notice_type;
        private String notice_type_name;
        private String notice_msg;

        public String getLogistics_seller_id() {
            return logistics_seller_id;
        }

        public void setLogistics_seller_id(String logistics_seller_id) {
            this.logistics_seller_id = logistics_seller_id;
        }

        public String getLoad_notice_id() {
            return load_notice_id;
        }

        public void setLoad_notice_id(String load_notice_id) {
            this.load_notice_id = load_notice_id;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getStart_datetime() {
            return start_datetime;
        }

        public void setStart_datetime(String start_datetime) {
            this.start_datetime = start_datetime;
        }

        public String getEnd_datetime() {
            return end_datetime;
        }

        public void setEnd_datetime(String end_datetime) {
            this.end_datetime = end_datetime;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public String getNotice_type_name() {
            return notice_type_name;
        }

        public void setNotice_type_name(String notice_type_name) {
            this.notice_type_name = notice_type_name;
        }

        public String getNotice_msg() {
            return notice_msg;
        }

        public void setNotice_msg(String notice_msg) {
            this.notice_msg = notice_msg;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
