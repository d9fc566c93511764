/*
 * Drives the family-add flow by hand across three screens. A search on AddFamilyTBActivity yields
 * an intent, which is used to build FamilyTBDetailActivity, whose own started intent then builds
 * FamilyApplySendActivity. The test then checks the application that Gateway stores in its family
 * data. Gateway.reset gives each test the same starting data. A content provider registered under
 * the contacts authority answers phone lookups, so the phone search can run without a device
 * address book.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.selvodor.fd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;
import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class AddFamilyTBActivityTest {

    /** The phone's contacts: one person, whose number is that of the account user wangfang. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // Returns the single row for a filter lookup of 13600003002, and for any query whose
            // path has no "filter". Every other filter lookup gets an empty cursor.
            if (uri.getPath().endsWith("/13600003002") || !uri.getPath().contains("filter")) {
                cursor.addRow(new Object[]{"王芳"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Gateway.reset();
        // The reset data is what lets the check below find the new application at index 2.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * Types the keyword, clicks search, and drains the looper so the reply is handled. Returns the
     * intent the screen started, or null if it started none.
     */
    private static Intent search(AddFamilyTBActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.relatives_keyword)).setText(keyword);
        activity.findViewById(R.id.relatives_search).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anAccountUserFoundByNickIsSentAnApplication() {
        AddFamilyTBActivity activity = Robolectric.buildActivity(AddFamilyTBActivity.class).setup().get();
        Intent detailIntent = search(activity, "wangfang");
        // The detail screen is built from the exact intent the search started, so its extras are
        // the ones the app itself sends.
        FamilyTBDetailActivity detail = Robolectric.buildActivity(FamilyTBDetailActivity.class, detailIntent).setup().get();
        assertEquals("wangfang", ((TextView) detail.findViewById(R.id.relatives_name)).getText().toString());
        assertEquals(detail.getString(R.string.selvodor_fd_relatives_state_add), ((TextView) detail.findViewById(R.id.relatives_add)).getText().toString());

        detail.findViewById(R.id.relatives_add).performClick();
        Intent sendIntent = shadowOf(detail).getNextStartedActivity();
        FamilyApplySendActivity send = Robolectric.buildActivity(FamilyApplySendActivity.class, sendIntent).setup().get();
        // The edit box starts pre-filled. The applyName stored below is this text with a prefix
        // put before it.
        assertEquals("张伟", ((EditText) send.findViewById(R.id.relatives_edit)).getText().toString());
        send.findViewById(R.id.relatives_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.dm_wheel_view)).setCurrentItem(7);
        picker.findViewById(R.id.dm_confirm).performClick();
        send.findViewById(R.id.relatives_send).performClick();
        ShadowLooper.idleMainLooper();

        // Index 2 is the application just sent, placed after the two held in the reset data.
        JsonObject application = Gateway.data("family").getAsJsonArray("applications").get(2).getAsJsonObject();
        assertEquals("3002", application.get("memberTbuserId").getAsString());
        assertEquals("08", application.get("relationCode").getAsString());
        assertEquals("我是张伟", application.get("applyName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertTrue(send.isFinishing());
        // The two activities were built separately, so the send screen's result is handed to the
        // detail screen by hand. Only after that does the add button show the adding state.
        shadowOf(detail).receiveResult(sendIntent, Activity.RESULT_OK, null);
        assertEquals(detail.getString(R.string.selvodor_fd_relatives_state_adding), ((TextView) detail.findViewById(R.id.relatives_add)).getText().toString());
    }

    @Test
    public void aPhoneIsSearchedOnceTheContactsMayBeReadAndHoldIt() {
        AddFamilyTBActivity activity = Robolectric.buildActivity(AddFamilyTBActivity.class).setup().get();
        search(activity, "13600003002");
        // Searching a phone number first asks for READ_CONTACTS instead of searching straight
        // away.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // an interrupted request hands back no results: nothing is searched
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The permission is granted at the application level before the result arrives, so any
        // check the activity makes then finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The found user arrives as a Parcelable under key_taobao_user_info. 3002 is the user
        // whose number the contacts lookup matches.
        TBUserInfoOutData found = detail.getExtras().getParcelable("key_taobao_user_info");
        assertEquals("3002", found.getTbUserId());
    }
}
