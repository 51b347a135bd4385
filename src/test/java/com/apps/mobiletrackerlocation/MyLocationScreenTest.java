/*
 * Runs MyLocationScreen under Robolectric with a shadow Geocoder that returns one fixed Paris
 * address, providers set per test, and a last known location at 48.8584, 2.2945. Each test opens
 * the screen through open(). It then reads addressView, or clicks the share and map buttons and
 * inspects the intent that was started, if any.
 */
package com.apps.mobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyLocationScreenTest.OneAddressGeocoder.class)
public class MyLocationScreenTest {

    /** Answers every lookup with one two-line address at the asked point, or none when asked to. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Static because Robolectric makes the shadow instances; setUp sets it back to false so
         * one test's choice does not carry into the next.
         */
        static boolean answersNothing;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (answersNothing) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "5 Avenue Anatole France");
            address.setAddressLine(1, "75007 Paris");
            address.setLocality("Paris");
            address.setAdminArea("Ile-de-France");
            address.setCountryName("France");
            // The address carries the asked point, so its coordinates match the location that was
            // looked up.
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        // AsyncTask work runs at once on the calling thread, so any geocoding the screen starts
        // has finished when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OneAddressGeocoder.answersNothing = false;
    }

    private MyLocationScreen open(String showAddress, boolean gps, boolean network) {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
        // The location is stored under GPS when GPS is on, else under network; with both off it is
        // stored under network, which is then disabled.
        Location fix = new Location(gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        shadowOf(locationManager).setLastKnownLocation(fix.getProvider(), fix);
        return Robolectric.buildActivity(MyLocationScreen.class,
                new Intent(app, MyLocationScreen.class).putExtra("showaddress", showAddress)).setup().get();
    }

    private Intent clickAndTakeStarted(MyLocationScreen screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        // Null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Unwraps the chooser, checking both actions on the way, and returns the text being shared.
     */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void addressModeShowsFixRegionAndAddressLines() {
        String text = open("true", true, false).addressView.getText().toString();
        for (String part : new String[]{"48.8584", "2.2945", "5 Avenue Anatole France", "75007 Paris",
                "Current City : Paris", "Current State : Ile-de-France", "Current Country : France"}) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void coordinateModeFromNetworkFixShowsRegionWithoutAddressLines() {
        // GPS off and network on, so the location comes from the network provider.
        String text = open("false", false, true).addressView.getText().toString();
        for (String part : new String[]{"48.8584", "2.2945", "Current City : Paris",
                "Current State : Ile-de-France", "Current Country : France"}) {
            assertTrue(text, text.contains(part));
        }
        // Coordinate mode must leave out the address lines, which the Geocoder still returns.
        assertFalse(text, text.contains("Anatole"));
    }

    @Test
    public void providersOffShowHintAndNeitherShareNorMap() {
        MyLocationScreen screen = open("true", false, false);
        assertTrue(screen.addressView.getText().toString().contains("Gps is turned off"));
        assertTrue(ShadowToast.showedToast("Please turn on Gps"));

        // Both buttons start nothing while no provider is on; share explains why in a toast.
        assertNull(clickAndTakeStarted(screen, R.id.sharemysoul));
        assertEquals("Please turn on Gps to Share your address", ShadowToast.getTextOfLatestToast());
        assertNull(clickAndTakeStarted(screen, R.id.mapclick));
    }

    @Test
    public void shareSendsAddressOnlineAndMapsLinkOffline() {
        MyLocationScreen screen = open("true", true, false);
        assertTrue(sharedText(clickAndTakeStarted(screen, R.id.sharemysoul))
                .endsWith("==>>\n5 Avenue Anatole France\n75007 Paris\n"));

        // With no active network, the shared text changes from the address lines to a maps link
        // built from the coordinates.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(sharedText(clickAndTakeStarted(screen, R.id.sharemysoul))
                .endsWith("==>>http://maps.google.com/maps?q=48.8584,2.2945&iwloc=A"));
    }

    @Test
    public void laterVisitWithoutAddressSharesAndMapsNoEarlierAddress() {
        // A first visit geocodes the address; the second visit gets none and must not fall back on
        // what the first one found.
        open("true", true, false);
        OneAddressGeocoder.answersNothing = true;
        MyLocationScreen screen = open("true", true, false);
        assertTrue(screen.addressView.getText().toString().contains("Unable to Locate"));
        assertFalse(sharedText(clickAndTakeStarted(screen, R.id.sharemysoul)).contains("Anatole"));
        // The map intent still carries an address extra, empty rather than missing.
        assertEquals("", clickAndTakeStarted(screen, R.id.mapclick).getStringExtra("address"));
    }

    @Test
    public void mapButtonOpensMapnewAtFixWithAddress() {
        Intent map = clickAndTakeStarted(open("true", true, false), R.id.mapclick);
        assertEquals(Mapnew.class.getName(), map.getComponent().getClassName());
        assertEquals(48.8584, map.getDoubleExtra("lat", 0), 0);
        assertEquals(2.2945, map.getDoubleExtra("long", 0), 0);
        // Address mode passes the address lines, each ending in a newline; coordinate mode passes
        // locality and admin area joined by one newline.
        assertEquals("5 Avenue Anatole France\n75007 Paris\n", map.getStringExtra("address"));
        assertEquals("Paris\nIle-de-France",
                clickAndTakeStarted(open("false", true, false), R.id.mapclick).getStringExtra("address"));

        // setup() runs Mapnew's onCreate with this intent; the test passes if that throws nothing.
        Robolectric.buildActivity(Mapnew.class, map).setup();
    }
}
