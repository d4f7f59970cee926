/*
 * Serializable wrapper around one Date. The getter and setter share the same Date object rather
 * than copying it.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * One day cell of the date picker popup; CalendarUtil.FormatDate turns its date into text.
 */
public class DayInfo implements Serializable {

    private Date date;

    public Date getDate() {
        return date;
    }

    /**
     * Changing a Date passed in here later also changes this cell's date.
     */
    public void setDate(Date date) {
        this.date = date;
    }
}
