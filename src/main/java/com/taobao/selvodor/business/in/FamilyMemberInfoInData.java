/*
 * Request parameters describing a family member: age, region, relation code and name, photo
 * address and phone number.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FamilyMemberInfoInData extends DianApiInData {
    /**
     * Age is an int and stays 0 when unset, while the string fields stay null.
     */
    private int age;
    private String regionCode;
    /**
     * relationCode and relationName are separate values; nothing here keeps them consistent.
     */
    private String relationCode;
    private String photoUrl;
    private String phoneNum;
    private String relationName;

    public void setAge(int age) {
        this.age = age;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
