/*
 * Province entry for a picker: Gson fills the id, the name and the district list, and
 * getPickerViewText gives the name the picker wheel shows.
 */
package com.drarilin.shop.moder.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province read from assets/province.json by Gson, with its cities in districts.
 */
public class JsonBean implements IPickerViewData {

    /**
     * RegionId : 430000
     * RegionName : 湖南省
     */
    private int RegionId;
    private String RegionName;
    /**
     * The field names follow the JSON keys as written, capitalized. Gson by default matches keys
     * to field names, so renaming these fields stops them being filled.
     */
    private List<cityItemsBean> districts;

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public List<cityItemsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<cityItemsBean> districts) {
        this.districts = districts;
    }

    /**
     * Returns null when the JSON had no RegionName, and the picker then has no text for this row.
     */
    @Override
    public String getPickerViewText() {
        return RegionName;
    }
}
