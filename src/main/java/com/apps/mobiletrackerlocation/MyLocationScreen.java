/*
 * Shows the device's current position as coordinates, city, state and country, optionally with the
 * full street address, and lets the user open it on a map or share it. The "showaddress" intent
 * extra, compared case-insensitively with "true", picks the share button image, the text shown,
 * the map label, and whether sharing sends the address or a coordinates map link. onCreate reads
 * LocationTracker's static latitude and longitude and starts a GeocodingTask. That task looks up
 * addresses off the UI thread and fills the static addressText builder and the city and adminArea
 * fields that the button handlers read. A banner ad and an interstitial ad share one AdRequest.
 */
package com.apps.mobiletrackerlocation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyLocationScreen extends AppCompatActivity{

	/**
	 * shareText is rebuilt on every share click; showAddressFlag holds the showaddress extra.
	 */
	String shareText,showAddressFlag;
	ConnectionChecker connectionChecker;
	/**
	 * Filled from the first geocoded address; they stay null until the lookup finishes.
	 */
	String city,adminArea;
	LatLng currentLatLng;
	TextView addressView;
	Button shareButton,mapButton;
	/**
	 * Static, so it is shared across instances; displayAddresses replaces and refills it for each
	 * result, and the map and share handlers read it.
	 */
	public static StringBuilder addressText=new StringBuilder();
	/**
	 * Holds the coordinates of the last address processed in displayAddresses.
	 */
	public static LatLng geocodedLatLng;
	private ProgressDialog progressDialog;

	//for ad
	AdView adView;
	AdRequest adRequest;
	private InterstitialAd interstitialAd = null;


	/**
	 * Same flow as the other screen: builds the interstitial with the shared adRequest, and the
	 * no-argument a() override calls showAd.
	 */
	public void loadAd(){
		interstitialAd = new InterstitialAd(MyLocationScreen.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AppAdListener(MyLocationScreen.this) {
			@Override
			public void a() {
				super.a();
				Log.d(getClass().getName(),"add loaded!!!!");
				MyLocationScreen.this.showAd();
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
	 * Skips a null interstitial field, which onPause and onDestroy set; exceptions from the ad
	 * calls are caught and ignored.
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



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylocationscreen);

		addressView=(TextView)findViewById(R.id.showaddress);
		shareButton=(Button)findViewById(R.id.sharemysoul);
		mapButton=(Button)findViewById(R.id.mapclick);
		// The showaddress extra must be present, since it is compared with equalsIgnoreCase on
		// every later use.
		showAddressFlag =getIntent().getStringExtra("showaddress");

		/*
		*
		*Admob ad code
		*
		* */

		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.g);
		adView.setAdListener(new AppAdListener(this));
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
		adView.loadAd(adRequest);

		loadAd();

		/*
		* Ad Code Ends  here
		*
		* */


		if(showAddressFlag.equalsIgnoreCase("true")){
			shareButton.setBackgroundResource(R.drawable.share_address);
		}
		else{
			shareButton.setBackgroundResource(R.drawable.shareloc);
		}

		// Final so the click listeners can use it; they check its gpsEnabled field at click time,
		// not at creation.
		final LocationTracker gpsTracker=new LocationTracker(MyLocationScreen.this);
		// The builder is static: start each visit empty, so no earlier visit's address is shared.
		addressText=new StringBuilder();


		Log.e("Rohan","get loc"+gpsTracker.canGetLocation());
		// Geocoding starts only when the tracker reports a usable location; otherwise a message
		// and a toast are shown and currentLatLng stays null.
		if(gpsTracker.canGetLocation()){
			// The coordinates come from LocationTracker's static fields, not from the instance.
			currentLatLng=new LatLng(LocationTracker.latitude,LocationTracker.longitude);
			Log.e("MyLocationScreen",currentLatLng.toString());
			new GeocodingTask().execute(new LatLng[]{currentLatLng});
		}
		else{
			addressView.setText(Html.fromHtml("<br><br><br><h3>Gps is turned off, Kindly turn on Gps to fetch current location..."));
			Toast.makeText(getApplicationContext(), "Please turn on Gps", Toast.LENGTH_SHORT).show();
		}

		mapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Opens Mapnew with the coordinates and a label. The label is the full address
					// text when the flag is true, and otherwise city and state on two lines. With
					// GPS off, only a toast is shown.
					if (gpsTracker.gpsEnabled) {
						if (addressText != null) {
							if(showAddressFlag.equalsIgnoreCase("true")) {
								startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude).putExtra("long", currentLatLng.longitude).putExtra("address", addressText.toString()));
							}
							else{
								startActivity(new Intent(MyLocationScreen.this, Mapnew.class).putExtra("lat", currentLatLng.latitude).putExtra("long", currentLatLng.longitude).putExtra("address", city+"\n"+adminArea));
							}
						}

					} else {
						Toast.makeText(getApplicationContext(), "Please turn on Gps to get your current location on Map", Toast.LENGTH_SHORT).show();
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				try {

					// Address text is shared only when the device is connected and the flag is
					// true. Every other case sends a map link built from the coordinates; for
					// example, 12.5 and 77.25 give q=12.5,77.25 in the link.
					if (gpsTracker.gpsEnabled) {
						connectionChecker = new ConnectionChecker(getApplicationContext());

						if (connectionChecker.isConnected()) {
							if(showAddressFlag.equalsIgnoreCase("true")) {
								shareText = "Here is my Current Location Save it ==>>\n" + addressText.toString();
							}
							else{
								shareText="Here is my Current Location Save it ==>>http://maps.google.com/maps?q="
										+currentLatLng.latitude+","+currentLatLng.longitude+"&iwloc=A";
							}

						} else {
							shareText="Here is my Current Location Save it ==>>http://maps.google.com/maps?q="
									+currentLatLng.latitude+","+currentLatLng.longitude+"&iwloc=A";
						}
						// EXTRA_TITLE carries the app name; the chooser title is fixed text.
						Intent intent = new Intent(android.content.Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT, shareText);
						intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
						startActivity(Intent.createChooser(intent, "Share Current Location Address"));
					} else {
						Toast.makeText(getApplicationContext(), "Please turn on Gps to Share your address", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e){
					e.printStackTrace();
				}


			}
		});


	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		interstitialAd = null;

		Log.e("on destroy","on null ");
	}



	/**
	 * A raw AsyncTask: doInBackground casts its arguments to LatLng[] and onPostExecute casts the
	 * result to List<Address>, so it must be executed with a LatLng array, as onCreate does.
	 */
	private class GeocodingTask extends AsyncTask {

		/**
		 * Asks the Geocoder for up to three addresses near the first point; on an IOException,
		 * such as having no network, it returns null.
		 */
		protected List<Address> geocode(LatLng... latlng) {
			List<Address> addresses = null;

			Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());

			try {
				Log.e("GeocoderTask",latlng[0].latitude+"\n"+latlng[0].longitude);
				addresses = geocoder.getFromLocation(latlng[0].latitude, latlng[0].longitude, 3);

			} catch (IOException e) {
				e.printStackTrace();
			}

			return addresses;
		}


		/**
		 * Runs on the UI thread from onPostExecute. It schedules the progress dialog to close,
		 * shows an error for a null or empty list, then renders the result; exceptions during
		 * rendering are printed.
		 */
		protected void displayAddresses(List<Address> addresses) {

			// new Handler() binds to the UI thread's looper here, so the dialog is closed on that
			// thread five seconds later, if it was created.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					if (progressDialog != null) {
						progressDialog.cancel();
					}
				}
			}, 5000);
			if (addresses == null || addresses.size() == 0) {

				addressView.setText(Html.fromHtml("<br><br><br><h3>Unable to Locate your <b>Current Address</b>, Please Check <b>Internet</b>, and try again...</h3>"));

			}

			try {
				// Each pass rebuilds addressText and the labels from address index 0. Only
				// geocodedLatLng follows the loop index, so after the loop it holds the last
				// result's point.
				for (int i = 0; i < addresses.size(); i++) {

					Address address = addresses.get(i);
					addressText=new StringBuilder();
					geocodedLatLng=new LatLng(address.getLatitude(),address.getLongitude());
					// This local String hides the static builder of the same name, which is why
					// the lines below qualify the builder with the class name.
					String addressText = String.format("%s, %s",
							address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0) : "", address.getCountryName());

					Log.e("addtext",addresses.toString());
					// Address lines run from 0 to getMaxAddressLineIndex inclusive, hence <=; each
					// line is followed by a newline, so two lines become "line0\nline1\n".
					for (int i2 = 0; i2 <= addresses.get(0).getMaxAddressLineIndex(); i2++) {
						MyLocationScreen.addressText.append(addresses.get(0).getAddressLine(i2)).append("\n");
					}

					city = addresses.get(0).getLocality();
					Double lat = addresses.get(0).getLatitude();
					Double lon = addresses.get(0).getLongitude();
					adminArea = addresses.get(0).getAdminArea();
					String country = addresses.get(0).getCountryName();

					String postalCode = addresses.get(0).getPostalCode();
					String knownName = addresses.get(0).getFeatureName();


					// The flag only adds the Current Address block; coordinates, city, state and
					// country appear in both variants.
					if(showAddressFlag.equalsIgnoreCase("true"))
						addressView.setText(Html.fromHtml("<b>Latitude :</b>" +lat.toString() +"<b>Longitude : </b>" +lon.toString()+"<br><br><b>Current Address :</b>" +"<br>"+ MyLocationScreen.addressText.toString()+"<br><br><b>Current City : </b>"
								+ city + "<br><br><b>Current State : </b>" + adminArea + "<br><br><b>Current Country : </b>" + country + "<br><br><br>"));

					else{

						addressView.setText(Html.fromHtml("<b>Latitude :</b>" +lat.toString() +"<b>Longitude : </b>" +lon.toString()+""+"<br><br><b>Current City : </b>"
								+ city + "<br><br><b>Current State : </b>" + adminArea + "<br><br><b>Current Country : </b>" + country + "<br><br><br>"));

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Object doInBackground(Object[] args) {
			return geocode((LatLng[])args);
		}

		@Override
		protected void onPostExecute(Object result) {
			displayAddresses((List<Address>)result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown before the background lookup starts and not cancelable by the user;
			// displayAddresses closes it later.
			progressDialog = ProgressDialog.show(MyLocationScreen.this, "", "Loading..", false, false);
		}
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
