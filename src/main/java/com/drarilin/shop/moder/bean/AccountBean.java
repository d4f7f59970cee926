/*
 * Serializable holder of one day's summary fields, all kept as text, plus a list of that day's
 * rows that callers add to.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of an account listing (an element of WalletBean.day_total). listchild is not sent by the
 * server: it starts empty and the screens fill it with that day's AccountDayBean rows.
 */
public class AccountBean implements Serializable {

    private String date_time;
    private String for_date;
    private String weekStr;
    private String cnt;
    /**
     * The initializer runs for instances made through the constructor, so getListchild() is not
     * null for them. With no setter, callers add rows to the live list it returns.
     */
    private List<AccountDayBean> listchild = new ArrayList<>();

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getFor_date() {
        return for_date;
    }

    public void setFor_date(String for_date) {
        this.for_date = for_date;
    }

    /**
     * weekStr has a getter but no setter, so it is set only reflectively, as by a JSON parser.
     */
    public String getWeekStr() {
        return weekStr;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public List<AccountDayBean> getListchild() {
        return listchild;
    }
}
