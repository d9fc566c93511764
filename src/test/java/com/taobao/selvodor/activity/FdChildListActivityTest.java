/*
 * Robolectric tests for the child list screen. Each test seeds babies through BabyTestData and
 * then calls open(), which runs the activity lifecycle and drains the main looper so the loaded
 * rows exist before any assertion. name() reads a row's text through the list's own adapter. The
 * tests check the row order and that tapping a row opens the child detail screen with the right
 * extras. They also check the plus menu item: it starts the add screen, a child added meanwhile
 * appears after pause and resume, and the item is visible below four children and hidden at four.
 * With no children, the empty view must show.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FdChildListActivityTest {
    /**
     * Kept after open() so a test can drive pause() and resume() on the same activity to simulate
     * returning from another screen.
     */
    private ActivityController<FdChildListActivity> controller;

    @Before
    public void setUp() {
        // Tests change shared Gateway data in place, so the state is reset before each test to
        // stop one test's edits from reaching the next.
        Gateway.reset();
    }

    private FdChildListActivity open() {
        controller = Robolectric.buildActivity(FdChildListActivity.class).setup();
        // Drains work posted while the activity started, so the list adapter is filled before the
        // caller reads it.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static ListView list(FdChildListActivity activity) {
        // The layout id is a pull-to-refresh wrapper; the adapter and header views belong to the
        // inner ListView it returns.
        return ((TMPullToRefreshListView) activity.findViewById(R.id.fd_childlist)).getRefreshableView();
    }

    /** The name shown in the n-th child row. */
    private static String name(FdChildListActivity activity, int n) {
        ListView list = list(activity);
        // ListView.getAdapter() positions count header rows, so child n sits at headers + n; a
        // null convertView makes the adapter build a fresh row view.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + n, null, list);
        return ((TextView) row.findViewById(R.id.fd_babyname)).getText().toString();
    }

    @Test
    public void listsTheChildrenAndATapOpensTheChildTapped() {
        // Two children are created with different dates; the assertions below expect the first one
        // created at row 0 and the second at row 1.
        BabyTestData.createBaby("大宝", BabyTestData.date(-30, 0));
        String second = BabyTestData.createBaby("二宝", BabyTestData.date(-3, 0));
        FdChildListActivity activity = open();
        ListView list = list(activity);
        assertEquals("大宝", name(activity, 0));
        assertEquals("二宝", name(activity, 1));

        // A pull header row, as the served pull-to-refresh list puts above the rows.
        list.addHeaderView(new View(activity));
        // The click position is offset by the header count just added, so it is headers + 1: the
        // second child's row. The id passed is 1.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildCareDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second, intent.getStringExtra("babyId"));
        // With two children listed and the second one tapped, the babyNum extra is expected to be
        // 2.
        assertEquals(2, intent.getIntExtra("babyNum", 0));
    }

    @Test
    public void aChildAddedThroughPlusShowsOnReturn() {
        BabyTestData.createBaby("大宝", BabyTestData.date(-30, 0));
        BabyTestData.createBaby("二宝", BabyTestData.date(-3, 0));
        FdChildListActivity activity = open();
        // A RoboMenuItem with the plus id drives onOptionsItemSelected directly, without inflating
        // or tapping a real menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        assertEquals(BabyInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The third child is stored while the activity sits behind the add screen. The pause and
        // resume that follow stand in for coming back, and the list must reload to show it at row
        // 2.
        BabyTestData.createBaby("三宝", BabyTestData.date(-1, 0));
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("三宝", name(activity, 2));
    }

    @Test
    public void withNoChildYetTheEmptyViewShowsAndPlusIsOffered() {
        FdChildListActivity activity = open();
        // Even with no children the plus item stays visible, and the error container shows the
        // fd_no_data string in place of rows.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_plus).isVisible());
        TextView message = (TextView) activity.findViewById(R.id.error_container).findViewById(R.id.common_exception_message);
        assertEquals(activity.getString(R.string.fd_no_data), message.getText().toString());
    }

    @Test
    public void plusIsOfferedBelowFourChildrenOnly() {
        // Seeds three children with dates 0, -1 and -2, one below the count at which plus is
        // hidden.
        for (int i = 0; i < 3; i++) {
            BabyTestData.createBaby("宝宝" + i, BabyTestData.date(-i, 0));
        }
        FdChildListActivity activity = open();
        // The menu is captured once here and checked again after resume, so the activity has to
        // update this menu's item rather than only a later copy.
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_plus).isVisible());

        // A fourth child brings the count to four. The plus tap, pause and resume then mimic
        // returning from the add screen, after which plus must be hidden.
        BabyTestData.createBaby("四宝", BabyTestData.date(-5, 0));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_plus));
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.findItem(R.id.action_plus).isVisible());
    }
}
