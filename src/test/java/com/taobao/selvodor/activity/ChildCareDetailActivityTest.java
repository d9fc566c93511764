/*
 * Robolectric tests of the child-care detail page: the child shown, its next vaccines and health
 * check, and where its rows and buttons lead. Children are created through BabyTestData after
 * Gateway.reset(), and each page is opened through open, which runs the activity to resumed and
 * idles the main looper so its loads finish. The page's list holds FdChildDetailData rows told
 * apart by the type-name constants on ChildCareDetailActivity. The rows, position and dateOfRow
 * methods find rows by those names, so no test depends on fixed row positions.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FdChildDetailData;
import com.taobao.selvodor.business.out.FdChildPhysicalOutData;
import com.taobao.selvodor.business.out.FdChildVaccineCategoryOutData;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class ChildCareDetailActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Builds, creates, starts and resumes the activity with the intent, then idles the main looper
     * so posted loads are applied before views are read.
     */
    private ChildCareDetailActivity open(Intent intent) {
        ChildCareDetailActivity activity = Robolectric.buildActivity(ChildCareDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Opens the page for one child, whose id goes in the babyId extra.
     */
    private ChildCareDetailActivity open(String babyId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), ChildCareDetailActivity.class).putExtra("babyId", babyId));
    }

    private static ListView list(ChildCareDetailActivity activity) {
        return (ListView) activity.findViewById(R.id.detail_list);
    }

    /** The rows' objects of one kind, in order. */
    private static <T> List<T> rows(ChildCareDetailActivity activity, String typeName) {
        // The cast to T is unchecked, so each caller must name a type whose row objects are of the
        // class it then casts to.
        List<T> rows = new ArrayList<T>();
        for (int i = 0; i < list(activity).getCount(); i++) {
            FdChildDetailData row = (FdChildDetailData) list(activity).getItemAtPosition(i);
            if (row.getTypeName().equals(typeName)) {
                rows.add((T) row.getObject());
            }
        }
        return rows;
    }

    private static int position(ChildCareDetailActivity activity, String typeName) {
        for (int i = 0; i < list(activity).getCount(); i++) {
            if (((FdChildDetailData) list(activity).getItemAtPosition(i)).getTypeName().equals(typeName)) {
                return i;
            }
        }
        // No row of that type is on the list; the message is the type name.
        throw new AssertionError(typeName);
    }

    private static String dateOfRow(ChildCareDetailActivity activity, String typeName) {
        int position = position(activity, typeName);
        // Builds a fresh row view with a null convertView, so the date read is what the adapter
        // binds now, not a recycled view's text.
        View row = list(activity).getAdapter().getView(position, null, list(activity));
        return ((TextView) row.findViewById(R.id.date_tv)).getText().toString();
    }

    @Test
    public void showsTheChildAndTheNextVaccinesAndCheckFromItsBirthday() throws Exception {
        // A birthday that shows as 7个月 (7 months) below; the same string goes to plusMonths to get
        // the expected dates.
        String birthday = BabyTestData.date(-7, -3);
        String id = BabyTestData.createBaby("小明", birthday);
        ChildCareDetailActivity activity = open(id);

        assertEquals("小明", ((TextView) activity.findViewById(R.id.child_name_tv)).getText().toString());
        assertTrue("add offered", shadowOf(activity).getOptionsMenu().findItem(R.id.action_plus).isVisible());
        assertEquals("7个月", ((TextView) activity.findViewById(R.id.child_age_tv)).getText().toString());
        List<String> vaccines = new ArrayList<String>();
        for (Object v : rows(activity, ChildCareDetailActivity.VACCINE_LIST)) {
            vaccines.add(((FdChildVaccineCategoryOutData) v).getVaccineName());
        }
        // With the child at seven months, the next vaccines listed are the two doses due at eight
        // months.
        assertEquals("the doses at 8 months", "[麻风疫苗, 乙脑减毒活疫苗]", vaccines.toString());
        // The second vaccine title and the second health title both carry the birthday plus eight
        // months.
        String eightMonths = BabyTestData.plusMonths(birthday, 8);
        assertEquals(eightMonths, dateOfRow(activity, ChildCareDetailActivity.VACCINE_TITLE_SECOND));
        FdChildPhysicalOutData check = (FdChildPhysicalOutData) rows(activity, ChildCareDetailActivity.HEALTH_LIST).get(0);
        assertEquals("8月龄体检", check.getHealthName());
        assertEquals(eightMonths, dateOfRow(activity, ChildCareDetailActivity.HEALTH_TITLE_SECOND));
    }

    @Test
    public void aChildBornLaterHasALaterSchedule() throws Exception {
        // Two children with birthdays far apart, each opened on its own page.
        String older = BabyTestData.createBaby("大宝", BabyTestData.date(-17, -10));
        String born = BabyTestData.date(0, -10);
        String younger = BabyTestData.createBaby("二宝", born);

        assertEquals("[百白破疫苗, 麻腮风疫苗, 甲肝减毒活疫苗]", vaccineNames(open(older)));
        assertEquals("[乙肝疫苗]", vaccineNames(open(younger)));
        // The younger child's only next vaccine is due one month after its birthday.
        assertEquals(BabyTestData.plusMonths(born, 1), dateOfRow(open(younger), ChildCareDetailActivity.VACCINE_TITLE_SECOND));
    }

    private static String vaccineNames(ChildCareDetailActivity activity) {
        List<String> names = new ArrayList<String>();
        for (Object v : rows(activity, ChildCareDetailActivity.VACCINE_LIST)) {
            names.add(((FdChildVaccineCategoryOutData) v).getVaccineName());
        }
        return names.toString();
    }

    @Test
    public void theChildCareLinkOpensTheChildItsChidNames() {
        BabyTestData.createBaby("大宝", BabyTestData.date(-20, 0));
        String id = BabyTestData.createBaby("二宝", BabyTestData.date(-2, 0));
        // The intent carries both a babyId extra of "1" and a data URI whose chid parameter is the
        // younger child's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildCareDetailActivity.class)
                .setData(Uri.parse("selvodor://page.selvodor/childCare?chid=" + id)).putExtra("babyId", "1");

        // The page shows the child named by chid, so the URI's chid wins over the babyId extra.
        assertEquals("二宝", ((TextView) open(intent).findViewById(R.id.child_name_tv)).getText().toString());
    }

    @Test
    public void aChangedCheckDateIsStoredAndShown() {
        String id = BabyTestData.createBaby("小明", BabyTestData.date(-7, -3));
        ChildCareDetailActivity activity = open(id);
        String moved = BabyTestData.date(1, 5);
        // Clicking the second health title opens a date picker, which pickDate then sets.
        list(activity).performItemClick(null, position(activity, ChildCareDetailActivity.HEALTH_TITLE_SECOND), 0);
        BabyTestData.pickDate(moved);

        assertEquals(moved, dateOfRow(activity, ChildCareDetailActivity.HEALTH_TITLE_SECOND));
        // Reopening the page for the same child shows the moved date again, so the change was
        // stored and not only drawn.
        assertEquals(moved, dateOfRow(open(id), ChildCareDetailActivity.HEALTH_TITLE_SECOND));

        // a child past its last check, added from this page, has no check date to change
        String older = BabyTestData.createBaby("小红", BabyTestData.date(-80, 0));
        // Adding a child goes through an activity started for result. Its result is fed back with
        // the new child's id and a baby count of 2, which switches the page to that child.
        shadowOf(activity).clickMenuItem(R.id.action_plus);
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent()
                .putExtra(ChildCareDetailActivity.EXTRA_BABY_ID, older).putExtra(ChildCareDetailActivity.EXTRA_BABY_NUM, 2));
        ShadowLooper.idleMainLooper();
        // Keeps the latest dialog from before the click. The latest dialog afterwards is the same
        // object, so clicking the health title for this older child opened no picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        list(activity).performItemClick(null, position(activity, ChildCareDetailActivity.HEALTH_TITLE_SECOND), 0);
        assertSame(picker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowsOpenTheVaccineListTheVaccineAndTheKnowledge() {
        String id = BabyTestData.createBaby("小明", BabyTestData.date(-7, -3));
        ChildCareDetailActivity activity = open(id);

        // The first vaccine title opens the full vaccine list for this child, with the child id
        // and its age in months (7) as serverAge. The -1 default makes a missing extra fail the
        // check.
        list(activity).performItemClick(null, position(activity, ChildCareDetailActivity.VACCINE_TITLE_FIRST), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildVaccineListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("babyId"));
        assertEquals(7, intent.getIntExtra("serverAge", -1));

        // The first vaccine row is the first eight-month dose, so its details page gets that
        // vaccine's name.
        list(activity).performItemClick(null, position(activity, ChildCareDetailActivity.VACCINE_LIST), 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FdVaccineDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("麻风疫苗", intent.getStringExtra("vaccineName"));

        // The knowledge title opens the growth articles for the same age of 7.
        list(activity).performItemClick(null, position(activity, ChildCareDetailActivity.KNOWLEDGE_TITLE), 0);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildGrowKnowledgeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("serverAge", -1));
    }

    @Test
    public void withoutAChildThePageOffersToAddOne() {
        // With no babyId extra, the name line shows the add-child text and the vaccines listed are
        // the doses at birth.
        ChildCareDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ChildCareDetailActivity.class));
        assertEquals(activity.getString(R.string.ddt_fd_child_add),
                ((TextView) activity.findViewById(R.id.child_name_tv)).getText().toString());
        assertEquals("the doses at birth", "[乙肝疫苗, 卡介苗]", vaccineNames(activity));

        activity.findViewById(R.id.edit_child_info).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabyInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The edit button opens the baby info screen without a babyId, which marks the add mode.
        assertNull("add mode", intent.getStringExtra("babyId"));
    }
}
