/*
 * An immutable latitude and longitude pair, set once in the constructor and only read afterward;
 * no range is checked.
 */
package com.taobao.selvodor.model;

/**
 * A position the device reported.
 */
public class DdtLocation {

    private final double mLatitude;
    private final double mLongitude;

    public DdtLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
