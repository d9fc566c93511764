package com.taobao.selvodor.controller;

import android.content.Context;

/**
 * Controller of the "give flowers to a doctor" action. The doctor-advice list creates and releases
 * one; nothing in this program gives flowers through it, so it holds only its context.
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
