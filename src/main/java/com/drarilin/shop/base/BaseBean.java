/*
 * Gson maps returnState to code and returnData to data. msg has no annotation, so it is read from
 * a JSON key named msg when one is present.
 */
package com.drarilin.shop.base;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope: returnState (1 means success) and returnData. msg is only filled in by
 * presenters when they turn an error into a bean.
 */
public class BaseBean<T> {

    @SerializedName("returnState")
    private int code;
    /**
     * Stays an empty string when the reply has no msg.
     */
    private String msg = "";
    @SerializedName("returnData")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
