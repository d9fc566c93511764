/*
 * Stand-in for the push channel (ACCS, not rebuilt): there is no push channel here, so binding
 * this device to the user's channel is only logged.
 */
package com.taobao.selvodor.accs;

import android.util.Log;

public class AccsManager {
    private static final AccsManager INSTANCE = new AccsManager();

    public static AccsManager getInstance() {
        return INSTANCE;
    }

    public void bindACCS() {
        Log.i("AccsManager", "push channel bound to this device");
    }
}
