/*
 * Shows a list of device facts (SIM and phone identifiers, build details, battery level and
 * charging state) in a ListView backed by an InfoListAdapter. onCreate gathers everything once. It
 * sets up a banner ad and an interstitial ad that share one AdRequest, and opens a progress dialog
 * that a worker thread closes after six seconds. It then samples GPS and network state from
 * DeviceStateManager and builds the rows. getBatteryLevel writes the static isCharging flag as a
 * side effect, so it must run before chargingStatus is chosen. The interstitial field is cleared
 * on pause and destroy, and showAd skips a null field.
 */
package com.apps.mobiletrackerlocation;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Mobileinfo extends AppCompatActivity {

    private InterstitialAd interstitialAd = null;
    /**
     * Text for the Battery Status row; onCreate overwrites it from isCharging before the list is
     * built.
     */
    String chargingStatus = "Not Charging!";
    ListView listView;
    DisplayMetrics displayMetrics;
    /**
     * Set once in onCreate from DeviceStateManager.
     */
    boolean gpsEnabled, networkEnabled;
    TelephonyManager telephonyManager;
    /**
     * Parallel to infoItems: entry i is the icon for row i, so both arrays must keep the same
     * length and order.
     */
    int[] iconIds;
    CharSequence[] infoItems;
    AdView adView;
    AdRequest adRequest;
    ProgressDialog progressDialog;
    /**
     * Static, so it is shared by every caller; it holds the result of whichever getBatteryLevel
     * call ran most recently.
     */
    public static boolean isCharging;
    /**
     * Reads the sticky battery-changed broadcast by registering a null receiver, which returns the
     * last broadcast without subscribing to later ones. It returns the level as a percent string
     * and sets isCharging as a side effect.
     */
    public static String getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

        // Multiplying before dividing keeps integer precision; for example, level 45 with scale 50
        // gives 4500 / 50 = 90, returned as "90%".
        int percent = level * 100 / scale;
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full status counts as charging too, so only a status that is neither charging nor full
        // gives false.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        return String.valueOf(percent) + "%";
    }
    /**
     * Maps the telephony radio type to a label; any value other than none, GSM or CDMA falls to
     * UNKNOWN.
     */
    String getPhoneTypeName(TelephonyManager telephonyManager)
    {
        // the device id is read but its value is not used
        telephonyManager.getDeviceId();

        String phoneTypeName;

        int phoneTypeInt = telephonyManager.getPhoneType();

        switch(phoneTypeInt)
        {
            case TelephonyManager.PHONE_TYPE_NONE:
                phoneTypeName = "NONE: ";
                break;

            case TelephonyManager.PHONE_TYPE_GSM:
                phoneTypeName = "GSM";
                break;

            case TelephonyManager.PHONE_TYPE_CDMA:
                phoneTypeName = "CDMA";
                break;

            default:
                phoneTypeName = "UNKNOWN";
                break;
        }

        return phoneTypeName;
    }


    /**
     * Builds a fresh interstitial from the ad_unit_id resource with the shared adRequest, so
     * adRequest must be built before this runs. The listener's no-argument a() override logs and
     * then calls showAd.
     */
    public void loadAd(){
        interstitialAd = new InterstitialAd(Mobileinfo.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AppAdListener(Mobileinfo.this) {
            @Override
            public void a() {
                super.a();
                Log.d(getClass().getName(),"add loaded!!!!");
                Mobileinfo.this.showAd();
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
            }

            @Override
            public void c() {
                Log.v("rohanhhhhh","add closed!!!!");
                super.c();
            }
        });
    }

    /**
     * Does nothing when the interstitial field is null, which onPause and onDestroy set; any
     * exception from the ad calls is caught and ignored.
     */
    public void showAd()
    {
        try {
            Log.e("bhhhhhh", "showads");
            if (interstitialAd != null) {
                if (interstitialAd.a()) {
                    Log.e("bhhhhhh", "isLoaded");
                    interstitialAd.b();
                } else {
                    Log.e("Check Rohan", "Ad is not loaded,Again you are requesting");
                }
            }
        }catch(Exception e){

        }

    }

    /**
     * Every value shown is read once here on the UI thread; none of them is refreshed later in
     * this class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.infomobile);
        displayMetrics = new DisplayMetrics();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 1048576 is 1024 * 1024, so bytes become whole megabytes, truncated.
        long availableMegs = mi.availMem / 1048576L;
        telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        Log.d(getClass().getName(),"telephon manager========="+telephonyManager.getDeviceId());
        Log.d(getClass().getName(),"line number========"+" "+telephonyManager.getLine1Number());
        Log.d(getClass().getName(),"sim iso country===="+telephonyManager.getSimCountryIso());
        Log.d(getClass().getName(),"sim operator===-==="+telephonyManager.getSimOperator());
        Log.d(getClass().getName(),""+telephonyManager.getSimState());

        Runtime info = Runtime.getRuntime();
        long freeSize = info.freeMemory();
        long totalSize = info.totalMemory();
        // Used memory is taken from the raw byte values before scaling. For example, 10.5 MiB free
        // of 32 MiB total gives 21.5 MiB used, which truncates to 21.
        long usedSize = totalSize - freeSize;
        freeSize = freeSize / 1024 / 1024;
        totalSize = totalSize / 1024 / 1024;
        usedSize = usedSize / 1024 / 1024;


        long maxMemory = Runtime.getRuntime().maxMemory()/1048576L;

        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.g);
        adView.setAdListener(new AppAdListener(this));
        // The banner goes into the rootViewGroup view, which must be a LinearLayout for this cast
        // to succeed.
        LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        layout.addView(adView, adParams);

        // Initiate a generic request to load it with an ad.
        adRequest = new AdRequest.Builder().b(AdRequest.a_4)
                .b("")
                .b("41C5C3D41C7EBE1E6F868BD30893F601")
                .b("CE056E9AB782D20BB02567764D011133")
                .b("DD526B8468E58631F643D3665D666111")
                .b("FA6A0F71A78CF9FCB18B0B03B1B8C7A5")
                .b("65FD0DE0B1FCCFDDEDBACC06E800C6DB")
                .b("4FD9E123FBCEDFC320CBD9D84CB420E4")
                .b("5F1CFF770BF9A3CACDF85AACB8A39A35")
                .b("5F1CFF770BF9A3CACDF85AACB8A39A35")
                .b("0AE6D3A9EBC25BBFA3C3A9132EF49E0E")
                .b("51DCB30159FEC5D8A05E836F4F8F4136")
                .b("51DCB30159FEC5D8A05E836F4F8F4136")
                .b("51DCB30159FEC5D8A05E836F4F8F4136")
                .b("51DCB30159FEC5D8A05E836F4F8F4136")
                .b("3C5170403AAA9B401217BFB0EEFEA333")
                .b("3D74E49D3DE1DD3B05350D03B0D5F2EB")
                .b("")
                .build();
        // The same adRequest serves this banner and the interstitial built in loadAd, so it is
        // built before either call.
        adView.loadAd(adRequest);
        loadAd();

        // Indeterminate loading dialog; the thread below closes it after six seconds, and
        // onDestroy also dismisses it.
        progressDialog=ProgressDialog.show(this,"Please Wait","Loading...",true);

        // The wait runs on a worker thread so the UI thread stays free. The dismiss is posted back
        // with runOnUiThread because views may only be touched from the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(6000);
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception from dismiss is printed instead of escaping the
                            // UI-thread runnable.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();


        // The manager is started, refreshed, read for the two flags and stopped in that order, so
        // the flags are a single sample taken at creation.
        DeviceStateManager deviceStateManager = DeviceStateManager.getInstance(this);
        deviceStateManager.start();
        deviceStateManager.refresh();
        gpsEnabled = deviceStateManager.isGpsEnabled();
        networkEnabled = deviceStateManager.isNetworkEnabled();
        deviceStateManager.stop();
        listView=(ListView)findViewById(R.id.list);

        // updates isCharging
        getBatteryLevel(this);
        // Both branches overwrite the field's initial value, so the row reflects the battery
        // reading just taken.
        if(isCharging){
            chargingStatus = "Charging!";
        }
        else
            chargingStatus = "Not Charging";


        // Each row is a bold HTML label followed by its value. getBatteryLevel runs again here for
        // the level text. Row order matters because iconIds is matched by index.
        infoItems = new CharSequence[]{
                Html.fromHtml("<b> Serial Number :</b> "+telephonyManager.getSimSerialNumber()),

                Html.fromHtml("<b> IMEI Number : </b> "+telephonyManager.getDeviceId()),

                Html.fromHtml("<b> Sim country : </b> "+telephonyManager.getSimCountryIso()),

                Html.fromHtml("<b> Phone Network Type : </b> "+ getPhoneTypeName(telephonyManager)),

                Html.fromHtml("<b> Sim Operator Name :</b> "+telephonyManager.getSimOperatorName()),

                Html.fromHtml("<b> Os Time :</b> "+(new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date(Build.TIME)))),

                Html.fromHtml("<b> Brand  : </b> "+Build.BRAND),

                Html.fromHtml("<b>  Build Release :</b> "+Build.VERSION.RELEASE),

                Html.fromHtml("<b>  Build Model :</b> "+Build.MODEL),

                Html.fromHtml("<b> Battery Level :</b> " +getBatteryLevel(this)),

                Html.fromHtml("<b> Battery Status :</b> "+chargingStatus),





        };
        // There are eleven icons for the eleven rows above; adding or removing a row needs a
        // matching change here.
        iconIds = new int[] {R.drawable.sim, R.drawable.mob,R.drawable.sim,R.drawable.mob,R.drawable.sim,R.drawable.sim,R.drawable.os,R.drawable.os,R.drawable.mob,R.drawable.bat,R.drawable.bat,
        };
        InfoListAdapter infoListAdapter=new InfoListAdapter(this, infoItems,iconIds);
        listView.setAdapter(infoListAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu, which supplies the action_share item handled below.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        interstitialAd = null;
        progressDialog.dismiss();

        Log.e("on destroy","on null ");
    }

    /**
     * Only the share item is handled here; every other item goes to the superclass, and its result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled=true;
        if(item.getItemId()==R.id.action_share)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The message embeds this app's store link, built from its package name; the chooser
            // lets the user pick the sending app.
            shareIntent.putExtra(Intent.EXTRA_TEXT,"Download  this cool app to get to know about your current Location: https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(shareIntent,"Send Message Via... "));
        }
        else{
            handled=super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // With the field null, showAd ignores a load callback that arrives while the activity is
        // paused.
        interstitialAd = null;

        Log.e("on destroy","on null ");
    }
}
