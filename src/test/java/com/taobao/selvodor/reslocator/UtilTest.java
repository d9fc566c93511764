package com.taobao.selvodor.reslocator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.selvodor.fd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void routesAPageLinkToItsScreenWithTheQueryAsExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The path diabetesManage leads to DeviceContainerActivity. The query's m becomes
        // bundle_memberUserId, categoryType keeps its name, and both arrive as string extras.
        String link = "selvodor://page.selvodor/diabetesManage?m=2002&categoryType=100";

        // Both tests pass false as the third argument; its effect is not checked here.
        Util.openSelvodor(from, link, false);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("com.taobao.selvodor.activity.DeviceContainerActivity", started.getComponent().getClassName());
        assertEquals("2002", started.getStringExtra("bundle_memberUserId"));
        assertEquals("100", started.getStringExtra("categoryType"));
        // The whole link is also set as the intent's data, besides the extras taken from it.
        assertEquals(link, started.getDataString());
    }

    @Test
    public void opensAWebLinkInTheBrowser() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        Util.openSelvodor(from, "https://health.example.com/wiki/article?id=101", false);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("com.taobao.selvodor.webview.BrowserActivity", started.getComponent().getClassName());
        // The key of the URL extra is the text of the string resource browser_init_url, not a
        // fixed name.
        assertEquals("https://health.example.com/wiki/article?id=101",
                started.getStringExtra(from.getString(R.string.browser_init_url)));
    }
}
