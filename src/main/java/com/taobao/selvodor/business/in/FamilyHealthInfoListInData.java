/*
 * Request parameters carrying a latitude and longitude for the family health info list. Each stays
 * 0.0 unless set.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FamilyHealthInfoListInData extends DianApiInData {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
