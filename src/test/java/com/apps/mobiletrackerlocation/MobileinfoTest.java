/*
 * Drives Mobileinfo under Robolectric with a faked phone. setUp grants phone and location
 * permissions, fills the telephony shadow, sets brand and model, turns GPS on and network off, and
 * posts a charging battery at 37 of 40. The tests then check the info rows, the share menu item,
 * the phone type and battery helpers, and the toasts that ad callbacks end in.
 */
package com.apps.mobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileinfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephonyManager = app.getSystemService(TelephonyManager.class);

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowTelephonyManager phone = shadowOf(telephonyManager);
        phone.setSimSerialNumber("8933150319");
        phone.setDeviceId("356938035643809");
        phone.setSimCountryIso("fr");
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        phone.setSimOperatorName("Orange F");
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("Phone 9");
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // 37 of 40 is 92.5 percent; the tests expect "92%", so the level is cut down, not rounded.
        sendBattery(37, 40, BatteryManager.BATTERY_STATUS_CHARGING);
    }

    private void sendBattery(int level, int scale, int status) {
        // Sent sticky, so the battery state stays available to receivers registered after the
        // send, and a later call replaces it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void listsElevenPhoneDetailsAndSamplesProviders() {
        Mobileinfo activity = Robolectric.buildActivity(Mobileinfo.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Eleven rows are expected, while only nine values are matched below.
        assertEquals(11, adapter.getCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated afresh with a null reuse view, and its info_text is joined into
            // one string so one assertion can search all rows.
            rows.append(((TextView) adapter.getView(i, null, list).findViewById(R.id.info_text)).getText()).append('\n');
        }
        for (String value : new String[]{"Serial Number : 8933150319", "IMEI Number : 356938035643809",
                "Sim country : fr", "Phone Network Type : GSM", "Sim Operator Name : Orange F", "Brand : Acme",
                "Build Model : Phone 9", "Battery Level : 92%", "Battery Status : Charging!"}) {
            // Runs of spaces collapse to one before matching, so padding between label and value
            // does not matter; the full text serves as the failure message.
            assertTrue(rows.toString(), rows.toString().replaceAll(" +", " ").contains(value));
        }
        assertTrue(activity.gpsEnabled);
        assertFalse(activity.networkEnabled);
    }

    @Test
    public void shareItemSendsStoreLinkThroughChooser() {
        Mobileinfo activity = Robolectric.buildActivity(Mobileinfo.class).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        // RoboMenu lets the menu be filled and its item selected without a real action bar.
        activity.onCreateOptionsMenu(menu);

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_share)));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is fixed: a query naming this package's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.apps.mobiletrackerlocation"));
    }

    @Test
    public void phoneTypeAndBatteryRules() {
        Mobileinfo activity = Robolectric.buildActivity(Mobileinfo.class).setup().get();
        int[] types = {TelephonyManager.PHONE_TYPE_NONE, TelephonyManager.PHONE_TYPE_GSM,
                TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_SIP};
        // NONE maps to "NONE: " with its trailing colon and space, and a type the helper does not
        // know, here SIP, maps to "UNKNOWN".
        String[] names = {"NONE: ", "GSM", "CDMA", "UNKNOWN"};
        for (int i = 0; i < types.length; i++) {
            shadowOf(telephonyManager).setPhoneType(types[i]);
            assertEquals(names[i], activity.getPhoneTypeName(telephonyManager));
        }

        // A full battery counts as charging: status FULL leaves isCharging true, while DISCHARGING
        // at 40 of 40 gives "100%" and false.
        sendBattery(37, 40, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("92%", Mobileinfo.getBatteryLevel(app));
        assertTrue(Mobileinfo.isCharging);
        sendBattery(40, 40, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("100%", Mobileinfo.getBatteryLevel(app));
        assertFalse(Mobileinfo.isCharging);
    }

    @Test
    public void bannerIsAddedAndInterstitialShownOnceLoadedButNotAfterPause() {
        Mobileinfo activity = Robolectric.buildActivity(Mobileinfo.class).setup().get();
        LinearLayout root = activity.findViewById(R.id.rootViewGroup);
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        assertTrue(ShadowToast.showedToast("Ad loaded"));
        // "Ad closed" can only come from the stub interstitial's b(), so this shows the
        // interstitial was shown once it loaded.
        assertTrue(ShadowToast.showedToast("Ad closed"));

        ShadowToast.reset();
        // With the main looper paused, the ad load callbacks stay queued while the second activity
        // is created, started, resumed and paused; idle() then runs them.
        shadowOf(Looper.getMainLooper()).pause();
        Robolectric.buildActivity(Mobileinfo.class).create().start().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Ad loaded"));
        // A load that finishes after pause must not show the interstitial, so no close toast
        // follows.
        assertFalse(ShadowToast.showedToast("Ad closed"));
    }
}
