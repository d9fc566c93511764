package com.taobao.selvodor.controller;

import android.content.Context;

/**
 * The "give the doctor a flower" action of the doctor-advice list. The list creates it with its
 * context and releases it when the list goes; no screen of this program offers the action.
 */
public class FdGiveFlowerController {

    private Context mContext;

    public FdGiveFlowerController(Context context) {
        mContext = context;
    }

    public void onDestroy() {
        mContext = null;
    }
}
