/*
 * Drives the screen that adds or edits a family member, end to end, and checks the result in the
 * gateway's family data. fill() chooses a relation on the wheel dialog, accepts the region
 * picker's default, types age and phone, and saves; member() then finds the stored member by
 * phone. The tests cover navigation from the portal through the entry screen, the new members'
 * place on the dashboard, a gallery avatar that is uploaded, an account user's phone turned into
 * an application, age and phone validation, and editing an existing member. Every screen opens
 * through the OpenedScreens rule, and setUp resets the gateway so each test starts from the same
 * data.
 */
package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.selvodor.OpenedScreens;
import com.taobao.selvodor.activity.AddFamilyAct;
import com.taobao.selvodor.activity.AddFamilySelectEntryAct;
import com.taobao.selvodor.activity.FdPortalActivity;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;
import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class AddFamilyFragmentTest {

    @Rule
    public final OpenedScreens mScreens = new OpenedScreens();

    @Before
    public void setUp() {
        // The tests add members and applications to Gateway.data in place and count or index into
        // them, so each test needs the same starting data.
        Gateway.reset();
    }

    private AddFamilyAct openAdd(Intent intent) {
        AddFamilyAct activity = mScreens.open(Robolectric.buildActivity(AddFamilyAct.class, intent));
        // Idling lets the screen's load answer before fields are read; the edit test depends on
        // this to see age 63 already filled in.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Fills the form: the relation at this index of the picker, the first region, age and phone. */
    private static void fill(AddFamilyAct activity, int relation, String age, String phone) {
        // The relation is chosen by its index on the wheel. Index 3 stores relationName 奶奶, and
        // index 9 comes out as 岳母 on the dashboard.
        activity.findViewById(R.id.relation_container).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.dm_wheel_view)).setCurrentItem(relation);
        picker.findViewById(R.id.dm_confirm).performClick();
        activity.findViewById(R.id.place_container).performClick();
        // The region dialog only exists after the looper runs. Confirming without scrolling keeps
        // its first region, stored as regionCode 110101.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_picker_confirm).performClick();
        ((EditText) activity.findViewById(R.id.age_input)).setText(age);
        ((EditText) activity.findViewById(R.id.phone_num_input)).setText(phone);
        activity.findViewById(R.id.save_button).performClick();
        // The save goes through the gateway asynchronously. Idling here lets the member be
        // written, and lets the screen finish, before any check.
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject member(String phone) {
        // A linear search on phoneNum. It returns null when no member has that phone, which the
        // application test uses to show that nothing was added.
        for (JsonElement e : Gateway.data("family").getAsJsonArray("members")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNum").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void twoMembersAddedWithoutAnAccountShowOnTheFamilyPage() {
        FdPortalActivity portal = mScreens.open(Robolectric.buildActivity(FdPortalActivity.class));
        ShadowLooper.idleMainLooper();
        portal.findViewById(R.id.right_txt).performClick();
        // Robolectric only records the started intent, so the test checks its target and then
        // builds the next screen itself.
        assertEquals(AddFamilySelectEntryAct.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
        AddFamilySelectEntryAct entry = mScreens.open(Robolectric.buildActivity(AddFamilySelectEntryAct.class));
        entry.findViewById(R.id.no_account_btn).performClick();
        Intent add = shadowOf(entry).getNextStartedActivity();
        assertEquals(AddFamilyAct.class.getName(), add.getComponent().getClassName());

        // The same intent opens two separate screens in turn, and each one must finish after its
        // own save.
        AddFamilyAct first = openAdd(add);
        fill(first, 3, "80", "13911110001");
        assertTrue(first.isFinishing());
        AddFamilyAct second = openAdd(add);
        fill(second, 9, "58", "13911110002");
        assertTrue(second.isFinishing());

        assertEquals("奶奶", member("13911110001").get("relationName").getAsString());
        assertEquals("110101", member("13911110001").get("regionCode").getAsString());
        assertEquals(80, member("13911110001").get("age").getAsInt());
        FamilyHealthManageFragment page = (FamilyHealthManageFragment) portal.getSupportFragmentManager().findFragmentById(R.id.portal_content);
        android.widget.ExpandableListAdapter adapter = ((android.widget.ExpandableListView) ((com.handmark.pulltorefresh.library.TMPullToRefreshExpandableListView)
                page.getView().findViewById(R.id.family_dashboard_lv)).getRefreshableView()).getExpandableListAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            names.add(((FamilyHealthManageContract.GroupItem) adapter.getGroup(i)).getRelationName());
        }
        // The four groups already in the data come first, then the two additions in the order they
        // were saved.
        assertEquals("[我, 爸爸, 妈妈, 老婆, 奶奶, 岳母]", names.toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedFromTheGalleryIsUploadedWithTheMember() throws Exception {
        AddFamilyAct activity = openAdd(new Intent());
        File picture = new File(activity.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        // The test's native graphics mode makes compress write real PNG bytes into the cache file
        // that is returned as the picked image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        activity.findViewById(R.id.avatar_button).performClick();
        // Picking list item 1 starts the picker whose intent is captured next. Its RESULT_OK
        // answer carries the file Uri of the picture.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        fill(activity, 0, "66", "13911110004");
        String photo = member("13911110004").get("photoUrl").getAsString();
        // The stored photo is a file: URL ending in .jpg, not the path of the picked .png.
        assertTrue(photo, photo.startsWith("file:") && photo.endsWith(".jpg"));
    }

    @Test
    public void aPhoneOfAnAccountUserOffersToSendThemAnApplication() {
        AddFamilyAct activity = openAdd(new Intent());
        fill(activity, 1, "56", "13600003002");
        // This phone belongs to an account user, so saving adds no member and opens a dialog
        // offering to send an application instead.
        assertEquals(null, member("13600003002"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Index 2 expects the new application to follow the two already in the data. Wheel index 1
        // is sent as relationCode 02.
        JsonObject application = Gateway.data("family").getAsJsonArray("applications").get(2).getAsJsonObject();
        assertEquals("3002", application.get("memberTbuserId").getAsString());
        assertEquals("02", application.get("relationCode").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAgeOutside1To120OrAPhoneNotElevenDigitsFrom1LeavesTheSaveRefused() {
        // The member count is taken before the first save, so the final check proves that none of
        // the four saves below stored anything.
        int members = Gateway.data("family").getAsJsonArray("members").size();
        AddFamilyAct activity = openAdd(new Intent());
        // Age 121 is above 120, so the age hint shows.
        fill(activity, 0, "121", "13911110003");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.age_hint).getVisibility());
        ((EditText) activity.findViewById(R.id.age_input)).setText("0");
        // Age 0 is below 1 and is refused in the same way.
        activity.findViewById(R.id.save_button).performClick();
        ((EditText) activity.findViewById(R.id.age_input)).setText("60");
        ((EditText) activity.findViewById(R.id.phone_num_input)).setText("23911110003");
        // Here the age is valid but the phone starts with 2, so the phone hint shows.
        activity.findViewById(R.id.save_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_num_hint).getVisibility());
        ((EditText) activity.findViewById(R.id.phone_num_input)).setText("1391111000");
        // Ten digits is one short, so this save is refused too.
        activity.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(members, Gateway.data("family").getAsJsonArray("members").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingAMemberLoadsAndSavesIt() {
        // Passing bundle_memberUserId puts the screen in edit mode, and it loads member 2001's age
        // and phone into the inputs.
        AddFamilyAct activity = openAdd(new Intent().putExtra("bundle_memberUserId", "2001").putExtra("relationCode", "爸爸"));
        assertEquals("63", ((TextView) activity.findViewById(R.id.age_input)).getText().toString());
        assertEquals("13900002001", ((TextView) activity.findViewById(R.id.phone_num_input)).getText().toString());
        ((EditText) activity.findViewById(R.id.age_input)).setText("64");
        activity.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(64, member("13900002001").get("age").getAsInt());
        assertTrue(activity.isFinishing());
    }
}
