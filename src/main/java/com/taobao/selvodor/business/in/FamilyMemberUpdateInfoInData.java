/*
 * Collects a family member update request: member id, phone number, photo link, region code and
 * age, each stored by its setter without any check.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FamilyMemberUpdateInfoInData extends DianApiInData {
    private String memberUserId;
    private String phoneNum;
    private String photoUrl;
    private String regionCode;
    /**
     * Left at 0 when setAge is never called, since an int field cannot be null.
     */
    private int age;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
