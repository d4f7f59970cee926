// Stand-in for AMap location SDK (com.amap.api.location): not served by any registry; a location device/service is not rebuilt, it reports the position set by system properties.
package com.amap.api.location;

/** Receives the fixes of an {@link AMapLocationClient}. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
