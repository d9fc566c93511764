/*
 * Robolectric tests of the member device panel. They cover the pager and latest-value header,
 * uploads from a simulated glucose meter over Bluetooth, picking between two bound meters, a value
 * recorded by hand appearing on an open panel, and the link to a member's signed doctor. Before
 * each test the gateway is reset and onDestroy is called on the MemberDiabetesDataService
 * instance. The meter tests switch GlucoseMeter on, bind devices, click the device bar, poll for
 * the result toast and switch the meter off in finally.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.view.MemberDeviceHeadView;
import com.taobao.selvodor.view.chart.JKCurveChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;

import gateway.Gateway;
import meter.GlucoseMeter;

@RunWith(RobolectricTestRunner.class)
public class DeviceContainerActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
        // The service is reached through getInstance rather than through an activity, so onDestroy
        // is called on it here before each test.
        MemberDiabetesDataService.getInstance().onDestroy();
    }

    @Test
    public void panelShowsOnePagePerMemberWithTheLatestValue() {
        DiabetesTestData.record("1001", 0, "1", 5.6f);
        Intent intent = new Intent().putExtra("bundle_memberUserId", "1001").putExtra("categoryType", "100");
        DeviceContainerActivity activity = Robolectric.buildActivity(DeviceContainerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The pager has four pages for this member.
        assertEquals(4, pager.getAdapter().getCount());
        View page = activity.findViewById(R.id.member_diabetes_head);
        MemberDeviceHeadView head = (MemberDeviceHeadView) page;
        // One reading of 5.6 gives the header status 正常 (normal) and a one-point chart.
        assertEquals("正常", head.getStatusText());
        assertEquals(1, ((JKCurveChart) activity.findViewById(R.id.member_diabetes_chart_view)).getItems().size());
    }

    @Test
    public void deviceBarReadsTheBoundMeterAndUploads() throws InterruptedException {
        // The shadow default adapter reports Bluetooth as enabled for this test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GlucoseMeter meter = GlucoseMeter.switchOn();
        try {
            // Binds one meter to member 1001 and idles the looper so the binding is in place
            // before the panel opens.
            new DiabetesDeviceBindBusiness(org.robolectric.RuntimeEnvironment.getApplication()).createDevice("1001", "GM0000372150", "1", "GLU-MATE-2", 1);
            ShadowLooper.idleMainLooper();
            DeviceContainerActivity activity = Robolectric.buildActivity(DeviceContainerActivity.class,
                    new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
            ShadowLooper.idleMainLooper();
            // With a bound device, the header's right action reads 设备管理 (device management) and
            // the device bar is visible.
            assertTrue(((TextView) activity.findViewById(R.id.member_device_head_action_right)).getText().toString().contains("设备管理"));
            View bar = activity.findViewById(R.id.device_bar);
            assertEquals(View.VISIBLE, bar.getVisibility());
            bar.performClick();
            // The read finishes off the main thread. The loop polls up to 200 times at 100 ms
            // (about 20 seconds), idling the main looper each time so posted results and the toast
            // can run, and stops once a toast exists.
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("成功上传3条血糖数据", ShadowToast.getTextOfLatestToast());
            // The toast reports three readings uploaded, and the gateway holds three readings
            // under member 1001.
            assertEquals(3, Gateway.data("diabetes").getAsJsonObject("readings").getAsJsonArray("1001").size());
        } finally {
            // Runs even when an assertion fails, so the simulated meter is never left on for later
            // tests.
            meter.switchOff();
        }
    }

    @Test
    public void withTwoMetersTheDeviceBarReadsTheOnePickedFromTheBoundList() throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        GlucoseMeter meter = GlucoseMeter.switchOn();
        try {
            DiabetesDeviceBindBusiness bind = new DiabetesDeviceBindBusiness(org.robolectric.RuntimeEnvironment.getApplication());
            bind.createDevice("1001", "GM0000372150", "1", "GLU-MATE-2", 1);
            // A second meter for the same member, so clicking the bar asks which one to read.
            bind.createDevice("1001", "GM0000372151", "1", "GLU-MATE-2", 1);
            ShadowLooper.idleMainLooper();
            DeviceContainerActivity activity = Robolectric.buildActivity(DeviceContainerActivity.class,
                    new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.device_bar).performClick();
            // The bar starts the bound-device list for a result instead of reading at once.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Only created, not started. The calling activity is set on its shadow so the list has
            // a caller to return its result to.
            FdBindedDeviceListActivity list = Robolectric.buildActivity(FdBindedDeviceListActivity.class, pick).create().get();
            shadowOf(list).setCallingActivity(activity.getComponentName());
            ShadowLooper.idleMainLooper();
            android.widget.ListAdapter rows = ((com.handmark.pulltorefresh.library.TMPullToRefreshListView) list.findViewById(R.id.fd_binded_device_list)).getRefreshableView().getAdapter();
            // Clicking the first row's root view picks that meter and finishes the list.
            rows.getView(0, null, null).findViewById(R.id.fd_type_root).performClick();
            assertTrue(list.isFinishing());
            // The two activities were built separately, so the list's result code and intent are
            // passed to the panel through receiveResult.
            shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("成功上传3条血糖数据", ShadowToast.getTextOfLatestToast());
        } finally {
            meter.switchOff();
        }
    }

    @Test
    public void aValueRecordedByHandShowsOnTheOpenPanel() {
        DeviceContainerActivity panel = Robolectric.buildActivity(DeviceContainerActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        MemberDeviceHeadView head = (MemberDeviceHeadView) panel.findViewById(R.id.member_diabetes_head);
        // With no readings the status text is empty.
        assertEquals("", head.getStatusText());
        BloodSugarRecordActivity record = Robolectric.buildActivity(BloodSugarRecordActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        ((com.taobao.selvodor.view.widget.RulerView) record.findViewById(R.id.ruler_view)).setCurrentValue(121);
        record.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        // The same header and chart objects change without reopening the panel: status 偏高 (high)
        // and one point.
        assertEquals("偏高", head.getStatusText());
        assertEquals(1, ((JKCurveChart) panel.findViewById(R.id.member_diabetes_chart_view)).getItems().size());
    }

    @Test
    public void theSignLinkOfAMembersPageOpensThatMembersSignedDoctor() {
        DeviceContainerActivity panel = Robolectric.buildActivity(DeviceContainerActivity.class,
                new Intent().putExtra("bundle_memberUserId", "2001")).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) panel.findViewById(R.id.member_diabetes_signed_doctors_title)).getChildAt(1).performClick();
        Intent link = shadowOf(panel).getNextStartedActivity();
        assertEquals(FdPortalActivity.class.getName(), link.getComponent().getClassName());

        FdPortalActivity portal = Robolectric.buildActivity(FdPortalActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        // The portal shows the member's signed doctor, name and title, in its doctor item.
        assertEquals("王敏  主任医师", ((TextView) portal.findViewById(
                com.taobao.selvodor.fd.order.R.id.selvodor_fd_common_singed_doctor_item_doctor_name)).getText().toString());
    }
}
