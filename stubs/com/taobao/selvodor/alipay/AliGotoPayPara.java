/*
 * Part of the payment SDK stand-in (see PayAppActivity): what the payment app is opened with.
 */
package com.taobao.selvodor.alipay;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class AliGotoPayPara {
    public String url;
    public String bizOrderIds;
    public String tradeOrderIds;
    public boolean securityPay;
    public Activity activity;
    /** When set, the answer goes to this fragment's onActivityResult instead of the activity's. */
    public Fragment fragment;
    public String packageName;
    public int requestCode;
}
