/*
 * Robolectric tests of the family member profile screen, FamilyProfileAct, run against the
 * Gateway's "family" data. Each test opens the screen through open(), which puts the member id,
 * linked account id and relation code into the launch intent. The tests then click views and check
 * the texts shown, the intents started and what the Gateway holds afterwards. memberKept() scans
 * the Gateway's members array, so a deletion is checked in the data rather than on screen. setUp
 * calls Gateway.reset() before every test, because the tests change that shared data.
 */
package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.taobao.selvodor.OpenedScreens;
import com.taobao.selvodor.activity.FamilyPhoneModifyDialogActivity;
import com.taobao.selvodor.activity.FamilyProfileAct;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FamilyProfileFragmentTest {

    /**
     * The screen last opened by open(); text() and every click read through it.
     */
    private FamilyProfileAct mHost;

    @Rule
    public final OpenedScreens mScreens = new OpenedScreens();

    @Before
    public void setUp() {
        // Deletions and phone edits from one test would otherwise still be in
        // Gateway.data("family") for the next.
        Gateway.reset();
    }

    private void open(String memberUserId, long tbUserId, String relationCode) {
        Intent intent = new Intent();
        intent.putExtra("bundle_memberUserId", memberUserId);
        intent.putExtra("bundle_memberTbUserId", tbUserId);
        intent.putExtra("relationCode", relationCode);
        // The builder goes through the mScreens rule, which hands back the started activity.
        mHost = mScreens.open(Robolectric.buildActivity(FamilyProfileAct.class, intent));
        // Runs the tasks the screen posted while starting, so the views hold their data before any
        // text is read.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) mHost.findViewById(id)).getText().toString();
    }

    /**
     * True when any entry of the Gateway's members array has this memberUserId, compared as a
     * string.
     */
    private boolean memberKept(String memberUserId) {
        for (JsonElement e : Gateway.data("family").getAsJsonArray("members")) {
            if (memberUserId.equals(e.getAsJsonObject().get("memberUserId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aMembersProfileOpensItsEditAndHealthRecordAndDeletesTheMember() {
        // Member 2001 with relation code "01" and a tbUserId of 0, meaning no linked account, must
        // show the title 爸爸 with its phone and region.
        open("2001", 0, "01");
        assertEquals("爸爸", text(R.id.fd_title));
        assertEquals("13900002001", text(R.id.phone_num_edittext));
        assertEquals("浙江省 杭州市 西湖区", text(R.id.region_name_text));
        assertEquals("no linked-account row without an account", View.GONE, mHost.findViewById(R.id.tb_username_container).getVisibility());

        // For a member without an account, right_txt starts the edit screen and passes the member
        // id on.
        mHost.findViewById(R.id.right_txt).performClick();
        Intent edit = shadowOf(mHost).getNextStartedActivity();
        assertEquals("com.taobao.selvodor.activity.AddFamilyAct", edit.getComponent().getClassName());
        assertEquals("2001", edit.getStringExtra("bundle_memberUserId"));
        // Each click starts one activity, so getNextStartedActivity reads them back in the order
        // they were started.
        mHost.findViewById(R.id.health_record_btn).performClick();
        assertEquals("com.taobao.selvodor.activity.HealthRecordsActivity",
                shadowOf(mHost).getNextStartedActivity().getComponent().getClassName());


        mHost.findViewById(R.id.delete_container).performClick();
        // Delete asks for confirmation first; the positive button and then an idle looper let the
        // delete finish before the Gateway is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(memberKept("2001"));
        assertTrue(mHost.isFinishing());
    }

    @Test
    public void deletingAMemberTheGatewayNoLongerHoldsIsRefused() {
        open("2002", 0, "02");
        // Member 2002 is removed from the Gateway's members after the screen has opened, so the
        // confirmed delete finds no such member.
        Gateway.data("family").getAsJsonArray("members").remove(1);
        mHost.findViewById(R.id.delete_container).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该家庭成员不存在", ShadowToast.getTextOfLatestToast());
        // A refused delete shows the toast and leaves the screen open.
        assertFalse(mHost.isFinishing());
    }

    @Test
    public void aMemberWithAnAccountShowsTheNickAndCannotBeEdited() {
        // A tbUserId other than 0 marks a member with a linked account: the screen shows that
        // account's nick and hides the edit action.
        open("2003", 3001, "08");
        assertEquals("lixiaoyu", text(R.id.tb_user_name_text));
        assertEquals(View.GONE, mHost.findViewById(R.id.right_txt).getVisibility());
    }

    @Test
    public void theUsersOwnProfileSavesTheNewPhone() {
        // A null member id opens the user's own profile, which shows its phone in phone_num_text
        // instead of the member's phone_num_edittext.
        open(null, 0, "00");
        assertEquals("13800001001", text(R.id.phone_num_text));
        mHost.findViewById(R.id.health_record_btn).performClick();
        // The tbUserId of 0 given at open reaches the health record intent, not the default -1, so
        // the extra is present even when it is 0.
        assertEquals(0, shadowOf(mHost).getNextStartedActivity().getLongExtra("bundle_memberTbUserId", -1));
        // On the own profile the first right_txt click enters editing, after which a tap on the
        // phone opens the phone dialog.
        mHost.findViewById(R.id.right_txt).performClick();
        mHost.findViewById(R.id.phone_num_text).performClick();
        Intent phone = shadowOf(mHost).getNextStartedActivity();
        assertEquals(FamilyPhoneModifyDialogActivity.class.getName(), phone.getComponent().getClassName());

        // Feeds the dialog's answer back as if it returned RESULT_OK with the new number in
        // bundle_memberPhoneNum.
        shadowOf(mHost).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("bundle_memberPhoneNum", "13911112222"));
        // The second right_txt click saves after a confirmation; the number must then be in the
        // Gateway's user object and the screen must finish.
        mHost.findViewById(R.id.right_txt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("13911112222", Gateway.data("family").getAsJsonObject("user").get("phoneNum").getAsString());
        assertTrue(mHost.isFinishing());
    }
}
