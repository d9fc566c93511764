/*
 * Follows a member from the diabetes panel's no-archive prompt into the archive form, fills it in
 * and saves it. Saving must post a MemberDiabetesArchiveEvent, finish the form and make the
 * still-open panel hide its prompt. A fresh open then has to show every saved field. The test
 * registers itself on the default EventBus around each test to catch the event in mSaved. setUp
 * also calls onDestroy on the data service singleton after Gateway.reset.
 */
package com.taobao.selvodor.activity;

import static com.taobao.selvodor.view.Pickers.click;
import static com.taobao.selvodor.view.Pickers.opensAt;
import static com.taobao.selvodor.view.Pickers.pick;
import static com.taobao.selvodor.view.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.event.MemberDiabetesArchiveEvent;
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

import de.greenrobot.event.EventBus;
import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DiabetesPersonInfoActivityTest {
    /**
     * Last archive event received; stays null until the form posts one after saving.
     */
    private MemberDiabetesArchiveEvent mSaved;

    @Before
    public void setUp() {
        Gateway.reset();
        MemberDiabetesDataService.getInstance().onDestroy();
        // This registration needs the matching unregister in tearDown, or the default bus keeps
        // holding this test instance after the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds public methods named onEvent by name and calls this one for each
     * MemberDiabetesArchiveEvent posted.
     */
    public void onEvent(MemberDiabetesArchiveEvent event) {
        mSaved = event;
    }

    private static DiabetesPersonInfoActivity open(String member) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesPersonInfoActivity.class)
                .putExtra("bundle_memberUserId", member);
        DiabetesPersonInfoActivity a = Robolectric.buildActivity(DiabetesPersonInfoActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void theArchiveIsSavedAndThePanelIsTold() {
        ActivityController<DeviceContainerActivity> panel = Robolectric.buildActivity(DeviceContainerActivity.class,
                new Intent().putExtra("bundle_memberUserId", "2002")).setup();
        ShadowLooper.idleMainLooper();
        // Member 2002 has no archive yet, so the panel shows the prompt that leads to the form.
        View prompt = panel.get().findViewById(R.id.member_diabetes_no_archives_view);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        Intent started = shadowOf(panel.get()).getNextStartedActivity();
        // The form is built from the intent the prompt started, so the extras under test are
        // exactly the ones the panel passes.
        DiabetesPersonInfoActivity a = Robolectric.buildActivity(DiabetesPersonInfoActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        click(a, R.id.dm_female);
        // Choosing female moves the height picker's start to position 110, which is 160 cm. Height
        // positions are centimetres minus 50, so 108 below reads back as 158厘米.
        assertEquals("a woman's height picker opens on 160 cm", 110, opensAt(a, R.id.dm_height_text));
        ((DelEditView) a.findViewById(R.id.dm_name_text)).setText("王秀兰");
        pick(a, R.id.dm_birthday_text, 66, 2, 7);
        pick(a, R.id.dm_height_text, 108);
        // Weight positions are kilograms minus 3: position 55 reads back as 58公斤.
        pick(a, R.id.dm_weight_text, 55);
        pick(a, R.id.dm_labor_text, 0);
        pick(a, R.id.dm_type_text, 1);
        // Save is searched for from the window's decor view, which also covers views outside the
        // content area.
        a.getWindow().getDecorView().findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(mSaved);
        assertTrue(a.isFinishing());
        // The same prompt view is checked, so the open panel itself must have reacted to the save.
        assertEquals("the panel asks no more", View.GONE, prompt.getVisibility());
        panel.destroy();

        // A fresh open for the same member must read back each saved field.
        a = open("2002");
        assertEquals("王秀兰", ((DelEditView) a.findViewById(R.id.dm_name_text)).getText());
        assertEquals("1966-03-08", text(a, R.id.dm_birthday_text));
        assertEquals("158厘米", text(a, R.id.dm_height_text));
        assertEquals("58公斤", text(a, R.id.dm_weight_text));
        assertEquals("轻体力劳动", text(a, R.id.dm_labor_text));
        assertEquals("2型糖尿病", text(a, R.id.dm_type_text));
        assertEquals("the type picker opens on the stored type", 1, opensAt(a, R.id.dm_type_text));
    }
}
