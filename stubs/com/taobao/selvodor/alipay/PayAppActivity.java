/*
 * Stand-in for the payment app (not rebuilt: a payment service). Opened for a result with the
 * payment link, it always answers that the order is unpaid (resultStatus UNPAID, memo) and closes.
 */
package com.taobao.selvodor.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayAppActivity extends Activity {
    /** The payment app's answer for a payment not made; "9000" would mean paid. */
    public static final String UNPAID = "4000";
    public static final String UNPAID_MEMO = "订单未支付";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        answer.putExtra("resultStatus", UNPAID);
        answer.putExtra("memo", UNPAID_MEMO);
        setResult(RESULT_CANCELED, answer);
        finish();
    }
}
