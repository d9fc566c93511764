/*
 * Holds only the phone number of a security-code request, stored unchecked by its setter.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FamilySecurityCodeInData extends DianApiInData {
    private String phoneNum;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
