/*
 * Robolectric test for the health service list. It opens the selvodor healthServiceList link
 * through Util.openSelvodor and catches the intent started on the application. It then builds
 * HealthServiceActivity from that same intent and drains the looper. Finally it compares the
 * service names in adapter order against an exact expected list.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taobao.selvodor.business.out.HealthServiceData;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.reslocator.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class HealthServiceActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void theLinkOpensAllServicesWithoutTheFirstBloodPressureOne() {
        Application app = RuntimeEnvironment.getApplication();
        Util.openSelvodor(app, "selvodor://page.selvodor/healthServiceList", false);
        // The link is opened on the application context, so the started intent is taken from the
        // application's shadow rather than from an activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthServiceActivity.class.getName(), started.getComponent().getClassName());

        // Starting the screen from the captured intent, not a new one, makes the test cover
        // whatever the link resolution put into that intent.
        HealthServiceActivity activity = Robolectric.buildActivity(HealthServiceActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.service_list)).getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to HealthServiceData, so the list must hold service rows
            // only; any other item would fail the cast.
            names.add(((HealthServiceData) adapter.getItem(i)).measureName);
        }
        // The expected order is exact, so adding, removing or reordering any served service
        // changes this string.
        assertEquals("[血糖管理, 家庭医生, 宝宝疫苗, 体重管理, 孕前管理]", names.toString());
    }
}
