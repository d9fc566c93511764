package com.taobao.selvodor.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.diandian.util.TaoLog;
import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.model.DdtLocation;

/**
 * The device's position for the screens that send it (weather, the family list). The first ask
 * starts locating through the system's location service; each outcome is announced by the local
 * broadcast {@link #ACTION_LOCATION} with the boolean extra {@link #EXTRA_IS_SUCCESS}.
 */
public class LocationManager {

    public static final String ACTION_LOCATION = "LocationManager.ACTION_LOCATION";
    public static final String EXTRA_IS_SUCCESS = "LocationManager.ACTION_LOCATION.EXTRA.IS.SUCCESS";

    private static final String TAG = "LocationManager";
    private static final LocationManager sInstance = new LocationManager();

    /** A failed attempt is not repeated sooner than this, so a listener that asks again on failure does not loop. */
    private static final long RETRY_INTERVAL_MS = 30000;
    /** A fix that has not come by then counts as failed, so locating ends and may start again. */
    private static final long LOCATE_TIMEOUT_MS = 30000;

    private DdtLocation mLocation;
    private boolean mLocating;
    private long mFailedAt;

    public static LocationManager getInstance() {
        return sInstance;
    }

    /** The last position known, or null while none is; asking starts locating when none is. */
    public synchronized DdtLocation getLbsLocation() {
        if (mLocation == null && !mLocating
                && (mFailedAt == 0 || SystemClock.elapsedRealtime() - mFailedAt > RETRY_INTERVAL_MS)) {
            locate();
        }
        return mLocation;
    }

    private void locate() {
        Context context = GlobalConfig.getApplication();
        if (context == null) {
            return;
        }
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (system != null) {
                for (String provider : system.getProviders(true)) {
                    Location last = system.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocated(last);
                        return;
                    }
                }
                if (system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
                    mLocating = true;
                    system.requestSingleUpdate(android.location.LocationManager.NETWORK_PROVIDER, mListener,
                            Looper.getMainLooper());
                    new Handler(Looper.getMainLooper()).postDelayed(mTimeout, LOCATE_TIMEOUT_MS);
                    return;
                }
            }
        } catch (SecurityException e) {
            TaoLog.Logi(TAG, "no location permission");
        }
        announce(false);
    }

    private synchronized void onLocated(Location location) {
        mLocating = false;
        mLocation = new DdtLocation(location.getLatitude(), location.getLongitude());
        announce(true);
    }

    private void announce(boolean success) {
        if (!success) {
            mFailedAt = SystemClock.elapsedRealtime();
        }
        Intent intent = new Intent(ACTION_LOCATION);
        intent.putExtra(EXTRA_IS_SUCCESS, success);
        LocalBroadcastManager.getInstance(GlobalConfig.getApplication()).sendBroadcast(intent);
    }

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            synchronized (LocationManager.this) {
                if (!mLocating) {
                    return;
                }
                mLocating = false;
            }
            ((android.location.LocationManager) GlobalConfig.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mListener);
            announce(false);
        }
    };

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocated(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            synchronized (LocationManager.this) {
                mLocating = false;
            }
            announce(false);
        }
    };
}
