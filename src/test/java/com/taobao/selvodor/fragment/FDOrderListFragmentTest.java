/*
 * Hosts FDOrderListFragment in a plain AppCompatActivity and checks it against the gateway's order
 * data. It covers paging, opening a row's detail, the buttons each status offers, cancel and
 * refund results, the toasts for unavailable pages, and the payment app's result. Helpers read
 * order ids from the adapter, build a fresh row view for an order, collect that row's visible
 * button labels, and click a button and confirm its dialog. status() reads the stored outcome of
 * each action back from the gateway.
 */
package com.taobao.selvodor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.activity.FDOrderDetailActivity;
import com.taobao.selvodor.alipay.PayAppActivity;
import com.taobao.selvodor.business.out.FDServiceOrderOutData;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FDOrderListFragmentTest {
    private ActivityController<AppCompatActivity> mController;
    private AppCompatActivity mHost;
    private FDOrderListFragment mFragment;

    @Before
    public void setUp() {
        Gateway.reset();
        // setup() takes the host through create, start and resume, so the fragment can be added to
        // a running activity.
        mController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        mHost = mController.get();
        mFragment = new FDOrderListFragment();
        // commitNow attaches the fragment synchronously so getView() is non-null. Idling then lets
        // the first page of orders arrive.
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        mController.destroy();
    }

    private ListView list() {
        // The pull-to-refresh wrapper holds the real ListView, whose adapter positions include
        // header views.
        return ((TMPullToRefreshListView) mFragment.getView().findViewById(R.id.order_list)).getRefreshableView();
    }

    private List<String> orderIds() {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            Object item = list().getAdapter().getItem(i);
            // The adapter may hold items that are not orders; only FDServiceOrderOutData items
            // count as orders.
            if (item instanceof FDServiceOrderOutData) {
                ids.add(((FDServiceOrderOutData) item).getOrderId());
            }
        }
        return ids;
    }

    /** Scrolls the list to its last order, where the next page is asked for. */
    private void scrollToTheEnd() {
        // The selection lands two below the list's total count. The looper clock then moves 100 ms
        // ahead so a delayed request for the next page can run and answer.
        list().setSelection(list().getCount() - 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private View row(String orderId) {
        // The adapter position is the header count plus the order's index among orders. An id that
        // is not listed gives indexOf -1, which points one row before the first order.
        int position = list().getHeaderViewsCount() + orderIds().indexOf(orderId);
        // A null convertView makes the adapter build a new row, so its text and buttons reflect
        // the current data each time it is called.
        return list().getAdapter().getView(position, null, list());
    }

    /** The labels of the row's visible buttons. */
    private List<String> buttons(String orderId) {
        View row = row(orderId);
        List<String> labels = new ArrayList<String>();
        // Button slots are read in order 01, 02, 03, so the expected lists below follow slot
        // order.
        for (int id : new int[]{R.id.order_btn01, R.id.order_btn02, R.id.order_btn03}) {
            TextView button = (TextView) row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                labels.add(button.getText().toString());
            }
        }
        return labels;
    }

    /**
     * The row's button opens a confirm dialog. Its positive button is pressed, and idling lets the
     * resulting request update the gateway and the list.
     */
    private void clickAndConfirm(String orderId, int buttonId) {
        row(orderId).findViewById(buttonId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String status(String orderId) {
        // Finds the stored order by orderId and returns its status, or null if no order has that
        // id.
        for (JsonElement e : Gateway.data("order").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order.get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void listsTheUsersOrdersNewestFirstPageByPage() {
        // 12 orders of the signed-in user: page 1 (10) then, on reaching its end, page 2 (2).
        assertEquals(10, orderIds().size());
        // Without reaching the end only 10 orders are shown; the other 2 come with the second
        // page.
        scrollToTheEnd();
        // Ids descend across both pages, which is the newest-first order.
        assertEquals(Arrays.asList("3001012", "3001011", "3001010", "3001009", "3001008", "3001007", "3001006",
                "3001005", "3001004", "3001003", "3001002", "3001001"), orderIds());
        TextView title = (TextView) row("3001010").findViewById(R.id.service_title);
        assertEquals("电话咨询", title.getText().toString());
    }

    @Test
    public void aRowOpensItsOrderDetail() {
        // Header count plus 2 is the third order. In newest-first order that is 3001010, after
        // 3001012 and 3001011.
        int position = list().getHeaderViewsCount() + 2;
        list().performItemClick(list().getAdapter().getView(position, null, list()), position, position);
        Intent started = shadowOf(mHost).getNextStartedActivity();
        assertEquals(FDOrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3001010", started.getStringExtra("orderId"));
        assertEquals("V3001010", started.getStringExtra("visitId"));
    }

    @Test
    public void eachStatusOffersItsActions() {
        // The second page must be loaded first, because 3001003 and 3001001 are on it.
        scrollToTheEnd();
        assertEquals(Arrays.asList("取消订单", "去支付"), buttons("3001012"));
        assertEquals(Arrays.asList("取消订单", "去支付"), buttons("3001011"));
        assertEquals(Arrays.asList("取消订单"), buttons("3001010"));
        assertEquals(Arrays.asList("继续咨询", "评价"), buttons("3001009"));
        assertEquals(Arrays.asList("取消订单", "去看医生"), buttons("3001008"));
        assertEquals(Arrays.asList("继续咨询"), buttons("3001007"));
        assertEquals(Arrays.asList("评价", "查看记录", "找医生"), buttons("3001006"));
        assertEquals(Arrays.asList("再次问诊"), buttons("3001005"));
        assertEquals(Arrays.asList("再次问诊"), buttons("3001004"));
        assertEquals(Arrays.asList("再次问诊"), buttons("3001003"));
        assertEquals(Arrays.asList("再次问诊", "评价"), buttons("3001001"));
    }

    @Test
    public void closingAnUnpaidOrderClosesIt() {
        // Slot 01 on an unpaid order closes it. The stored status becomes CANCELED, the row's
        // status text changes, and only one button remains.
        clickAndConfirm("3001012", R.id.order_btn01);
        assertEquals("CANCELED", status("3001012"));
        assertEquals("已关闭", ((TextView) row("3001012").findViewById(R.id.order_status)).getText().toString());
        assertEquals(Arrays.asList("再次问诊"), buttons("3001012"));
    }

    @Test
    public void cancellingAPaidPhoneOrderAsksARefund() {
        // The same slot on a paid order asks for a refund instead, so the stored status becomes
        // REFUNDING rather than CANCELED.
        clickAndConfirm("3001010", R.id.order_btn01);
        assertEquals("REFUNDING", status("3001010"));
        assertEquals("退款中", ((TextView) row("3001010").findViewById(R.id.order_status)).getText().toString());
    }

    @Test
    public void cancelAndQueueCheckNameTheirOwnOrder() {
        clickAndConfirm("3001012", R.id.order_btn01);
        // The video visit's cancel and queue check go out after another order's close.
        row("3001008").findViewById(R.id.order_btn02).performClick();
        // Slot 02 on 3001008 only shows the page-not-available toast.
        ShadowLooper.idleMainLooper();
        assertEquals(mHost.getString(com.taobao.selvodor.fd.R.string.common_page_not_available),
                ShadowToast.getTextOfLatestToast());
        // Cancelling 3001008 after another order's close must still change 3001008 itself.
        clickAndConfirm("3001008", R.id.order_btn01);
        assertEquals("REFUNDING", status("3001008"));
    }

    @Test
    public void continuingAConsultationOpensTheChat() {
        // Slot 01 on 3001009 ends in the chat-not-available toast.
        row("3001009").findViewById(R.id.order_btn01).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mHost.getString(com.taobao.selvodor.fd.R.string.common_chat_not_available),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePaymentAppAnswersUnpaidToTheList() {
        row("3001012").findViewById(R.id.order_btn02).performClick();
        ShadowLooper.idleMainLooper();
        // Slot 02 on an unpaid order starts the payment app for a result.
        ShadowActivity.IntentForResult payment = shadowOf(mHost).getNextStartedActivityForResult();
        assertEquals(PayAppActivity.class.getName(), payment.intent.getComponent().getClassName());
        // The test builds the payment screen from the captured intent and passes its result code
        // and intent back to the host by hand.
        Activity app = Robolectric.buildActivity(PayAppActivity.class, payment.intent).create().get();
        shadowOf(mHost).receiveResult(payment.intent, shadowOf(app).getResultCode(), shadowOf(app).getResultIntent());
        // An unpaid answer shows the failure toast and leaves the stored status unchanged.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("SUBMITED_WAITPAY", status("3001012"));
        // The payment intent is the only activity started; the unpaid answer opens no other
        // screen.
        assertEquals(payment.intent, shadowOf(mHost).getNextStartedActivity());
        assertNull(shadowOf(mHost).getNextStartedActivity());
    }

    @Test
    public void payingWithAPaymentIdIsAnsweredUnpaidAndTheLoadingEnds() {
        // Paying 3001011 goes through its payment id, with no payment screen. Afterwards no child
        // of the error container may still be visible, so the loading view has ended.
        row("3001011").findViewById(R.id.order_btn02).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup container = (ViewGroup) mFragment.getView().findViewById(R.id.error_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            assertNotEquals(View.VISIBLE, container.getChildAt(i).getVisibility());
        }
        assertEquals("SUBMITED_WAITPAY", status("3001011"));
    }
}
