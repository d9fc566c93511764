/*
 * Robolectric tests for the family portal screen. open() starts the portal from an intent, drains
 * the main looper, and keeps the controller so tearDown can destroy the activity after every test.
 * familyNames() renders the expandable list's group relation names as a bracketed list to compare
 * with a string. One test checks that a result from the add-family screen reloads the groups. The
 * other checks that the pagerIndex extra and the tab clicks choose which page is shown.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshExpandableListView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.fd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FdPortalActivityTest {

    /**
     * Set by open(); tearDown destroys this activity, so each test has to call open() before it
     * ends.
     */
    private ActivityController<FdPortalActivity> mController;

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @After
    public void tearDown() {
        mController.destroy();
    }

    private FdPortalActivity open(Intent intent) {
        mController = Robolectric.buildActivity(FdPortalActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return mController.get();
    }

    private static String familyNames(FdPortalActivity portal) {
        // Only group entries are read, never children. Each group must be a
        // FamilyHealthManageContract.GroupItem, and List.toString gives a form like "[我, 爸爸]".
        ExpandableListAdapter adapter = ((TMPullToRefreshExpandableListView) portal.findViewById(R.id.family_dashboard_lv))
                .getRefreshableView().getExpandableListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((FamilyHealthManageContract.GroupItem) adapter.getGroup(i)).getRelationName());
        }
        return names.toString();
    }

    @Test
    public void aScreenStartedByTheFamilyPageReportsBackToIt() {
        FdPortalActivity portal = open(new Intent());
        assertEquals("[我, 爸爸, 妈妈, 老婆]", familyNames(portal));
        portal.findViewById(R.id.right_txt).performClick();
        // The add screen is started for a result, so the intent is taken from the for-result queue
        // and is later used to deliver that result.
        Intent add = Shadows.shadowOf(portal).getNextStartedActivityForResult().intent;
        assertEquals(AddFamilySelectEntryAct.class.getName(), add.getComponent().getClassName());
        // Copies the first member, gives it a new id and relation name, and appends it to the
        // served family data. This simulates the add screen saving a member before it returns.
        JsonObject member = Gateway.data("family").getAsJsonArray("members").get(0).getAsJsonObject().deepCopy();
        member.addProperty("memberUserId", "2009");
        member.addProperty("relationName", "奶奶");
        Gateway.data("family").getAsJsonArray("members").add(member);

        // Delivers RESULT_OK for the add intent to the portal; the group list must reload and now
        // end with the appended member.
        Shadows.shadowOf(portal).receiveResult(add, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        assertEquals("[我, 爸爸, 妈妈, 老婆, 奶奶]", familyNames(portal));
    }

    @Test
    public void pagerIndexAndTabsPickThePage() {
        // The pagerIndex value "signedDoctor" opens the signed-doctor page directly, and the
        // member id picks whose doctor is shown.
        FdPortalActivity portal = open(new Intent().putExtra("pagerIndex", "signedDoctor").putExtra("bundle_memberUserId", "2001"));
        assertEquals("王敏  主任医师", ((TextView) portal.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_name))
                .getText().toString());

        // Clicking the orders tab must both fill the order list and mark that tab as selected.
        portal.findViewById(R.id.portal_tab_orders).performClick();
        ShadowLooper.idleMainLooper();
        ListView orders = ((TMPullToRefreshListView) portal.findViewById(R.id.order_list)).getRefreshableView();
        assertTrue(orders.getAdapter().getCount() > 0);
        assertTrue(portal.findViewById(R.id.portal_tab_orders).isSelected());
    }
}
