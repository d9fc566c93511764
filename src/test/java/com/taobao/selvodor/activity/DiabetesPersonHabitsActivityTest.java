/*
 * Checks that the habits screen stores meal times and the labour level and shows them again when
 * reopened for the same member. Times are picked on a twelve-hour picker but must be shown and
 * kept on a twenty-four-hour clock.
 */
package com.taobao.selvodor.activity;

import static com.taobao.selvodor.view.Pickers.click;
import static com.taobao.selvodor.view.Pickers.opensAt;
import static com.taobao.selvodor.view.Pickers.pick;
import static com.taobao.selvodor.view.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DiabetesPersonHabitsActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Idles the main looper after setup so the member's stored habits are on screen before the
     * test reads them.
     */
    private static DiabetesPersonHabitsActivity open(String member) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesPersonHabitsActivity.class)
                .putExtra("bundle_memberUserId", member);
        DiabetesPersonHabitsActivity a = Robolectric.buildActivity(DiabetesPersonHabitsActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void mealTimesAndLabourAreKeptInTwentyFourHours() {
        DiabetesPersonHabitsActivity a = open("2002");
        pick(a, R.id.dm_breakfast_time_tv, 0, 6, 30);   // 上午 07:30
        // Half-day position 1 is the afternoon and hour positions start at 1 o'clock, so 1, 5, 15
        // gives 6:15 pm, shown as 18:15.
        pick(a, R.id.dm_dinner_time_tv, 1, 5, 15);      // 下午 06:15
        pick(a, R.id.dm_labor_text, 1);
        assertEquals("18:15", text(a, R.id.dm_dinner_time_tv));
        click(a, R.id.right_txt);
        assertTrue(a.isFinishing());

        a = open("2002");
        assertEquals("07:30", text(a, R.id.dm_breakfast_time_tv));
        assertEquals("18:15", text(a, R.id.dm_dinner_time_tv));
        assertEquals("中体力劳动", text(a, R.id.dm_labor_text));
        // Besides the text, the picker must start on position 1, the stored labour, not on its
        // first entry.
        assertEquals("the labour picker opens on the stored labour", 1, opensAt(a, R.id.dm_labor_text));
    }
}
