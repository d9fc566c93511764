/*
 * Carries a latitude and longitude for a weather request, both kept as strings, so no numeric
 * range check happens here.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FiWeatherInfoInData extends DianApiInData {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
