/*
 * Reads, once in the constructor, which location providers are on and copies the last known
 * location into the static latitude and longitude, which every instance shares. When no location
 * is found, the statics keep their earlier values, 0.0 before any reading.
 */
package com.apps.mobiletrackerlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads which location providers are on and the last known fix, GPS first.
 */
public class LocationTracker {

    public static double latitude, longitude;
    public boolean gpsEnabled;
    private boolean networkEnabled;

    public LocationTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (canGetLocation()) {
            Location location = gpsEnabled ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            // GPS is asked first; with GPS on but holding no location and network on, the network
            // provider's location is taken instead.
            if (location == null && networkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    public boolean canGetLocation() {
        return gpsEnabled || networkEnabled;
    }
}
