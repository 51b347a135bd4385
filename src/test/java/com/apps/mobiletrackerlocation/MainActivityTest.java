/*
 * Builds MainActivity with Robolectric and, for each of the three grid entries, checks its label
 * and that a click starts the expected screen with the expected showaddress extra. It then checks
 * that a recycled view gets relabelled.
 */
package com.apps.mobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachGridEntryOpensItsScreenWithItsExtra() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        String[] labels = {"My Location", "My Address", "Mobile Info"};
        Class<?>[] screens = {MyLocationScreen.class, MyLocationScreen.class, Mobileinfo.class};
        // null for Mobile Info, since getStringExtra gives null when the extra was never put.
        String[] showAddress = {"false", "true", null};
        assertEquals(3, grid.getAdapter().getCount());

        for (int i = 0; i < 3; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.grid_text)).getText().toString());
            grid.performItemClick(item, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(showAddress[i], started.getStringExtra("showaddress"));
        }

        // Entry 0's view, handed back as the reuse view for entry 2, must show entry 2's label.
        View recycled = grid.getAdapter().getView(2, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals(labels[2], ((TextView) recycled.findViewById(R.id.grid_text)).getText().toString());
    }
}
