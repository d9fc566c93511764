/*
 * Opens the portal, whose portal_content fragment is FamilyHealthManageFragment, and checks the
 * family dashboard built from the gateway's family data. Group 0 is the user and group i+1 is
 * members[i]; each group's children are that person's services and signed doctor. Tests edit
 * Gateway.data before open() or before onRefreshBtnClick to control what loads. They cover
 * reloads, the empty-family error view, the free-call banner, the three-service limit in the
 * settings dialog, the dial button's branches, avatar navigation, and the flow after an
 * AddNewFamilyEvent.
 */
package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taobao.selvodor.OpenedScreens;
import com.taobao.selvodor.activity.FamilyPhoneModifyDialogActivity;
import com.taobao.selvodor.activity.FdPortalActivity;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.event.AddNewFamilyEvent;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FamilyHealthManageFragmentTest {

    private FdPortalActivity mHost;
    private FamilyHealthManageFragment mFragment;

    @Rule
    public final OpenedScreens mScreens = new OpenedScreens();

    @Before
    public void setUp() {
        Gateway.reset();
    }

    private void open() {
        mHost = mScreens.open(Robolectric.buildActivity(FdPortalActivity.class));
        mFragment = (FamilyHealthManageFragment) mHost.getSupportFragmentManager().findFragmentById(R.id.portal_content);
        // The fragment is looked up first; idling then lets its family data load.
        ShadowLooper.idleMainLooper();
    }

    private ExpandableListView list() {
        return (ExpandableListView) ((com.handmark.pulltorefresh.library.TMPullToRefreshExpandableListView)
                mFragment.getView().findViewById(R.id.family_dashboard_lv)).getRefreshableView();
    }

    private List<String> groups() {
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((FamilyHealthManageContract.GroupItem) adapter.getGroup(i)).getRelationName());
        }
        return names;
    }

    private String childTitle(int group, int child) {
        // A null convertView makes the adapter build a new child row, so every call reads current
        // data.
        View row = list().getExpandableListAdapter().getChildView(group, child, false, null, list());
        return ((TextView) row.findViewById(R.id.item_title)).getText().toString();
    }

    private String childText(int group, int child, int id) {
        View row = list().getExpandableListAdapter().getChildView(group, child, false, null, list());
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUserAndTheMembersTheGatewayHoldsWithTheirServices() {
        // One blood-sugar reading stored for member 2001 shows as 8.2 on group 1's first child.
        JsonObject reading = new JsonObject();
        reading.addProperty("id", "1");
        reading.addProperty("measureDate", "2026-12-16");
        reading.addProperty("measureTime", "07:30:00");
        reading.addProperty("bloodSugerType", "1");
        reading.addProperty("value", 8.2);
        JsonArray readings = new JsonArray();
        readings.add(reading);
        Gateway.data("diabetes").getAsJsonObject("readings").add("2001", readings);
        open();
        assertEquals("[我, 爸爸, 妈妈, 老婆]", groups().toString());
        assertEquals("血糖管理", childTitle(1, 0));
        assertEquals("8.2", childText(1, 0, R.id.diabete_degree));
        assertEquals("血压管理", childTitle(1, 1));
        // Child 2 of group 1 is the signed-doctor row, showing the doctor's name.
        assertEquals("王敏", childText(1, 2, R.id.fd_name));
    }

    @Test
    public void aMemberAddedToTheGatewayShowsOnTheNextLoad() {
        open();
        // The copy is deep so the edits below do not change member 0. It gets a new id and
        // relation and is appended last.
        JsonObject member = Gateway.data("family").getAsJsonArray("members").get(0).getAsJsonObject().deepCopy();
        member.addProperty("memberUserId", "2009");
        member.addProperty("relationCode", "04");
        member.addProperty("relationName", "奶奶");
        Gateway.data("family").getAsJsonArray("members").add(member);

        // Refreshing reloads from the gateway, so the appended member becomes a fifth group after
        // the four existing ones.
        mFragment.onRefreshBtnClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[我, 爸爸, 妈妈, 老婆, 奶奶]", groups().toString());
    }

    @Test
    public void anEmptyFamilyShowsTheErrorView() {
        JsonObject family = Gateway.data("family");
        // With no user and no members the load shows common_error in the error view and hides
        // content_container.
        family.remove("user");
        family.add("members", new JsonArray());
        open();

        TextView message = (TextView) mFragment.getView().findViewById(R.id.common_exception_message);
        assertEquals(mHost.getString(R.string.common_error), message.getText().toString());
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());
        assertEquals(View.GONE, mFragment.getView().findViewById(R.id.content_container).getVisibility());
    }

    @Test
    public void theFreeCallTimeSlidesInAboveTheListForThreeSeconds() {
        Gateway.data("family").addProperty("remainTime", "60");
        open();
        View banner = (View) mFragment.getView().findViewById(R.id.value).getParent();
        assertEquals("60", ((TextView) banner.findViewById(R.id.value)).getText().toString());
        // The banner's height must be above zero and below a quarter of the list's height.
        assertTrue("the list stays in sight", banner.getHeight() > 0 && banner.getHeight() < list().getHeight() / 4);
        // Moving the main looper clock ahead by 3 seconds runs the banner's hide step.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, banner.getVisibility());
    }

    private View group(int position) {
        // A group view built as expanded, with a fresh row, used to reach that group's buttons.
        return list().getExpandableListAdapter().getGroupView(position, true, null, list());
    }

    private JsonObject person(int memberIndex) {
        JsonObject family = Gateway.data("family");
        // A negative index selects the user. Any other index selects members[index], shown as
        // group index+1.
        return memberIndex < 0 ? family.getAsJsonObject("user") : family.getAsJsonArray("members").get(memberIndex).getAsJsonObject();
    }

    @Test
    public void theGearSavesExactlyThreeServicesAndThePageShowsThem() {
        open();
        // Group 1's gear edits member 0, whose stored services start as 2, 6 and 3.
        group(1).findViewById(R.id.server_setting).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) dialog.findViewById(R.id.config_items);
        CheckBox bloodPressure = null;
        CheckBox weight = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            CheckBox box = (CheckBox) items.getChildAt(i);
            if ("血压管理".equals(box.getText().toString())) bloodPressure = box;
            if ("体重管理".equals(box.getText().toString())) weight = box;
        }
        // Three services are already ticked, so a click on the fourth leaves it unticked.
        weight.performClick();
        assertTrue("a fourth tick is refused", !weight.isChecked());
        bloodPressure.performClick();
        dialog.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        // After unticking blood pressure only two are ticked, and saving keeps the stored list as
        // it was.
        assertEquals("two services are not saved", "[\"2\",\"6\",\"3\"]", person(0).get("healthServices").toString());

        weight.performClick();
        dialog.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        // Removing code 6 and adding code 7 gives 2, 3 and 7, and weight becomes group 1's third
        // child.
        assertEquals("[\"2\",\"3\",\"7\"]", person(0).get("healthServices").toString());
        assertEquals("体重管理", childTitle(1, 2));
    }

    @Test
    public void theDialButtonCallsNotifiesOrAsksForTheUsersPhone() {
        // Member 2, shown as group 3, loses its phone.
        person(2).addProperty("phoneNum", "");
        open();
        group(1).findViewById(R.id.dial_container).performClick();
        ShadowLooper.idleMainLooper();
        // Member 0 has a phone, so dialing ends in the page-not-available toast.
        assertEquals(mHost.getString(R.string.common_page_not_available), ShadowToast.getTextOfLatestToast());

        group(2).findViewById(R.id.dial_container).performClick();
        // Group 2's dialog is dismissed with its negative button, so only group 3's member gets a
        // notice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        group(3).findViewById(R.id.dial_container).performClick();
        AlertDialog notify = ShadowAlertDialog.getLatestAlertDialog();
        notify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the member tapped last is notified", "2003",
                Gateway.data("family").getAsJsonArray("notices").get(0).getAsJsonObject().get("memberUserId").getAsString());
        assertEquals(mHost.getString(R.string.selvodor_fd_relatives_send_bind_success_tip), ShadowToast.getTextOfLatestToast());

        person(-1).addProperty("phoneNum", "");
        // With the user's own phone emptied and the page reloaded, dialing opens the phone-modify
        // screen instead.
        mFragment.onRefreshBtnClick();
        ShadowLooper.idleMainLooper();
        group(1).findViewById(R.id.dial_container).performClick();
        Intent started = shadowOf(mHost).getNextStartedActivity();
        assertEquals(FamilyPhoneModifyDialogActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theAvatarOpensTheProfile() {
        open();
        group(1).findViewById(R.id.avatar).performClick();
        Intent started = shadowOf(mHost).getNextStartedActivity();
        // The profile screen receives member 0's id 2001 and relationCode 01.
        assertEquals("com.taobao.selvodor.activity.FamilyProfileAct", started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("bundle_memberUserId"));
        assertEquals("01", started.getStringExtra("relationCode"));
    }

    @Test
    public void theFirstMemberAddedAsksForTheUsersPhoneThenShowsTheFreeTime() {
        JsonObject family = Gateway.data("family");
        // No members and no user phone, so the first added member starts the phone request.
        family.add("members", new JsonArray());
        person(-1).remove("phoneNum");
        open();
        // The event posted on the default EventBus opens the phone confirm dialog. Its value, 30,
        // is shown later as the free time.
        EventBus.getDefault().post(new AddNewFamilyEvent("30"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submit_btn).performClick();
        ShadowLooper.idleMainLooper();
        // With the phone input empty, submitting keeps the dialog open and stores no phone.
        assertTrue("nothing is typed, nothing is sent", confirm.isShowing() && !person(-1).has("phoneNum"));
        ((EditText) confirm.findViewById(R.id.confirm_phone_input)).setText("13911112222");
        // A typed phone is saved to the user and opens a second dialog with the free time from the
        // event.
        confirm.findViewById(R.id.submit_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("13911112222", person(-1).get("phoneNum").getAsString());
        Dialog added = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) added.findViewById(R.id.send_time)).getText().toString());
    }
}
