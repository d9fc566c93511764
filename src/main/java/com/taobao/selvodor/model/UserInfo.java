package com.taobao.selvodor.model;

import android.text.TextUtils;

import login.SignIn;

/**
 * The signed-in user's session, read from the host's sign-in (stubs/login/SignIn).
 */
public class UserInfo {

    private static final UserInfo sInstance = new UserInfo();

    public static UserInfo getInstance() {
        return sInstance;
    }

    public boolean isLogin() {
        return SignIn.isSignedIn();
    }

    /** Signed in with a user id and a session. */
    public boolean isValid() {
        return isLogin() && !TextUtils.isEmpty(SignIn.userId()) && !TextUtils.isEmpty(SignIn.sid());
    }

    public String getUserName() {
        return SignIn.nick();
    }
}
