/*
 * Keeps one process-wide copy of whether the GPS and network location providers are on. The flags
 * change only in refresh(). Callers can run it directly, and the receiver runs it on each
 * providers-changed broadcast between start() and stop(). Until the first refresh, both flags read
 * false.
 */
package com.apps.mobiletrackerlocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * One shared holder of the GPS and network provider state, refreshed when the providers change
 * while started.
 */
public class DeviceStateManager {

    private static DeviceStateManager instance;
    private final Context context;
    private boolean gpsEnabled, networkEnabled;

    private final BroadcastReceiver providersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    private DeviceStateManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceStateManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity alive; later
            // calls ignore their context argument.
            instance = new DeviceStateManager(context.getApplicationContext());
        }
        return instance;
    }

    public void start() {
        context.registerReceiver(providersReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void refresh() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public void stop() {
        // stop() must follow start(): unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(providersReceiver);
    }
}
