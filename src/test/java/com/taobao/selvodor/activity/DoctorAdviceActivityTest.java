/*
 * Checks the doctor advice list: paging, expanding a long entry, what a repeated start does to the
 * rows, and the empty and no-network views. It also checks that the diabetes panel's advice card
 * opens the list for its member. Rows are read back through the adapter by their date text. The
 * shows helper searches a view tree for visible text to find the error views. Every test runs
 * after Gateway.reset and in native graphics mode.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoctorAdviceActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Starts the list for one member; the same intent shape serves the first start and the later
     * newIntent calls.
     */
    private static Intent intent(String member) {
        return new Intent(RuntimeEnvironment.getApplication(), DoctorAdviceActivity.class)
                .putExtra("bundle_memberUserId", member);
    }

    /** The dates of the rows shown, one per row. */
    private static Set<String> dates(ListView list) {
        // Covers only data rows, from just after the headers up to the footers. It fails when two
        // rows carry the same date, so the returned size counts distinct rows.
        Set<String> dates = new HashSet<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertTrue("no row twice", dates.add(((TextView) row.findViewById(R.id.fd_doctor_advice_date)).getText().toString()));
        }
        return dates;
    }

    @Test
    public void pagesThroughTheAdviceAndExpandsLongOnes() {
        ActivityController<DoctorAdviceActivity> c = Robolectric.buildActivity(DoctorAdviceActivity.class, intent("1001")).setup();
        DoctorAdviceActivity a = c.get();
        ShadowLooper.idleMainLooper();
        ListView list = ((TMPullToRefreshListView) a.findViewById(R.id.fd_doctor_advice_list)).getRefreshableView();
        a.onLoadMore();
        ShadowLooper.idleMainLooper();
        Set<String> dates = dates(list);
        // The first page gives 10 rows and load-more adds 2, 12 in all.
        assertEquals(12, dates.size());
        assertTrue(dates.contains("2026-12-16") && dates.contains("2026-12-05"));

        // The second data row holds advice long enough to be collapsed, so its more link shows the
        // expand text.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        TextView more = (TextView) row.findViewById(R.id.fd_doctor_advice_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("展开", more.getText().toString());
        more.performClick();
        // Passing the old row back as convert view rebinds it. The collapse text then shows the
        // adapter kept the expanded state for that position.
        row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, row, list);
        assertEquals("收起", ((TextView) row.findViewById(R.id.fd_doctor_advice_more)).getText().toString());

        // A new intent for the same member reloads. Idling for one second also runs work posted
        // with a delay. 10 distinct rows means page 1 replaced the old rows instead of being added
        // to them.
        c.newIntent(intent("1001"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a new start shows page 1 again, once", 10, dates(list).size());

        // Member 2002 has no advice, so the previous member's rows must go and the empty message
        // must show in the error container.
        c.newIntent(intent("2002"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a new start for another member drops the rows", 0, dates(list).size());
        assertTrue(shows((ViewGroup) a.findViewById(R.id.error_container), a.getString(R.string.fd_no_doctor_advice)));
    }

    @Test
    public void aFirstLoadWithoutNetworkShowsTheNetErrorView() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report no connection before the
        // screen's first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        DoctorAdviceActivity a = Robolectric.buildActivity(DoctorAdviceActivity.class, intent("1001")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(a.findViewById(android.R.id.content), a.getString(R.string.jk_network_error)));
    }

    @Test
    public void theDiabetesPanelsAdviceCardOpensTheList() {
        // Calls onDestroy on the data service singleton before building the panel, as the archive
        // form test does.
        MemberDiabetesDataService.getInstance().onDestroy();
        ActivityController<DeviceContainerActivity> panel = Robolectric.buildActivity(DeviceContainerActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup();
        ShadowLooper.idleMainLooper();
        ViewGroup card = (ViewGroup) panel.get().findViewById(R.id.member_diabetes_health_doctor_advice);
        // The card's last child is the tap target that opens the list.
        card.getChildAt(card.getChildCount() - 1).performClick();
        Intent started = shadowOf(panel.get()).getNextStartedActivity();
        assertEquals(DoctorAdviceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("bundle_memberUserId"));
        panel.destroy();
    }

    @Test
    public void aMemberWithoutDoctorIsToldSo() {
        DoctorAdviceActivity a = Robolectric.buildActivity(DoctorAdviceActivity.class, intent("2002")).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = (ViewGroup) a.findViewById(R.id.error_container);
        assertTrue(shows(container, a.getString(R.string.fd_no_doctor_advice)));
    }

    /**
     * Depth-first search for a visible TextView, Buttons included, whose text equals text exactly.
     * A view that is not VISIBLE ends the search in its subtree, so text under a hidden parent
     * never counts. Only visibility from v downwards is checked, not that of v's own parents.
     */
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
