/*
 * Hosts an AMap MapView in a fragment and keeps one marker on it. newInstance stores lat and lon
 * in the argument bundle. onCreateView builds the map and calls moveMap with those values, and
 * later moveMap calls update both the marker and the bundle. The fragment forwards its lifecycle
 * steps to the MapView (create, resume, pause, save, destroy), which the map view needs in order
 * to draw and free its resources.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.drarilin.shop.R;

/**
 * Map page of EstablishAddressActivity: shows the outlet's position with a marker, and moves it
 * when the address is picked again on the map screen.
 */
public class MapFragment extends Fragment {

    private MapView mapView;
    private AMap aMap;
    private Marker marker;
    /**
     * Passed with every camera move, so each move also resets any zoom the user set by hand.
     */
    private float zoom = 16;

    public static MapFragment newInstance(double lat, double lon) {
        MapFragment fragment = new MapFragment();
        // The arguments survive fragment recreation, which makes them the place the position is
        // kept.
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lon", lon);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = view.findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // A new view brings a new map with no marker, so the old marker is dropped and moveMap
        // adds a fresh one.
        marker = null;
        // Reads from the arguments, which earlier moveMap calls may have changed since
        // newInstance.
        moveMap(getArguments().getDouble("lat"), getArguments().getDouble("lon"));
        return view;
    }

    /**
     * The marker is created on the first call for a map view and only moved afterwards. The
     * position is kept in the arguments, so a page whose view is made again shows the last one.
     */
    public void moveMap(double lat, double lon) {
        // Needs aMap from onCreateView. Called before the view exists, the map call below fails.
        getArguments().putDouble("lat", lat);
        getArguments().putDouble("lon", lon);
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.red_point))
                    .position(new LatLng(lat, lon)));
        } else {
            marker.setPosition(new LatLng(lat, lon));
        }
        // Centres the camera on the new point on every call, not only the first.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is still null when the state is saved before onCreateView has run.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed together with the view, since the next onCreateView makes a new MapView.
        mapView.onDestroy();
    }
}
