/*
 * Robolectric test of DatePickerDialog built through its Builder. The dialog opens on a date given
 * as text, and its three wheels hold year, month and day. Confirming passes the picked date to the
 * DateConfirmListener with the month counted from 1.
 */
package com.taobao.selvodor.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.taobao.selvodor.fd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    @Test
    public void opensOnTheGivenDateAndConfirmsAOneBasedMonthWithinTheMonthsDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(activity);
        // The text is year-month-day without zero padding; 31 March is chosen so the day wheel
        // starts on the month's last day.
        builder.setDate("2016-3-31");
        final int[] picked = new int[3];
        builder.setPositiveButton(new DateConfirmListener() {
            @Override
            public void onClick(DatePickerDialog dialog, int year, int month, int day) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = day;
            }
        });
        DatePickerDialog dialog = builder.create();
        dialog.show();
        WheelView months = (WheelView) dialog.findViewById(R.id.ui_wheel_center);
        WheelView days = (WheelView) dialog.findViewById(R.id.ui_wheel_right);
        // Day 31 sits at index 30 because the day wheel counts from 0.
        assertEquals(30, days.getCurrentItem());

        // Month index 1 is February; the day wheel gets 29 entries for leap year 2016.
        months.setCurrentItem(1);
        assertEquals("February 2016 has 29 days", 29, days.getViewAdapter().getItemsCount());
        dialog.findViewById(R.id.ui_picker_confirm).performClick();
        // Day 31 could not stay when February was chosen, so the confirmed date is 2016, one-based
        // month 2, day 29.
        assertArrayEquals(new int[]{2016, 2, 29}, picked);
    }
}
