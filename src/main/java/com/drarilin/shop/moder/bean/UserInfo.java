/*
 * Holds a user's profile, login details, seller and shop identifiers, authorisation states and
 * access token as plain fields with getter and setter pairs, and no logic. Flag-like values are
 * mixed in type: some are ints that read 0 when unset, others are Strings that read null, so
 * callers must test each one according to its declared type. Each setter stores its argument as
 * given, and no field is derived from another.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * is_agree_pickup is an int, so its accessors are getIs_agree_pickup and setIs_agree_pickup
     * rather than the boolean is-prefix form, and an unset value reads 0.
     */
    private int is_agree_pickup;
    private String user_id;
    private String nick_name;
    private String last_login_time;
    /**
     * login_times is a String, not a number: counting or comparing it needs parsing, and an unset
     * value is null rather than 0.
     */
    private String login_times;
    private String user_alias_name;
    private String logo_url;
    /**
     * is_auth is a String while the other is_ fields are ints, so tests on them differ: null or
     * text here, 0 or another number there.
     */
    private String is_auth;

    private String auth_remark;
    private String check_time;

    /**
     * access_token is an ordinary serializable field, so serializing an instance writes the token
     * along with the rest of the profile.
     */
    private String access_token;
    private String industry_name;
    private String mobile_no;
    private String industry_default;
    /**
     * seller_id and shop_id are Strings; no check here ties them to each other or to seller_kind.
     */
    private String seller_id;
    private String shop_id;
    private String seller_kind;
    /**
     * The user and seller auth statuses and their two reason fields are four separate Strings;
     * setting a status neither clears nor fills its reason.
     */
    private String user_auth_status;
    private String seller_auth_status;
    private int is_manager;
    private String user_auth_reason;
    private String seller_auth_reason;

    /**
     * apply_employee_status is an int paired with a String reason, and like the auth pairs the two
     * are set independently; the status reads 0 until set.
     */
    private int apply_employee_status;
    private String apply_employee_reason;
    private String manager_phone;

    private String seller_name;
    private String seller_alias_name;
    /**
     * is_assign_manager and count_num are ints that read 0 until a setter runs, so an unset value
     * cannot be told apart from an explicit 0.
     */
    private int is_assign_manager;
    private int count_num;
    private String app_vision_id;

    public String getSeller_kind() {
        return seller_kind;
    }

    public void setSeller_kind(String seller_kind) {
        this.seller_kind = seller_kind;
    }

    public String getApp_vision_id() {
        return app_vision_id;
    }

    public void setApp_vision_id(String app_vision_id) {
        this.app_vision_id = app_vision_id;
    }

    public int getCount_num() {
        return count_num;
    }

    public void setCount_num(int count_num) {
        this.count_num = count_num;
    }

    public int getIs_assign_manager() {
        return is_assign_manager;
    }

    public void setIs_assign_manager(int is_assign_manager) {
        this.is_assign_manager = is_assign_manager;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_alias_name() {
        return seller_alias_name;
    }

    public void setSeller_alias_name(String seller_alias_name) {
        this.seller_alias_name = seller_alias_name;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public int getApply_employee_status() {
        return apply_employee_status;
    }

    public void setApply_employee_status(int apply_employee_status) {
        this.apply_employee_status = apply_employee_status;
    }

    public String getApply_employee_reason() {
        return apply_employee_reason;
    }

    public void setApply_employee_reason(String apply_employee_reason) {
        this.apply_employee_reason = apply_employee_reason;
    }

    public String getUser_auth_reason() {
        return user_auth_reason;
    }

    public void setUser_auth_reason(String user_auth_reason) {
        this.user_auth_reason = user_auth_reason;
    }

    public String getSeller_auth_reason() {
        return seller_auth_reason;
    }

    public void setSeller_auth_reason(String seller_auth_reason) {
        this.seller_auth_reason = seller_auth_reason;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public void setUser_auth_status(String user_auth_status) {
        this.user_auth_status = user_auth_status;
    }

    public String getSeller_auth_status() {
        return seller_auth_status;
    }

    public void setSeller_auth_status(String seller_auth_status) {
        this.seller_auth_status = seller_auth_status;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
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

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getIndustry_default() {
        return industry_default;
    }

    public void setIndustry_default(String industry_default) {
        this.industry_default = industry_default;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLogin_times() {
        return login_times;
    }

    public void setLogin_times(String login_times) {
        this.login_times = login_times;
    }

    public String getUser_alias_name() {
        return user_alias_name;
    }

    public void setUser_alias_name(String user_alias_name) {
        this.user_alias_name = user_alias_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getAuth_remark() {
        return auth_remark;
    }

    public void setAuth_remark(String auth_remark) {
        this.auth_remark = auth_remark;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }


    public int getIs_agree_pickup() {
        return is_agree_pickup;
    }

    public void setIs_agree_pickup(int is_agree_pickup) {
        this.is_agree_pickup = is_agree_pickup;
    }

}
