package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.ecoupon.network.business.DianRemoteBusinessExt;
import com.taobao.selvodor.GlobalConfig;

/**
 * Base of the program's business classes. The no-arg form works with the application's context.
 */
public class BaseRemoteBusiness extends DianRemoteBusinessExt {

    public BaseRemoteBusiness() {
        this(GlobalConfig.getApplication());
    }

    public BaseRemoteBusiness(Context context) {
        super(context);
    }
}
