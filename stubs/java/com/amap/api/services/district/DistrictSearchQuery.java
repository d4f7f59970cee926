// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.district;

/** A district search request. The app only creates one. */
public class DistrictSearchQuery {
}
