/*
 * Tests DdtBaseActivity's error handling through Page, a subclass that counts calls to
 * retryRequest and onRefreshBtnClicked. The first test signs out and checks that handleSidError
 * takes up only the session-expired response, which leads to a new sign-in and exactly one retry
 * once the main looper runs. The second test checks which responses ErrorNetCheck treats as
 * network failures, and that the net error view's button refreshes and hides its container.
 * signBackIn runs after each test to restore the signed-in state.
 */
package com.taobao.selvodor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.taobao.selvodor.fd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import login.SignIn;
import mtopsdk.mtop.domain.MtopResponse;

@RunWith(RobolectricTestRunner.class)
public class DdtBaseActivityTest {

    /**
     * retryRequest is replaced outright, so counting is its only effect. onRefreshBtnClicked keeps
     * the base behaviour and then counts.
     */
    public static class Page extends DdtBaseActivity {
        int retries;
        int refreshes;

        @Override
        public void retryRequest() {
            retries++;
        }

        @Override
        public void onRefreshBtnClicked(View v) {
            // The base call runs first, so the error view is still hidden as the base class does
            // it; the second test checks that the button's parent ends GONE.
            super.onRefreshBtnClicked(v);
            refreshes++;
        }
    }

    @After
    public void signBackIn() {
        // The first test signs out, and this runs after every test, even a failing one, so a later
        // test does not start signed out.
        SignIn.signIn();
    }

    @Test
    public void anExpiredSessionSignsInAgainAndRepeatsTheRequest() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        SignIn.signOut();

        // A business failure is not a session error, so this overload returns false and adds no
        // retry; that is why the count below is exactly 1.
        assertFalse(page.handleSidError(new MtopResponse("FAIL_BIZ_RESPONSE", "refused", null)));
        assertTrue(page.handleSidError(null, new MtopResponse(MtopResponse.SESSION_EXPIRED, "expired", null)));
        // The sign-in and the retry are only complete after the main looper is idled, so both
        // checks must come after this.
        ShadowLooper.idleMainLooper();

        assertTrue(SignIn.isSignedIn());
        assertEquals(1, page.retries);
    }

    @Test
    public void aNetworkFailureShowsTheNetErrorViewWhoseButtonRefreshes() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        assertTrue(page.ErrorNetCheck(new MtopResponse(MtopResponse.NETWORK_ERROR, "no network", null)));
        // A null response counts as a network failure in the same way as NETWORK_ERROR.
        assertTrue(page.ErrorNetCheck(null));
        assertFalse(page.ErrorNetCheck(new MtopResponse("FAIL_BIZ_RESPONSE", "refused", null)));

        page.showNetErrorView();
        View button = page.findViewById(R.id.common_exception_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(1, page.refreshes);
        assertEquals(View.GONE, ((View) button.getParent()).getVisibility());
    }
}
