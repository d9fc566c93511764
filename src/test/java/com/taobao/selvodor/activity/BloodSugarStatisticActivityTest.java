package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.BloodSugarTrendOutData;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.chart.JKCurveChart;
import com.taobao.selvodor.view.chart.JKPieChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarStatisticActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
        DiabetesTestData.record("1001", 0, "1", 5.6f);
        DiabetesTestData.record("1001", 1, "6", 9.1f);
        DiabetesTestData.record("1001", 2, "2", 12.4f);
        DiabetesTestData.record("1001", 40, "2", 3.1f);
    }

    @Test
    public void chartsAreComputedFromTheStoredReadings() {
        BloodSugarStatisticActivity activity = Robolectric.buildActivity(BloodSugarStatisticActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        JKCurveChart line = (JKCurveChart) activity.findViewById(R.id.line_Chart);
        assertEquals(4, line.getItems().size());
        assertEquals(5.6f, line.getItems().get(3).value, 0.001f);
        JKPieChart pie = (JKPieChart) activity.findViewById(R.id.pie_Chart);
        assertEquals(true, pie.isShown());
        assertEquals(2, pie.getItems().size());
        assertEquals("偏高 1次", pie.getItems().get(0).label);
        assertEquals("正常 2次", pie.getItems().get(1).label);
        assertEquals(240f, pie.sweepOf(pie.getItems().get(1).count), 0.01f);

        GridView tabs = (GridView) activity.findViewById(R.id.layout_measure_time);
        tabs.getAdapter().getView(2, null, tabs).performClick();
        assertEquals(2, line.getItems().size());
        assertEquals("偏低", line.getItems().get(0).status);
    }

    private static int days(BloodSugarTrendListActivity log) {
        ListAdapter adapter = ((TMPullToRefreshListView) log.findViewById(R.id.trend_list)).getRefreshableView().getAdapter();
        int days = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            days += adapter.getItem(i) instanceof BloodSugarTrendOutData ? 1 : 0;
        }
        return days;
    }

    @Test
    public void logOpensFromTheStatisticsAndPagesByDay() {
        for (int day = 3; day < 12; day++) {
            DiabetesTestData.record("1001", day, "3", 6.0f);
        }
        BloodSugarStatisticActivity statistic = Robolectric.buildActivity(BloodSugarStatisticActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        statistic.findViewById(R.id.statistic_title_block).performClick();
        Intent link = shadowOf(statistic).getNextStartedActivity();
        assertEquals(BloodSugarTrendListActivity.class.getName(), link.getComponent().getClassName());

        BloodSugarTrendListActivity log = Robolectric.buildActivity(BloodSugarTrendListActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(10, days(log));
        log.onLoadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(12, days(log));
    }
}
