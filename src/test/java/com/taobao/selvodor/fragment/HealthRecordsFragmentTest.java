/*
 * Robolectric tests of the health record screen, HealthRecordsActivity. A member's region,
 * birthday, height and identity number are chosen through the screen's pickers, saved, and read
 * back when the screen is opened again for that member. open() starts the screen for a member id.
 * fill() opens it, turns the three pickers with Pickers.pick, chooses the identity card type,
 * types the number and taps save. setUp subscribes this class to the default EventBus so that a
 * FamilyModifiedEventMessage posted while saving lands in mFamilyModified.
 */
package com.taobao.selvodor.fragment;

import static com.taobao.selvodor.view.Pickers.click;
import static com.taobao.selvodor.view.Pickers.pick;
import static com.taobao.selvodor.view.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taobao.selvodor.activity.FamilyProfileAct;
import com.taobao.selvodor.activity.HealthRecordsActivity;
import com.taobao.selvodor.eventBus.FamilyModifiedEventMessage;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.view.DelEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class HealthRecordsFragmentTest {

    /**
     * Set by onEvent; stays null until a save posts the event.
     */
    private FamilyModifiedEventMessage mFamilyModified;

    @Before
    public void setUp() {
        Gateway.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Unregistering alone would leave a sticky FamilyModifiedEventMessage that the next test's
        // subscriber could receive.
        EventBus.getDefault().removeStickyEvent(FamilyModifiedEventMessage.class);
    }

    /**
     * This EventBus finds handlers by the method name onEvent, so the name, public access and
     * single parameter must stay as they are.
     */
    public void onEvent(FamilyModifiedEventMessage event) {
        mFamilyModified = event;
    }

    private static HealthRecordsActivity open(String member) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HealthRecordsActivity.class)
                .putExtra("bundle_memberUserId", member);
        // setup() takes the activity through creation to a visible, resumed state; the idle then
        // runs what it posted.
        HealthRecordsActivity a = Robolectric.buildActivity(HealthRecordsActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * The int arrays are wheel positions, not values: area is the province, city and district
     * wheels, birthday the year, month and day wheels.
     */
    private static HealthRecordsActivity fill(String member, int[] area, int[] birthday, int height, String idNo) {
        HealthRecordsActivity a = open(member);
        pick(a, R.id.dm_area_text, area);
        // Positions map to dates by offset: {55, 4, 9} gives 1955-05-10 in the first test, so year
        // index 55 is 1955 and month and day count from 0.
        pick(a, R.id.dm_birthday_text, birthday);
        // The height picker has a single wheel; index 118 shows as 168厘米 and 108 as 158厘米, 50 more
        // than the index.
        pick(a, R.id.dm_height_text, height);
        // The number is checked according to the chosen card type, so the type is picked before
        // the number is typed and saved.
        click(a, R.id.dm_id_card);
        ((DelEditView) a.findViewById(R.id.dm_card_no)).setText(idNo);
        // right_txt saves; the callers take a finishing activity to mean the save was accepted.
        click(a, R.id.right_txt);
        return a;
    }

    @Test
    public void eachMemberSeesTheRecordSavedForThem() {
        // father: 北京 海淀区, 1955-05-10, 168 cm; mother: 广东 深圳 南山区, 1958-11-01, 158 cm
        assertTrue(fill("2001", new int[]{0, 0, 3}, new int[]{55, 4, 9}, 118, "11010519491231002X").isFinishing());
        assertNotNull("a changed region tells the family page", mFamilyModified);
        // An empty identity number is accepted, since this second fill still finishes.
        assertTrue(fill("2002", new int[]{4, 1, 2}, new int[]{58, 10, 0}, 108, "").isFinishing());

        // Reopening each member reads back their own values, so saving 2002 did not overwrite
        // 2001.
        HealthRecordsActivity a = open("2001");
        assertEquals("北京市 北京市 海淀区", text(a, R.id.dm_area_text));
        assertEquals("1955-05-10", text(a, R.id.dm_birthday_text));
        assertEquals("168厘米", text(a, R.id.dm_height_text));
        assertEquals("11010519491231002X", ((DelEditView) a.findViewById(R.id.dm_card_no)).getText());
        a = open("2002");
        assertEquals("广东省 深圳市 南山区", text(a, R.id.dm_area_text));
        assertEquals("1958-11-01", text(a, R.id.dm_birthday_text));
        assertEquals("158厘米", text(a, R.id.dm_height_text));
    }

    @Test
    public void aMembersProfileOpensTheirRecord() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FamilyProfileAct.class)
                .putExtra("bundle_memberUserId", "2001");
        ActivityController<FamilyProfileAct> profile = Robolectric.buildActivity(FamilyProfileAct.class, i).setup();
        ShadowLooper.idleMainLooper();
        click(profile.get(), R.id.health_record_btn);
        Intent started = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(HealthRecordsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("bundle_memberUserId"));
        // The profile was built here directly rather than through a rule, so it is destroyed by
        // hand.
        profile.destroy();
    }

    @Test
    public void anIdCardNumberMustCarryItsCheckDigit() {
        // The number matches the accepted 11010519491231002X in its first 17 characters and
        // differs only in the check digit, so that digit alone makes the save fail.
        HealthRecordsActivity a = fill("2001", new int[]{0, 0, 0}, new int[]{55, 0, 0}, 100, "110105194912310021");
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.hint_id_code_error), ShadowToast.getTextOfLatestToast());
        assertEquals("nothing was stored", "", text(open("2001"), R.id.dm_height_text));

        // The same screen, with the same number still typed, is switched to the passport type and
        // saved again.
        click(a, R.id.dm_passport_card);
        click(a, R.id.right_txt);
        assertTrue("a passport number is not checked", a.isFinishing());
    }
}
