package com.taobao.mobile.dipei.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.selvodor.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

import login.SignIn;

/**
 * The program's door to the host's sign-in (stubs/login/SignIn stands in for it). The owner's
 * callback is told how a sign-in ended: {@link #LOGIN_SUCCESS}, {@link #LOGIN_FAILED} or
 * {@link #LOGIN_CANCEL}; every loaded listener gets {@link #LOGIN_LOADED} after a sign-in, and the
 * local broadcast {@link #ACTION_LOGIN} goes out.
 */
public class LoginUtil {

    public static final int LOGIN_FAILED = 0;
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_LOADED = 2;
    public static final int LOGIN_CANCEL = 3;

    /** Local broadcast sent after a sign-in; HomeFamilyInfoImpl listens for it. */
    public static final String ACTION_LOGIN = "com.taobao.alijk.login";

    private static final List<Handler> sLoadedListeners = new ArrayList<Handler>();

    private final Handler mCallbackHandler;

    public LoginUtil(Handler.Callback callback) {
        mCallbackHandler = new Handler(Looper.getMainLooper(), callback);
    }

    public void reLogin() {
        reLogin(false);
    }

    /**
     * Signs in again; the result reaches the callback and the loaded listeners on the main thread
     * after this returns.
     */
    public void reLogin(boolean showUI) {
        SignIn.signIn();
        final boolean success = SignIn.isSignedIn();
        mCallbackHandler.sendEmptyMessage(success ? LOGIN_SUCCESS : LOGIN_FAILED);
        if (success) {
            synchronized (sLoadedListeners) {
                for (Handler handler : sLoadedListeners) {
                    handler.sendEmptyMessage(LOGIN_LOADED);
                }
            }
            if (GlobalConfig.getApplication() != null) {
                LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).sendBroadcast(new Intent(ACTION_LOGIN));
            }
        }
    }

    public boolean loginState() {
        return SignIn.isSignedIn();
    }

    public String getSid() {
        return SignIn.sid();
    }

    public String getUserId() {
        return SignIn.userId();
    }

    public void addLoadedListener(Handler handler) {
        synchronized (sLoadedListeners) {
            if (handler != null && !sLoadedListeners.contains(handler)) {
                sLoadedListeners.add(handler);
            }
        }
    }

    public void deleteLoadedListener(Handler handler) {
        synchronized (sLoadedListeners) {
            sLoadedListeners.remove(handler);
        }
    }
}
