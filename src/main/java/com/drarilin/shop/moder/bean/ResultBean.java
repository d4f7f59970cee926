/*
 * Plain holder with a getter and setter per field; the methods neither check nor change values, so
 * a key missing from a reply leaves its field null.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply of profile edits and uploads: the current logo and alias names.
 */
public class ResultBean implements Serializable {

    /**
     * A default Gson, as BaseConverterFactory builds, matches JSON keys to these exact field
     * names, so renaming a field stops its value from being read.
     */
    private String logo_url;
    private String seller_alias_name;
    private String user_alias_name;

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getSeller_alias_name() {
        return seller_alias_name;
    }

    public void setSeller_alias_name(String seller_alias_name) {
        this.seller_alias_name = seller_alias_name;
    }

    public String getUser_alias_name() {
        return user_alias_name;
    }

    public void setUser_alias_name(String user_alias_name) {
        this.user_alias_name = user_alias_name;
    }
}
