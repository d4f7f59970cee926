// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.core;

/** A point given by latitude and longitude in degrees. */
public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
