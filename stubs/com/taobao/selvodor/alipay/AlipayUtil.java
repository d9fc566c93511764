/*
 * Part of the payment SDK stand-in (see PayAppActivity): pays an order that already has a
 * payment id. The payment app always answers unpaid, so the callback's onPayFail runs, on the
 * main thread after pay returns.
 */
package com.taobao.selvodor.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayUtil {

    public interface AlipayCallback {
        void onPaySuccess(String message);

        void onPayFail(String errorCode, String message);
    }

    public static class DDTAlipayParam {
        public final String outPayId;
        public final String sid;

        public DDTAlipayParam(String outPayId, String sid) {
            this.outPayId = outPayId;
            this.sid = sid;
        }
    }

    public static void pay(Activity activity, DDTAlipayParam param, final AlipayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayFail(PayAppActivity.UNPAID, PayAppActivity.UNPAID_MEMO);
            }
        });
    }
}
