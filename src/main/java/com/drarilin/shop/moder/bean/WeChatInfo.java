/*
 * Getters only: every field is set by reflection when the reply is parsed. A missing key leaves a
 * string field null and leaves sex at 0, which reads as unknown.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply type of HomeApis.getInfo (the WeChat user info); WXEntryActivity stores these fields for
 * the WeChat sign-in and bind requests.
 */
public class WeChatInfo implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * 1 male, 2 female, 0 unknown.
     */
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    /**
     * The key spelling follows the WeChat user info reply exactly, unseparated lowercase included,
     * because the names must match for parsing.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
