// Stand-in for AMap 3D map SDK (com.amap.api.maps): not served by any registry; map rendering is not rebuilt, the view is a placeholder that keeps the camera and markers.
package com.amap.api.maps.model;

/** A marker on the map; made by AMap.addMarker. */
public class Marker {

    private final BitmapDescriptor icon;
    private final boolean draggable;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.position = options.position;
    }

    /**
     * Only stored; the real SDK moves the drawn marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }
}
