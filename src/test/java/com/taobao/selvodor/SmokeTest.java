package com.taobao.selvodor;

import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNotNull(a.getSupportActionBar());
        assertNotNull(GlobalConfig.getApplication());
    }
}
