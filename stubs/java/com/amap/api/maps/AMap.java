// Stand-in for AMap 3D map SDK (com.amap.api.maps): not served by any registry; map rendering is not rebuilt, the view is a placeholder that keeps the camera and markers.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller of a {@link MapView}: keeps the camera, the markers and the listeners.
 * moveCamera tells the camera listener at once when the camera really changed (a move to the
 * current position reports nothing, as no change happened).
 */
public class AMap {

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {

        void onMapScreenShot(Bitmap bitmap);

        /** status 0: nothing rendered yet; otherwise the bitmap shows the map view. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10);
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        if (next.zoom == cameraPosition.zoom
                && next.target.latitude == cameraPosition.target.latitude
                && next.target.longitude == cameraPosition.target.longitude) {
            return;
        }
        cameraPosition = next;
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(next);
            onCameraChangeListener.onCameraChangeFinish(next);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * The marker is only kept in the list and never drawn, unlike the real map, which shows it on
     * screen.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Answers on the main looper with a picture of the map view, or status 0 if it has no size yet. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mapView.getWidth() <= 0 || mapView.getHeight() <= 0) {
                    listener.onMapScreenShot(null);
                    listener.onMapScreenShot(null, 0);
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }
}
