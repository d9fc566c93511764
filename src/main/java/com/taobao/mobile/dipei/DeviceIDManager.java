/*
 * Returns one id per installation: the first call makes a random UUID and stores it in private
 * preferences, and later calls read it back. The method is synchronized, so two first calls in
 * this process cannot create different ids.
 */
package com.taobao.mobile.dipei;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's device id: made once and kept in the program's preferences.
 */
public class DeviceIDManager {

    private static final String PREFS = "device_id";
    private static final String KEY = "id";
    private static final DeviceIDManager sInstance = new DeviceIDManager();

    public static DeviceIDManager getInstance() {
        return sInstance;
    }

    public synchronized String getLocalDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
