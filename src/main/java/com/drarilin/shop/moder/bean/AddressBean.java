/*
 * Mutable, serializable pair of a user id and a mobile number, both as text. Getters return null
 * until the value is set or parsed, and setters perform no checks.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Answer of the chat-user and opinion requests: the user to talk to and a phone number.
 */
public class AddressBean implements Serializable {

    private String user_id;
    private String mobile_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
