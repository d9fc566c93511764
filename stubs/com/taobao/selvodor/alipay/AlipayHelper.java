/*
 * Part of the payment SDK stand-in (see PayAppActivity): asks the server for an order's payment
 * link through PayBusiness (the reply goes to that business's listener as request type 1), shows
 * the payment progress and opens the payment app for a result.
 */
package com.taobao.selvodor.alipay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.mobile.dipei.component.AlipayParam;
import com.taobao.selvodor.business.PayBusiness;

import java.util.List;

public class AlipayHelper {

    private AlipayHelper() {
    }

    public static AlipayHelper getInstance(AlipayParam param) {
        return new AlipayHelper();
    }

    public void genUrlAndTriggerPay(PayBusiness payBusiness, String orderId, int retryTimes) {
        payBusiness.doPay(orderId);
    }

    public static String generateOrderIds(List<String> ids) {
        return ids == null ? null : TextUtils.join(",", ids);
    }

    public static void goToAliPay(AliGotoPayPara para) {
        Intent intent = new Intent(para.activity, PayAppActivity.class);
        intent.putExtra("url", para.url);
        if (para.fragment != null) {
            para.fragment.startActivityForResult(intent, para.requestCode);
        } else {
            para.activity.startActivityForResult(intent, para.requestCode);
        }
    }

    /** Shows the progress, reusing the given one while it is still showing. */
    public static Dialog showPayProgress(Dialog progress, Activity activity) {
        if (progress != null && progress.isShowing()) {
            return progress;
        }
        return ProgressDialog.show(activity, null, "正在支付…", true, true);
    }

    public static void dismissPayProgress(Dialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
