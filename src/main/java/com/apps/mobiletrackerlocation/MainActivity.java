/*
 * Shows the home grid and routes taps by position. Positions 0 and 1 both open MyLocationScreen
 * and differ only in the showaddress extra, while position 2 opens Mobileinfo without extras.
 * Labels and icons are passed as two arrays paired by index, so reordering one means reordering
 * the other and the click rules below.
 */
package com.apps.mobiletrackerlocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Home grid: My Location, My Address and Mobile Info, each opening its screen.
 */
public class MainActivity extends AppCompatActivity {

    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(new GridItemAdapter(this,
                new String[]{"My Location", "My Address", "Mobile Info"},
                new int[]{R.drawable.shareloc, R.drawable.share_address, R.drawable.mob}));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 2 goes to MyLocationScreen, with "true" only for
                // position 1.
                if (position == 2) {
                    startActivity(new Intent(MainActivity.this, Mobileinfo.class));
                } else {
                    // "true" shows the address lines, "false" only the coordinates and region.
                    startActivity(new Intent(MainActivity.this, MyLocationScreen.class)
                            .putExtra("showaddress", position == 1 ? "true" : "false"));
                }
            }
        });
    }
}
