/*
 * Checks that a phone number changes only with the code sent to the new number. On the family
 * phone dialog, a wrong code is refused with a toast and leaves both the screen and the stored
 * phone as they were. The sent code updates the stored phone and returns it to the caller. The
 * verify page must save the phone the same way. Screens open through the OpenedScreens rule, and
 * the sent code and user phone are read from Gateway's family data.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taobao.selvodor.OpenedScreens;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.view.DelEditView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FamilyPhoneModifyDialogActivityTest {

    /**
     * Differs from the starting number passed in the intent, so a change in the stored phone can
     * be seen.
     */
    private static final String NEW_PHONE = "13922223333";

    @Rule
    public final OpenedScreens mScreens = new OpenedScreens();

    @Before
    public void setUp() {
        Gateway.reset();
    }

    /** The code the SMS stand-in sent to this phone. */
    private static String smsCode(String phone) {
        // Reads the code kept for this phone under smsCodes; throws NullPointerException if no
        // code was sent to it.
        return Gateway.data("family").getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    private static String userPhone() {
        // The current user's phone in the family data, which only a verified change may alter.
        return Gateway.data("family").getAsJsonObject("user").get("phoneNum").getAsString();
    }

    @Test
    public void theUsersPhoneChangesOnlyWithTheCodeSentToIt() {
        Intent intent = new Intent().putExtra("relationCode", "00").putExtra("bundle_memberPhoneNum", "13800001001");
        FamilyPhoneModifyDialogActivity activity = mScreens.open(Robolectric.buildActivity(FamilyPhoneModifyDialogActivity.class, intent));
        DelEditView phone = (DelEditView) activity.findViewById(R.id.relatives_edit_phone);
        DelEditView code = (DelEditView) activity.findViewById(R.id.relatives_verification_code);
        // The dialog starts with the phone passed in bundle_memberPhoneNum.
        assertEquals("13800001001", phone.getText());

        phone.setText(NEW_PHONE);
        activity.findViewById(R.id.relatives_send_veriode).performClick();
        ShadowLooper.idleMainLooper();
        // Read after idling, once the send request has stored a code for the new number.
        String sent = smsCode(NEW_PHONE);

        // Picks a code sure to differ from the sent one: 111111 when the sent code is 000000, else
        // 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.modify_sure_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the dialog open and the stored phone unchanged.
        assertFalse(activity.isFinishing());
        assertEquals("13800001001", userPhone());

        code.setText(sent);
        activity.findViewById(R.id.modify_sure_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NEW_PHONE, userPhone());
        // With the right code the stored phone changes. The dialog returns RESULT_OK with the new
        // number in bundle_memberPhoneNum before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(NEW_PHONE, shadowOf(activity).getResultIntent().getStringExtra("bundle_memberPhoneNum"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVerifyPageSavesThePhoneWithItsCode() {
        VerifyMobilePhoneActivity activity = mScreens.open(Robolectric.buildActivity(VerifyMobilePhoneActivity.class, new Intent()));
        ((EditText) activity.findViewById(R.id.edtmobilephone)).setText(NEW_PHONE);
        // Sending first stores a code for the new phone, so the code typed next is the one that
        // was sent.
        activity.findViewById(R.id.txtgetmobilevericode).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.edtverifidecode)).setText(smsCode(NEW_PHONE));
        activity.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();

        // The save must update the stored phone and show the save toast.
        assertEquals(NEW_PHONE, userPhone());
        assertEquals(activity.getString(R.string.fd_save_phone), ShadowToast.getTextOfLatestToast());
    }
}
