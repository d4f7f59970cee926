// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, searches answer with an empty result.
package com.amap.api.services.geocoder;

/** An address found by reverse geocoding. No service resolves it here, so every part is empty. */
public class RegeocodeAddress {

    RegeocodeAddress() {
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getFormatAddress() {
        return "";
    }
}
