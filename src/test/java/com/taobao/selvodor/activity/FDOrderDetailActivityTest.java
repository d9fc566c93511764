/*
 * Exercises the order detail screen against orders held in Gateway data. It covers opening from a
 * link or from extras, the buttons each order status offers, cancelling by service type, two
 * payment paths, and a queue check started from another device. Helpers open screens and keep
 * their controllers for tearDown, read visible text, confirm the latest dialog and look up an
 * order's stored status. A test can thus check both the screen and the data its actions changed.
 */
package com.taobao.selvodor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.selvodor.alipay.PayAppActivity;
import com.taobao.selvodor.fd.order.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FDOrderDetailActivityTest {
    /**
     * Controllers of every screen opened in the current test, each driven to destroy in tearDown.
     */
    private final List<ActivityController<FDOrderDetailActivity>> mOpened = new ArrayList<ActivityController<FDOrderDetailActivity>>();

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<FDOrderDetailActivity> controller : mOpened) {
            // Pausing, stopping and destroying each screen ends its lifecycle before the next test
            // starts. Screens a test already finished are still in the list and go through the
            // same calls.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Idles the main looper after setup so the order has loaded before any text is read.
     */
    private FDOrderDetailActivity open(Intent intent) {
        ActivityController<FDOrderDetailActivity> controller = Robolectric.buildActivity(FDOrderDetailActivity.class, intent).setup();
        mOpened.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private FDOrderDetailActivity open(String orderId) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        // The visit id is the order id with V in front, e.g. 3001010 gives V3001010, the same
        // pairing the link in the first test carries.
        intent.putExtra("visitId", "V" + orderId);
        return open(intent);
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Returns null for a view that is GONE or INVISIBLE, so assertEquals(null, ...) checks
        // that a button is hidden. A visible view that is not a TextView would throw
        // ClassCastException.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    private static void confirm() {
        // Taps the positive button of the most recent alert, then idles so the request it starts
        // has answered before the test checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String status(String orderId) {
        // Scans the orders array for an exact orderId match and returns its status, or null when
        // no order has that id.
        for (JsonElement e : Gateway.data("order").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order.get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void opensTheOrderItsLinkNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("selvodor://page.selvodor/orderDetail?orderId=3001010&visitId=V3001010"));
        FDOrderDetailActivity detail = open(link);
        // A link carrying orderId and visitId as query parameters opens the same detail as the
        // extras do.
        assertEquals("待就诊", text(detail, R.id.status_name));
        assertEquals("电话咨询", text(detail, R.id.service_title));
        assertEquals("王敏", text(detail, R.id.doctor_name));
        assertEquals("订单编号：3001010", text(detail, R.id.order_id));
        assertEquals("取消订单", text(detail, R.id.order_detail_button01));
        assertEquals(null, text(detail, R.id.order_detail_button02));
    }

    @Test
    public void eachStatusOffersItsActions() {
        // Each status offers its own buttons plus, where shown, a behavior action; a null
        // expectation means the button is hidden.
        FDOrderDetailActivity unpaid = open("3001012");
        assertEquals("取消订单", text(unpaid, R.id.order_detail_button01));
        assertEquals("立即支付", text(unpaid, R.id.order_detail_button02));
        FDOrderDetailActivity consulting = open("3001009");
        assertEquals("评价医生", text(consulting, R.id.order_detail_button01));
        assertEquals("继续咨询", text(consulting, R.id.behavior));
        FDOrderDetailActivity finished = open("3001001");
        assertEquals("再次问诊", text(finished, R.id.order_detail_button01));
        assertEquals("评价医生", text(finished, R.id.order_detail_button02));
        assertEquals("查看处方", text(finished, R.id.behavior));
        FDOrderDetailActivity closed = open("3001004");
        assertEquals("已关闭", text(closed, R.id.status_name));
        assertEquals("再次问诊", text(closed, R.id.order_detail_button01));
        assertEquals(null, text(closed, R.id.order_detail_button02));
    }

    @Test
    public void cancelClosesRefundsOrCancelsTheVisitByServiceType() {
        // Three service types give three outcomes: the first order is closed outright, while the
        // phone and video orders go to refunding. Both the stored status and the shown status name
        // must change.
        FDOrderDetailActivity community = open("3001002");
        community.findViewById(R.id.order_detail_button01).performClick();
        confirm();
        assertEquals("CANCELED", status("3001002"));
        assertEquals("已关闭", text(community, R.id.status_name));

        FDOrderDetailActivity phone = open("3001010");
        phone.findViewById(R.id.order_detail_button01).performClick();
        confirm();
        assertEquals("REFUNDING", status("3001010"));
        assertEquals("退款中", text(phone, R.id.status_name));

        FDOrderDetailActivity video = open("3001008");
        video.findViewById(R.id.order_detail_button01).performClick();
        confirm();
        assertEquals("REFUNDING", status("3001008"));
        assertEquals("退款中", text(video, R.id.status_name));
    }

    @Test
    public void payingWithAPaymentIdIsAnsweredUnpaid() {
        FDOrderDetailActivity detail = open("3001011");
        detail.findViewById(R.id.order_detail_button02).performClick();
        // The progress dialog is taken before idling, while it is still the latest. After the
        // reply it must be dismissed and the order left waiting for payment.
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertEquals("SUBMITED_WAITPAY", status("3001011"));
    }

    @Test
    public void thePaymentLinkOpensThePaymentAppWhichAnswersUnpaid() {
        FDOrderDetailActivity detail = open("3001012");
        detail.findViewById(R.id.order_detail_button02).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult payment = shadowOf(detail).getNextStartedActivityForResult();
        // Request code 10000 tags the payment start, and the results below are delivered for it.
        assertEquals(10000, payment.requestCode);
        // The payment screen is only created. Whatever result it set by then is handed back to the
        // detail screen as the payment app's answer.
        Activity app = Robolectric.buildActivity(PayAppActivity.class, payment.intent).create().get();
        shadowOf(detail).receiveResult(payment.intent, shadowOf(app).getResultCode(), shadowOf(app).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("待支付", text(detail, R.id.status_name));

        // Only a test answers paid, as the payment app would after a payment.
        shadowOf(detail).receiveResult(payment.intent, Activity.RESULT_OK, new Intent().putExtra("resultStatus", "9000"));
        ShadowLooper.idleMainLooper();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queueCheckFromAnotherDeviceAsksToSwitch() {
        // Marks order 3001008 in the stored data with another device id before the screen loads
        // it, so the queue check sees a queue held elsewhere.
        for (JsonElement e : Gateway.data("order").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals("3001008")) {
                e.getAsJsonObject().addProperty("deviceUniqueId", "another-device");
            }
        }
        FDOrderDetailActivity detail = open("3001008");
        detail.findViewById(R.id.behavior).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您已在其他设备上排队，是否切换到本设备？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        // Confirming the switch ends in the page-not-available toast. Its string lives in fd.R,
        // hence the full name next to this file's order R.
        assertEquals(detail.getString(com.taobao.selvodor.fd.R.string.common_page_not_available), ShadowToast.getTextOfLatestToast());
    }
}
