/*
 * Robolectric tests of one child's vaccine schedule list: dose dates derived from the birthday,
 * date edits that persist across reopening, and a dose row opening its vaccine details. setUp
 * creates the child and keeps its id and birthday in fields that open and the assertions share.
 * row finds a dose by vaccine name and dose order, and rowView binds a fresh view for it, so each
 * lookup reads the adapter's current data.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FdChildVaccineDetailOutData;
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
public class ChildVaccineListActivityTest {
    /**
     * Set in setUp before each test: open passes babyId, and birthday is the base for the expected
     * dates.
     */
    private String babyId;
    private String birthday;

    @Before
    public void setUp() {
        Gateway.reset();
        birthday = BabyTestData.date(-7, -3);
        babyId = BabyTestData.createBaby("小明", birthday);
    }

    private ChildVaccineListActivity open() {
        // serverAge 7 matches the seven-month age that this birthday gives on the care page.
        ChildVaccineListActivity activity = Robolectric.buildActivity(ChildVaccineListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildVaccineListActivity.class)
                        .putExtra("babyId", babyId).putExtra("serverAge", 7)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.more_vacc_list);
    }

    /** The row of a dose: "<vaccine> <order>" as the rows name them. */
    private static int row(Activity activity, String vaccine, String order) {
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            FdChildVaccineDetailOutData item = (FdChildVaccineDetailOutData) list.getItemAtPosition(i);
            // Only items of type 1 carry a name and dose order to match here; the first match in
            // list order is returned.
            if (item.getType() == 1 && vaccine.equals(item.getVaccineName()) && order.equals(item.getInoculateTimesOrder())) {
                return i;
            }
        }
        // The message joins the name and order, for example 乙肝疫苗第3剂.
        throw new AssertionError(vaccine + order);
    }

    private static View rowView(Activity activity, int position) {
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    private static String date(Activity activity, String vaccine, String order) {
        return ((TextView) rowView(activity, row(activity, vaccine, order)).findViewById(R.id.vacc_date)).getText().toString();
    }

    @Test
    public void theScheduleIsDatedFromTheBirthdayAndDateChangesAreStored() throws Exception {
        ChildVaccineListActivity activity = open();
        // The list starts with the 出生时 (at birth) group.
        assertEquals("出生时", ((FdChildVaccineDetailOutData) list(activity).getItemAtPosition(0)).getGroup());
        assertEquals(birthday, date(activity, "乙肝疫苗", "第1剂"));
        // Dose 1 falls on the birthday and dose 3 six months after it.
        assertEquals(BabyTestData.plusMonths(birthday, 6), date(activity, "乙肝疫苗", "第3剂"));

        String today = BabyTestData.date(0, 0);
        // The two edits use two different controls on a dose row, edit_ll and edit_icon; each
        // opens a date picker that pickDate sets.
        rowView(activity, row(activity, "乙肝疫苗", "第3剂")).findViewById(R.id.edit_ll).performClick();
        BabyTestData.pickDate(today);
        String moved = BabyTestData.date(1, 10);
        rowView(activity, row(activity, "麻风疫苗", "第1剂")).findViewById(R.id.edit_icon).performClick();
        BabyTestData.pickDate(moved);
        assertEquals(today, date(activity, "乙肝疫苗", "第3剂"));
        // Leaving the list sets RESULT_OK for the caller.
        activity.onBackPressed();
        assertEquals("the care page is told to reload", Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A new activity reads both changed dates back, so they were stored.
        activity = open();
        assertEquals(today, date(activity, "乙肝疫苗", "第3剂"));
        assertEquals(moved, date(activity, "麻风疫苗", "第1剂"));
    }

    @Test
    public void aVaccineRowOpensItsDetails() {
        ChildVaccineListActivity activity = open();
        list(activity).performItemClick(null, row(activity, "Hib疫苗", "第2剂"), 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FdVaccineDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The Hib dose row passes the vaccine's catalog id and name to the details page.
        assertEquals("12", intent.getStringExtra("vaccineCatalogId"));
        assertEquals("Hib疫苗", intent.getStringExtra("vaccineName"));
    }
}
