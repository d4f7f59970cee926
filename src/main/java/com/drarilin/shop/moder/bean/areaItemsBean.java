/*
 * Represents one district entry for a picker list and implements IPickerViewData so the picker can
 * ask each item for its display text. It also carries a point name, an address id, a selection
 * flag and a sign flag, each a plain field with pass-through accessors.
 */
package com.drarilin.shop.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class areaItemsBean implements IPickerViewData {

    /**
     * RegionId : 13
     * RegionName : 西湖区
     */
    private String point_name;
    private int RegionId;
    private String RegionName;
    private boolean isCheck;
    private int is_sign; //可开单标记
    private String address_id;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    /**
     * isCheck starts false. Its accessor pair is named isCheck/setCheck rather than following the
     * get/set pattern of the other fields.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    /**
     * The picker text comes from RegionName, not point_name, so an item whose RegionName was never
     * set returns null here.
     */
    @Override
    public String getPickerViewText() {
        return RegionName;
    }
}
