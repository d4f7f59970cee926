// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.geocoder;

/**
 * An address found by reverse geocoding: the one the location stand-in reports, read from the
 * system properties amap.province, amap.city, amap.district, amap.adcode, amap.citycode,
 * amap.street and amap.address with the same defaults (see AMapLocationClient).
 */
public class RegeocodeAddress {

    private final String province = System.getProperty("amap.province", "浙江省");
    private final String city = System.getProperty("amap.city", "金华市");
    private final String district = System.getProperty("amap.district", "义乌市");
    private final String adCode = System.getProperty("amap.adcode", "330782");
    private final String cityCode = System.getProperty("amap.citycode", "0579");
    private final String formatAddress = System.getProperty("amap.address",
            province + city + district + System.getProperty("amap.street", ""));

    RegeocodeAddress() {
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
