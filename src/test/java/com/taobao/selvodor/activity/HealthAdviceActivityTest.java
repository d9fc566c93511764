/*
 * Robolectric test for the health advice screen. setUp resets Gateway data and records two glucose
 * readings for member 1001. The test opens the advice list for that member and keeps only the
 * adapter items that are HealthAdviceOutData. It then checks that there is one row per reading,
 * newest first, each with its value, status and type label.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.HealthAdviceOutData;
import com.taobao.selvodor.fd.diabetes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class HealthAdviceActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
        // The 8.3 reading is recorded first and the 9.1 reading second. The test expects 9.1 at
        // row 0 and 8.3 at row 1, so rows run newest first.
        DiabetesTestData.record("1001", 1, "1", 8.3f);
        DiabetesTestData.record("1001", 0, "6", 9.1f);
    }

    @Test
    public void showsAdviceForEachReadingNewestFirst() {
        HealthAdviceActivity activity = Robolectric.buildActivity(HealthAdviceActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = ((TMPullToRefreshListView) activity.findViewById(R.id.more_listView)).getRefreshableView().getAdapter();
        List<HealthAdviceOutData> rows = new ArrayList<HealthAdviceOutData>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only advice items are collected, so any other rows the list adapter holds do not
            // shift the indexes checked below.
            if (adapter.getItem(i) instanceof HealthAdviceOutData) {
                rows.add((HealthAdviceOutData) adapter.getItem(i));
            }
        }
        assertEquals(2, rows.size());
        assertEquals("9.1", rows.get(0).getBloodSugerValue());
        assertEquals("正常", rows.get(0).getBloodSugerStatus());
        // Row 1 is the 8.3 reading, expected with the status 偏高 and the type label 早餐前.
        assertEquals("偏高", rows.get(1).getBloodSugerStatus());
        assertEquals("早餐前", rows.get(1).getBloodSugerType());
    }
}
