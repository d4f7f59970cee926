/*
 * Holds the login reply's values unchanged. Ids are kept as strings, so any empty check or
 * comparison happens where they are read.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply of the login requests: the session token, the company ids and the user's profile.
 */
public class Siteinfo implements Serializable {

    /**
     * Session token. With a default Gson the JSON key must be exactly access_token, and the same
     * rule holds for every field here.
     */
    private String access_token;
    /**
     * seller_id and shop_id are strings. Gson's string adapter also reads a JSON number into them
     * as its text.
     */
    private String seller_id;
    private String shop_id;
    private UserInfo user_info;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
