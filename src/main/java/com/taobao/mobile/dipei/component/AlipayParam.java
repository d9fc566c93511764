package com.taobao.mobile.dipei.component;

import android.content.Context;
import android.os.Handler;

/**
 * What a payment needs from the paying screen: its context, and the handler its result is
 * delivered on.
 */
public class AlipayParam {

    private final Context mContext;
    private final Handler mHandler;

    public AlipayParam(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public Context getContext() {
        return mContext;
    }

    public Handler getHandler() {
        return mHandler;
    }
}
