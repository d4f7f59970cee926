/*
 * Plain serializable record of a colleague's id, name and mobile number, all text, with matching
 * getters and setters and no checks. Any field may therefore be null or empty, and callers must
 * allow for that before displaying or dialing.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * A colleague (employee) of the user's company.
 */
public class ColleageBean implements Serializable {

    private String user_id;
    private String user_name;
    private String mobile_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
