// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.core;

/** A place found by a POI search. The stand-in search finds none, so none is ever made. */
public class PoiItem {

    private LatLonPoint latLonPoint;
    private String snippet;
    private String adCode;
    private String provinceName;
    private String cityName;
    private String adName;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
