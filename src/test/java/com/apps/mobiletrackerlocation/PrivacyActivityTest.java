/*
 * Checks the two launch paths of PrivacyActivity. On first launch the policy is shown, and the
 * get-started button records privacycheck and opens MainActivity. Once privacycheck is stored, the
 * policy is hidden and MainActivity opens after a wait.
 */
package com.apps.mobiletrackerlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void firstLaunchShowsPolicyAndGetStartedOpensHome() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacyLayout).getVisibility());
        assertTrue(activity.privacyText.getText().toString().contains("Privacy Policy"));

        activity.findViewById(R.id.getstart).performClick();

        // Preferences are named after the package and opened with mode 0, MODE_PRIVATE.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("privacycheck", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchHidesPolicyAndOpensHomeAfterSplash() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.apps.mobiletrackerlocation", 0)
                .edit().putBoolean("privacycheck", true).commit();
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.privacyLayout).getVisibility());
        // peekNextStartedActivity leaves the intent queued; right after setup nothing has started
        // yet.
        assertNull(shadowActivity.peekNextStartedActivity());

        // Polls up to 100 times, sleeping 100 ms of real time and then running due main-looper
        // tasks, so a start scheduled after a delay has about 10 seconds to happen.
        for (int i = 0; i < 100 && shadowActivity.peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowActivity.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
