// Stand-in for AMap search SDK (com.amap.api.services): not served by any registry; the search service is not rebuilt, reverse geocoding answers the address of the amap.* system properties, other searches an empty result.
package com.amap.api.services.district;

import android.content.Context;

/** Administrative district search. The app only creates one; it never starts a search. */
public class DistrictSearch {

    public DistrictSearch(Context context) {
    }
}
