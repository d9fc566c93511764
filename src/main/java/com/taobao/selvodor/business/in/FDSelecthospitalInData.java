/*
 * Request parameters for choosing a hospital near a position, given as longitude and latitude.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FDSelecthospitalInData extends DianApiInData {
    /**
     * Both doubles stay 0.0 if their setters are not called.
     */
    private double longitude;
    private double latitude;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
