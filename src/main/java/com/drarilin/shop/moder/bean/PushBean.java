/*
 * Holds the fields of a push message: a numeric msg_type, string ids for the agent seller,
 * deliver, apply and seller, and three integer status codes. Each field has a plain getter and
 * setter and no logic. Unset ints read 0 and unset ids read null.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    private String agent_seller_id;
    private String deliver_id;
    /**
     * No constants or checks here limit which values msg_type may take. A message that never had
     * its type set reads as 0.
     */
    private int msg_type;

    private String apply_id;
    private String seller_id;
    /**
     * The three status codes are stored independently, and none is derived from or checked against
     * the others.
     */
    private int check_status;
    private int apply_status;
    private int net_status;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public int getNet_status() {
        return net_status;
    }

    public void setNet_status(int net_status) {
        this.net_status = net_status;
    }


    public String getAgent_seller_id() {
        return agent_seller_id;
    }

    public void setAgent_seller_id(String agent_seller_id) {
        this.agent_seller_id = agent_seller_id;
    }

    public String getDeliver_id() {
        return deliver_id;
    }

    public void setDeliver_id(String deliver_id) {
        this.deliver_id = deliver_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

}
