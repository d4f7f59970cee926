/*
 * Either field is null when the reply omits it. The setters store the given list and object as
 * they are, without copying.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the shop list: the companies in data and the user's own ids in user_info.
 */
public class SellerFirstBean implements Serializable {

    /**
     * Gson keeps the JSON array's order, so the list order is the server's order.
     */
    private List<NameAuthenBean> data;
    private UserInfo user_info;

    public List<NameAuthenBean> getData() {
        return data;
    }

    public void setData(List<NameAuthenBean> data) {
        this.data = data;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
