/*
 * Robolectric tests for importing glucose readings from a meter over Bluetooth. setUp resets
 * Gateway data, reports the Bluetooth adapter as enabled and switches on a GlucoseMeter; tearDown
 * switches it off. importFromMeter() opens the import screen for member 1001, taps import, and
 * polls until the screen starts a result screen or shows a dialog. One test checks a first import,
 * and that a repeat import adds nothing. The other checks that a meter of another model is refused
 * with a dialog and no stored readings.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.taobao.selvodor.business.out.SugarPlusRecord;
import com.taobao.selvodor.fd.diabetes.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import gateway.Gateway;
import meter.GlucoseMeter;

@RunWith(RobolectricTestRunner.class)
public class SugarPlusLoadControlActivityTest {
    /**
     * Created in setUp and switched off in tearDown, so a test can change the meter, as with its
     * model, before importing.
     */
    private GlucoseMeter meter;

    @Before
    public void setUp() {
        Gateway.reset();
        // The adapter is reported enabled before the meter is switched on, so the import screen
        // finds Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        meter = GlucoseMeter.switchOn();
    }

    @After
    public void tearDown() {
        meter.switchOff();
    }

    /** Starts an import and waits (up to 20 s) for the screen it opens, or for a dialog. */
    static Intent importFromMeter() throws InterruptedException {
        SugarPlusLoadControlActivity activity = Robolectric.buildActivity(SugarPlusLoadControlActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        activity.findViewById(R.id.selvodor_import_button).performClick();
        // Polls up to 200 times, 100 ms apart, for about 20 s. Each pass drains the main looper
        // and returns the started intent, or null when only a showing dialog ended the import. The
        // real sleep gives work done off the main thread time to finish.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null || dialog != null && dialog.isShowing()) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the import did not end");
    }

    @Test
    public void importsTheMetersReadingsOnceOnly() throws InterruptedException {
        Intent result = importFromMeter();
        assertEquals(SugarPlusLoadResultActivity.class.getName(), result.getComponent().getClassName());
        // The first import reports 3 records, and the second record in the returned list is 5.5.
        // The served readings for member 1001 also grow to 3.
        assertEquals(3, result.getIntExtra("extra_record_count", -1));
        ArrayList<SugarPlusRecord> rows = result.getParcelableArrayListExtra("extra_record_list");
        assertEquals("5.5", rows.get(1).bloodSugarValue);
        assertEquals(3, Gateway.data("diabetes").getAsJsonObject("readings").getAsJsonArray("1001").size());

        // A second import from the same meter must report 0 records and an empty list, so readings
        // already imported are not added again.
        Intent again = importFromMeter();
        assertEquals(0, again.getIntExtra("extra_record_count", -1));
        assertTrue(again.getParcelableArrayListExtra("extra_record_list").isEmpty());
    }

    @Test
    public void refusesAMeterOfAnUnsupportedModel() throws InterruptedException {
        // An unsupported model must start no screen, show the fail dialog with its acknowledge
        // button, and leave the served readings empty.
        meter.model = "DEV_OTHER";
        assertNull(importFromMeter());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.selvodor_import_fail_i_know));
        assertTrue(Gateway.data("diabetes").getAsJsonObject("readings").entrySet().isEmpty());
    }
}
