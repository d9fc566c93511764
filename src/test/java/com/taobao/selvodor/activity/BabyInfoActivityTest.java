/*
 * Tests adding, renaming and removing a child with BabyInfoActivity against the Gateway data,
 * which is reset before each test. Names are read back by opening ChildCareDetailActivity for the
 * child's id. BabyTestData creates children the same way the app does and picks dates on the date
 * picker's wheels.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /**
     * Drains the looper after setup so that the initial load's reply is handled before the test
     * touches the views.
     */
    private static BabyInfoActivity open(Intent intent) {
        BabyInfoActivity activity = Robolectric.buildActivity(BabyInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static BabyInfoActivity openAdd() {
        return open(new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class));
    }

    private static TextView save(Activity activity) {
        return (TextView) activity.findViewById(R.id.save);
    }

    /**
     * Clicking the birthday field opens the date picker, and pickDate works on the latest dialog,
     * so the click must come first.
     */
    private static void fill(Activity activity, String name, String birthday) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        activity.findViewById(R.id.birthday).performClick();
        BabyTestData.pickDate(birthday);
    }

    /** The name ChildCareDetailActivity shows for the child. */
    private static String shownName(String babyId) {
        ChildCareDetailActivity detail = Robolectric.buildActivity(ChildCareDetailActivity.class,
                new Intent().putExtra("babyId", babyId)).setup().get();
        ShadowLooper.idleMainLooper();
        return ((TextView) detail.findViewById(R.id.child_name_tv)).getText().toString();
    }

    @Test
    public void addsAChild() {
        BabyInfoActivity activity = openAdd();
        // Five months before today, well inside the six-year limit.
        String birthday = BabyTestData.date(-5, 0);
        fill(activity, "小红", birthday);
        save(activity).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The data was reset, so after this add the family holds one child.
        assertEquals(1, result.getIntExtra("babyNum", 0));
        assertEquals("小红", shownName(result.getStringExtra("babyId")));
    }

    @Test
    public void withoutANameSaveStaysOff() {
        BabyInfoActivity activity = openAdd();
        // A name of only spaces counts as empty, so save stays off even with a valid birthday.
        fill(activity, "  ", BabyTestData.date(-5, 0));

        assertFalse(save(activity).isEnabled());
        ((EditText) activity.findViewById(R.id.name)).setText("小红");
        assertTrue(save(activity).isEnabled());
    }

    @Test
    public void aBirthdayMoreThanSixYearsAgoIsRefused() {
        BabyInfoActivity activity = openAdd();
        // Six years (72 months) and one day before today is just past the limit. The picked date
        // is dropped, so the field stays empty.
        fill(activity, "小红", BabyTestData.date(-6 * 12, -1));

        assertEquals(activity.getString(R.string.toast_message_old_baby), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.birthday)).getText().toString());
        assertFalse(save(activity).isEnabled());
    }

    @Test
    public void aFifthChildIsRefused() {
        // Four children born 0, 1, 2 and 3 months ago fill the family to the limit of 4 that the
        // toast names.
        for (int i = 0; i < 4; i++) {
            BabyTestData.createBaby("宝宝" + i, BabyTestData.date(-i, 0));
        }
        BabyInfoActivity activity = openAdd();
        fill(activity, "五宝", BabyTestData.date(-1, 0));
        save(activity).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("最多只能添加4个宝宝", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void renamesAndRemovesAChild() {
        String birthday = BabyTestData.date(-5, 0);
        String id = BabyTestData.createBaby("小红", birthday);
        // The babyId extra selects edit mode. name, gender and birthday fill the form, and save
        // stays off until a field differs from them.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), BabyInfoActivity.class).putExtra("babyId", id)
                .putExtra("name", "小红").putExtra("gender", "0").putExtra("birthday", birthday);
        BabyInfoActivity activity = open(edit);
        assertFalse("nothing changed yet", save(activity).isEnabled());
        ((EditText) activity.findViewById(R.id.name)).setText("红红");
        save(activity).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("红红", shownName(id));

        // The same intent is reused. Its name extra is outdated after the rename, but deleting
        // only needs the id.
        activity = open(edit);
        activity.findViewById(R.id.delete_baby).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The -1 default tells a missing extra apart from a real count of 0.
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("babyNum", -1));
        // The returned name is ignored; the call is made only for the toast it triggers.
        shownName(id);
        assertEquals("宝宝不存在", ShadowToast.getTextOfLatestToast());
    }
}
