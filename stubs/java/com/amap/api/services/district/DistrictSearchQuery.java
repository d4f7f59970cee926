// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, searches answer with an empty result.
package com.amap.api.services.district;

/** A district search request. The app only creates one. */
public class DistrictSearchQuery {
}
