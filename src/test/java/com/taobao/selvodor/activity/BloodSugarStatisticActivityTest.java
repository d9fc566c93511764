/*
 * Robolectric tests of the blood-sugar statistics screen and the day-by-day log it links to. After
 * Gateway.reset(), DiabetesTestData stores readings for member 1001. Each test builds an activity
 * with the member id extra, then idles the main looper so posted loads land before views are read.
 * The days method reads the log's dates off its list adapter, and daysAgo builds the expected
 * dates in the same format and spacing, so the two strings compare directly.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarStatisticActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
        // Four readings for member 1001. The second argument is the same day offset that daysAgo
        // turns into log dates, so these sit at today, one, two and forty days back, under three
        // different measure-time codes.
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
        // All four readings are plotted, and the one stored for today (5.6) is the last item,
        // index 3, so the line runs oldest first.
        assertEquals(4, line.getItems().size());
        assertEquals(5.6f, line.getItems().get(3).value, 0.001f);
        JKPieChart pie = (JKPieChart) activity.findViewById(R.id.pie_Chart);
        assertEquals(true, pie.isShown());
        assertEquals(2, pie.getItems().size());
        assertEquals("偏高 1次", pie.getItems().get(0).label);
        assertEquals("正常 2次", pie.getItems().get(1).label);
        // The pie counts three readings in all, while the line above shows four: the normal slice
        // of 2 gets 2 / 3 × 360 = 240 degrees.
        assertEquals(240f, pie.sweepOf(pie.getItems().get(1).count), 0.01f);

        GridView tabs = (GridView) activity.findViewById(R.id.layout_measure_time);
        // Clicking the view of the adapter's third tab narrows the same line chart object in
        // place, leaving two points with the first flagged 偏低 (low).
        tabs.getAdapter().getView(2, null, tabs).performClick();
        assertEquals(2, line.getItems().size());
        assertEquals("偏低", line.getItems().get(0).status);
    }

    /**
     * Joins the measure dates of the log's trend rows, each followed by a space; adapter items of
     * any other class are skipped.
     */
    private static String days(BloodSugarTrendListActivity log) {
        ListAdapter adapter = ((TMPullToRefreshListView) log.findViewById(R.id.trend_list)).getRefreshableView().getAdapter();
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof BloodSugarTrendOutData) {
                days.append(((BloodSugarTrendOutData) adapter.getItem(i)).getMeasureDate()).append(' ');
            }
        }
        return days.toString();
    }

    /**
     * Dates from 'from' up to but not including 'to' days back, newest first, each followed by a
     * space. A day is 86,400,000 ms and one more minute (60,000 ms) is taken off, so day 0 is now
     * minus one minute.
     */
    private static String daysAgo(int from, int to) {
        StringBuilder days = new StringBuilder();
        for (int day = from; day < to; day++) {
            days.append(new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(System.currentTimeMillis() - day * 24L * 3600 * 1000 - 60000))).append(' ');
        }
        return days.toString();
    }

    @Test
    public void logOpensFromTheStatisticsAndPagesByDayAsItIsScrolled() {
        // Fills days 3 through 24, so with the setUp readings every day from today back to 24 days
        // ago has a reading.
        for (int day = 3; day < 25; day++) {
            DiabetesTestData.record("1001", day, "3", 6.0f);
        }
        BloodSugarStatisticActivity statistic = Robolectric.buildActivity(BloodSugarStatisticActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        // Clicking the title block starts the log; the started intent is captured and used to
        // build the log activity, as the system would.
        statistic.findViewById(R.id.statistic_title_block).performClick();
        Intent link = shadowOf(statistic).getNextStartedActivity();
        assertEquals(BloodSugarTrendListActivity.class.getName(), link.getComponent().getClassName());

        BloodSugarTrendListActivity log = Robolectric.buildActivity(BloodSugarTrendListActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        // The first load shows ten days, today through nine days back.
        assertEquals(daysAgo(0, 10), days(log));
        ListView list = ((TMPullToRefreshListView) log.findViewById(R.id.trend_list)).getRefreshableView();
        // Each pass selects the second-to-last row so the list asks for its next page, then idles
        // the looper 100 ms; three passes request pages 2 to 4.
        for (int page = 2; page <= 4; page++) {
            list.setSelection(list.getCount() - 2);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // After the three loads the log ends at 24 days back, so the reading stored 40 days ago in
        // setUp is not listed.
        assertEquals(daysAgo(0, 25), days(log));
    }
}
