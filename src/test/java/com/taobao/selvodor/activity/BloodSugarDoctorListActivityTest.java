package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListAdapter;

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

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarDoctorListActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void listsTheDoctorsOfTheCityOfTheLocation() {
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location hangzhou = new Location(LocationManager.GPS_PROVIDER);
        hangzhou.setLatitude(30.25);
        hangzhou.setLongitude(120.17);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, hangzhou);

        BloodSugarDoctorListActivity activity = Robolectric.buildActivity(BloodSugarDoctorListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = ((TMPullToRefreshListView) activity.findViewById(R.id.doctor_list)).getRefreshableView().getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof FddoctorinfoDTO) {
                names.append(((FddoctorinfoDTO) adapter.getItem(i)).getDoctorName()).append(' ');
            }
        }
        assertEquals("周立 吴芳 郑凯 ", names.toString());
    }
}
