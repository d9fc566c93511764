/*
 * Both fields have getters but no setters, so nothing in this class changes them.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** A person's id and phone number. */
public class FdPerInfoData implements IMTOPDataObject {
    private String userId;
    private String phoneNum;

    public String getUserId() {
        return userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
