/*
 * Represents one city entry for a picker, implements IPickerViewData, and holds its districts as a
 * list of areaItemsBean, giving a city-to-district hierarchy. The remaining fields are plain data
 * with pass-through accessors.
 */
package com.drarilin.shop.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class cityItemsBean implements IPickerViewData {


    /**
     * RegionId : 13
     * RegionName : 衡阳市
     */

    private String city_name;
    private String city_adcode;
    private int RegionId;
    private boolean isCheck;
    private String RegionName;
    private List<areaItemsBean> districts;

    /**
     * This is the only constructor, so there is no no-argument form. city_name, city_adcode and
     * districts stay null, and isCheck stays false, until they are set.
     */
    public cityItemsBean(int regionId, String regionName) {
        RegionId = regionId;
        RegionName = regionName;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_adcode() {
        return city_adcode;
    }

    public void setCity_adcode(String city_adcode) {
        this.city_adcode = city_adcode;
    }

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

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's
     * districts. Returns null if the list was never set.
     */
    public List<areaItemsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<areaItemsBean> districts) {
        this.districts = districts;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    /**
     * The display text comes from RegionName, which the constructor sets, rather than from
     * city_name.
     */
    @Override
    public String getPickerViewText() {
        return RegionName;
    }


}
