/*
 * Getters only. Both values stay null if the reply lacks them, and they are read together to make
 * the user info request.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply type of HomeApis.wxLogin (the WeChat access token); WXEntryActivity reads the token and
 * the openid to ask for the user info.
 */
public class WechatLoginBean implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
