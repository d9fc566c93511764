package com.taobao.diandian.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread Handler whose callback can be detached: after destroy() no message reaches the
 * owner any more, so a screen that is gone is not called back.
 */
public class SafeHandler extends Handler {

    private Handler.Callback mCallback;

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.getCallback() != null) {
            msg.getCallback().run();
        } else if (mCallback == null || !mCallback.handleMessage(msg)) {
            handleMessage(msg);
        }
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
        mCallback = null;
    }
}
