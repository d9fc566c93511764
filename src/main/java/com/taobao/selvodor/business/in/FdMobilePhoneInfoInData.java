/*
 * Pairs a phone number with a security code; unlike FamilyMobilePhoneInfoInData it also has
 * getters, and both fields stay null until set.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FdMobilePhoneInfoInData extends DianApiInData {
    private String phoneNum;
    private String securityCode;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
