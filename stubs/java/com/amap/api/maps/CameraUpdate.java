// Stand-in for AMap 3D map SDK (com.amap.api.maps): not served by any registry; map rendering is not rebuilt, the view is a placeholder that keeps the camera and markers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A camera move, made by {@link CameraUpdateFactory}. A null target keeps the current centre. */
public class CameraUpdate {

    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target, zoom);
    }
}
