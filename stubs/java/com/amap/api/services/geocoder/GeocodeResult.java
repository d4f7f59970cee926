// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.geocoder;

/** The answer to a forward geocode; the app starts none. */
public class GeocodeResult {
}
