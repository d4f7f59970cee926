/*
 * Holds a seller's wallet figures: a list of daily entries, one monthly summary and two BigDecimal
 * amounts, each behind a getter and setter. The monthly summary is an inner class whose totals are
 * all Strings, so they must be parsed before any arithmetic, while gift_fee and money can be used
 * directly once they are non-null.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WalletBean implements Serializable {

    private List<AccountBean> day_total;//明细
    private MonthTotal month_total;
    private String seller_id;//商家id
    /**
     * gift_fee and money stay null until set; no zero default is given.
     */
    private BigDecimal gift_fee;
    private BigDecimal money;

    public List<AccountBean> getDay_total() {
        return day_total;
    }

    public void setDay_total(List<AccountBean> day_total) {
        this.day_total = day_total;
    }

    public MonthTotal getMonth_total() {
        return month_total;
    }

    public void setMonth_total(MonthTotal month_total) {
        this.month_total = month_total;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public BigDecimal getGift_fee() {
        return gift_fee;
    }

    public void setGift_fee(BigDecimal gift_fee) {
        this.gift_fee = gift_fee;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    /**
     * MonthTotal is a non-static inner class, so creating one needs an existing WalletBean
     * (wallet.new MonthTotal()), and each instance keeps a reference to it that serialization also
     * writes.
     */
    public class MonthTotal implements Serializable {

        private String month_pickup_total;
        private String total_num;
        private String for_date;
        private String total_money;

        public String getMonth_pickup_total() {
            return month_pickup_total;
        }

        public void setMonth_pickup_total(String month_pickup_total) {
            this.month_pickup_total = month_pickup_total;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getFor_date() {
            return for_date;
        }

        public void setFor_date(String for_date) {
            this.for_date = for_date;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
