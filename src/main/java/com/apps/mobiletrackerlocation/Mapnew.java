/*
 * Loads a map fragment and, once the map is handed over in onMapReady, drops one marker at the
 * point from the lat and long extras, titled with the address extra, and centres the camera there.
 */
package com.apps.mobiletrackerlocation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the given point on a Google map, with a marker titled with its address.
 */
public class Mapnew extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapnew);
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Missing extras fall back to 0, putting the point at latitude 0, longitude 0, so the keys
        // must match those the starting screen puts.
        LatLng point = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("long", 0));
        googleMap.addMarker(new MarkerOptions().position(point).title(getIntent().getStringExtra("address")));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
    }
}
