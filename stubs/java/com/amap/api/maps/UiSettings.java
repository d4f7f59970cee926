// Stand-in for AMap 3D map SDK (com.amap.api.maps): not served by any registry; map rendering is not rebuilt, the view is a placeholder that keeps the camera and markers.
package com.amap.api.maps;

/** Map controls and gestures. The placeholder view has neither, so the flags are only kept. */
public class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
