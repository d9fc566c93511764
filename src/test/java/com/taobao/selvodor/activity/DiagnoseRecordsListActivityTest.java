/*
 * Pages through one member's diagnosis records. It checks that a second load-more request, made
 * while one is pending, neither adds rows twice nor skips a page. It then checks that a row's
 * record link opens the browser screen.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.out.DiagnoseRecordsInfoOutData;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.webview.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseRecordsListActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void pagesThroughTheRecordsWithoutSkippingAPage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiagnoseRecordsListActivity.class)
                .putExtra("bundle_memberUserId", "1001");
        DiagnoseRecordsListActivity a = Robolectric.buildActivity(DiagnoseRecordsListActivity.class, i).setup().get();
        // The pull-to-refresh widget wraps a ListView. Counts below subtract its header and footer
        // views so only record rows are compared.
        ListView list = ((TMPullToRefreshListView) a.findViewById(R.id.fd_diagnose_records_list)).getRefreshableView();
        ShadowLooper.idleMainLooper();
        int first = list.getHeaderViewsCount();
        assertEquals(10, list.getCount() - first - list.getFooterViewsCount());
        // Rows come newest first, and the first record row sits right after the headers.
        assertEquals("2026-12-28", ((DiagnoseRecordsInfoOutData) list.getItemAtPosition(first)).getDiagnoseDate());

        a.onLoadMore();
        // Page 1 held 10 rows and page 2 adds 2. So 12 rows, with the expected record in the last
        // place, shows page 2 loaded once and the repeated call did not advance the page.
        a.onLoadMore();   // while page 2 is on its way: dropped, not counted
        ShadowLooper.idleMainLooper();
        assertEquals(12, list.getCount() - first - list.getFooterViewsCount());
        assertEquals("2026-01-06", ((DiagnoseRecordsInfoOutData) list.getItemAtPosition(first + 11)).getDiagnoseDate());

        // getView with a null convert view builds a fresh row, whose record link must start
        // BrowserActivity.
        list.getAdapter().getView(first, null, list).findViewById(R.id.fd_see_record).performClick();
        assertEquals(BrowserActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
