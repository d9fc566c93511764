/*
 * Drives the diabetes history screen under Robolectric. One test fills in the clinic date,
 * diabetes type, treatment and operation answer, then saves. It then reopens the screen for the
 * same member and checks that every value comes back. A second test checks that a linked account
 * sees the history without the save action or any picker. Each open waits on the main looper, so
 * the screen's load has finished before anything is asserted.
 */
package com.taobao.selvodor.activity;

import static com.taobao.selvodor.view.Pickers.click;
import static com.taobao.selvodor.view.Pickers.pick;
import static com.taobao.selvodor.view.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DiabetesPersonDescribeActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Builds the screen with both member extras and takes it through setup. Idling the main looper
     * afterwards lets posted loading work run, so the returned screen already shows stored data.
     */
    private static DiabetesPersonDescribeActivity open(String member, long tbUserId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesPersonDescribeActivity.class)
                .putExtra("bundle_memberUserId", member).putExtra("bundle_memberTbUserId", tbUserId);
        DiabetesPersonDescribeActivity a = Robolectric.buildActivity(DiabetesPersonDescribeActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void theSavedHistoryIsShownAgain() {
        DiabetesPersonDescribeActivity a = open("2001", 0);
        // Month and day positions count from zero and the year position is read from 1900. So 108,
        // 2, 14 comes back below as year 2008, March, the 15th.
        pick(a, R.id.dm_clinic_date_tv, 108, 2, 14);
        pick(a, R.id.dm_type_text, 1);
        pick(a, R.id.dm_treatment_tv, 2);
        click(a, R.id.dm_operation_yes);
        // Saving shows the success toast and finishes the screen. Reopening for member 2001 must
        // then read back what was saved.
        click(a, R.id.right_txt);
        assertEquals(a.getString(R.string.dm_create_success_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        a = open("2001", 0);
        assertEquals("2008-03-15", text(a, R.id.dm_clinic_date_tv));
        assertEquals("2型糖尿病", text(a, R.id.dm_type_text));
        assertEquals("胰岛素注射", text(a, R.id.dm_treatment_tv));
        assertTrue(((RadioButton) a.findViewById(R.id.dm_operation_yes)).isChecked());
        // Nothing was edited since the load, so leaving must finish at once rather than raise a
        // question.
        a.onBackPressed();
        assertTrue("nothing changed: no question on leaving", a.isFinishing());
    }

    @Test
    public void aLinkedAccountsHistoryIsOnlyShown() {
        // Member 2003 with account id 3001 is the linked case: the save action is hidden and
        // tapping a field opens no dialog.
        DiabetesPersonDescribeActivity a = open("2003", 3001);
        assertEquals(View.GONE, a.findViewById(R.id.right_txt).getVisibility());
        click(a, R.id.dm_treatment_tv);
        assertNull("no picker opens", ShadowDialog.getLatestDialog());
    }
}
