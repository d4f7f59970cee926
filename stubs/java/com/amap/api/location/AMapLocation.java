// Stand-in for AMap location SDK (com.amap.api.location): not served by any registry; a location device/service is not rebuilt, it reports the position set by system properties.
package com.amap.api.location;

/** One location fix. Error code 0 means success. */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private String province = "";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private String cityCode = "";
    private String street = "";
    private String address = "";

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String province, String city, String district, String adCode, String cityCode,
                    String street, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.street = street;
        this.address = address;
    }

    /**
     * Always 0 in this stub, while the real SDK gives a nonzero code when a fix fails, so callers'
     * error branches never run here.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getLocationDetail() {
        return "position from system properties amap.lat/amap.lng";
    }

    /** No device fix here, so there is no GPS/wifi/cell type: always 0. */
    public int getLocationType() {
        return 0;
    }

    /**
     * Always 0 here, unlike the real SDK, which gives the fix's accuracy radius in metres.
     */
    public float getAccuracy() {
        return 0f;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
