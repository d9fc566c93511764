/*
 * Stand-in for the outside address library (com.tmall.wireless.address): a picked area, as its
 * province, city and district; division() is the deepest of them that was picked.
 */
package com.tmall.wireless.address.bean;

public class District {
    private final Division mProvince;
    private final Division mCity;
    private final Division mArea;

    public District(Division province, Division city, Division area) {
        mProvince = province;
        mCity = city;
        mArea = area;
    }

    public Division province() {
        return mProvince;
    }

    public Division city() {
        return mCity;
    }

    public Division area() {
        return mArea;
    }

    public Division division() {
        return mArea != null ? mArea : mCity != null ? mCity : mProvince;
    }
}
