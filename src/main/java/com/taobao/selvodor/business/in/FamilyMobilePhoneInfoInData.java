/*
 * Carries a phone number, its security code and an isModify flag for a family phone request;
 * setters store values unchecked.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FamilyMobilePhoneInfoInData extends DianApiInData {
    private String phoneNum;
    private String securityCode;
    /**
     * Stays 0 unless setIsModify is called.
     */
    private int isModify;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }
}
