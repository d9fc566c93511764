package com.taobao.mobile.dipei.component;

import android.content.Context;
import android.os.Handler;

/**
 * What the paying screen hands to a payment: its context and a handler. The payment stand-in
 * answers through the screen's onActivityResult, so it reads neither.
 */
public class AlipayParam {

    private final Context mContext;
    private final Handler mHandler;

    public AlipayParam(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }
}
