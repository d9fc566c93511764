/*
 * Robolectric test of the app's LocationManager. It reports each locating attempt as a local
 * ACTION_LOCATION broadcast carrying EXTRA_IS_SUCCESS, and hands out a fix through
 * getLbsLocation(). The network provider is enabled but never given a location, so 30 seconds of
 * main-looper time must give exactly one failure broadcast. A GPS fix placed afterwards must then
 * be found within another 31 seconds, with no new call from the test.
 */
package com.taobao.selvodor.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void aFixThatNeverComesFailsAndALaterAskLocatesAgain() {
        Context app = RuntimeEnvironment.getApplication();
        android.location.LocationManager system = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is on at first, and it has no last known location.
        shadowOf(system).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        final List<Boolean> outcomes = new ArrayList<Boolean>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as success through the default true, so a recorded false
                // comes only from an explicit failure.
                outcomes.add(intent.getBooleanExtra(LocationManager.EXTRA_IS_SUCCESS, true));
            }
        }, new IntentFilter(LocationManager.ACTION_LOCATION));

        LocationManager locations = new LocationManager();
        // A new instance has no fix to give yet.
        assertNull(locations.getLbsLocation());
        // Advances the main looper's clock by 30 seconds and runs every delayed task that falls
        // due in that time.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("the network never answered", "[false]", outcomes.toString());

        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(system).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        // Both GPS settings are in place before the clock moves on, so the next attempt can read
        // this fix.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(30.25, locations.getLbsLocation().getLatitude(), 0);
    }
}
