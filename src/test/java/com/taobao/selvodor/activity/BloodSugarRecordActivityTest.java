/*
 * Records a blood sugar reading for member 1001 and checks what Gateway stores under the diabetes
 * readings for that member. Each test opens the screen with bundle_memberUserId, changes the
 * ruler, date or period, and saves. It then reads the first stored entry or checks that no entry
 * was created.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.widget.RulerView;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.taobao.selvodor.view.DatePickerDialog;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarRecordActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    private BloodSugarRecordActivity open() {
        Intent intent = new Intent().putExtra("bundle_memberUserId", "1001");
        BloodSugarRecordActivity activity = Robolectric.buildActivity(BloodSugarRecordActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void save(BloodSugarRecordActivity activity) {
        activity.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savesTheRulersValueForTheMember() {
        BloodSugarRecordActivity activity = open();
        RulerView ruler = (RulerView) activity.findViewById(R.id.ruler_view);
        // A new reading starts at 7.0.
        assertEquals("7.0", ((TextView) activity.findViewById(R.id.value)).getText().toString());
        // The ruler counts in tenths. 55 plus one press of the add button gives 56, shown as 5.6.
        ruler.setCurrentValue(55);
        activity.findViewById(R.id.btn_value_add).performClick();
        assertEquals("5.6", ((TextView) activity.findViewById(R.id.value)).getText().toString());
        save(activity);
        assertTrue(activity.isFinishing());
        JsonObject stored = Gateway.data("diabetes").getAsJsonObject("readings").getAsJsonArray("1001").get(0).getAsJsonObject();
        assertEquals(5.6, stored.get("value").getAsDouble(), 0.001);
        // No period was picked, so the default period is stored as "1".
        assertEquals("1", stored.get("bloodSugerType").getAsString());
    }

    @Test
    public void refusesAZeroValue() {
        BloodSugarRecordActivity activity = open();
        ((RulerView) activity.findViewById(R.id.ruler_view)).setCurrentValue(0);
        save(activity);
        assertEquals("血糖值不能为0!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused save creates no readings entry at all for 1001.
        assertFalse(Gateway.data("diabetes").getAsJsonObject("readings").has("1001"));
    }

    @Test
    public void refusesAFutureDate() {
        BloodSugarRecordActivity activity = open();
        activity.findViewById(R.id.layout_measure_date_block).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        WheelView days = (WheelView) dialog.findViewById(R.id.ui_wheel_right);
        // Moves the picker one day forward, or one month forward when the day wheel is at its last
        // item, so the chosen date is after today.
        if (days.getCurrentItem() + 1 < days.getViewAdapter().getItemsCount()) {
            days.setCurrentItem(days.getCurrentItem() + 1);
        } else {
            WheelView months = (WheelView) dialog.findViewById(R.id.ui_wheel_center);
            months.setCurrentItem(months.getCurrentItem() + 1);
        }
        dialog.findViewById(R.id.ui_picker_confirm).performClick();
        save(activity);
        assertEquals("测量日期不能晚于当前日期哦!", ShadowToast.getTextOfLatestToast());
        assertFalse(Gateway.data("diabetes").getAsJsonObject("readings").has("1001"));
    }

    @Test
    public void rulerDragAndPeriodGridChooseWhatIsSaved() {
        BloodSugarRecordActivity activity = open();
        RulerView ruler = (RulerView) activity.findViewById(R.id.ruler_view);
        // One ruler step is 8 dp, turned into pixels with the test screen's density.
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        // Dragging right by 21 steps lowers the value from 70 to 49 tenths, shown as 4.9.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300 + 21 * step, 10, 0));
        assertEquals("4.9", ((TextView) activity.findViewById(R.id.value)).getText().toString());
        GridView periods = (GridView) activity.findViewById(R.id.layout_measure_time);
        // The period at grid position 5 is stored as "6", i.e. the position plus one.
        periods.getAdapter().getView(5, null, periods).performClick();
        save(activity);
        JsonObject stored = Gateway.data("diabetes").getAsJsonObject("readings").getAsJsonArray("1001").get(0).getAsJsonObject();
        assertEquals(4.9, stored.get("value").getAsDouble(), 0.001);
        assertEquals("6", stored.get("bloodSugerType").getAsString());
    }
}
