/*
 * Checks ActivityJumpUtil.switchPanel, which starts a screen from a class name and a Bundle of
 * extras. For a name the test expects not to be in the app, nothing is started and a toast shows
 * common_page_not_available. For a name that is present, that component is started with the
 * extras.
 */
package com.taobao.mobile.dipei.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.selvodor.fd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityJumpUtilTest {

    @Test
    public void startsAScreenByNameWithTheExtrasAndReportsOneThatIsNotInTheProgram() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("bundle_memberUserId", "2002");

        ActivityJumpUtil.getInstance().switchPanel(from, "com.taobao.selvodor.activity.PhoneCallPreActivity", extras);
        assertNull(shadowOf(from).getNextStartedActivity());
        assertEquals(from.getString(R.string.common_page_not_available), ShadowToast.getTextOfLatestToast());

        ActivityJumpUtil.getInstance().switchPanel(from, "com.taobao.selvodor.webview.BrowserActivity", extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("com.taobao.selvodor.webview.BrowserActivity", started.getComponent().getClassName());
        // The Bundle reaches the started Intent as its extras, so keys such as bundle_memberUserId
        // read back directly with getStringExtra.
        assertEquals("2002", started.getStringExtra("bundle_memberUserId"));
    }
}
