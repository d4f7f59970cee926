/*
 * Carries name-authentication data as a serializable value object: identity and contact strings,
 * seller and address strings, an authentication status with its display name and reason, an
 * employee-application status with its reason, and a nested Auth_info holding document image URLs.
 * Every member is a private field reached through a plain getter and setter that stores or returns
 * the value unchanged, with no validation and no derived values. The two int fields default to 0,
 * and every String or reference field stays null until its setter is called.
 */
package com.drarilin.shop.moder.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing fields or methods here changes it, and data serialized before such a change can no
 * longer be read back.
 */
public class NameAuthenBean implements Serializable {

    private String user_id;
    /**
     * Holds an instance of the inner class Auth_info. Because that class is not static, code
     * building one needs an existing NameAuthenBean, as in bean.new Auth_info(), and the new
     * object keeps a reference to that outer bean.
     */
    private Auth_info auth_info;
    private String user_name;
    private String identity_card_code;
    private String address_name;
    private String legal_phone;
    private String legal_person;
    private String adcode;
    private String point_name;
    private String seller_address;
    private String seller_alias_name;
    /**
     * auth_status is kept as a String beside auth_status_name and reason. Nothing here checks that
     * the three agree, so they stay consistent only if callers set them together.
     */
    private String auth_status;
    private String auth_status_name;
    private String reason;
    /**
     * Stored as a String rather than a boolean, so whatever text the setter receives is kept as
     * is, and callers compare its value themselves.
     */
    private String is_auth;
    private String detail_address; // 详细地址
    private String seller_id;
    private String seller_name;
    private String mobile_no;
    private String seller_sys_py;
    private String address_id;
    private String credit_code;
    private String manager_mobile_no;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * Returns 0 when setAuth_content_type_item has never been called, because the backing int
     * field, declared further down, starts at its default value.
     */
    public int getAuth_content_type_item() {
        return auth_content_type_item;
    }

    public void setAuth_content_type_item(int auth_content_type_item) {
        this.auth_content_type_item = auth_content_type_item;
    }

    /**
     * Declared after the accessors that use it. In Java, field placement does not affect those
     * accessors, and the default serialVersionUID does not depend on declaration order, so these
     * lines can move next to the other fields.
     */
    private int auth_content_type_item;
    private String auth_file_url;

    public String getAuth_file_url() {
        return auth_file_url;
    }

    public void setAuth_file_url(String auth_file_url) {
        this.auth_file_url = auth_file_url;
    }

    public String getManager_mobile_no() {
        return manager_mobile_no;
    }

    public void setManager_mobile_no(String manager_mobile_no) {
        this.manager_mobile_no = manager_mobile_no;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    /**
     * Like auth_content_type_item, this returns 0 until it is set, so a stored 0 cannot be told
     * apart from a status that was never supplied.
     */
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

    /**
     * apply_employee_status and apply_employee_reason are independent of auth_status and reason;
     * setting one pair leaves the other untouched.
     */
    private int apply_employee_status;
    private String apply_employee_reason;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_card_code() {
        return identity_card_code;
    }

    public void setIdentity_card_code(String identity_card_code) {
        this.identity_card_code = identity_card_code;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public Auth_info getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(Auth_info auth_info) {
        this.auth_info = auth_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_status_name() {
        return auth_status_name;
    }

    public void setAuth_status_name(String auth_status_name) {
        this.auth_status_name = auth_status_name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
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

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getSeller_sys_py() {
        return seller_sys_py;
    }

    public void setSeller_sys_py(String seller_sys_py) {
        this.seller_sys_py = seller_sys_py;
    }

    public String getLegal_phone() {
        return legal_phone;
    }

    public void setLegal_phone(String legal_phone) {
        this.legal_phone = legal_phone;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(String seller_address) {
        this.seller_address = seller_address;
    }

    // 认证信息
    public class Auth_info implements Serializable{

        /**
         * Each of the five URL fields in this inner class is a plain String that stays null until
         * its setter runs. Serializing an Auth_info on its own also writes its enclosing
         * NameAuthenBean, through the hidden reference every inner-class instance keeps.
         */
        private String identify_url_front;
        private String identify_url_back;
        private String business_license_url;
        private String audit_license_url;
        private String deliver_license_url;

        public String getDeliver_license_url() {
            return deliver_license_url;
        }

        public void setDeliver_license_url(String deliver_license_url) {
            this.deliver_license_url = deliver_license_url;
        }

        public String getAudit_license_url() {
            return audit_license_url;
        }

        public void setAudit_license_url(String audit_license_url) {
            this.audit_license_url = audit_license_url;
        }

        public String getBusiness_license_url() {
            return business_license_url;
        }

        public void setBusiness_license_url(String business_license_url) {
            this.business_license_url = business_license_url;
        }


        public String getIdentify_url_front() {
            return identify_url_front;
        }

        public void setIdentify_url_front(String identify_url_front) {
            this.identify_url_front = identify_url_front;
        }

        public String getIdentify_url_back() {
            return identify_url_back;
        }

        public void setIdentify_url_back(String identify_url_back) {
            this.identify_url_back = identify_url_back;
        }
    }
}
