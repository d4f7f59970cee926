/*
 * Holds the WeChat pay parameters twice: flat at the top level, and nested in Payparams under the
 * same six names. Both sets have getters only. A reply given in one shape leaves the other set
 * null.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * Reply of the pay requests. The WeChat pay parameters come either at the top level or in
 * pay_params; the screens use pay_params.
 */
public class ResultStringBean implements Serializable {

    /**
     * There are no setters, so these fields are filled only by reflection when a reply is parsed.
     * All six are strings, including timestamp.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Null when the reply carries the parameters only at the top level.
     */
    private Payparams pay_params;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public Payparams getPay_params() {
        return pay_params;
    }

    /**
     * Static and Serializable like the outer class, so it is parsed without an outer instance and
     * is serialized along with the reply. It has getters only.
     */
    public static class Payparams implements Serializable {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
