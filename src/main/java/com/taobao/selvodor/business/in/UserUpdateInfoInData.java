/*
 * Carries the user's profile changes, namely phone number, photo link and region code, with the
 * memberUserId they apply to.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class UserUpdateInfoInData extends DianApiInData {
    private String phoneNum;
    private String photoUrl;
    private String regionCode;
    private String memberUserId;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Every setter stores its argument as given, so a field never set stays null.
     */
    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
