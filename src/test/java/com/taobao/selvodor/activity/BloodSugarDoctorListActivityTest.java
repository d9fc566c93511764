/*
 * Checks that BloodSugarDoctorListActivity loads the doctors for the device's last known location
 * a page at a time. The test appends 20 copies of the first seeded doctor to the Gateway data and
 * gives the GPS provider a last known location before opening the screen. It then checks the first
 * page, scrolls near the end to load the next page, and checks the list again after the error
 * view's refresh.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.FddoctorinfoDTO;
import com.taobao.selvodor.fd.diabetes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarDoctorListActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Joins the names of the adapter items that are FddoctorinfoDTO, each followed by a space, and
     * skips all other items. split(" ") drops the trailing empty string, so the count equals the
     * number of doctors.
     */
    private static String names(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof FddoctorinfoDTO) {
                names.append(((FddoctorinfoDTO) adapter.getItem(i)).getDoctorName()).append(' ');
            }
        }
        return names.toString();
    }

    @Test
    public void listsTheDoctorsOfTheCityOfTheLocationAPageAtATime() {
        JsonArray doctors = Gateway.data("diabetes").getAsJsonArray("doctors");
        StringBuilder added = new StringBuilder();
        // Gives each copy a unique id, 921 up to 9220, and a name numbered 1 to 20. They follow
        // the three seeded doctors, so the full list has 23 names.
        for (int i = 1; i <= 20; i++) {
            JsonObject doctor = doctors.get(0).getAsJsonObject().deepCopy();
            doctor.addProperty("doctorID", "92" + i);
            doctor.addProperty("doctorName", "医生" + i);
            doctors.add(doctor);
            added.append("医生").append(i).append(' ');
        }
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location hangzhou = new Location(LocationManager.GPS_PROVIDER);
        hangzhou.setLatitude(30.25);
        hangzhou.setLongitude(120.17);
        // With the provider enabled and a last known location already set, the activity can work
        // out its position without waiting for a fix.
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, hangzhou);

        BloodSugarDoctorListActivity activity = Robolectric.buildActivity(BloodSugarDoctorListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = ((TMPullToRefreshListView) activity.findViewById(R.id.doctor_list)).getRefreshableView();
        // The first page holds 20 of the 23 names: the 3 seeded doctors and the first 17 copies.
        assertEquals(20, names(list.getAdapter()).split(" ").length);
        // Selecting the second-to-last row reaches the end of the list, which loads the next page.
        // The 100 ms idle also runs work posted with a short delay.
        list.setSelection(list.getCount() - 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("周立 吴芳 郑凯 " + added, names(list.getAdapter()));
        // the error view's refresh starts again at the first page, and the list pages on from it
        activity.onRefreshBtnClicked(null);
        ShadowLooper.idleMainLooper();
        // No name appears twice, so the refreshed first page replaced the earlier rows instead of
        // being added after them.
        assertEquals("周立 吴芳 郑凯 " + added, names(list.getAdapter()));
    }
}
