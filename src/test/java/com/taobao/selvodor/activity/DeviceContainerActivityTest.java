package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.MemberDeviceHeadView;
import com.taobao.selvodor.view.chart.JKCurveChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DeviceContainerActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void panelShowsOnePagePerMemberWithTheLatestValue() {
        DiabetesTestData.record("1001", 0, "1", 5.6f);
        Intent intent = new Intent().putExtra("bundle_memberUserId", "1001").putExtra("categoryType", "100");
        DeviceContainerActivity activity = Robolectric.buildActivity(DeviceContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        View page = activity.findViewById(R.id.member_diabetes_head);
        MemberDeviceHeadView head = (MemberDeviceHeadView) page;
        assertEquals("正常", head.getStatusText());
        assertEquals(1, ((JKCurveChart) activity.findViewById(R.id.member_diabetes_chart_view)).getItems().size());
    }
}
