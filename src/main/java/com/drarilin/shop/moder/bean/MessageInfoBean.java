/*
 * Holds three integer codes of a pushed message, each with a getter and a setter. A field missing
 * from the data stays 0, which is none of the msg_type values listed above, so such a message
 * matches no known kind.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * A pushed message. msg_type 35 is an outlet application, 36 a wallet message, 37 an outlet
 * status message.
 */
public class MessageInfoBean implements Serializable {

    private int msg_type;
    private int net_status;
    private int apply_status;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getNet_status() {
        return net_status;
    }

    public void setNet_status(int net_status) {
        this.net_status = net_status;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }
}
