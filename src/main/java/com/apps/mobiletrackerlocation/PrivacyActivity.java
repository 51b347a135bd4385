/*
 * Shows a privacy notice with a tappable policy link on first launch. Tapping the start button
 * stores privacycheck as true in package-named preferences and opens MainActivity. On later
 * launches the stored flag keeps the notice hidden, and SplashTask waits three seconds on a
 * background thread before finishing this screen and opening MainActivity.
 */
package com.apps.mobiletrackerlocation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyActivity extends AppCompatActivity {

  TextView privacyText;
    Button startButton;
    RelativeLayout privacyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        privacyText= (TextView) findViewById(R.id.myprivacytext);
        // Preferences file named after the package, in private mode. The start button writes
        // the same file and "privacycheck" key.
        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);


        startButton= (Button) findViewById(R.id.getstart);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        // Starts hidden; only the not-yet-accepted branch below makes it visible.
        privacyLayout.setVisibility(View.GONE);

        privacyText.setClickable(true);
        // LinkMovementMethod lets the anchor in the HTML text open when tapped.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(Html.fromHtml("By continuing you accept <a href='https://policy.example/privacy'> Privacy Policy</a>"));

        boolean check = sp.getBoolean("privacycheck", false);
        if(check){
            // if privacy check is true then don't show this screen
            // open next activity
            SplashTask splashTask = new SplashTask();
            // executeOnExecutor exists only from Honeycomb on, so older versions fall back to
            // plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                splashTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                splashTask.execute();
            }
        }
        else{
            // else show the policy
            privacyLayout.setVisibility(View.VISIBLE);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putBoolean("privacycheck", true);
                // commit writes synchronously, so the flag is stored before MainActivity opens.
                edit.commit();

                Intent main = new Intent(PrivacyActivity.this, MainActivity.class);
                startActivity(main);
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });

    }


    class SplashTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                // A fixed three-second pause; an interruption only ends the wait early.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread, so finishing and starting the next activity
            // here is allowed.
            finish();
            Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
