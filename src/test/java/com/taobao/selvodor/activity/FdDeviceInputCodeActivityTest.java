/*
 * Robolectric tests for the diabetes device-binding screens. A device is bound by typed code or by
 * a scanned code chosen from the type list, shown in the bound-device list, and unbound from its
 * detail screen. The helper open(Intent) starts the bound-device list from an intent that another
 * screen launched. bound() counts only the adapter items that are DiabetesBindedDeviceOutData, so
 * non-device rows never affect the count. Screens are chained by popping their started intents in
 * launch order and building the next activity from each one. Gateway data is reset before every
 * test, and one test also grows the device model list before the type screen loads.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.business.out.DiabetesBindedDeviceOutData;
import com.taobao.selvodor.business.out.DiabetesDeviceTypeOutData;
import com.taobao.selvodor.fd.diabetes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FdDeviceInputCodeActivityTest {

    @Before
    public void setUp() {
        // Gateway data is edited in place by the paging test and by binding, so it is reset to
        // keep each test independent.
        Gateway.reset();
    }

    private static FdBindedDeviceListActivity open(Intent list) {
        FdBindedDeviceListActivity activity = Robolectric.buildActivity(FdBindedDeviceListActivity.class, list).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int bound(Intent list) {
        // Opens a fresh list screen from the intent and counts its device rows. Use this to see
        // what a newly loaded list reports, as opposed to a screen already open.
        return bound(open(list));
    }

    private static int bound(FdBindedDeviceListActivity activity) {
        ListAdapter adapter = ((TMPullToRefreshListView) activity.findViewById(R.id.fd_binded_device_list)).getRefreshableView().getAdapter();
        int n = 0;
        // A missing adapter counts as zero devices rather than failing; only items of the device
        // data type add 1 to the count.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            n += adapter.getItem(i) instanceof DiabetesBindedDeviceOutData ? 1 : 0;
        }
        return n;
    }

    @Test
    public void bindsByTypedCodeListsTheDeviceAndUnbindsIt() {
        // The service object is a singleton shared across tests in the same run, so onDestroy is
        // called on it before the panel that reads its state is built.
        MemberDiabetesDataService.getInstance().onDestroy();
        DeviceContainerActivity panel = Robolectric.buildActivity(DeviceContainerActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        TextView deviceButton = (TextView) panel.findViewById(R.id.member_device_head_action_right);
        // The panel's right-hand button is kept as a reference. Its text is checked again after
        // binding and after unbinding from other screens, to show the open panel follows those
        // changes without being rebuilt.
        assertTrue(deviceButton.getText().toString().contains("绑定设备"));

        FdDeviceInputCodeActivity input = Robolectric.buildActivity(FdDeviceInputCodeActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ((EditText) input.findViewById(R.id.fd_device_input_code_edittext)).setText("gm0000372150");
        input.findViewById(R.id.fd_device_input_code_submit).performClick();
        ShadowLooper.idleMainLooper();
        // Submitting starts two screens. getNextStartedActivity pops them in launch order, so the
        // first is the device detail and the second is the bound-device list; swapping these two
        // lines would mix them up.
        Intent detail = shadowOf(input).getNextStartedActivity();
        Intent list = shadowOf(input).getNextStartedActivity();
        assertEquals("1001", list.getStringExtra("bundle_memberUserId"));
        FdBindedDeviceListActivity shown = open(list);
        assertEquals(1, bound(shown));
        // The bind done in the input screen must switch the already open panel's button to the
        // management text.
        assertTrue(deviceButton.getText().toString().contains("设备管理"));

        FdDeviceDetailActivity device = Robolectric.buildActivity(FdDeviceDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();
        // Unbinding asks for confirmation in a dialog; clicking the confirm view in the latest
        // dialog completes it, and the looper is drained so the result arrives.
        device.findViewById(R.id.device_unbind).performClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.detach_confirm);
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(device.isFinishing());
        // A newly opened list must show no devices. The next assertion checks that the list left
        // open earlier also drops its row without being reopened.
        assertEquals(0, bound(list));
        // the open list drops its last row and shows its empty view
        assertEquals(0, bound(shown));
        View empty = shown.findViewById(R.id.fd_binded_nodata);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty view has to be both visible and drawn with a background, not just present in
        // the layout.
        assertNotNull(empty.getBackground());
        assertTrue(deviceButton.getText().toString().contains("绑定设备"));
    }

    @Test
    public void aRefreshWhileTheNextPageLoadsKeepsThatPage() {
        JsonArray models = Gateway.data("diabetes").getAsJsonArray("deviceModels");
        // Pads the model list to 12 entries by copying the first model and giving each copy a
        // distinct name. For example, a list of 1 model gains GLU-1 through GLU-11.
        while (models.size() < 12) {
            JsonObject model = models.get(0).getAsJsonObject().deepCopy();
            model.addProperty("deviceModel", "GLU-" + models.size());
            models.add(model);
        }
        FdDeviceTypeListActivity types = Robolectric.buildActivity(FdDeviceTypeListActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        TMPullToRefreshListView list = (TMPullToRefreshListView) types.findViewById(R.id.fd_device_type_list);
        // Load-more and refresh are both requested before the looper runs, so both requests are
        // pending together. The count of 12 below shows the next page's rows survive the refresh
        // instead of being discarded.
        types.onLoadMore();
        types.onRefresh(list);
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            n += adapter.getItem(i) instanceof DiabetesDeviceTypeOutData ? 1 : 0;
        }
        assertEquals("the second page is added", 12, n);
    }

    @Test
    public void bindsTheScannedCodeOfADeviceType() {
        FdDeviceTypeListActivity types = Robolectric.buildActivity(FdDeviceTypeListActivity.class,
                new Intent().putExtra("bundle_memberUserId", "1001")).setup().get();
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = ((TMPullToRefreshListView) types.findViewById(R.id.fd_device_type_list)).getRefreshableView().getAdapter();
        // Picks the second item when the adapter holds more than two, otherwise the first, and
        // taps its root view to open that type's choice dialog.
        int row = adapter.getCount() > 2 ? 1 : 0;
        adapter.getView(row, null, null).findViewById(R.id.fd_type_root).performClick();
        // Choosing the dialog's first entry starts the scan screen. The scanned code travels in
        // its "url" extra, here in upper case.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent scan = shadowOf(types).getNextStartedActivity();
        assertEquals("GM0000372150", scan.getStringExtra("url"));

        DiabeteScanHandleActivity handle = Robolectric.buildActivity(DiabeteScanHandleActivity.class, scan).setup().get();
        ShadowLooper.idleMainLooper();
        // The handler starts two screens; the first is popped and discarded so the second, the
        // bound-device list, can be checked.
        shadowOf(handle).getNextStartedActivity();
        Intent list = shadowOf(handle).getNextStartedActivity();
        assertEquals("1001", list.getStringExtra("bundle_memberUserId"));
        assertEquals(1, bound(list));
    }
}
