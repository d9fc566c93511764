/*
 * Opens FDQueryDocAct for a given member, or for no member, and checks the signed-doctor card
 * built from the gateway's order data. It covers the card's text, which parts are shown, the link
 * to the doctor-advice screen, and the renewal tip counted from expireDate against today.
 * expiresIn changes the stored dates before the screen opens, so the screen loads the new values.
 * mController keeps the open screen so tearDown, or a test that reopens, can destroy it.
 */
package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.activity.DoctorAdviceActivity;
import com.taobao.selvodor.activity.FDQueryDocAct;
import com.taobao.selvodor.fd.order.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FDQueryDocFrgTest {
    private ActivityController<FDQueryDocAct> mController;

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @After
    public void tearDown() {
        // A test can fail before open() runs, and then there is no screen to destroy.
        if (mController != null) {
            mController.destroy();
        }
    }

    private FDQueryDocAct open(String memberUserId) {
        Intent intent = new Intent();
        // With no member id the screen shows the signed-in user's own doctor, with no blood-sugar
        // entry and no tip.
        if (memberUserId != null) {
            intent.putExtra("bundle_memberUserId", memberUserId);
        }
        mController = Robolectric.buildActivity(FDQueryDocAct.class, intent).setup();
        // Idling lets the doctor data load before any field is read.
        ShadowLooper.idleMainLooper();
        return mController.get();
    }

    private static String text(FDQueryDocAct page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean shown(FDQueryDocAct page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void expiresIn(String memberUserId, int days) {
        // Every signed service of that member gets an expiry date days from today, written as
        // yyyy-MM-dd by LocalDate.toString. A negative days value gives a date in the past.
        for (JsonElement e : Gateway.data("order").getAsJsonArray("signedServices")) {
            JsonObject service = e.getAsJsonObject();
            if (service.get("memberUserId").getAsString().equals(memberUserId)) {
                service.addProperty("expireDate", LocalDate.now().plusDays(days).toString());
            }
        }
    }

    @Test
    public void showsTheMembersSignedDoctor() {
        FDQueryDocAct page = open("2001");
        assertEquals("糖尿病管家", text(page, R.id.selvodor_fd_common_singed_doctor_item_doctor_type));
        // Name and title are separated by two spaces in the displayed text.
        assertEquals("王敏  主任医师", text(page, R.id.selvodor_fd_common_singed_doctor_item_doctor_name));
        assertEquals("杭州市第一人民医院  内分泌科", text(page, R.id.selvodor_fd_common_singed_doctor_item_doctor_hosptal));
        assertEquals(true, shown(page, R.id.selvodor_fd_common_singed_doctor_item_blood_sugar));
        assertEquals(true, shown(page, R.id.selvodor_fd_common_singed_doctor_item_diagnostic_record_rad_dot));

        page.findViewById(R.id.selvodor_fd_common_singed_doctor_item_diagnostic_record).performClick();
        Intent advice = shadowOf(page).getNextStartedActivity();
        assertEquals("com.taobao.selvodor.activity.DoctorAdviceActivity", advice.getComponent().getClassName());
        assertEquals("8001", advice.getStringExtra("bundle_docId"));
        assertEquals("2001", advice.getStringExtra("bundle_memberUserId"));
        // The record screen lists the advice this doctor gave the member.
        ActivityController<DoctorAdviceActivity> records = Robolectric.buildActivity(DoctorAdviceActivity.class, advice).setup();
        ShadowLooper.idleMainLooper();
        ListView list = ((TMPullToRefreshListView) records.get().findViewById(
                com.taobao.selvodor.fd.diabetes.R.id.fd_doctor_advice_list)).getRefreshableView();
        // The first row after the headers is the first piece of advice; it must name the same
        // doctor.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("王敏", ((TextView) row.findViewById(com.taobao.selvodor.fd.diabetes.R.id.fd_doctor_advice_name)).getText().toString());
        records.destroy();
    }

    @Test
    public void withoutAMemberShowsTheUsersOwnDoctor() {
        FDQueryDocAct page = open(null);
        assertEquals("家庭医生签约服务", text(page, R.id.selvodor_fd_common_singed_doctor_item_doctor_type));
        assertEquals("李强  副主任医师", text(page, R.id.selvodor_fd_common_singed_doctor_item_doctor_name));
        assertEquals(false, shown(page, R.id.selvodor_fd_common_singed_doctor_item_blood_sugar));
        assertEquals(false, shown(page, R.id.selvodor_fd_common_singed_doctor_item_tip_layout));
    }

    @Test
    public void theRenewalTipCountsTheDaysLeft() {
        // Expiry 3 days ahead puts the count, 3, into the tip text.
        expiresIn("2001", 3);
        FDQueryDocAct soon = open("2001");
        assertEquals(true, shown(soon, R.id.selvodor_fd_common_singed_doctor_item_tip_layout));
        assertEquals("该服务3天后即将过期，去续费", text(soon, R.id.selvodor_fd_common_singed_doctor_item_tip));
        // open() overwrites mController, so the first screen is destroyed before the second opens.
        mController.destroy();

        // One day in the past switches the tip to the expired wording, which has no day count.
        expiresIn("2001", -1);
        FDQueryDocAct expired = open("2001");
        assertEquals("该服务已过期，去续费", text(expired, R.id.selvodor_fd_common_singed_doctor_item_tip));
    }
}
